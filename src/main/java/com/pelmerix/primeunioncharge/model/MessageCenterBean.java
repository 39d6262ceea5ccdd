/*
 * Message center response. Three separate unread counters for notify, news and doubt sit beside
 * the result list. Each message has id, type, read flag, status, bill id, title, content, reply
 * and creation time.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 消息中心：各类未读数与消息
 */
public class MessageCenterBean extends BaseResponse {
    /**
     * The counters are top-level fields, not part of result, so they can be read even when the
     * list is empty or null.
     */
    private int notifyCount;
    private int newsCount;
    private int doubtCount;
    private List<MessageInfoBean> result;

    public int getNotifyCount() {
        return notifyCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public int getDoubtCount() {
        return doubtCount;
    }

    public List<MessageInfoBean> getResult() {
        return result;
    }

    /**
     * A non-static inner class, so building one by hand needs an outer MessageCenterBean.
     */
    public class MessageInfoBean {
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
         * A long timestamp; converting it to a date is left to the caller.
         */
        private long createTime;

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
    }
}
