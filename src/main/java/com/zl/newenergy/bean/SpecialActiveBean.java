/*
 * Holds a paged list of items, each with a title, a summary, image and link text, push settings
 * and times. The layers match SiteBean's: an outer code, message and time wrap a DataBeanX, whose
 * single DataBean page carries counters and a list of PageListBean items. getDataInfo hands out
 * that same page as a BaseDataInfo. Most time fields are primitive longs, but startTime, endTime
 * and isReaded are boxed and may be null, so reading them into primitives needs a null check
 * first.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class SpecialActiveBean extends BaseBean<SpecialActiveBean.DataBeanX>{

    private String code;
    private DataBeanX data;
    private String msg;
    /**
     * An int time, with the same range limit as the time field in SiteNamesBean.
     */
    private int time;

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

    public DataBeanX getData() {
        return data;
    }

    /**
     * Uses BaseData as a raw type, yet its getDataInfo returns the real page, unlike
     * SiteNamesBean.
     */
    public static class DataBeanX implements BaseData{

        private DataBean data;
        private boolean flag;
        private String message;

        public DataBean getData() {
            return data;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the same page object as getData, typed as BaseDataInfo, or null when no page is
         * set.
         */
        public BaseDataInfo getDataInfo() {
            return data;
        }

        /**
         * Page counters are stored as sent; none is derived from another, so totalPage is not
         * computed from totalCount and pageSize.
         */
        public static class DataBean implements BaseDataInfo {

            private boolean hasNext;
            private int pageNo;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            /**
             * Null until setPageList is called; iterate only after a null check.
             */
            private List<PageListBean> pageList;

            public boolean isHasNext() {
                return hasNext;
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

            public List<PageListBean> getPageList() {
                return pageList;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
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

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            public static class PageListBean {

                /**
                 * alreadEdit, push, pushAll and pushType are ints stored as sent, with no range or
                 * meaning fixed here.
                 */
                private int alreadEdit;
                private long createTime;
                /**
                 * httpUrl and imgUrl are plain Strings; nothing here checks that they parse as
                 * URLs.
                 */
                private String httpUrl;
                private int id;
                private String imgUrl;
                /**
                 * A boxed Integer, so null stays distinct from 0; unboxing a null into an int
                 * throws NullPointerException.
                 */
                private Integer isReaded;
                private int push;
                private int pushAll;
                private int pushType;
                private String summary;
                private String title;
                private long toPushTime;
                private long updateTime;
                /**
                 * Boxed Long start and end times, null until set; assigning a null one to a long
                 * variable throws NullPointerException.
                 */
                private Long startTime;
                private Long endTime;

                public int getAlreadEdit() {
                    return alreadEdit;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getHttpUrl() {
                    return httpUrl;
                }

                public int getId() {
                    return id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public Integer getIsReaded() {
                    return isReaded;
                }

                public int getPush() {
                    return push;
                }

                public int getPushAll() {
                    return pushAll;
                }

                public int getPushType() {
                    return pushType;
                }

                public String getSummary() {
                    return summary;
                }

                public String getTitle() {
                    return title;
                }

                public long getToPushTime() {
                    return toPushTime;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setAlreadEdit(int alreadEdit) {
                    this.alreadEdit = alreadEdit;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setHttpUrl(String httpUrl) {
                    this.httpUrl = httpUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setIsReaded(Integer isReaded) {
                    this.isReaded = isReaded;
                }

                public void setPush(int push) {
                    this.push = push;
                }

                public void setPushAll(int pushAll) {
                    this.pushAll = pushAll;
                }

                public void setPushType(int pushType) {
                    this.pushType = pushType;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setToPushTime(long toPushTime) {
                    this.toPushTime = toPushTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * May return null; check before unboxing or comparing it with <.
                 */
                public Long getStartTime() {
                    return startTime;
                }

                public Long getEndTime() {
                    return endTime;
                }

                /**
                 * Takes a primitive long, so the value is boxed on assignment; after this call
                 * getEndTime never returns null, and this setter cannot put null back.
                 */
                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Takes a Long, so null is accepted and clears the start time.
                 */
                public void setStartTime(Long startTime) {
                    this.startTime = startTime;
                }
            }
        }
    }
}
