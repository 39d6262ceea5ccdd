/*
 * Response for the recharge choices. grLists gives the plain amounts, and packageMap carries gift
 * packages, cut offers and three description texts. The classes nest three deep (this class,
 * packageMap, then giftsListBean or cutListBean), and all are non-static. Creating any of them by
 * hand therefore needs each enclosing instance.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 充值金额与套餐
 */
public class RechargeTcBean extends BaseResponse {
    private int subGroupName;
    private List<GRListBean> grLists;
    /**
     * The field and its type share the name packageMap. Java reads the name as the type in
     * declarations and as the field in expressions.
     */
    private packageMap packageMap;

    public int getSubGroupName() {
        return subGroupName;
    }

    public List<GRListBean> getGrLists() {
        return grLists;
    }

    public packageMap getPackageMap() {
        return packageMap;
    }

    public class GRListBean {
        /**
         * An int, while cutListBean also has an int amount beside its string cut.
         */
        private int amount;

        public int getAmount() {
            return amount;
        }
    }

    public class packageMap {
        /**
         * Either list can be null when the key is missing from the response, so check before
         * iterating.
         */
        private List<giftsListBean> giftsList;
        private List<cutListBean> cutList;
        private String acountDescription;
        private String activityDescription;
        private String useDescription;

        public List<giftsListBean> getGiftsList() {
            return giftsList;
        }

        public List<cutListBean> getCutList() {
            return cutList;
        }

        public String getAcountDescription() {
            return acountDescription;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public String getUseDescription() {
            return useDescription;
        }

        public class giftsListBean {
            private int condition;
            private int actId;
            private String giftsDetail;
            private int activityType;
            /**
             * hottestFlag and quizTime have the same names and types as the fields in
             * ServiceModel.
             */
            private int hottestFlag;
            private String quizTime;

            public int getCondition() {
                return condition;
            }

            public int getActId() {
                return actId;
            }

            public String getGiftsDetail() {
                return giftsDetail;
            }

            public int getActivityType() {
                return activityType;
            }

            public int getHottestFlag() {
                return hottestFlag;
            }

            public String getQuizTime() {
                return quizTime;
            }
        }

        public class cutListBean {
            private int amount;
            private int actId;
            /**
             * Kept as a string, unlike the int amount beside it.
             */
            private String cut;

            public int getAmount() {
                return amount;
            }

            public int getActId() {
                return actId;
            }

            public String getCut() {
                return cut;
            }
        }
    }
}
