/*
 * Response listing messages. MessageDetailsBean has the same fields as
 * MessageCenterBean.MessageInfoBean plus orderType.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListBean extends BaseResponse {
    private List<MessageDetailsBean> result;

    public List<MessageDetailsBean> getResult() {
        return result;
    }

    /**
     * A separate type from MessageInfoBean, so a field added to one does not appear in the other.
     */
    public class MessageDetailsBean {
        private int id;
        private int type;
        /** 0 未读 */
        private int readFlag;
        private String status;
        private String billId;
        private String title;
        private String content;
        private String reply;
        /**
         * A long timestamp, not a formatted date.
         */
        private long createTime;
        /** 0 充电，1 冲凉房，2 账单 */
        private int orderType;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public String getStatus() {
            return status;
        }

        public String getBillId() {
            return billId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}
