/*
 * Maps the forum answer that lists the comments and likes other members sent to this member. Each
 * row holds the sender's name and picture, the text, the read state and a push time. Unlike the
 * BaseBean answers, it has no time field and no inner flag level: data is the row list itself.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Answer of getReceivedMessages (forum envelope, code "0000" = success): the comments and likes
 * the member received, isRead 0 = unread.
 */
public class CommentPraiseBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int dynamicId;
        private String fromMemberName;
        private String fromMemberPicture;
        private String content;
        /**
         * Compared as an int, so only 0 is unread and any other value counts as read.
         */
        private int isRead;
        private long pushTime;

        public int getDynamicId() {
            return dynamicId;
        }

        public String getFromMemberName() {
            return fromMemberName;
        }

        public String getFromMemberPicture() {
            return fromMemberPicture;
        }

        public String getContent() {
            return content;
        }

        public int getIsRead() {
            return isRead;
        }

        public long getPushTime() {
            return pushTime;
        }
    }
}
