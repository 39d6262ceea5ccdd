/*
 * Maps the forum's topic list answer. data holds one page of topics plus the forum settings that
 * decide how the list is shown. Rows carry an id, a text, a discussion count and three yes-or-no
 * flags. Their setters let the screen create the extra "no topic" row, while the page fields stay
 * read-only.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getTopicList (forum envelope, code "0000" = success): a page of topics and the
 * forum's display settings.
 */
public class CommunityTopicBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Paging goes through pageInfo: keep loading the next pageNo only while isHasNext() is
         * true.
         */
        private PageInfoBean pageInfo;
        private ForumSettingBean forumSetting;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public ForumSettingBean getForumSetting() {
            return forumSetting;
        }

        /** isShowCommentNum 1 = the topic list shows the discussion counts. */
        public static class ForumSettingBean {
            /**
             * Compared as an int, so any value other than 1 hides the counts.
             */
            private int isShowCommentNum;

            public int getIsShowCommentNum() {
                return isShowCommentNum;
            }
        }

        public static class PageInfoBean {
            private int pageNo;
            private boolean hasNext;
            private List<PageListBean> pageList;

            public int getPageNo() {
                return pageNo;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public List<PageListBean> getPageList() {
                return pageList;
            }

            /** The flags are 1 for yes; id -1 is the "no topic" row the screen adds. */
            public static class PageListBean {
                private int id;
                private String content;
                /**
                 * Has no setter; it is shown only when forumSetting's isShowCommentNum allows it.
                 */
                private int discussNum;
                private int isHot;
                private int isNewest;
                private int isRecommend;

                public int getId() {
                    return id;
                }

                /**
                 * Lets the screen build the extra row: e.g. id -1 with its own content and all
                 * three flags set to 0, so none of the hot, newest or recommended marks apply to
                 * it.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getDiscussNum() {
                    return discussNum;
                }

                public int getIsHot() {
                    return isHot;
                }

                public void setIsHot(int isHot) {
                    this.isHot = isHot;
                }

                public int getIsNewest() {
                    return isNewest;
                }

                public void setIsNewest(int isNewest) {
                    this.isNewest = isNewest;
                }

                public int getIsRecommend() {
                    return isRecommend;
                }

                public void setIsRecommend(int isRecommend) {
                    this.isRecommend = isRecommend;
                }
            }
        }
    }
}
