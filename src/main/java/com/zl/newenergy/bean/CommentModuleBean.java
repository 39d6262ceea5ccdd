package com.zl.newenergy.bean;

import java.util.List;

/**
 * The evaluation labels offered per star count: {code, msg, time, data: [{type, content}]}, type
 * being the number of stars the label goes with.
 */
public class CommentModuleBean {
    private String code;
    private String msg;
    private long time;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
