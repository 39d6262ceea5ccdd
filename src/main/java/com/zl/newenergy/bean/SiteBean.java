/*
 * Holds a paged list of site records in three layers. The outer object carries a status code, a
 * message, a time and one DataBeanX. DataBeanX carries a flag, a message and an error code around
 * one DataBean page. The page holds its counters and a list of PageListBean entries, each with an
 * optional statistics block and two fee lists. DataBeanX also hands out its page through
 * getDataInfo as a BaseDataInfo, so code written against BaseData can reach the paging fields
 * without knowing this class. Every member is a plain field with accessors: nothing is validated,
 * derived or copied, and any field never set keeps its Java default.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Binds BaseBean's type parameter to DataBeanX so generic code gets this response's payload with
 * its nested type. getData returns exactly the DataBeanX stored by setData.
 */
public class SiteBean extends BaseBean<SiteBean.DataBeanX> {

    /**
     * Status code held as a String, not a number; it is null until setCode is called.
     */
    private String code;
    /**
     * The middle layer; it is the only link from this object to the page and its entries.
     */
    private SiteBean.DataBeanX data;
    private String msg;
    /**
     * A long, so it can hold values beyond the int range of the time fields in SiteNamesBean and
     * SpecialActiveBean.
     */
    private long time;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the reference given, with no copy or null check; passing null clears the payload.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the same DataBeanX passed to setData, or null if none was set; check for null before
     * reaching into the page.
     */
    public SiteBean.DataBeanX getData() {
        return data;
    }

    /**
     * Implements BaseData with DataBean as its type argument; getData and getDataInfo both return
     * that one DataBean object.
     */
    public static class DataBeanX implements BaseData<DataBeanX.DataBean>{

        /**
         * The page object; getData and getDataInfo both read this one field.
         */
        private DataBean data;
        /**
         * Among the beans in this document, only this middle layer has an error code field; it is
         * kept as a String and is null until set.
         */
        private String errorCodeEum;
        /**
         * Primitive boolean: if setFlag is never called it stays false, so false cannot be told
         * apart from a missing value.
         */
        private boolean flag;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getErrorCodeEum() {
            return errorCodeEum;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setErrorCodeEum(String errorCodeEum) {
            this.errorCodeEum = errorCodeEum;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the page through the BaseDataInfo view, the same object as getData; a null page
         * gives null, and a change made through either view shows in the other.
         */
        public BaseDataInfo getDataInfo() {
            return this.data;
        }

        /**
         * One page of results. Each counter is stored as given: totalPage is not derived from
         * totalCount and pageSize, and hasNext is not checked against pageNo, so a page with
         * pageNo 3 and totalPage 3 still reports hasNext true if that is what was set.
         */
        public static class DataBean implements BaseDataInfo{

            private boolean hasNext;
            /**
             * pageNo and pageSize are stored as sent, with no range check; a zero or negative
             * value is kept as is.
             */
            private int pageNo;
            private int pageSize;
            private int totalCount;
            private int totalPage;
            /**
             * Null until setPageList is called; the list reference is stored as is, so later
             * changes to the caller's list show here.
             */
            private List<PageListBean> pageList;

            public boolean isHasNext() {
                return hasNext;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * May return null, so check before iterating; it returns the stored list itself, not a
             * copy.
             */
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            /**
             * One site entry. Location, region and status fields come straight from the payload,
             * and the statistics block and the two fee lists hang off it as nested objects that
             * may each be null.
             */
            public static class PageListBean {

                private String address;
                private String businessCode;
                /**
                 * Nested counts for this entry; null when setChargeSiteStatisticsVO was never
                 * called, so check before reading its counters.
                 */
                private ChargeSiteStatisticsVOBean chargeSiteStatisticsVO;
                /**
                 * city, district and province are int codes, not names; this class keeps no lookup
                 * for them.
                 */
                private int city;
                /**
                 * A long, so a value beyond the int range fits; no unit or conversion is applied
                 * here.
                 */
                private long createTime;
                private int district;
                private int exchangeStatus;
                private int id;
                /**
                 * isEnabled, isOpen and isShare are ints rather than booleans, so any integer
                 * value is kept; no range is checked.
                 */
                private int isEnabled;
                private int isOpen;
                private int isShare;
                private String label;
                /**
                 * lat and lng are Strings, not numbers; any numeric use means parsing them, which
                 * fails on non-numeric text, and nothing in this class does that parsing.
                 */
                private String lat;
                private String lng;
                private String name;
                private int province;
                private String tel;
                /**
                 * Primitive booleans, so voIsFavorite and voIsNear read false when never set.
                 */
                private boolean voIsFavorite;
                /**
                 * Two separate lists whose element types have identical fields; because they are
                 * distinct classes, a fast list cannot be assigned where a slow list is expected.
                 * Both are null until set.
                 */
                private List<FastChargerBean> fastCharger;
                private List<SlowChargerBean> slowCharger;
                /**
                 * Whole-number fees with no unit or scaling applied in this class; each int is
                 * returned exactly as set.
                 */
                private int voNowFastFee;
                private int voNowSlowFee;
                private boolean voIsNear;

                public String getAddress() {
                    return address;
                }

                public String getBusinessCode() {
                    return businessCode;
                }

                public ChargeSiteStatisticsVOBean getChargeSiteStatisticsVO() {
                    return chargeSiteStatisticsVO;
                }

                public int getCity() {
                    return city;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getDistrict() {
                    return district;
                }

                public int getExchangeStatus() {
                    return exchangeStatus;
                }

                public int getId() {
                    return id;
                }

                public int getIsEnabled() {
                    return isEnabled;
                }

                public int getIsOpen() {
                    return isOpen;
                }

                public int getIsShare() {
                    return isShare;
                }

                public String getLabel() {
                    return label;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public String getName() {
                    return name;
                }

                public int getProvince() {
                    return province;
                }

                public String getTel() {
                    return tel;
                }

                public boolean isVoIsFavorite() {
                    return voIsFavorite;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setBusinessCode(String businessCode) {
                    this.businessCode = businessCode;
                }

                public void setChargeSiteStatisticsVO(ChargeSiteStatisticsVOBean chargeSiteStatisticsVO) {
                    this.chargeSiteStatisticsVO = chargeSiteStatisticsVO;
                }

                public void setCity(int city) {
                    this.city = city;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDistrict(int district) {
                    this.district = district;
                }

                public void setExchangeStatus(int exchangeStatus) {
                    this.exchangeStatus = exchangeStatus;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsEnabled(int isEnabled) {
                    this.isEnabled = isEnabled;
                }

                public void setIsOpen(int isOpen) {
                    this.isOpen = isOpen;
                }

                public void setIsShare(int isShare) {
                    this.isShare = isShare;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProvince(int province) {
                    this.province = province;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public void setVoIsFavorite(boolean voIsFavorite) {
                    this.voIsFavorite = voIsFavorite;
                }

                /**
                 * Returns the stored list itself, or null; getSlowCharger below behaves the same
                 * way.
                 */
                public List<FastChargerBean> getFastCharger() {
                    return fastCharger;
                }

                public List<SlowChargerBean> getSlowCharger() {
                    return slowCharger;
                }

                public void setFastCharger(List<FastChargerBean> fastCharger) {
                    this.fastCharger = fastCharger;
                }

                public void setSlowCharger(List<SlowChargerBean> slowCharger) {
                    this.slowCharger = slowCharger;
                }

                /**
                 * Returns the fee exactly as set; zero is also the value when setVoNowFastFee was
                 * never called, so a real zero fee and a missing one look the same.
                 */
                public int getVoNowFastFee() {
                    return voNowFastFee;
                }

                public int getVoNowSlowFee() {
                    return voNowSlowFee;
                }

                public void setVoNowFastFee(int voNowFastFee) {
                    this.voNowFastFee = voNowFastFee;
                }

                public void setVoNowSlowFee(int voNowSlowFee) {
                    this.voNowSlowFee = voNowSlowFee;
                }

                public boolean isVoIsNear() {
                    return voIsNear;
                }

                public void setVoIsNear(boolean voIsNear) {
                    this.voIsNear = voIsNear;
                }

                /**
                 * Per-entry counts split by ac/dc and by slow/fast. No total is derived from its
                 * parts: if acChargers is set to 10 with acUsingChargers 3, acAvailableChargers 5,
                 * acErrorChargers 1 and acWillFinishChargers 0, all five are stored as given, and
                 * nothing notes that the parts add up to 9.
                 */
                public static class ChargeSiteStatisticsVOBean {

                    private long createTime;
                    private int id;
                    /**
                     * siteId is a field of its own; nothing here links it to the id of the entry
                     * that holds this object.
                     */
                    private int siteId;
                    private long updateTime;
                    private int acEquipmentCount;
                    private int dcEquipmentCount;
                    private int acChargers;
                    private int acUsingChargers;
                    private int acWillFinishChargers;
                    private int acAvailableChargers;
                    private int acErrorChargers;
                    /**
                     * availableSlowChargers and slowChargers use slow/fast naming while the fields
                     * above use ac/dc; the two sets are independent, and setting one never updates
                     * the other.
                     */
                    private int availableSlowChargers;
                    private int dcChargers;
                    private int dcUsingChargers;
                    private int dcWillFinishChargers;
                    private int dcAvailableChargers;
                    private int dcErrorChargers;
                    private int slowChargers;


                    /**
                     * Reads fastChargers, which is declared further down; Java lets methods use a
                     * field declared anywhere in the class body.
                     */
                    public int getFastChargers() {
                        return fastChargers;
                    }

                    public void setFastChargers(int fastChargers) {
                        this.fastChargers = fastChargers;
                    }

                    /**
                     * Fast/slow counters, each changed only through its own setter.
                     */
                    private int fastChargers;
                    private int availableFastChargers;
                    private int willFinishFastChargers;
                    private int willFinishSlowChargers;


                    public int getAcEquipmentCount() {
                        return acEquipmentCount;
                    }

                    public void setAcEquipmentCount(int acEquipmentCount) {
                        this.acEquipmentCount = acEquipmentCount;
                    }

                    public int getDcEquipmentCount() {
                        return dcEquipmentCount;
                    }

                    public void setDcEquipmentCount(int dcEquipmentCount) {
                        this.dcEquipmentCount = dcEquipmentCount;
                    }

                    public int getAcChargers() {
                        return acChargers;
                    }

                    public void setAcChargers(int acChargers) {
                        this.acChargers = acChargers;
                    }

                    public int getAcUsingChargers() {
                        return acUsingChargers;
                    }

                    public void setAcUsingChargers(int acUsingChargers) {
                        this.acUsingChargers = acUsingChargers;
                    }

                    public int getAcWillFinishChargers() {
                        return acWillFinishChargers;
                    }

                    public void setAcWillFinishChargers(int acWillFinishChargers) {
                        this.acWillFinishChargers = acWillFinishChargers;
                    }

                    public int getAcAvailableChargers() {
                        return acAvailableChargers;
                    }

                    public void setAcAvailableChargers(int acAvailableChargers) {
                        this.acAvailableChargers = acAvailableChargers;
                    }

                    public int getAcErrorChargers() {
                        return acErrorChargers;
                    }

                    public void setAcErrorChargers(int acErrorChargers) {
                        this.acErrorChargers = acErrorChargers;
                    }

                    public int getAvailableSlowChargers() {
                        return availableSlowChargers;
                    }

                    public void setAvailableSlowChargers(int availableSlowChargers) {
                        this.availableSlowChargers = availableSlowChargers;
                    }

                    public int getDcChargers() {
                        return dcChargers;
                    }

                    public void setDcChargers(int dcChargers) {
                        this.dcChargers = dcChargers;
                    }

                    public int getDcUsingChargers() {
                        return dcUsingChargers;
                    }

                    public void setDcUsingChargers(int dcUsingChargers) {
                        this.dcUsingChargers = dcUsingChargers;
                    }

                    public int getDcWillFinishChargers() {
                        return dcWillFinishChargers;
                    }

                    public void setDcWillFinishChargers(int dcWillFinishChargers) {
                        this.dcWillFinishChargers = dcWillFinishChargers;
                    }

                    public int getDcAvailableChargers() {
                        return dcAvailableChargers;
                    }

                    public void setDcAvailableChargers(int dcAvailableChargers) {
                        this.dcAvailableChargers = dcAvailableChargers;
                    }

                    public int getDcErrorChargers() {
                        return dcErrorChargers;
                    }

                    public void setDcErrorChargers(int dcErrorChargers) {
                        this.dcErrorChargers = dcErrorChargers;
                    }

                    public int getSlowChargers() {
                        return slowChargers;
                    }

                    public void setSlowChargers(int slowChargers) {
                        this.slowChargers = slowChargers;
                    }

                    public int getAvailableFastChargers() {
                        return availableFastChargers;
                    }

                    public void setAvailableFastChargers(int availableFastChargers) {
                        this.availableFastChargers = availableFastChargers;
                    }

                    public int getWillFinishFastChargers() {
                        return willFinishFastChargers;
                    }

                    public void setWillFinishFastChargers(int willFinishFastChargers) {
                        this.willFinishFastChargers = willFinishFastChargers;
                    }

                    public int getWillFinishSlowChargers() {
                        return willFinishSlowChargers;
                    }

                    public void setWillFinishSlowChargers(int willFinishSlowChargers) {
                        this.willFinishSlowChargers = willFinishSlowChargers;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getSiteId() {
                        return siteId;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setSiteId(int siteId) {
                        this.siteId = siteId;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }
                }

                /**
                 * One fee period for fast charging: start and end as text, plus whole-number fee
                 * parts. Its fields and accessors match SlowChargerBean one for one, so a change
                 * to one type may need the same change in the other.
                 */
                public static class FastChargerBean {

                    private long createTime;
                    /**
                     * endTime and startTime are Strings while createTime is a long; no format is
                     * checked, so any text is kept.
                     */
                    private String endTime;
                    /**
                     * Fee parts are stored as separate ints; this class computes no total, so
                     * feePower and feeService are never summed here.
                     */
                    private int feeDelay;
                    private int feePolicyId;
                    private int feePower;
                    private int feeService;
                    private int id;
                    private String startTime;
                    /**
                     * An int code for each period; this class defines no constants for its values.
                     */
                    private int voPeakPlainValleyType;

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getFeeDelay() {
                        return feeDelay;
                    }

                    public int getFeePolicyId() {
                        return feePolicyId;
                    }

                    public int getFeePower() {
                        return feePower;
                    }

                    public int getFeeService() {
                        return feeService;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public int getVoPeakPlainValleyType() {
                        return voPeakPlainValleyType;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setFeeDelay(int feeDelay) {
                        this.feeDelay = feeDelay;
                    }

                    public void setFeePolicyId(int feePolicyId) {
                        this.feePolicyId = feePolicyId;
                    }

                    public void setFeePower(int feePower) {
                        this.feePower = feePower;
                    }

                    public void setFeeService(int feeService) {
                        this.feeService = feeService;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setVoPeakPlainValleyType(int voPeakPlainValleyType) {
                        this.voPeakPlainValleyType = voPeakPlainValleyType;
                    }
                }

                /**
                 * Fee period for slow charging, the same as FastChargerBean field for field; the
                 * rules for text times and int fees there apply here too.
                 */
                public static class SlowChargerBean {

                    private long createTime;
                    private String endTime;
                    private int feeDelay;
                    private int feePolicyId;
                    private int feePower;
                    private int feeService;
                    private int id;
                    private String startTime;
                    private int voPeakPlainValleyType;

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getFeeDelay() {
                        return feeDelay;
                    }

                    public int getFeePolicyId() {
                        return feePolicyId;
                    }

                    public int getFeePower() {
                        return feePower;
                    }

                    public int getFeeService() {
                        return feeService;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public int getVoPeakPlainValleyType() {
                        return voPeakPlainValleyType;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setFeeDelay(int feeDelay) {
                        this.feeDelay = feeDelay;
                    }

                    public void setFeePolicyId(int feePolicyId) {
                        this.feePolicyId = feePolicyId;
                    }

                    public void setFeePower(int feePower) {
                        this.feePower = feePower;
                    }

                    public void setFeeService(int feeService) {
                        this.feeService = feeService;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setVoPeakPlainValleyType(int voPeakPlainValleyType) {
                        this.voPeakPlainValleyType = voPeakPlainValleyType;
                    }
                }
            }
        }
    }
}
