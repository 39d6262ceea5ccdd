/*
 * Models a charge-record response as nested value holders: the ChargeInfoBean envelope holds a
 * DataBeanX, which wraps a flag, a message and a DataBean. DataBean carries paging counters plus
 * either a list of PageListBean records or a single chargeRecordVO of that same record type. Each
 * record nests a bill, with its member consumption entry and its per-period detail lines, and also
 * nests a site and an equipment model. The record types are Parcelable, so a record and everything
 * below it can travel in an Android Parcel. The envelope and paging types only expose their fields
 * through getters, setters and the BaseBean, BaseData and BaseDataInfo hooks, and they are not
 * Parcelable.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 充电详情
 */
public class ChargeInfoBean extends BaseBean {

    private String code;
    private DataBeanX data;
    /**
     * The envelope-level message, separate from DataBeanX.message one level down; the two can
     * differ, and getMsg reads only this one.
     */
    private String msg;
    /**
     * A plain int that getTime returns unchanged; nothing in this file reads or derives it.
     */
    private int time;

    public String getCode() {
        return code;
    }

    /**
     * Implements the BaseBean accessor, so response handling written against BaseBean reads this
     * envelope message and not the inner DataBeanX message.
     */
    @Override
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
     * Declared to return DataBeanX, so holders of a ChargeInfoBean reach DataBean and the records
     * without a cast; the value is null until setData is called.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }

    /**
     * Inner wrapper holding a success flag, a message and the payload. As a BaseData, it lets
     * shared code reach the payload through getDataInfo without knowing DataBean.
     */
    public static class DataBeanX implements BaseData {

        /**
         * The single payload object that both getData and getDataInfo return.
         */
        private DataBean data;
        /**
         * The inner message, read through the BaseData getMessage hook.
         */
        private String message;
        /**
         * Primitive boolean, so it is false until setFlag(true) is called; isFlag never returns
         * null.
         */
        private boolean flag;

        /**
         * Returns the same reference as getDataInfo, but typed as DataBean so that the paging
         * fields and chargeRecordVO are reachable without a cast.
         */
        public DataBean getData() {
            return data;
        }

        /**
         * Returns the field itself, upcast to BaseDataInfo; generic code that calls getDataInfo
         * and then getPageList sees the same list as typed callers. It returns null when no data
         * was set.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        /**
         * Part of BaseData; it returns the inner message, not the envelope msg.
         */
        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Part of BaseData; it returns the flag exactly as stored, with no derivation from message
         * or data.
         */
        @Override
        public boolean isFlag() {
            return flag;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Holds one page of charge records, or one detail record. Only getPageList is part of
         * BaseDataInfo; the paging counters and chargeRecordVO need the concrete type.
         */
        public static class DataBean implements BaseDataInfo{

            /**
             * Total number of records across all pages, stored as given; nothing here checks it
             * against the list size.
             */
            private int totalCount;
            /**
             * Page number, stored as given; this class does not fix whether counting starts at 0
             * or 1.
             */
            private int pageNo;
            private int pageSize;
            /**
             * Stored independently of pageNo and totalPage. For example, pageNo 2 with totalPage 3
             * does not by itself make isHasNext return true.
             */
            private boolean hasNext;
            /**
             * Page count stored as given, not computed from totalCount and pageSize. With
             * totalCount 25 and pageSize 10, it reads 3 only if that is the value that was set.
             */
            private int totalPage;
            /**
             * Records of the current page. The field is null until setPageList is called, so
             * callers must treat null apart from an empty list.
             */
            private List<PageListBean> pageList;
            /**
             * A single record of the same type as the list items, so code written for a
             * PageListBean from pageList also handles it.
             */
            private PageListBean chargeRecordVO;

            public int getTotalCount() {
                return totalCount;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Returns the stored flag with no look at pageNo or totalPage.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Implements BaseDataInfo. It returns the field itself, not a copy, so adding to or
             * removing from the returned list changes this bean's page.
             */
            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            /** The one record of getChargeRecordDetail. */
            public PageListBean getChargeRecordVO() {
                return chargeRecordVO;
            }

            /**
             * One charge record: identifiers, status ints, timing, energy, payment and reduction
             * details, plus its nested bill, site and equipment model. As a Parcelable, its write
             * and read orders must match field for field.
             */
            public static class PageListBean implements  Parcelable{

                /**
                 * An int, not a boolean, so any integer value is kept and parcelled with writeInt.
                 */
                private int autoStop;
                private ChargeBillVOBean chargeBillVO;
                private ChargeEquipmentModelBOBean chargeEquipmentModelBO;
                private ChargeSiteBOBean chargeSiteBO;
                /**
                 * Status held as an int; this file attaches no meaning to its values.
                 */
                private int chargeStatus;
                private String code;
                private String codeMsg;
                /**
                 * createTime, endTime, leftTime, startTime, stopTime and updateTime are boxed
                 * Longs and may be null. writeToParcel therefore sends them with writeValue,
                 * because writeLong would have to unbox them and would throw on null.
                 */
                private Long createTime;
                private int delayInterval;
                private Long endTime;
                private int equipmentId;
                private int feePolicyId;
                /**
                 * A long record id, written first in writeToParcel. The site and equipment ids
                 * below are ints.
                 */
                private long id;
                private int isComment;
                /**
                 * Boxed and nullable like the other Long times; this code does not compute it from
                 * startTime, endTime or chargeInterval.
                 */
                private Long leftTime;
                private int memberId;
                private int port;
                /**
                 * Stored as given; it is not summed from the bill's detail lines. The bill keeps
                 * its own powerCharged, and nothing here keeps the two equal.
                 */
                private double powerCharged;
                private int siteId;
                private int source;
                private Long startTime;
                private Long stopTime;
                private String stopReason;
                private String businessCode;
                private Long updateTime;
                /**
                 * A String, not an int, so it is parcelled with writeString and may be null.
                 */
                private String warningStatus;
                private int chargeInterval;
                /**
                 * The only boxed Integer here; it is parcelled with writeValue so that null
                 * survives, and read back with a cast to Integer.
                 */
                private Integer batteryCharged;
                /**
                 * Because the field name starts with "is", the accessor pair is isSelect and
                 * setSelect. It is parcelled as one byte, so a selection made before parceling
                 * comes back after.
                 */
                private boolean isSelect;
                private String voPortName;
                /**
                 * An int code, parcelled with writeInt; this file assigns no meaning to its
                 * values.
                 */
                private int payType;
                private int terminalInvoiceApply;
                /**
                 * Like isSelect, its accessors are isFundAuth and setFundAuth, and it travels as a
                 * single byte.
                 */
                private boolean isFundAuth;
                private String payRemark;
                private String sourceName;
                /**
                 * An int, not a boolean, so values other than 0 and 1 keep their value through the
                 * parcel.
                 */
                private int isReduction;
                private String reductionQRCode;

                public int getAutoStop() {
                    return autoStop;
                }

                /**
                 * Null when the record carries no bill; the bill's own fields and lists can be
                 * null in turn.
                 */
                public ChargeBillVOBean getChargeBillVO() {
                    return chargeBillVO;
                }

                public ChargeEquipmentModelBOBean getChargeEquipmentModelBO() {
                    return chargeEquipmentModelBO;
                }

                public ChargeSiteBOBean getChargeSiteBO() {
                    return chargeSiteBO;
                }

                public int getChargeStatus() {
                    return chargeStatus;
                }

                public String getCode() {
                    return code;
                }

                public String getCodeMsg() {
                    return codeMsg;
                }

                /**
                 * Returns the boxed value. Assigning it to a long when it is null throws
                 * NullPointerException, and the same goes for every Long getter here.
                 */
                public Long getCreateTime() {
                    return createTime;
                }

                public int getDelayInterval() {
                    return delayInterval;
                }

                public Long getEndTime() {
                    return endTime;
                }

                public int getEquipmentId() {
                    return equipmentId;
                }

                public int getFeePolicyId() {
                    return feePolicyId;
                }

                /**
                 * A primitive long, so it is 0 rather than null when unset.
                 */
                public long getId() {
                    return id;
                }

                public int getIsComment() {
                    return isComment;
                }

                /**
                 * Nullable like the other Long times, so check it before unboxing.
                 */
                public Long getLeftTime() {
                    return leftTime;
                }

                public int getMemberId() {
                    return memberId;
                }

                public int getPort() {
                    return port;
                }

                public double getPowerCharged() {
                    return powerCharged;
                }

                public int getSiteId() {
                    return siteId;
                }

                public int getSource() {
                    return source;
                }

                public Long getStartTime() {
                    return startTime;
                }

                public Long getStopTime() {
                    return stopTime;
                }

                public String getStopReason() {
                    return stopReason;
                }

                public String getBusinessCode() {
                    return businessCode;
                }

                public Long getUpdateTime() {
                    return updateTime;
                }

                public String getWarningStatus() {
                    return warningStatus;
                }

                public int getChargeInterval() {
                    return chargeInterval;
                }

                /**
                 * Returns the boxed Integer, which may be null; unboxing a null into an int throws
                 * NullPointerException.
                 */
                public Integer getBatteryCharged() {
                    return batteryCharged;
                }

                /**
                 * Returns the stored selection state, which is false for a freshly built record.
                 */
                public boolean isSelect() {
                    return isSelect;
                }

                public String getVoPortName() {
                    return voPortName;
                }

                public int getPayType() {
                    return payType;
                }

                public int getTerminalInvoiceApply() {
                    return terminalInvoiceApply;
                }

                public boolean isFundAuth() {
                    return isFundAuth;
                }

                public String getPayRemark() {
                    return payRemark;
                }

                public String getSourceName() {
                    return sourceName;
                }

                public int getIsReduction() {
                    return isReduction;
                }

                /**
                 * Returns the stored string unchanged; nothing here builds or checks it.
                 */
                public String getReductionQRCode() {
                    return reductionQRCode;
                }

                public void setAutoStop(int autoStop) {
                    this.autoStop = autoStop;
                }

                /**
                 * Replaces the bill reference; the bean keeps the same object, so later changes to
                 * the bill are seen through getChargeBillVO.
                 */
                public void setChargeBillVO(ChargeBillVOBean chargeBillVO) {
                    this.chargeBillVO = chargeBillVO;
                }

                public void setChargeEquipmentModelBO(ChargeEquipmentModelBOBean chargeEquipmentModelBO) {
                    this.chargeEquipmentModelBO = chargeEquipmentModelBO;
                }

                public void setChargeSiteBO(ChargeSiteBOBean chargeSiteBO) {
                    this.chargeSiteBO = chargeSiteBO;
                }

                public void setChargeStatus(int chargeStatus) {
                    this.chargeStatus = chargeStatus;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCodeMsg(String codeMsg) {
                    this.codeMsg = codeMsg;
                }

                /**
                 * Accepts null, which is kept as null and written as a null marker by
                 * writeToParcel.
                 */
                public void setCreateTime(Long createTime) {
                    this.createTime = createTime;
                }

                public void setDelayInterval(int delayInterval) {
                    this.delayInterval = delayInterval;
                }

                public void setEndTime(Long endTime) {
                    this.endTime = endTime;
                }

                public void setEquipmentId(int equipmentId) {
                    this.equipmentId = equipmentId;
                }

                public void setFeePolicyId(int feePolicyId) {
                    this.feePolicyId = feePolicyId;
                }

                /**
                 * Takes a primitive long, so a null id cannot be stored; writeToParcel writes it
                 * as the first value.
                 */
                public void setId(long id) {
                    this.id = id;
                }

                public void setIsComment(int isComment) {
                    this.isComment = isComment;
                }

                public void setLeftTime(Long leftTime) {
                    this.leftTime = leftTime;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setPort(int port) {
                    this.port = port;
                }

                public void setPowerCharged(double powerCharged) {
                    this.powerCharged = powerCharged;
                }

                public void setSiteId(int siteId) {
                    this.siteId = siteId;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                public void setStartTime(Long startTime) {
                    this.startTime = startTime;
                }

                public void setStopTime(Long stopTime) {
                    this.stopTime = stopTime;
                }

                public void setStopReason(String stopReason) {
                    this.stopReason = stopReason;
                }

                public void setBusinessCode(String businessCode) {
                    this.businessCode = businessCode;
                }

                public void setUpdateTime(Long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setWarningStatus(String warningStatus) {
                    this.warningStatus = warningStatus;
                }

                public void setChargeInterval(int chargeInterval) {
                    this.chargeInterval = chargeInterval;
                }

                /**
                 * Accepts null, which getBatteryCharged then returns and writeToParcel preserves.
                 */
                public void setBatteryCharged(Integer batteryCharged) {
                    this.batteryCharged = batteryCharged;
                }

                /**
                 * The parameter is named select while the field keeps its is prefix, so the
                 * assignment needs no this.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public void setVoPortName(String voPortName) {
                    this.voPortName = voPortName;
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                }

                public void setTerminalInvoiceApply(int terminalInvoiceApply) {
                    this.terminalInvoiceApply = terminalInvoiceApply;
                }

                /**
                 * Same pattern as setSelect: the parameter drops the is prefix and the field keeps
                 * it.
                 */
                public void setFundAuth(boolean fundAuth) {
                    isFundAuth = fundAuth;
                }

                public void setPayRemark(String payRemark) {
                    this.payRemark = payRemark;
                }

                public void setSourceName(String sourceName) {
                    this.sourceName = sourceName;
                }

                public void setIsReduction(int isReduction) {
                    this.isReduction = isReduction;
                }

                public void setReductionQRCode(String reductionQRCode) {
                    this.reductionQRCode = reductionQRCode;
                }

                /**
                 * Bill for one record: fee parts, amounts split by payment channel, pay status and
                 * time, one member consumption entry and a list of per-period detail lines. It is
                 * parcelled whole inside its record.
                 */
                public static class ChargeBillVOBean implements Parcelable{

                    /**
                     * All amount fields here are ints, written with writeInt, so they hold whole
                     * numbers only; powerCharged is the one double.
                     */
                    private int appPayAmount;
                    /**
                     * A long that is separate from the bill's own id; nothing here ties it to the
                     * enclosing record's id.
                     */
                    private long chargeId;
                    private int couponDeductionAmount;
                    private Long createTime;
                    private int delayInterval;
                    private int feeDelay;
                    private int feePower;
                    private int feeService;
                    /**
                     * Stored on its own, not computed. Nothing here checks that it equals feePower
                     * plus feeService plus feeDelay, so read it directly rather than summing the
                     * parts.
                     */
                    private int feeTotal;
                    private long id;
                    /**
                     * An int, not a boolean, so any integer value is stored and parcelled as
                     * given.
                     */
                    private int isPay;
                    private MemberConsumptionBOBean memberConsumptionBO;
                    private int openTicketAmount;
                    /**
                     * An int code, written with writeInt; this file attaches no meaning to its
                     * values.
                     */
                    private int payMethod;
                    /**
                     * Boxed and nullable, like createTime; both are parcelled with writeValue.
                     */
                    private Long payTime;
                    /**
                     * Energy on the bill as a double, separate from the record's own powerCharged
                     * and from the per-line values.
                     */
                    private double powerCharged;
                    private int realPayAmount;
                    private int wxPayAmount;
                    /**
                     * Per-period lines, parcelled with writeTypedList, which keeps null as null
                     * and an empty list as empty. Nothing here checks that the lines add up to the
                     * bill totals.
                     */
                    private List<ChargeBillDetailVOListBean> chargeBillDetailVOList;
                    private int memberId;

                    public int getAppPayAmount() {
                        return appPayAmount;
                    }

                    public long getChargeId() {
                        return chargeId;
                    }

                    public int getCouponDeductionAmount() {
                        return couponDeductionAmount;
                    }

                    public Long getCreateTime() {
                        return createTime;
                    }

                    public int getDelayInterval() {
                        return delayInterval;
                    }

                    public int getFeeDelay() {
                        return feeDelay;
                    }

                    public int getFeePower() {
                        return feePower;
                    }

                    public int getFeeService() {
                        return feeService;
                    }

                    public int getFeeTotal() {
                        return feeTotal;
                    }

                    public long getId() {
                        return id;
                    }

                    public int getIsPay() {
                        return isPay;
                    }

                    /**
                     * May be null. writeParcelable and readParcelable carry a null across as null.
                     */
                    public MemberConsumptionBOBean getMemberConsumptionBO() {
                        return memberConsumptionBO;
                    }

                    public int getOpenTicketAmount() {
                        return openTicketAmount;
                    }

                    public int getPayMethod() {
                        return payMethod;
                    }

                    public Long getPayTime() {
                        return payTime;
                    }

                    public double getPowerCharged() {
                        return powerCharged;
                    }

                    public int getRealPayAmount() {
                        return realPayAmount;
                    }

                    public int getWxPayAmount() {
                        return wxPayAmount;
                    }

                    /**
                     * Returns the field itself, so callers can change the bill's lines through it;
                     * the value may be null.
                     */
                    public List<ChargeBillDetailVOListBean> getChargeBillDetailVOList() {
                        return chargeBillDetailVOList;
                    }

                    public int getMemberId() {
                        return memberId;
                    }

                    public void setAppPayAmount(int appPayAmount) {
                        this.appPayAmount = appPayAmount;
                    }

                    public void setChargeId(long chargeId) {
                        this.chargeId = chargeId;
                    }

                    public void setCouponDeductionAmount(int couponDeductionAmount) {
                        this.couponDeductionAmount = couponDeductionAmount;
                    }

                    public void setCreateTime(Long createTime) {
                        this.createTime = createTime;
                    }

                    public void setDelayInterval(int delayInterval) {
                        this.delayInterval = delayInterval;
                    }

                    public void setFeeDelay(int feeDelay) {
                        this.feeDelay = feeDelay;
                    }

                    public void setFeePower(int feePower) {
                        this.feePower = feePower;
                    }

                    public void setFeeService(int feeService) {
                        this.feeService = feeService;
                    }

                    /**
                     * Stores the total as given; the fee parts are not changed or checked against
                     * it.
                     */
                    public void setFeeTotal(int feeTotal) {
                        this.feeTotal = feeTotal;
                    }

                    public void setId(long id) {
                        this.id = id;
                    }

                    public void setIsPay(int isPay) {
                        this.isPay = isPay;
                    }

                    public void setMemberConsumptionBO(MemberConsumptionBOBean memberConsumptionBO) {
                        this.memberConsumptionBO = memberConsumptionBO;
                    }

                    public void setOpenTicketAmount(int openTicketAmount) {
                        this.openTicketAmount = openTicketAmount;
                    }

                    public void setPayMethod(int payMethod) {
                        this.payMethod = payMethod;
                    }

                    public void setPayTime(Long payTime) {
                        this.payTime = payTime;
                    }

                    public void setPowerCharged(double powerCharged) {
                        this.powerCharged = powerCharged;
                    }

                    public void setRealPayAmount(int realPayAmount) {
                        this.realPayAmount = realPayAmount;
                    }

                    public void setWxPayAmount(int wxPayAmount) {
                        this.wxPayAmount = wxPayAmount;
                    }

                    /**
                     * Keeps the given list reference; null is allowed and survives parceling.
                     */
                    public void setChargeBillDetailVOList(List<ChargeBillDetailVOListBean> chargeBillDetailVOList) {
                        this.chargeBillDetailVOList = chargeBillDetailVOList;
                    }

                    public void setMemberId(int memberId) {
                        this.memberId = memberId;
                    }

                    /**
                     * One period line of a bill. Every field is primitive, so its times are 0
                     * rather than null when unset, unlike the boxed Long times on the outer types.
                     */
                    public static class ChargeBillDetailVOListBean implements Parcelable {

                        /**
                         * An int id, while billId and the outer ids are longs; writes and reads
                         * must use writeInt and readInt for it.
                         */
                        private int id;
                        private long billId;
                        /**
                         * A primitive long, so a missing value reads as 0 and is written with
                         * writeLong.
                         */
                        private long startTime;
                        private long endTime;
                        private int feePower;
                        private int feeService;
                        private int feeDelay;
                        private double powerCharged;
                        private int delayInterval;
                        /**
                         * Primitive here, boxed Long on the bill and the record; values moved
                         * between them need a null check before unboxing.
                         */
                        private long createTime;
                        /**
                         * An int code, parcelled as is; this file assigns no meaning to its
                         * values.
                         */
                        private int periodType;
                        /**
                         * A plain int, not derived here from startTime and endTime.
                         */
                        private int periodInterval;

                        public int getId() {
                            return id;
                        }

                        public long getBillId() {
                            return billId;
                        }

                        public long getStartTime() {
                            return startTime;
                        }

                        public long getEndTime() {
                            return endTime;
                        }

                        public int getFeePower() {
                            return feePower;
                        }

                        public int getFeeService() {
                            return feeService;
                        }

                        public int getFeeDelay() {
                            return feeDelay;
                        }

                        public double getPowerCharged() {
                            return powerCharged;
                        }

                        public int getDelayInterval() {
                            return delayInterval;
                        }

                        public long getCreateTime() {
                            return createTime;
                        }

                        public int getPeriodType() {
                            return periodType;
                        }

                        public int getPeriodInterval() {
                            return periodInterval;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setBillId(long billId) {
                            this.billId = billId;
                        }

                        public void setStartTime(long startTime) {
                            this.startTime = startTime;
                        }

                        public void setEndTime(long endTime) {
                            this.endTime = endTime;
                        }

                        public void setFeePower(int feePower) {
                            this.feePower = feePower;
                        }

                        public void setFeeService(int feeService) {
                            this.feeService = feeService;
                        }

                        public void setFeeDelay(int feeDelay) {
                            this.feeDelay = feeDelay;
                        }

                        public void setPowerCharged(double powerCharged) {
                            this.powerCharged = powerCharged;
                        }

                        public void setDelayInterval(int delayInterval) {
                            this.delayInterval = delayInterval;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setPeriodType(int periodType) {
                            this.periodType = periodType;
                        }

                        public void setPeriodInterval(int periodInterval) {
                            this.periodInterval = periodInterval;
                        }

                        /**
                         * Returns 0 because the flattened data holds no file descriptors; every
                         * Parcelable in this file returns 0 for the same reason.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes the twelve fields in a fixed order that the Parcel constructor
                         * reads back one for one, using matching calls. Pairing writeLong with
                         * readInt, or changing the order, shifts every later read onto the wrong
                         * bytes.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // Written with writeInt, matching the int field; the reader uses
                            // readInt at the same position.
                            dest.writeInt(this.id);
                            dest.writeLong(this.billId);
                            dest.writeLong(this.startTime);
                            dest.writeLong(this.endTime);
                            dest.writeInt(this.feePower);
                            dest.writeInt(this.feeService);
                            dest.writeInt(this.feeDelay);
                            // The only double in this type; writeDouble must pair with readDouble,
                            // or the values after it are misread.
                            dest.writeDouble(this.powerCharged);
                            dest.writeInt(this.delayInterval);
                            // A primitive long written with writeLong; if this field were made a
                            // boxed Long, this call and its read would have to become writeValue
                            // and readValue.
                            dest.writeLong(this.createTime);
                            dest.writeInt(this.periodType);
                            dest.writeInt(this.periodInterval);
                        }

                        /**
                         * Needed because declaring the Parcel constructor removes the implicit
                         * no-argument one; instances built here start with every field at 0 until
                         * setters run.
                         */
                        public ChargeBillDetailVOListBean() {
                        }

                        /**
                         * Protected so that other code creates instances through CREATOR. It reads
                         * the values in exactly the order writeToParcel wrote them.
                         */
                        protected ChargeBillDetailVOListBean(Parcel in) {
                            this.id = in.readInt();
                            this.billId = in.readLong();
                            this.startTime = in.readLong();
                            this.endTime = in.readLong();
                            this.feePower = in.readInt();
                            this.feeService = in.readInt();
                            this.feeDelay = in.readInt();
                            this.powerCharged = in.readDouble();
                            this.delayInterval = in.readInt();
                            this.createTime = in.readLong();
                            this.periodType = in.readInt();
                            this.periodInterval = in.readInt();
                        }

                        /**
                         * Android finds this public static field by name when unparcelling, and
                         * ChargeBillVOBean passes it to createTypedArrayList to rebuild the detail
                         * list.
                         */
                        public static final Parcelable.Creator<ChargeBillDetailVOListBean> CREATOR = new Parcelable.Creator<ChargeBillDetailVOListBean>() {
                            @Override
                            public ChargeBillDetailVOListBean createFromParcel(Parcel source) {
                                return new ChargeBillDetailVOListBean(source);
                            }

                            @Override
                            public ChargeBillDetailVOListBean[] newArray(int size) {
                                // Returns an array of nulls of the requested size, for Parcel code
                                // that fills typed arrays.
                                return new ChargeBillDetailVOListBean[size];
                            }
                        };
                    }

                    /**
                     * Member consumption entry attached to a bill: amounts, balances drawn on,
                     * status, order type and reference strings. It is parcelled as one nested
                     * object inside the bill.
                     */
                    public static class MemberConsumptionBOBean implements Parcelable{

                        private int couponDeductionAmount;
                        /**
                         * The only nullable value here besides the Strings; it goes through
                         * writeValue and readValue.
                         */
                        private Long createTime;
                        private int id;
                        private String name;
                        private int orderType;
                        private String outTrandeNo;
                        /**
                         * payAvailableBalance, payGivenBalance, payGroupBalance, payWxBalance and
                         * payActBalance are independent ints. Nothing here relates them to
                         * totalAmount or realPayAmount.
                         */
                        private int payAvailableBalance;
                        private int payGivenBalance;
                        private int payGroupBalance;
                        private int payWxBalance;
                        private int realPayAmount;
                        private String remark;
                        /**
                         * An int code stored as given; this file attaches no meaning to its
                         * values.
                         */
                        private int status;
                        /**
                         * Stored as given, not summed from the balance fields or the coupon
                         * deduction.
                         */
                        private int totalAmount;
                        private int memberId;
                        /**
                         * Declared last but written tenth, between payGivenBalance and
                         * payWxBalance, so its position in the parcel does not follow the
                         * declaration order.
                         */
                        private int payActBalance;

                        public int getCouponDeductionAmount() {
                            return couponDeductionAmount;
                        }

                        public Long getCreateTime() {
                            return createTime;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public int getOrderType() {
                            return orderType;
                        }

                        public String getOutTrandeNo() {
                            return outTrandeNo;
                        }

                        public int getPayAvailableBalance() {
                            return payAvailableBalance;
                        }

                        public int getPayGivenBalance() {
                            return payGivenBalance;
                        }

                        public int getPayGroupBalance() {
                            return payGroupBalance;
                        }

                        public int getPayWxBalance() {
                            return payWxBalance;
                        }

                        public int getRealPayAmount() {
                            return realPayAmount;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public int getStatus() {
                            return status;
                        }

                        public int getTotalAmount() {
                            return totalAmount;
                        }

                        public int getMemberId() {
                            return memberId;
                        }

                        public int getPayActBalance() {
                            return payActBalance;
                        }

                        public void setCouponDeductionAmount(int couponDeductionAmount) {
                            this.couponDeductionAmount = couponDeductionAmount;
                        }

                        public void setCreateTime(Long createTime) {
                            this.createTime = createTime;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setOrderType(int orderType) {
                            this.orderType = orderType;
                        }

                        public void setOutTrandeNo(String outTrandeNo) {
                            this.outTrandeNo = outTrandeNo;
                        }

                        public void setPayAvailableBalance(int payAvailableBalance) {
                            this.payAvailableBalance = payAvailableBalance;
                        }

                        public void setPayGivenBalance(int payGivenBalance) {
                            this.payGivenBalance = payGivenBalance;
                        }

                        public void setPayGroupBalance(int payGroupBalance) {
                            this.payGroupBalance = payGroupBalance;
                        }

                        public void setPayWxBalance(int payWxBalance) {
                            this.payWxBalance = payWxBalance;
                        }

                        public void setRealPayAmount(int realPayAmount) {
                            this.realPayAmount = realPayAmount;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public void setTotalAmount(int totalAmount) {
                            this.totalAmount = totalAmount;
                        }

                        public void setMemberId(int memberId) {
                            this.memberId = memberId;
                        }

                        public void setPayActBalance(int payActBalance) {
                            this.payActBalance = payActBalance;
                        }

                        /**
                         * Returns 0 because no file descriptors are written.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes 16 values in an order unrelated to the declaration order: id and
                         * memberId, then name, status and the amounts, then two strings, the
                         * nullable createTime and finally orderType. The constructor must read in
                         * this same order.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(this.id);
                            dest.writeInt(this.memberId);
                            // writeString accepts null, and readString then returns null at the
                            // same position.
                            dest.writeString(this.name);
                            dest.writeInt(this.status);
                            dest.writeInt(this.totalAmount);
                            dest.writeInt(this.realPayAmount);
                            dest.writeInt(this.couponDeductionAmount);
                            dest.writeInt(this.payAvailableBalance);
                            dest.writeInt(this.payGivenBalance);
                            dest.writeInt(this.payActBalance);
                            dest.writeInt(this.payWxBalance);
                            dest.writeInt(this.payGroupBalance);
                            dest.writeString(this.outTrandeNo);
                            dest.writeString(this.remark);
                            // writeValue tags the value with its type, so a null createTime is
                            // written as a null marker and readValue returns null.
                            dest.writeValue(this.createTime);
                            // The last value; the constructor reads orderType last as well.
                            dest.writeInt(this.orderType);
                        }

                        public MemberConsumptionBOBean() {
                        }

                        /**
                         * Reads the 16 values in the writer's order. Many neighbours are ints, so
                         * reading two of them in swapped order would not fail but would silently
                         * exchange their values.
                         */
                        protected MemberConsumptionBOBean(Parcel in) {
                            this.id = in.readInt();
                            this.memberId = in.readInt();
                            this.name = in.readString();
                            this.status = in.readInt();
                            this.totalAmount = in.readInt();
                            this.realPayAmount = in.readInt();
                            this.couponDeductionAmount = in.readInt();
                            this.payAvailableBalance = in.readInt();
                            this.payGivenBalance = in.readInt();
                            this.payActBalance = in.readInt();
                            this.payWxBalance = in.readInt();
                            this.payGroupBalance = in.readInt();
                            this.outTrandeNo = in.readString();
                            this.remark = in.readString();
                            // The cast is needed because readValue returns Object; a null marker
                            // yields null, and the cast passes null through.
                            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
                            this.orderType = in.readInt();
                        }

                        /**
                         * writeParcelable in ChargeBillVOBean records this class's name, and
                         * readParcelable there uses that name and the given class loader to find
                         * this field.
                         */
                        public static final Parcelable.Creator<MemberConsumptionBOBean> CREATOR = new Parcelable.Creator<MemberConsumptionBOBean>() {
                            @Override
                            public MemberConsumptionBOBean createFromParcel(Parcel source) {
                                return new MemberConsumptionBOBean(source);
                            }

                            @Override
                            public MemberConsumptionBOBean[] newArray(int size) {
                                // Returns an array of nulls of the requested size.
                                return new MemberConsumptionBOBean[size];
                            }
                        };
                    }

                    /**
                     * Returns 0 because the bill and its nested objects write no file descriptors.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the 20 fields: id, the amounts and fees, powerCharged and the pay
                     * fields, then the two nullable times, the nested consumption entry and the
                     * detail list. The constructor mirrors this order exactly.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Written as a long, matching the long field; the reader uses readLong
                        // here.
                        dest.writeLong(this.id);
                        dest.writeInt(this.openTicketAmount);
                        dest.writeLong(this.chargeId);
                        dest.writeInt(this.memberId);
                        dest.writeInt(this.feePower);
                        dest.writeInt(this.feeService);
                        dest.writeInt(this.feeDelay);
                        dest.writeInt(this.feeTotal);
                        // writeDouble, matched by readDouble at the same position in the
                        // constructor.
                        dest.writeDouble(this.powerCharged);
                        dest.writeInt(this.delayInterval);
                        dest.writeInt(this.couponDeductionAmount);
                        dest.writeInt(this.realPayAmount);
                        dest.writeInt(this.payMethod);
                        dest.writeInt(this.appPayAmount);
                        dest.writeInt(this.wxPayAmount);
                        dest.writeInt(this.isPay);
                        // payTime and createTime go through writeValue so that null survives;
                        // writeLong would unbox them and throw on null.
                        dest.writeValue(this.payTime);
                        dest.writeValue(this.createTime);
                        // Writes the nested object's class name followed by its own fields,
                        // passing flags on to it. A null entry is written as a null marker and
                        // comes back as null.
                        dest.writeParcelable(this.memberConsumptionBO, flags);
                        // Writes the list size followed by each element without class names, so
                        // the reader must supply the element CREATOR. A null list is written as
                        // size -1 and read back as null; a list of 3 lines writes 3 and then the 3
                        // lines.
                        dest.writeTypedList(this.chargeBillDetailVOList);
                    }

                    /**
                     * Lets setters build a bill directly; all fields start at 0, false or null.
                     */
                    public ChargeBillVOBean() {
                    }

                    /**
                     * Reads back in the writer's order. The nested object and the list are read
                     * last because they were written last.
                     */
                    protected ChargeBillVOBean(Parcel in) {
                        this.id = in.readLong();
                        this.openTicketAmount = in.readInt();
                        this.chargeId = in.readLong();
                        this.memberId = in.readInt();
                        this.feePower = in.readInt();
                        this.feeService = in.readInt();
                        this.feeDelay = in.readInt();
                        this.feeTotal = in.readInt();
                        this.powerCharged = in.readDouble();
                        this.delayInterval = in.readInt();
                        this.couponDeductionAmount = in.readInt();
                        this.realPayAmount = in.readInt();
                        this.payMethod = in.readInt();
                        this.appPayAmount = in.readInt();
                        this.wxPayAmount = in.readInt();
                        this.isPay = in.readInt();
                        // Casting from Object is needed because readValue returns Object; null is
                        // passed through.
                        this.payTime = (Long) in.readValue(Long.class.getClassLoader());
                        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
                        // The class loader is the one that loaded MemberConsumptionBOBean, which
                        // is used to resolve the class name written by writeParcelable.
                        this.memberConsumptionBO = in.readParcelable(MemberConsumptionBOBean.class.getClassLoader());
                        // Rebuilds an ArrayList from the size and elements that writeTypedList
                        // wrote: size -1 gives null, size 0 gives an empty list.
                        this.chargeBillDetailVOList = in.createTypedArrayList(ChargeBillDetailVOListBean.CREATOR);
                    }

                    /**
                     * Found by name when a parcelled bill is read, including by the readParcelable
                     * call in PageListBean.
                     */
                    public static final Parcelable.Creator<ChargeBillVOBean> CREATOR = new Parcelable.Creator<ChargeBillVOBean>() {
                        @Override
                        public ChargeBillVOBean createFromParcel(Parcel source) {
                            return new ChargeBillVOBean(source);
                        }

                        @Override
                        public ChargeBillVOBean[] newArray(int size) {
                            return new ChargeBillVOBean[size];
                        }
                    };
                }

                /**
                 * Returns 0 because nothing in the record or its nested objects is a file
                 * descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all 37 fields: primitives with fixed-width calls, nullable Long and
                 * Integer values with writeValue, the two booleans as single bytes, and the three
                 * nested objects with writeParcelable, each carrying its own writeToParcel output.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // id goes first, as a long; the constructor's first read is readLong to match.
                    dest.writeLong(this.id);
                    dest.writeString(this.businessCode);
                    dest.writeInt(this.memberId);
                    dest.writeInt(this.source);
                    dest.writeInt(this.chargeStatus);
                    dest.writeInt(this.siteId);
                    dest.writeInt(this.equipmentId);
                    dest.writeInt(this.port);
                    dest.writeDouble(this.powerCharged);
                    dest.writeInt(this.chargeInterval);
                    dest.writeInt(this.delayInterval);
                    dest.writeInt(this.feePolicyId);
                    dest.writeInt(this.autoStop);
                    // The six Long times are written with writeValue at their positions in this
                    // sequence, not grouped together; their reads must sit at the same positions.
                    dest.writeValue(this.createTime);
                    dest.writeValue(this.startTime);
                    dest.writeValue(this.stopTime);
                    dest.writeValue(this.endTime);
                    dest.writeString(this.stopReason);
                    dest.writeValue(this.updateTime);
                    dest.writeString(this.code);
                    dest.writeString(this.codeMsg);
                    dest.writeString(this.warningStatus);
                    dest.writeValue(this.leftTime);
                    dest.writeInt(this.isComment);
                    // Nests the whole bill, including its consumption entry and detail lines. A
                    // bill with 3 detail lines carries all 3 into the parcel.
                    dest.writeParcelable(this.chargeBillVO, flags);
                    dest.writeParcelable(this.chargeSiteBO, flags);
                    dest.writeParcelable(this.chargeEquipmentModelBO, flags);
                    // Integer written with writeValue, so null comes back as null rather than 0.
                    dest.writeValue(this.batteryCharged);
                    // Writes 1 for true and 0 for false; the reader treats any non-zero byte as
                    // true.
                    dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
                    dest.writeString(this.voPortName);
                    dest.writeInt(this.payType);
                    dest.writeInt(this.terminalInvoiceApply);
                    // The same one-byte encoding as isSelect, read back with readByte() != 0.
                    dest.writeByte(this.isFundAuth ? (byte) 1 : (byte) 0);
                    dest.writeString(this.payRemark);
                    dest.writeString(this.sourceName);
                    dest.writeInt(this.isReduction);
                    // The last value written. A new field can go at any position, as long as the
                    // constructor reads it at the same position with the matching call.
                    dest.writeString(this.reductionQRCode);
                }

                /**
                 * Lets setters build a record directly; nested objects stay null until they are
                 * set.
                 */
                public PageListBean() {
                }

                /**
                 * Reads the 37 values in writeToParcel's order. Three reads use class loaders for
                 * nested objects, and two use readValue casts for boxed types.
                 */
                protected PageListBean(Parcel in) {
                    this.id = in.readLong();
                    this.businessCode = in.readString();
                    this.memberId = in.readInt();
                    this.source = in.readInt();
                    this.chargeStatus = in.readInt();
                    this.siteId = in.readInt();
                    this.equipmentId = in.readInt();
                    this.port = in.readInt();
                    this.powerCharged = in.readDouble();
                    this.chargeInterval = in.readInt();
                    this.delayInterval = in.readInt();
                    this.feePolicyId = in.readInt();
                    this.autoStop = in.readInt();
                    // readValue returns Object, so the cast to Long is needed; a null marker gives
                    // a null time.
                    this.createTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.startTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.stopTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.endTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.stopReason = in.readString();
                    this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.code = in.readString();
                    this.codeMsg = in.readString();
                    this.warningStatus = in.readString();
                    this.leftTime = (Long) in.readValue(Long.class.getClassLoader());
                    this.isComment = in.readInt();
                    // Reads the class name written by writeParcelable and builds the bill through
                    // its CREATOR; null if no bill was written.
                    this.chargeBillVO = in.readParcelable(ChargeBillVOBean.class.getClassLoader());
                    this.chargeSiteBO = in.readParcelable(ChargeSiteBOBean.class.getClassLoader());
                    this.chargeEquipmentModelBO = in.readParcelable(ChargeEquipmentModelBOBean.class.getClassLoader());
                    // The matching boxed read for batteryCharged; the cast to Integer passes null
                    // through.
                    this.batteryCharged = (Integer) in.readValue(Integer.class.getClassLoader());
                    // Any non-zero byte becomes true, so the 1 written for true and any other
                    // non-zero value both read as selected.
                    this.isSelect = in.readByte() != 0;
                    this.voPortName = in.readString();
                    this.payType = in.readInt();
                    this.terminalInvoiceApply = in.readInt();
                    this.isFundAuth = in.readByte() != 0;
                    this.payRemark = in.readString();
                    this.sourceName = in.readString();
                    this.isReduction = in.readInt();
                    // The final read, matching the final write of reductionQRCode.
                    this.reductionQRCode = in.readString();
                }

                /**
                 * Uses the short name Creator, which resolves to Parcelable.Creator because
                 * PageListBean implements Parcelable. It is found by name when a record is
                 * unparcelled.
                 */
                public static final Creator<PageListBean> CREATOR = new Creator<PageListBean>() {
                    @Override
                    public PageListBean createFromParcel(Parcel in) {
                        return new PageListBean(in);
                    }

                    @Override
                    public PageListBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size.
                        return new PageListBean[size];
                    }
                };

                /**
                 * Equipment model for a record: brand, name, power and current limits, serial
                 * number, type and port count. It is parcelled as one nested object inside its
                 * record.
                 */
                public static class ChargeEquipmentModelBOBean implements  Parcelable{

                    private int brandId;
                    /**
                     * A primitive long, so it is 0 rather than null when unset, unlike the
                     * record's boxed createTime.
                     */
                    private long createTime;
                    private int id;
                    /**
                     * maxCurrent and maxPower are plain ints, stored as given and not checked
                     * against each other.
                     */
                    private int maxCurrent;
                    private int maxPower;
                    private String name;
                    private int portNum;
                    private String serialNumber;
                    private int type;

                    public int getBrandId() {
                        return brandId;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getMaxCurrent() {
                        return maxCurrent;
                    }

                    public int getMaxPower() {
                        return maxPower;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getPortNum() {
                        return portNum;
                    }

                    public String getSerialNumber() {
                        return serialNumber;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setBrandId(int brandId) {
                        this.brandId = brandId;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMaxCurrent(int maxCurrent) {
                        this.maxCurrent = maxCurrent;
                    }

                    public void setMaxPower(int maxPower) {
                        this.maxPower = maxPower;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPortNum(int portNum) {
                        this.portNum = portNum;
                    }

                    public void setSerialNumber(String serialNumber) {
                        this.serialNumber = serialNumber;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    /**
                     * Returns 0 because no file descriptors are written.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes nine values with maxPower before maxCurrent, the reverse of their
                     * declaration order. Both are ints, so reading them in swapped order would not
                     * fail but would exchange their values.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.id);
                        dest.writeInt(this.brandId);
                        dest.writeString(this.name);
                        // Paired with the fourth read in the constructor, also maxPower.
                        dest.writeInt(this.maxPower);
                        dest.writeInt(this.maxCurrent);
                        dest.writeLong(this.createTime);
                        dest.writeString(this.serialNumber);
                        dest.writeInt(this.type);
                        dest.writeInt(this.portNum);
                    }

                    /**
                     * Lets setters build a model directly; every field starts at 0 or null.
                     */
                    public ChargeEquipmentModelBOBean() {
                    }

                    /**
                     * Reads the nine values in the writer's order, with createTime as a long at
                     * the sixth position.
                     */
                    protected ChargeEquipmentModelBOBean(Parcel in) {
                        this.id = in.readInt();
                        this.brandId = in.readInt();
                        this.name = in.readString();
                        this.maxPower = in.readInt();
                        this.maxCurrent = in.readInt();
                        this.createTime = in.readLong();
                        this.serialNumber = in.readString();
                        this.type = in.readInt();
                        this.portNum = in.readInt();
                    }

                    /**
                     * Found through the class name that PageListBean writes with writeParcelable.
                     */
                    public static final Parcelable.Creator<ChargeEquipmentModelBOBean> CREATOR = new Parcelable.Creator<ChargeEquipmentModelBOBean>() {
                        @Override
                        public ChargeEquipmentModelBOBean createFromParcel(Parcel source) {
                            return new ChargeEquipmentModelBOBean(source);
                        }

                        @Override
                        public ChargeEquipmentModelBOBean[] newArray(int size) {
                            return new ChargeEquipmentModelBOBean[size];
                        }
                    };
                }

                /**
                 * Site of a record: codes, name, region ids, address, coordinates, int status
                 * flags, createTime and label. It is parcelled as one nested object inside its
                 * record.
                 */
                public static class ChargeSiteBOBean implements  Parcelable{

                    private int id;
                    private String code;
                    private String businessCode;
                    private String name;
                    private int province;
                    private int city;
                    private int district;
                    private String address;
                    /**
                     * lng and lat are kept as Strings and parcelled with writeString. Arithmetic
                     * needs a parse first, and Double.parseDouble throws on null or on non-numeric
                     * text.
                     */
                    private String lng;
                    private String lat;
                    /**
                     * isEnabled, isOpen and isShare are ints, not booleans, so any integer value
                     * survives parceling with writeInt.
                     */
                    private int isEnabled;
                    private int isOpen;
                    private int isShare;
                    /**
                     * An int code stored as given; this file attaches no meaning to its values.
                     */
                    private int exchangeStatus;
                    /**
                     * A primitive long, so a missing value reads as 0.
                     */
                    private long createTime;
                    private String label;
                    private int isOur;

                    public int getId() {
                        return id;
                    }

                    public String getCode() {
                        return code;
                    }

                    public String getBusinessCode() {
                        return businessCode;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getProvince() {
                        return province;
                    }

                    public int getCity() {
                        return city;
                    }

                    public int getDistrict() {
                        return district;
                    }

                    public String getAddress() {
                        return address;
                    }

                    public String getLng() {
                        return lng;
                    }

                    public String getLat() {
                        return lat;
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

                    public int getExchangeStatus() {
                        return exchangeStatus;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getLabel() {
                        return label;
                    }

                    public int getIsOur() {
                        return isOur;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setBusinessCode(String businessCode) {
                        this.businessCode = businessCode;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setProvince(int province) {
                        this.province = province;
                    }

                    public void setCity(int city) {
                        this.city = city;
                    }

                    public void setDistrict(int district) {
                        this.district = district;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }

                    public void setLng(String lng) {
                        this.lng = lng;
                    }

                    public void setLat(String lat) {
                        this.lat = lat;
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

                    public void setExchangeStatus(int exchangeStatus) {
                        this.exchangeStatus = exchangeStatus;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public void setIsOur(int isOur) {
                        this.isOur = isOur;
                    }

                    /**
                     * Returns 0 because no file descriptors are written.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Unlike the other types here, this one writes its 17 fields in declaration
                     * order, so the field list, this method and the constructor can be checked
                     * side by side.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.id);
                        dest.writeString(this.code);
                        dest.writeString(this.businessCode);
                        dest.writeString(this.name);
                        dest.writeInt(this.province);
                        dest.writeInt(this.city);
                        dest.writeInt(this.district);
                        dest.writeString(this.address);
                        dest.writeString(this.lng);
                        dest.writeString(this.lat);
                        dest.writeInt(this.isEnabled);
                        dest.writeInt(this.isOpen);
                        dest.writeInt(this.isShare);
                        dest.writeInt(this.exchangeStatus);
                        dest.writeLong(this.createTime);
                        dest.writeString(this.label);
                        dest.writeInt(this.isOur);
                    }

                    /**
                     * Lets setters build a site directly; every field starts at 0 or null.
                     */
                    public ChargeSiteBOBean() {
                    }

                    /**
                     * Reads the 17 values in declaration order, matching writeToParcel line for
                     * line.
                     */
                    protected ChargeSiteBOBean(Parcel in) {
                        this.id = in.readInt();
                        this.code = in.readString();
                        this.businessCode = in.readString();
                        this.name = in.readString();
                        this.province = in.readInt();
                        this.city = in.readInt();
                        this.district = in.readInt();
                        this.address = in.readString();
                        this.lng = in.readString();
                        this.lat = in.readString();
                        this.isEnabled = in.readInt();
                        this.isOpen = in.readInt();
                        this.isShare = in.readInt();
                        this.exchangeStatus = in.readInt();
                        this.createTime = in.readLong();
                        this.label = in.readString();
                        // The final read, matching isOur, which is written last.
                        this.isOur = in.readInt();
                    }

                    /**
                     * Found through the class name that PageListBean writes with writeParcelable
                     * for chargeSiteBO.
                     */
                    public static final Parcelable.Creator<ChargeSiteBOBean> CREATOR = new Parcelable.Creator<ChargeSiteBOBean>() {
                        @Override
                        public ChargeSiteBOBean createFromParcel(Parcel source) {
                            return new ChargeSiteBOBean(source);
                        }

                        @Override
                        public ChargeSiteBOBean[] newArray(int size) {
                            return new ChargeSiteBOBean[size];
                        }
                    };
                }
            }
        }
    }
}
