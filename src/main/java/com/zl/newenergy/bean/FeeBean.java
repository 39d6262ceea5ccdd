/*
 * Serves two roles in one class. It is a response holder with code, msg, time and a DataBeanX
 * whose DataBean carries separate fast-charger and slow-charger fee lists. It is also a display
 * row of five price strings set only through the constructor. The only constructor takes those
 * five strings, so every instance starts with code, msg and data null and time 0 until their
 * setters run. Each fee period in either list stores its start and end as strings and its fees as
 * ints.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class FeeBean extends BaseBean {

    /**
     * Envelope fields. The constructor never touches them, so they hold defaults until set.
     */
    private String code;
    private String msg;
    private int time;
    private DataBeanX data;
    /** One row of a site's price table (period, power price, service price, other fee, total). */
    private String enForsepDate;
    private String enPrice;
    private String sePrice;
    private String serviceFee;
    private String sumPrice;

    /**
     * The only constructor. It fills the five row strings, which have no setters and stay fixed
     * afterward, and leaves the envelope fields at their defaults.
     */
    public FeeBean(String enForsepDate, String enPrice, String sePrice, String serviceFee, String sumPrice) {
        this.enForsepDate = enForsepDate;
        this.enPrice = enPrice;
        this.sePrice = sePrice;
        this.serviceFee = serviceFee;
        this.sumPrice = sumPrice;
    }

    public String getEnForsepDate() {
        return enForsepDate;
    }

    public String getEnPrice() {
        return enPrice;
    }

    public String getSePrice() {
        return sePrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSumPrice() {
        return sumPrice;
    }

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

    /**
     * Narrows the BaseBean return type to DataBeanX. Returns null until setData is called.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements BaseData {

        private boolean flag;
        private String message;
        private DataBean data;

        /**
         * The only way to reach the fee lists, since getDataInfo does not expose them.
         */
        public DataBean getData() {
            return data;
        }
        /**
         * Always returns null. DataBean does not implement BaseDataInfo, so the fee lists are
         * reachable only through getData.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return null;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Holds the two charger lists by reference. Either may be null if absent, and they are
         * never merged or checked against each other.
         */
        public static class DataBean {
            private List<FastChargerBean> fastCharger;
            private List<SlowChargerBean> slowCharger;

            public List<FastChargerBean> getFastCharger() {
                return fastCharger;
            }

            public void setFastCharger(List<FastChargerBean> fastCharger) {
                this.fastCharger = fastCharger;
            }

            public List<SlowChargerBean> getSlowCharger() {
                return slowCharger;
            }

            public void setSlowCharger(List<SlowChargerBean> slowCharger) {
                this.slowCharger = slowCharger;
            }

            /**
             * One fee period for fast chargers. It has the same fields as SlowChargerBean but is a
             * separate type with no shared supertype here, so code handling both lists must treat
             * each type on its own.
             */
            public static class FastChargerBean {

                private int id;
                private int feePolicyId;
                /**
                 * startTime and endTime are strings and are never parsed here. Sorting periods or
                 * finding the one that covers a moment is left to callers.
                 */
                private String startTime;
                private String endTime;
                /**
                 * feePower, feeService and feeDelay are ints, so they carry no fractional part.
                 * Any scaling into the row's price strings happens outside this class.
                 */
                private int feePower;
                private int feeService;
                private int feeDelay;
                /**
                 * An int type code stored without checks. It reads 0 when unset.
                 */
                private int voPeakPlainValleyType;
                /**
                 * A long passed through unchanged.
                 */
                private long createTime;

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getFeeDelay() {
                    return feeDelay;
                }

                public void setFeeDelay(int feeDelay) {
                    this.feeDelay = feeDelay;
                }

                public int getFeePolicyId() {
                    return feePolicyId;
                }

                public void setFeePolicyId(int feePolicyId) {
                    this.feePolicyId = feePolicyId;
                }

                public int getFeePower() {
                    return feePower;
                }

                public void setFeePower(int feePower) {
                    this.feePower = feePower;
                }

                public int getFeeService() {
                    return feeService;
                }

                public void setFeeService(int feeService) {
                    this.feeService = feeService;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getVoPeakPlainValleyType() {
                    return voPeakPlainValleyType;
                }

                public void setVoPeakPlainValleyType(int voPeakPlainValleyType) {
                    this.voPeakPlainValleyType = voPeakPlainValleyType;
                }
            }

            /**
             * Slow-charger counterpart of FastChargerBean, with identical fields and accessors. A
             * field change in one type needs the same change in the other to keep handling of the
             * two lists parallel.
             */
            public static class SlowChargerBean {

                private int id;
                private int feePolicyId;
                private String startTime;
                private String endTime;
                /**
                 * The same int fee fields as the fast-charger type, with the same lack of
                 * fractional part.
                 */
                private int feePower;
                private int feeService;
                private int feeDelay;
                private int voPeakPlainValleyType;
                private long createTime;

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getFeeDelay() {
                    return feeDelay;
                }

                public void setFeeDelay(int feeDelay) {
                    this.feeDelay = feeDelay;
                }

                public int getFeePolicyId() {
                    return feePolicyId;
                }

                public void setFeePolicyId(int feePolicyId) {
                    this.feePolicyId = feePolicyId;
                }

                public int getFeePower() {
                    return feePower;
                }

                public void setFeePower(int feePower) {
                    this.feePower = feePower;
                }

                public int getFeeService() {
                    return feeService;
                }

                public void setFeeService(int feeService) {
                    this.feeService = feeService;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getVoPeakPlainValleyType() {
                    return voPeakPlainValleyType;
                }

                public void setVoPeakPlainValleyType(int voPeakPlainValleyType) {
                    this.voPeakPlainValleyType = voPeakPlainValleyType;
                }
            }
        }
    }
}
