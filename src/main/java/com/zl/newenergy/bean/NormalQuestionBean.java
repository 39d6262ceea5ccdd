/*
 * Holds a decoded page of questions: an envelope with msg, a DataBeanX with the success flag and
 * message, and a DataBean page of PageListBean rows, each pairing a question with its answer.
 * Callers go through getData(), check isFlag(), and then read the rows through getData() or
 * through getDataInfo(), which returns the same page as BaseDataInfo. Rows can also be built on
 * the phone through the two-argument constructor.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getNormalQuestionList / getQuestionPage: one page of questions with their answers.
 */
public class NormalQuestionBean extends BaseBean<NormalQuestionBean.DataBeanX> {
    private String code;
    private String msg;
    private long time;
    private DataBeanX data;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements BaseData<DataBeanX.DataBean> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private DataBean data;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Returns the same object as getData(), widened to BaseDataInfo for generic paging code.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        /** One page: its number, whether another follows, and the rows. */
        public static class DataBean implements BaseDataInfo {
            private int pageNo;
            private boolean hasNext;
            private List<PageListBean> pageList;

            public int getPageNo() {
                return pageNo;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            /**
             * May be null if the answer omitted pageList. Check it before adding rows made on the
             * phone to the list.
             */
            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public static class PageListBean {
                private int id;
                private String question;
                private String answer;

                /**
                 * The no-argument constructor that a reflective mapper can use. It leaves every
                 * field at its default until the mapper fills it.
                 */
                public PageListBean() {
                }

                /** An entry made on the phone, e.g. the robot's link to all questions (id -1). */
                public PageListBean(int id, String question) {
                    // Only id and question are set here, so answer stays null. Code that shows
                    // answers must handle null for rows built this way.
                    this.id = id;
                    this.question = question;
                }

                public int getId() {
                    return id;
                }

                public String getQuestion() {
                    return question;
                }

                /**
                 * Null for rows made by the two-argument constructor.
                 */
                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
