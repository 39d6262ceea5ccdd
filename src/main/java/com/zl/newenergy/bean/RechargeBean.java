/*
 * Holds a decoded order placement answer. An envelope with msg wraps a DataBean that carries the
 * success flag, the order's outTradeNo and a DataInfoBean with one object for each pay channel.
 * Callers check isFlag(), keep outTradeNo to follow the order, and hand the matching channel
 * object to that channel's start call. The pay fields are only read after mapping.
 */
package com.zl.newenergy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A placed recharge/pay order: its outTradeNo and what the chosen pay channel needs to start
 * (WeChat PayReq fields, Alipay order string, UnionPay tn, or the ytb redirect page).
 */
public class RechargeBean extends BaseBean<RechargeBean.DataBean> {
    private String code;
    private String msg;
    private long time;
    private DataBean data;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements BaseData<DataBean.DataInfoBean> {
        private boolean flag;
        private String message;
        private String errorCodeEum;
        private String outTradeNo;
        private DataInfoBean dataInfo;

        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Sits beside dataInfo rather than inside it, so it can be read for every channel, even
         * when dataInfo is null.
         */
        public String getOutTradeNo() {
            return outTradeNo;
        }

        /**
         * Returns the pay channel fields. Callers take the getter for the channel they chose and
         * null-check it before starting payment.
         */
        @Override
        public DataInfoBean getDataInfo() {
            return dataInfo;
        }

        public static class DataInfoBean implements BaseDataInfo {
            /**
             * A single string to pass as it is to the Alipay pay call.
             */
            private String aliPayInfo;
            private WxPayInfoBean wxPayInfo;
            private ChinaUmsPayInfoBean chinaUmsPayInfo;
            private YtbPayInfoBean ytbPayInfo;

            /** Pay information, not a page. */
            @Override
            public List getPageList() {
                // Returns a raw List that is always null, so generic paging code that reads this
                // object sees no rows.
                return null;
            }

            public String getAliPayInfo() {
                return aliPayInfo;
            }

            public WxPayInfoBean getWxPayInfo() {
                return wxPayInfo;
            }

            public ChinaUmsPayInfoBean getChinaUmsPayInfo() {
                return chinaUmsPayInfo;
            }

            public YtbPayInfoBean getYtbPayInfo() {
                return ytbPayInfo;
            }

            /**
             * Carries the fields that a WeChat PayReq takes. Copy them over unchanged: the sign
             * covers the other values, so any change breaks verification.
             */
            public static class WxPayInfoBean {
                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                private String timestamp;
                /**
                 * package is a Java keyword, so the JSON key "package" is mapped onto packageX by
                 * this annotation. Removing it leaves packageX null.
                 */
                @SerializedName("package")
                private String packageX;
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                /**
                 * Kept as a string, as PayReq takes it, so nothing needs to be converted.
                 */
                public String getTimestamp() {
                    return timestamp;
                }

                public String getPackageX() {
                    return packageX;
                }

                public String getSign() {
                    return sign;
                }
            }

            public static class ChinaUmsPayInfoBean {
                /**
                 * The tn sits one level deeper, so reaching it takes
                 * getChinaUmsPayInfo().getAppPayRequest().getTn(), with a null check at each step.
                 */
                private AppPayRequestBean appPayRequest;

                public AppPayRequestBean getAppPayRequest() {
                    return appPayRequest;
                }

                public static class AppPayRequestBean {
                    private String tn;

                    public String getTn() {
                        return tn;
                    }
                }
            }

            /**
             * Carries the page that opens the ytb payment and the URL that marks the way back to
             * the app.
             */
            public static class YtbPayInfoBean {
                private String redirectPauUrl;
                private String appBackUrl;

                public String getRedirectPauUrl() {
                    return redirectPauUrl;
                }

                public String getAppBackUrl() {
                    return appBackUrl;
                }
            }
        }
    }
}
