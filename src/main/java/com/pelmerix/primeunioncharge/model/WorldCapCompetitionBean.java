/*
 * Response whose result is a single object, not a list. It has a title, a prize message and a
 * schedule of matches, each with a time and a pairing kept as strings.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 世界杯活动赛程
 */
public class WorldCapCompetitionBean extends BaseResponse {
    /**
     * The inner class is also named result. Here the first result is the type and the second is
     * the field.
     */
    private result result;

    public result getResult() {
        return result;
    }

    public class result {
        private String title;
        private String prizeMsg;
        private List<scheduleListBean> scheduleList;

        public String getTitle() {
            return title;
        }

        public String getPrizeMsg() {
            return prizeMsg;
        }

        public List<scheduleListBean> getScheduleList() {
            return scheduleList;
        }

        /**
         * Nested two levels deep and non-static, so building one by hand needs both enclosing
         * instances.
         */
        public class scheduleListBean {
            /** 比赛时间 */
            private String time;
            /** 对阵 */
            private String name;

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }
        }
    }
}
