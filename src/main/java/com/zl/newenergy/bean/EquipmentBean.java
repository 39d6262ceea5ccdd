/*
 * Models a paged list of equipment port records as nested plain holders. EquipmentBean wraps a
 * code, msg, time and a DataBeanX. DataBeanX holds a flag, a message and a DataBean of paging
 * counters plus a list of PageListBean entries. Each entry carries one port's values and a
 * ChargeEquipmentVOBean for its equipment, which in turn holds a model, a brand and a list of
 * enable-time windows. Every member only stores or returns a field, so nothing is computed,
 * validated or kept consistent between levels, and whatever fills the beans alone decides their
 * contents. The getData and getDataInfo overrides let generic code reach DataBeanX and DataBean
 * through the BaseBean and BaseData types.
 */
package com.zl.newenergy.bean;

import java.util.List;

/**
 * Top-level holder. Its four fields start as null, null, 0 and null until set, so callers must
 * check data for null before descending into the nested levels.
 */
public class EquipmentBean extends BaseBean {

    private String code;
    private String msg;
    /**
     * Held as an int with no unit or range check. An unset value reads 0, which looks the same as
     * an explicit 0.
     */
    private int time;
    private DataBeanX data;

    /**
     * code and msg are returned exactly as stored, and are null if nothing set them.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTime() {
        return time;
    }

    /**
     * Each setter in this class and its nested classes only assigns its field. None validates,
     * copies or converts the value, so lists and objects are shared with whoever passed them in.
     */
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
     * Overrides the BaseBean accessor with the narrower DataBeanX return type, so callers get the
     * nested type without a cast. It returns null if setData was never called.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle layer. flag and message sit beside the DataBean payload, and nothing here makes flag
     * depend on whether data is present.
     */
    public static class DataBeanX implements BaseData {

        private boolean flag;
        private String message;
        private DataBean data;

        /**
         * Returns the same reference that getDataInfo returns, typed as DataBean so the paging
         * getters are reachable directly.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Returns false both when explicitly set false and when never set, so callers cannot tell
         * the two cases apart.
         */
        public boolean isFlag() {
            return flag;
        }

        /**
         * Returns the same DataBean as getData, typed as BaseDataInfo, so code working only
         * against BaseData still reaches the paging payload. The two accessors cannot drift apart
         * because both read one field.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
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
         * Paging payload. totalCount, pageSize, totalPage, pageNo and hasNext are each stored
         * independently and are never recomputed from one another or from pageList's size.
         */
        public static class DataBean implements BaseDataInfo {

            private int totalCount;
            private int pageSize;
            private int totalPage;
            private int pageNo;
            /**
             * Not derived from pageNo and totalPage. For example, with pageNo 3 and totalPage 3,
             * isHasNext still returns whatever was last set, so any decision to load more rests on
             * the producer's value.
             */
            private boolean hasNext;
            private List<PageListBean> pageList;

            public boolean isHasNext() {
                return hasNext;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes to it show up
             * in this bean. It is null if never set.
             */
            public List<PageListBean> getPageList() {
                return pageList;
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

            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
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

            /**
             * One port entry: numeric values, timestamps held as longs, and the owning equipment's
             * details nested in chargeEquipmentVO.
             */
            public static class PageListBean {

                /**
                 * A long, while equipmentId is an int, so the two identifiers have different
                 * ranges.
                 */
                private long id;
                /**
                 * An int while ChargeEquipmentVOBean.id is a long, so comparing the two widens
                 * this value. Nothing here checks that they match.
                 */
                private int equipmentId;
                private int port;
                private String qrCode;
                /**
                 * Stored as an int code with no enum or range check. An absent value reads 0,
                 * which callers cannot tell apart from an explicit 0.
                 */
                private int status;
                private int batteryCharged;
                /**
                 * voltage, current, power and powerCharged are doubles kept as given. No unit
                 * conversion or rounding happens in this class.
                 */
                private double voltage;
                private double current;
                private double power;
                private double powerCharged;
                /**
                 * createTime and updateTime are longs passed through unchanged. An unset value
                 * reads 0, and nothing orders one before the other.
                 */
                private long createTime;
                private long updateTime;
                /**
                 * chargeInterval and batteryCharged are plain ints stored without bounds.
                 */
                private int chargeInterval;
                /**
                 * Stored as given. It is not built from port, so the two can disagree.
                 */
                private String voPortName;
                /**
                 * Nested equipment record. It is null when the entry was built without one, so
                 * every chained call through getChargeEquipmentVO needs a null check first.
                 */
                private ChargeEquipmentVOBean chargeEquipmentVO;

                public String getVoPortName() {
                    return voPortName;
                }

                public void setVoPortName(String voPortName) {
                    this.voPortName = voPortName;
                }

                public int getBatteryCharged() {
                    return batteryCharged;
                }

                /**
                 * Returns the shared nested object, so setters called on the result change this
                 * entry's equipment data.
                 */
                public ChargeEquipmentVOBean getChargeEquipmentVO() {
                    return chargeEquipmentVO;
                }

                public int getChargeInterval() {
                    return chargeInterval;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public double getCurrent() {
                    return current;
                }

                public int getEquipmentId() {
                    return equipmentId;
                }

                public long getId() {
                    return id;
                }

                public int getPort() {
                    return port;
                }

                public double getPower() {
                    return power;
                }

                public double getPowerCharged() {
                    return powerCharged;
                }

                public String getQrCode() {
                    return qrCode;
                }

                public int getStatus() {
                    return status;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public double getVoltage() {
                    return voltage;
                }

                public void setBatteryCharged(int batteryCharged) {
                    this.batteryCharged = batteryCharged;
                }

                public void setChargeEquipmentVO(ChargeEquipmentVOBean chargeEquipmentVO) {
                    this.chargeEquipmentVO = chargeEquipmentVO;
                }

                public void setChargeInterval(int chargeInterval) {
                    this.chargeInterval = chargeInterval;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCurrent(double current) {
                    this.current = current;
                }

                public void setEquipmentId(int equipmentId) {
                    this.equipmentId = equipmentId;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setPort(int port) {
                    this.port = port;
                }

                public void setPower(double power) {
                    this.power = power;
                }

                public void setPowerCharged(double powerCharged) {
                    this.powerCharged = powerCharged;
                }

                public void setQrCode(String qrCode) {
                    this.qrCode = qrCode;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setVoltage(double voltage) {
                    this.voltage = voltage;
                }

                /**
                 * Equipment record: identity, type and site ints, version strings, enabled and
                 * online ints, and three nested parts (model, brand and the enable-time list).
                 */
                public static class ChargeEquipmentVOBean {

                    /**
                     * A long here, while both the model's id and the brand's id are ints.
                     */
                    private long id;
                    private int type;
                    /**
                     * brandId here, the model's brandId and the brand object's id are three
                     * separate fields. Nothing here keeps them equal.
                     */
                    private int brandId;
                    private String code;
                    private String name;
                    /**
                     * Kept apart from chargeEquipmentModelVO.id, and not checked against it.
                     */
                    private int modelId;
                    private long createTime;
                    private int siteId;
                    /**
                     * enabled and isOnline are ints rather than booleans, so callers compare them
                     * against specific values. Absent values read 0.
                     */
                    private int enabled;
                    private long enableStartTime;
                    private long updateTime;
                    private int isOnline;
                    /**
                     * appVersion and firmwareVersion stay strings. Any version comparison is left
                     * to callers, because no parsing happens here.
                     */
                    private String appVersion;
                    private String firmwareVersion;
                    /**
                     * A second string identifier beside code. Neither is derived from the other.
                     */
                    private String businessCode;
                    /**
                     * model and brand may each be null independently of their id fields, so a
                     * non-zero modelId does not guarantee a model object.
                     */
                    private ChargeEquipmentModelVOBean chargeEquipmentModelVO;
                    private ChargeEquipmentBrandVOBean chargeEquipmentBrandVO;
                    /**
                     * Returned by reference, as with pageList. It may be null or empty, and the
                     * windows stay in whatever order the list was given.
                     */
                    private List<ChargeEquipmentEnableTimeVOListBean> chargeEquipmentEnableTimeVOList;
                    /**
                     * Stored as set. Nothing in this class derives it from enableStartTime or from
                     * the enable-time windows, so it can disagree with them.
                     */
                    private boolean thisTimeIsInEnabled;

                    public String getAppVersion() {
                        return appVersion;
                    }

                    public int getBrandId() {
                        return brandId;
                    }

                    public String getBusinessCode() {
                        return businessCode;
                    }

                    public ChargeEquipmentBrandVOBean getChargeEquipmentBrandVO() {
                        return chargeEquipmentBrandVO;
                    }

                    public List<ChargeEquipmentEnableTimeVOListBean> getChargeEquipmentEnableTimeVOList() {
                        return chargeEquipmentEnableTimeVOList;
                    }

                    public ChargeEquipmentModelVOBean getChargeEquipmentModelVO() {
                        return chargeEquipmentModelVO;
                    }

                    public String getCode() {
                        return code;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public long getEnableStartTime() {
                        return enableStartTime;
                    }

                    public int getEnabled() {
                        return enabled;
                    }

                    public String getFirmwareVersion() {
                        return firmwareVersion;
                    }

                    public long getId() {
                        return id;
                    }

                    public int getIsOnline() {
                        return isOnline;
                    }

                    public int getModelId() {
                        return modelId;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getSiteId() {
                        return siteId;
                    }

                    public int getType() {
                        return type;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public boolean isThisTimeIsInEnabled() {
                        return thisTimeIsInEnabled;
                    }

                    public void setAppVersion(String appVersion) {
                        this.appVersion = appVersion;
                    }

                    public void setBrandId(int brandId) {
                        this.brandId = brandId;
                    }

                    public void setBusinessCode(String businessCode) {
                        this.businessCode = businessCode;
                    }

                    public void setChargeEquipmentBrandVO(ChargeEquipmentBrandVOBean chargeEquipmentBrandVO) {
                        this.chargeEquipmentBrandVO = chargeEquipmentBrandVO;
                    }

                    public void setChargeEquipmentEnableTimeVOList(List<ChargeEquipmentEnableTimeVOListBean> chargeEquipmentEnableTimeVOList) {
                        this.chargeEquipmentEnableTimeVOList = chargeEquipmentEnableTimeVOList;
                    }

                    public void setChargeEquipmentModelVO(ChargeEquipmentModelVOBean chargeEquipmentModelVO) {
                        this.chargeEquipmentModelVO = chargeEquipmentModelVO;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setEnableStartTime(long enableStartTime) {
                        this.enableStartTime = enableStartTime;
                    }

                    public void setEnabled(int enabled) {
                        this.enabled = enabled;
                    }

                    public void setFirmwareVersion(String firmwareVersion) {
                        this.firmwareVersion = firmwareVersion;
                    }

                    public void setId(long id) {
                        this.id = id;
                    }

                    public void setIsOnline(int isOnline) {
                        this.isOnline = isOnline;
                    }

                    public void setModelId(int modelId) {
                        this.modelId = modelId;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setSiteId(int siteId) {
                        this.siteId = siteId;
                    }

                    public void setThisTimeIsInEnabled(boolean thisTimeIsInEnabled) {
                        this.thisTimeIsInEnabled = thisTimeIsInEnabled;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }

                    /**
                     * Model data. maxPower and maxVoltage are doubles but maxCurrent is an int, so
                     * a fractional current limit cannot be held here.
                     */
                    public static class ChargeEquipmentModelVOBean {

                        private int id;
                        private String name;
                        private String serialNumber;
                        /**
                         * Not tied to the enclosing equipment's brandId or to the brand object.
                         */
                        private int brandId;
                        private long createTime;
                        private double maxPower;
                        private double maxVoltage;
                        private int maxCurrent;
                        /**
                         * A plain count. Nothing ties it to how many PageListBean entries share
                         * this equipment.
                         */
                        private int portNum;
                        /**
                         * An int code stored as given, separate from the equipment's own type
                         * field.
                         */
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

                        public double getMaxPower() {
                            return maxPower;
                        }

                        public double getMaxVoltage() {
                            return maxVoltage;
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

                        public void setMaxPower(double maxPower) {
                            this.maxPower = maxPower;
                        }

                        public void setMaxVoltage(double maxVoltage) {
                            this.maxVoltage = maxVoltage;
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
                    }

                    /**
                     * Brand data: id, name, factory and createTime, each stored without checks.
                     */
                    public static class ChargeEquipmentBrandVOBean {

                        private int id;
                        private String name;
                        private String factory;
                        private long createTime;

                        public long getCreateTime() {
                            return createTime;
                        }

                        public String getFactory() {
                            return factory;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setFactory(String factory) {
                            this.factory = factory;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }

                    /**
                     * One enable-time window for an equipment.
                     */
                    public static class ChargeEquipmentEnableTimeVOListBean {

                        private int id;
                        /**
                         * An int, while the equipment's id is a long. The list membership is what
                         * actually links a window to its equipment here.
                         */
                        private int equipmentId;
                        /**
                         * startTime and endTime stay unparsed strings. Any format check, any
                         * ordering, and any test of whether a moment falls inside the window are
                         * left to callers.
                         */
                        private String startTime;
                        private String endTime;
                        /**
                         * A long timestamp like the others, 0 when unset.
                         */
                        private long createTime;

                        public long getCreateTime() {
                            return createTime;
                        }

                        public String getEndTime() {
                            return endTime;
                        }

                        public int getEquipmentId() {
                            return equipmentId;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getStartTime() {
                            return startTime;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setEndTime(String endTime) {
                            this.endTime = endTime;
                        }

                        public void setEquipmentId(int equipmentId) {
                            this.equipmentId = equipmentId;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setStartTime(String startTime) {
                            this.startTime = startTime;
                        }
                    }
                }
            }
        }
    }
}
