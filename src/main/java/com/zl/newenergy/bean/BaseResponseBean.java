package com.zl.newenergy.bean;

/**
 * Answer envelope {code, msg, time, data: {flag, message, errorCodeEum, data}} for a payload of
 * type T; getData() is the payload, the innermost data.
 */
public class BaseResponseBean<T> {
    private String code;
    private String msg;
    private long time;
    private Body<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    /** False also when the answer has no data level. */
    public boolean isFlag() {
        return data != null && data.flag;
    }

    public String getMessage() {
        return data == null ? null : data.message;
    }

    public String getErrorCodeEum() {
        return data == null ? null : data.errorCodeEum;
    }

    public T getData() {
        return data == null ? null : data.data;
    }

    private static class Body<T> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private T data;
    }
}
