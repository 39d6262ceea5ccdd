/*
 * Models a paged list of feedback entries. FeedbackBean holds code, msg, time and a DataBeanX,
 * whose DataBean carries paging counters and a list of PageListBean entries. Each entry holds a
 * question, an answer, several int status fields, a nullable isRead, a star level and three
 * timestamps. Only PageListBean implements Parcelable, writing and reading its twelve fields in
 * one fixed order, so a single entry can travel through an Android Parcel such as a Bundle. The
 * envelope and paging classes only store and return values.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder whose fields start as null, null, 0 and null until their setters run.
 */
public class FeedbackBean extends BaseBean {

    private String code;
    private String msg;
    private int time;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Narrows the BaseBean return type to DataBeanX. Returns null until setData runs.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }


    /**
     * flag, data and message are stored independently. Nothing here makes flag depend on data
     * being present.
     */
    public static class DataBeanX implements BaseData {

        private boolean flag;
        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the same DataBean as getData, typed as BaseDataInfo, so generic code holding a
         * BaseData reaches the paging payload through one shared field.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }


        /**
         * Paging counters stored as given. hasNext is not computed from pageNo and totalPage, and
         * the list is returned by reference, not copied.
         */
        public static class DataBean implements BaseDataInfo {

            private int totalCount;
            private int pageSize;
            private int totalPage;
            private int pageNo;
            private boolean hasNext;
            private List<PageListBean> pageList;

            public boolean isHasNext() {
                return hasNext;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public List<PageListBean> getPageList() {
                return pageList;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            /**
             * Only this level is Parcelable. The enclosing DataBean and DataBeanX are not, so
             * parceling moves entries, not the paging wrapper.
             */
            public static class PageListBean implements Parcelable {

                private int id;
                private int memberId;
                private String question;
                private String answer;
                /**
                 * isReplied, isOpen and userOpen are ints stored as given. Unset values read 0.
                 */
                private int isReplied;
                private int isOpen;
                private int userOpen;
                /**
                 * A boxed Integer, unlike the other int flags, so it can be null. It is written
                 * with writeValue so that null survives a parcel round trip, whereas the int
                 * fields turn an absent value into 0.
                 */
                private Integer isRead;
                private int starLevel;
                private long repliedTime;
                private long updateTime;
                private long createTime;

                /**
                 * Explicit no-arg constructor, needed because declaring the Parcel constructor
                 * removes Java's default one. It leaves every field at null or 0.
                 */
                public PageListBean() {

                }

                public String getAnswer() {
                    return answer;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public int getIsOpen() {
                    return isOpen;
                }

                public Integer getIsRead() {
                    return isRead;
                }

                public int getIsReplied() {
                    return isReplied;
                }

                public int getMemberId() {
                    return memberId;
                }

                public String getQuestion() {
                    return question;
                }

                public long getRepliedTime() {
                    return repliedTime;
                }

                public int getStarLevel() {
                    return starLevel;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public int getUserOpen() {
                    return userOpen;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsOpen(int isOpen) {
                    this.isOpen = isOpen;
                }

                public void setIsRead(Integer isRead) {
                    this.isRead = isRead;
                }

                public void setIsReplied(int isReplied) {
                    this.isReplied = isReplied;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setRepliedTime(long repliedTime) {
                    this.repliedTime = repliedTime;
                }

                public void setStarLevel(int starLevel) {
                    this.starLevel = starLevel;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserOpen(int userOpen) {
                    this.userOpen = userOpen;
                }

                /**
                 * Returns 0 because no field is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all twelve fields in the same order the Parcel constructor reads them.
                 * Adding, removing or reordering a field here without the same change there shifts
                 * every later read and corrupts the entry.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.id);
                    dest.writeInt(this.memberId);
                    dest.writeString(this.question);
                    dest.writeString(this.answer);
                    dest.writeInt(this.isReplied);
                    dest.writeInt(this.isOpen);
                    dest.writeInt(this.userOpen);
                    // writeValue records a type tag ahead of the value, so a null isRead is stored
                    // as null rather than as a number.
                    dest.writeValue(this.isRead);
                    dest.writeInt(this.starLevel);
                    dest.writeLong(this.repliedTime);
                    dest.writeLong(this.updateTime);
                    dest.writeLong(this.createTime);
                }

                /**
                 * Rebuilds an entry by reading the fields back in writeToParcel's order. question
                 * and answer come back null if they were written as null.
                 */
                protected PageListBean(Parcel in) {
                    this.id = in.readInt();
                    this.memberId = in.readInt();
                    this.question = in.readString();
                    this.answer = in.readString();
                    this.isReplied = in.readInt();
                    this.isOpen = in.readInt();
                    this.userOpen = in.readInt();
                    // readValue returns either null or the boxed int that writeValue stored. The
                    // cast is to Integer because that is the only type written at this position.
                    this.isRead = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.starLevel = in.readInt();
                    this.repliedTime = in.readLong();
                    this.updateTime = in.readLong();
                    this.createTime = in.readLong();
                }

                /**
                 * Android reads this public static field named CREATOR to rebuild entries.
                 * createFromParcel delegates to the Parcel constructor.
                 */
                public static final Parcelable.Creator<PageListBean> CREATOR = new Parcelable.Creator<PageListBean>() {
                    @Override
                    public PageListBean createFromParcel(Parcel source) {
                        return new PageListBean(source);
                    }

                    @Override
                    public PageListBean[] newArray(int size) {
                        return new PageListBean[size];
                    }
                };
            }
        }
    }
}
