/*
 * Models a paged response of authority records: an outer envelope with code, message, time and a
 * DataBean page, whose pageList holds PageListBean rows. The envelope exposes getCode and getData
 * through IBaseBean, and the page exposes getPageList and isHasNext through IBaseListBean, so code
 * written against those interfaces can read this response without knowing its concrete type.
 * Fields are filled by setters or by response mapping; nothing is validated or derived. Only the
 * PageListBean rows are Parcelable, so single rows can be handed between Android components while
 * the envelope and page cannot.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthorityRecordBean implements IBaseBean{

    private String code;
    private DataBean data;
    private String msg;
    /**
     * Envelope time is an int, unlike the long timestamps carried by each row.
     */
    private int time;

    /**
     * Returns the raw status code string; the interface override lets generic handlers check it
     * without knowing this type.
     */
    @Override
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }


    /**
     * Returns the page covariantly as DataBean, so callers holding this class need no cast; it is
     * null until setData runs or the mapped response carries data.
     */
    @Override
    public DataBean getData(){
        return data;
    }
    /**
     * Paging metadata together with one page of rows; hasNext is stored as given and is never
     * derived from pageNo and totalPage.
     */
    public static class DataBean implements IBaseListBean{

        private boolean hasNext;
        private List<PageListBean> pageList;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPage;

        /**
         * The list is null when none was set, so callers iterating it have to check first.
         */
        @Override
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

        @Override
        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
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
         * One authority record row; amounts are ints and timestamps are longs, and the row is
         * flattened to a Parcel field by field in declaration order.
         */
        public static class PageListBean implements Parcelable {

            private int id;
            private String chargeRecordId;
            private int memberId;
            private String businessCode;
            private String fundAuthOrderNo;
            private String fundAuthRequestNo;
            private String authNo;
            private int freezeAmount;
            private int payAmount;
            private int refundAmount;
            private int status;
            private int viewStatus;
            private int authChannel;
            private long freezeTime;
            private long unfreezeTime;
            private long payTime;
            private String payTradeNo;
            private long createTime;
            private long lastUpdatedTime;

            public int getAuthChannel() {
                return authChannel;
            }

            public String getAuthNo() {
                return authNo;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public String getChargeRecordId() {
                return chargeRecordId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getFreezeAmount() {
                return freezeAmount;
            }

            public long getFreezeTime() {
                return freezeTime;
            }

            public String getFundAuthOrderNo() {
                return fundAuthOrderNo;
            }

            public String getFundAuthRequestNo() {
                return fundAuthRequestNo;
            }

            public int getId() {
                return id;
            }

            public long getLastUpdatedTime() {
                return lastUpdatedTime;
            }

            public int getMemberId() {
                return memberId;
            }

            public int getPayAmount() {
                return payAmount;
            }

            public long getPayTime() {
                return payTime;
            }

            public String getPayTradeNo() {
                return payTradeNo;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public int getStatus() {
                return status;
            }

            public long getUnfreezeTime() {
                return unfreezeTime;
            }

            public int getViewStatus() {
                return viewStatus;
            }

            public void setAuthChannel(int authChannel) {
                this.authChannel = authChannel;
            }

            public void setAuthNo(String authNo) {
                this.authNo = authNo;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public void setChargeRecordId(String chargeRecordId) {
                this.chargeRecordId = chargeRecordId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFreezeAmount(int freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public void setFreezeTime(long freezeTime) {
                this.freezeTime = freezeTime;
            }

            public void setFundAuthOrderNo(String fundAuthOrderNo) {
                this.fundAuthOrderNo = fundAuthOrderNo;
            }

            public void setFundAuthRequestNo(String fundAuthRequestNo) {
                this.fundAuthRequestNo = fundAuthRequestNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastUpdatedTime(long lastUpdatedTime) {
                this.lastUpdatedTime = lastUpdatedTime;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setPayAmount(int payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public void setPayTradeNo(String payTradeNo) {
                this.payTradeNo = payTradeNo;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnfreezeTime(long unfreezeTime) {
                this.unfreezeTime = unfreezeTime;
            }

            public void setViewStatus(int viewStatus) {
                this.viewStatus = viewStatus;
            }

            /**
             * Zero because no field is a file descriptor, so no special marshalling flag is
             * reported.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all nineteen fields in a fixed order that the Parcel constructor reads back
             * one for one; adding, removing or reordering a write without the same change in the
             * constructor shifts every later value, e.g. swapping payAmount and refundAmount here
             * would exchange them on read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.chargeRecordId);
                dest.writeInt(this.memberId);
                dest.writeString(this.businessCode);
                dest.writeString(this.fundAuthOrderNo);
                dest.writeString(this.fundAuthRequestNo);
                dest.writeString(this.authNo);
                dest.writeInt(this.freezeAmount);
                dest.writeInt(this.payAmount);
                dest.writeInt(this.refundAmount);
                dest.writeInt(this.status);
                dest.writeInt(this.viewStatus);
                dest.writeInt(this.authChannel);
                dest.writeLong(this.freezeTime);
                dest.writeLong(this.unfreezeTime);
                dest.writeLong(this.payTime);
                dest.writeString(this.payTradeNo);
                dest.writeLong(this.createTime);
                dest.writeLong(this.lastUpdatedTime);
            }

            /**
             * No-argument constructor for setter-based or reflective creation; every field keeps
             * its Java default of zero or null.
             */
            public PageListBean() {
            }

            /**
             * Restores a row by reading the nineteen values in exactly the order writeToParcel
             * wrote them; a string written as null comes back as null.
             */
            protected PageListBean(Parcel in) {
                this.id = in.readInt();
                this.chargeRecordId = in.readString();
                this.memberId = in.readInt();
                this.businessCode = in.readString();
                this.fundAuthOrderNo = in.readString();
                this.fundAuthRequestNo = in.readString();
                this.authNo = in.readString();
                this.freezeAmount = in.readInt();
                this.payAmount = in.readInt();
                this.refundAmount = in.readInt();
                this.status = in.readInt();
                this.viewStatus = in.readInt();
                this.authChannel = in.readInt();
                this.freezeTime = in.readLong();
                this.unfreezeTime = in.readLong();
                this.payTime = in.readLong();
                this.payTradeNo = in.readString();
                this.createTime = in.readLong();
                this.lastUpdatedTime = in.readLong();
            }

            /**
             * Android looks up this static field by the name CREATOR when unparceling;
             * createFromParcel delegates to the Parcel constructor and newArray supplies typed
             * arrays for arrays of rows.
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
