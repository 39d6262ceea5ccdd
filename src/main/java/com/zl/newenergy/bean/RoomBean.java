/*
 * Models a paged list response in three layers: the outer object with code, msg, time and a
 * DataBeanX; DataBeanX with a flag, a message and a DataBean; and DataBean with paging counters
 * plus a list of PageListBean rows. The layers extend or implement BaseBean, BaseData and
 * BaseDataInfo, and DataBean answers getPageList with its real row list, so paging code typed
 * against the base interfaces can read rows from it. PageListBean rows are Parcelable, so a single
 * row can be packed into a Parcel, for example inside an Intent extra, and rebuilt on the other
 * side through CREATOR.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomBean extends BaseBean {

    private String code;
    private String msg;
    private int time;
    private DataBeanX data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    /**
     * Narrows the base getter to DataBeanX so callers get the concrete middle layer without a
     * cast; null until setData is called.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle layer whose single data field is returned by two getters: getDataInfo for callers
     * typed on BaseData, and getData for callers that need the DataBean type itself.
     */
    public static class DataBeanX implements BaseData {

        private boolean flag;
        private String message;
        private DataBean data;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Returns the same DataBean instance as getData, typed only as BaseDataInfo; both return
         * null until setData is called.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Paging envelope: pageNo, pageSize, totalCount, totalPage and hasNext are stored as set,
         * with no check that they agree with one another or with the size of pageList.
         */
        public static class DataBean implements BaseDataInfo {

            private int pageNo;
            private int totalCount;
            private boolean hasNext;
            private int pageSize;
            private int totalPage;
            private List<PageListBean> pageList;

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Overrides the BaseDataInfo method with the element type filled in and returns the
             * stored list itself, so callers iterating through the interface see these rows.
             */
            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            /**
             * One row of the page; Parcelable so it can cross Android component boundaries, for
             * example inside a Bundle.
             */
            public static class PageListBean implements Parcelable {

                private int id;
                private int memberId;
                private int storeId;
                private int doorId;
                private long startTime;
                private int usingTime;
                private int status;
                private int feeTotal;
                private long endTime;
                private String typeName;
                private String orderId;
                private String siteName;
                private int siteId;

                public void setId(int id) {
                    this.id = id;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setDoorId(int doorId) {
                    this.doorId = doorId;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setUsingTime(int usingTime) {
                    this.usingTime = usingTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setFeeTotal(int feeTotal) {
                    this.feeTotal = feeTotal;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setSiteName(String siteName) {
                    this.siteName = siteName;
                }

                public void setSiteId(int siteId) {
                    this.siteId = siteId;
                }

                public int getId() {
                    return id;
                }

                public int getMemberId() {
                    return memberId;
                }

                public int getStoreId() {
                    return storeId;
                }

                public int getDoorId() {
                    return doorId;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getUsingTime() {
                    return usingTime;
                }

                public int getStatus() {
                    return status;
                }

                public int getFeeTotal() {
                    return feeTotal;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getSiteName() {
                    return siteName;
                }

                public int getSiteId() {
                    return siteId;
                }

                /**
                 * Returns 0 because no field is a file descriptor, the only case the Parcelable
                 * contract asks to flag here.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes fields in a fixed order that differs from their declaration order: siteId
                 * goes after endTime, and the strings follow as orderId, typeName, siteName. The
                 * Parcel constructor must read in exactly this order with the same types; swapping
                 * two writeInt calls without the matching reads would silently exchange those
                 * values, and mixing an int with a long would shift every later field.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.id);
                    dest.writeInt(this.memberId);
                    dest.writeInt(this.storeId);
                    dest.writeInt(this.doorId);
                    dest.writeLong(this.startTime);
                    dest.writeInt(this.usingTime);
                    dest.writeInt(this.status);
                    dest.writeInt(this.feeTotal);
                    dest.writeLong(this.endTime);
                    dest.writeInt(this.siteId);
                    dest.writeString(this.orderId);
                    dest.writeString(this.typeName);
                    dest.writeString(this.siteName);
                }

                /**
                 * No-argument constructor for building a row through setters; without it only the
                 * protected Parcel constructor would exist.
                 */
                public PageListBean() {
                }

                /**
                 * Mirrors writeToParcel step for step; a null written for orderId, typeName or
                 * siteName comes back as null.
                 */
                protected PageListBean(Parcel in) {
                    this.id = in.readInt();
                    this.memberId = in.readInt();
                    this.storeId = in.readInt();
                    this.doorId = in.readInt();
                    this.startTime = in.readLong();
                    this.usingTime = in.readInt();
                    this.status = in.readInt();
                    this.feeTotal = in.readInt();
                    this.endTime = in.readLong();
                    this.siteId = in.readInt();
                    this.orderId = in.readString();
                    this.typeName = in.readString();
                    this.siteName = in.readString();
                }

                /**
                 * Android looks up this static CREATOR field by name to rebuild rows from a
                 * Parcel; newArray only allocates a typed array of the given size, filled with
                 * nulls.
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
