/*
 * Models a recharge-list response in three nested layers: the outer object holds code, msg, time
 * and a DataBean; DataBean holds a flag, message texts and a DataInfoBean; DataInfoBean holds
 * three row lists (FundAuthBean, ActivityBean, OrdinaryBean). Each layer extends or implements a
 * shared base type (BaseBean, BaseData, BaseDataInfo) and narrows its getters to the concrete
 * nested type, so code written against the base types can read msg, flag, message and data info
 * without knowing this class. All state is plain fields set through setters and returned by
 * reference, with no validation and no required order between calls.
 */
package com.zl.newenergy.bean;

import java.util.List;

public class RechargeListBean extends BaseBean {

    /**
     * Kept as a String rather than a number, so any comparison against a code value must be a
     * string comparison.
     */
    private String code;
    private String msg;
    private int time;
    private DataBean data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(DataBean data) {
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
     * Overrides the base getter with the narrower DataBean return type, so callers holding a
     * RechargeListBean reach DataBean-only fields such as errorCode without a cast; returns null
     * until setData is called.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    /**
     * Middle layer: flag, message and dataInfo are reachable through the BaseData interface, while
     * errorCode and errorMessage are reachable only through this concrete type.
     */
    public static class DataBean implements BaseData {

        /**
         * Defaults to false until setFlag runs, so isFlag on an unfilled instance returns false.
         */
        private boolean flag;
        private String message;
        private String errorCode;
        private String errorMessage;
        private DataInfoBean dataInfo;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }


        @Override
        public boolean isFlag() {
            return flag;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setDataInfo(DataInfoBean dataInfo) {
            this.dataInfo = dataInfo;
        }

        /**
         * Narrows BaseData's getDataInfo return type to DataInfoBean, giving callers direct access
         * to the three row lists.
         */
        @Override
        public DataInfoBean getDataInfo() {
            return dataInfo;
        }

        /**
         * Groups the three row lists; getPageList, the BaseDataInfo method overridden below,
         * returns null here, so generic paging code sees no rows and the lists are read only
         * through the typed getters.
         */
        public static class DataInfoBean implements BaseDataInfo {
            private List<FundAuthBean> fundAuth;
            private List<ActivityBean> activity;
            private List<OrdinaryBean> ordinary;

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes are visible to
             * every other holder of this bean; null if setFundAuth was never called.
             */
            public List<FundAuthBean> getFundAuth() {
                return fundAuth;
            }

            public List<ActivityBean> getActivity() {
                return activity;
            }

            public List<OrdinaryBean> getOrdinary() {
                return ordinary;
            }

            public void setFundAuth(List<FundAuthBean> fundAuth) {
                this.fundAuth = fundAuth;
            }

            public void setActivity(List<ActivityBean> activity) {
                this.activity = activity;
            }

            public void setOrdinary(List<OrdinaryBean> ordinary) {
                this.ordinary = ordinary;
            }

            /**
             * Returns null on every call, so any caller that goes through BaseDataInfo must
             * null-check before iterating.
             */
            @Override
            public List getPageList() {
                return null;
            }

            /**
             * One row of the fundAuth list; giveMoney and amount are whole ints, so fractional
             * values cannot be represented.
             */
            public static class FundAuthBean {

                private int giveMoney;
                private String name;
                private int amount;
                private int id;
                /**
                 * Held as a long, so values above 2,147,483,647 (the int maximum) fit without
                 * overflow.
                 */
                private long createTime;
                /**
                 * Stored as an int, not a boolean, so callers compare it against specific numbers
                 * instead of testing truth.
                 */
                private int isEnable;
                private int type;
                private String applyTerminal;
                private int isRecommend;

                public int getGiveMoney() {
                    return giveMoney;
                }

                public String getName() {
                    return name;
                }

                public int getAmount() {
                    return amount;
                }

                public int getId() {
                    return id;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public int getType() {
                    return type;
                }

                public String getApplyTerminal() {
                    return applyTerminal;
                }

                public int getIsRecommend() {
                    return isRecommend;
                }

                public void setGiveMoney(int giveMoney) {
                    this.giveMoney = giveMoney;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setApplyTerminal(String applyTerminal) {
                    this.applyTerminal = applyTerminal;
                }

                public void setIsRecommend(int isRecommend) {
                    this.isRecommend = isRecommend;
                }
            }

            /**
             * One row of the activity list; unlike the other row types it keeps quizNumber and
             * giveAmount as Strings while amount stays an int, so arithmetic mixing them needs
             * explicit parsing.
             */
            public static class ActivityBean {

                private String quizNumber;
                private String giveAmount;
                private int amount;
                private int activityId;
                private int type;
                private int id;
                private String name;
                private int isEnable;
                /**
                 * Boxed Integer rather than int, so it is null when never set, which keeps an
                 * absent value apart from 0; unboxing it into an int while null throws
                 * NullPointerException.
                 */
                private Integer hottestFlag;
                private String activityDescribe;
                private String useDescribe;

                public String getQuizNumber() {
                    return quizNumber;
                }

                public String getGiveAmount() {
                    return giveAmount;
                }

                public int getAmount() {
                    return amount;
                }

                public int getActivityId() {
                    return activityId;
                }

                public int getType() {
                    return type;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public Integer getHottestFlag() {
                    return hottestFlag;
                }

                public String getActivityDescribe() {
                    return activityDescribe;
                }

                public String getUseDescribe() {
                    return useDescribe;
                }

                public void setQuizNumber(String quizNumber) {
                    this.quizNumber = quizNumber;
                }

                public void setGiveAmount(String giveAmount) {
                    this.giveAmount = giveAmount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }

                public void setHottestFlag(Integer hottestFlag) {
                    this.hottestFlag = hottestFlag;
                }

                public void setActivityDescribe(String activityDescribe) {
                    this.activityDescribe = activityDescribe;
                }

                public void setUseDescribe(String useDescribe) {
                    this.useDescribe = useDescribe;
                }
            }

            /**
             * Smallest row type: shares name, amount, id, isEnable and type with FundAuthBean but
             * lacks giveMoney, createTime, applyTerminal and isRecommend.
             */
            public static class OrdinaryBean {

                private String name;
                private int amount;
                private int id;
                private int isEnable;
                private int type;

                public String getName() {
                    return name;
                }

                public int getAmount() {
                    return amount;
                }

                public int getId() {
                    return id;
                }

                public int getIsEnable() {
                    return isEnable;
                }

                public int getType() {
                    return type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsEnable(int isEnable) {
                    this.isEnable = isEnable;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
