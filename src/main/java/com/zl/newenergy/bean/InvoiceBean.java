/*
 * Models a paged reply of invoice applications as nested beans. InvoiceBean holds code, msg and
 * time around a DataBeanX. DataBeanX pairs flag and message with a DataBean page, and each page
 * entry is a PageListBean. Each entry nests one MemberInvoiceVOBean and a list of detail beans,
 * and each detail nests a ChargeSiteBOBean and a ChargeRecordBOBean. The outer levels override the
 * BaseBean, BaseData and BaseDataInfo members so shared code can read them. The PageListBean
 * subtree is Parcelable, and each writeToParcel must match its Parcel constructor field for field,
 * in the same order and with the same types.
 */
package com.zl.newenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息
 *
 */
public class InvoiceBean extends BaseBean {

    /**
     * code :
     * msg :
     * time : 0
     * data : {"flag":true,"message":"string","data":{"totalCount":0,"totalPage":0,"pageNo":0,"pageSize":0,"hasNext":true,"pageList":[{"id":0,"businessCode":"string","invoiceId":0,"memberId":0,"invoiceType":0,"totalAmount":0,"content":"string","status":0,"email":"string","applyTime":0,"memberInvoiceVO":{"id":0,"memberId":0,"title":"string","openType":0,"taxType":0,"taxpayerId":"string","openBankName":"string","openBankNo":"string","regAddress":"string","regTel":"string","isEnable":0,"createTime":0},"memberInvoiceApplyDetailVOList":[{"id":0,"invoiceApplyId":0,"businessCode":"string","siteId":0,"chargeId":0,"billId":0,"payTime":0,"createTime":0,"amount":0,"chargeSiteBO":{"id":0,"code":"string","businessCode":"string","name":"string","province":0,"city":0,"district":0,"address":"string","lng":"string","lat":"string","isEnabled":0,"isOpen":0,"isShare":0,"exchangeStatus":0,"createTime":0,"label":"string","isOur":0},"chargeRecordBO":{"id":0,"businessCode":"string","memberId":0,"source":0,"chargeStatus":0,"userCancelStatus":0,"siteId":0,"equipmentId":0,"port":0,"powerCharged":0,"batteryCharged":0,"chargeInterval":0,"delayInterval":0,"feePolicyId":0,"autoStop":0,"createTime":0,"startTime":0,"stopTime":0,"endTime":0,"stopReason":"string","updateTime":0,"code":"string","codeMsg":"string","warningStatus":"string","leftTime":0}}]}]}}
     */

    private String code;
    /**
     * Read back through the getMsg override, so code that holds only a BaseBean reference still
     * reaches this value.
     */
    private String msg;
    /**
     * Stored as an int, unlike the long time fields deeper in the tree. Nothing here converts or
     * checks it.
     */
    private int time;
    /**
     * The only payload slot. It stays null until setData is called or a deserializer fills it, and
     * every getter below this level starts from it.
     */
    private DataBeanX data;

    /**
     * Plain getter. code has no override here, so shared BaseBean code reaches only msg and data
     * through the overrides in this class.
     */
    public String getCode() {
        return code;
    }

    /**
     * Overrides the BaseBean method and returns the field unchanged, including null when msg was
     * never set.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the int exactly as stored, with no conversion.
     */
    public int getTime() {
        return time;
    }

    /**
     * Setters here only assign. They keep no invariants and do no validation, so any string,
     * including null, is accepted.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Overrides the BaseBean method with DataBeanX as the declared return type. Callers holding an
     * InvoiceBean get the concrete class without a cast, while BaseBean callers see it through the
     * base contract.
     */
    @Override
    public DataBeanX getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference. getData and the nested getDataInfo both read from
     * whatever object is set here.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle wrapper that carries a success flag, a message and the page body. Its BaseData
     * overrides let shared code read all three without knowing the concrete type.
     */
    public static class DataBeanX implements BaseData{
        /**
         * flag : true
         * message : string
         * data : {"totalCount":0,"totalPage":0,"pageNo":0,"pageSize":0,"hasNext":true,"pageList":[{"id":0,"businessCode":"string","invoiceId":0,"memberId":0,"invoiceType":0,"totalAmount":0,"content":"string","status":0,"email":"string","applyTime":0,"memberInvoiceVO":{"id":0,"memberId":0,"title":"string","openType":0,"taxType":0,"taxpayerId":"string","openBankName":"string","openBankNo":"string","regAddress":"string","regTel":"string","isEnable":0,"createTime":0},"memberInvoiceApplyDetailVOList":[{"id":0,"invoiceApplyId":0,"businessCode":"string","siteId":0,"chargeId":0,"billId":0,"payTime":0,"createTime":0,"amount":0,"chargeSiteBO":{"id":0,"code":"string","businessCode":"string","name":"string","province":0,"city":0,"district":0,"address":"string","lng":"string","lat":"string","isEnabled":0,"isOpen":0,"isShare":0,"exchangeStatus":0,"createTime":0,"label":"string","isOur":0},"chargeRecordBO":{"id":0,"businessCode":"string","memberId":0,"source":0,"chargeStatus":0,"userCancelStatus":0,"siteId":0,"equipmentId":0,"port":0,"powerCharged":0,"batteryCharged":0,"chargeInterval":0,"delayInterval":0,"feePolicyId":0,"autoStop":0,"createTime":0,"startTime":0,"stopTime":0,"endTime":0,"stopReason":"string","updateTime":0,"code":"string","codeMsg":"string","warningStatus":"string","leftTime":0}}]}]}
         */

        private boolean flag;
        /**
         * Returned by the getMessage override. This is separate from InvoiceBean.msg; the two are
         * never copied into each other here.
         */
        private String message;
        /**
         * The single page object. getData and getDataInfo both return this same reference.
         */
        private DataBean data;

        /**
         * Uses the is prefix because the field is a primitive boolean. Defaults to false when
         * never set, so an unset flag looks the same as a false one.
         */
        @Override
        public boolean isFlag() {
            return flag;
        }

        /**
         * Overrides the BaseData method and returns the stored message, or null.
         */
        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Typed accessor. It returns the same object as getDataInfo, but declared as DataBean so
         * callers can reach the paging getters directly.
         */
        public DataBean getData() {
            return data;
        }

        /**
         * Interface-typed view of the same field. It lets BaseData callers get the page as
         * BaseDataInfo; no copy is made, so changes through either getter are shared.
         */
        @Override
        public BaseDataInfo getDataInfo() {
            return data;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Replacing the page here changes what both getData and getDataInfo return.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * One page of results: counts, the page position, a hasNext flag and the entries. The
         * values are stored as given; nothing here checks that totalCount, totalPage, pageNo,
         * pageSize and pageList agree with each other.
         */
        public static class DataBean implements BaseDataInfo{
            /**
             * totalCount : 0
             * totalPage : 0
             * pageNo : 0
             * pageSize : 0
             * hasNext : true
             * pageList : [{"id":0,"businessCode":"string","invoiceId":0,"memberId":0,"invoiceType":0,"totalAmount":0,"content":"string","status":0,"email":"string","applyTime":0,"memberInvoiceVO":{"id":0,"memberId":0,"title":"string","openType":0,"taxType":0,"taxpayerId":"string","openBankName":"string","openBankNo":"string","regAddress":"string","regTel":"string","isEnable":0,"createTime":0},"memberInvoiceApplyDetailVOList":[{"id":0,"invoiceApplyId":0,"businessCode":"string","siteId":0,"chargeId":0,"billId":0,"payTime":0,"createTime":0,"amount":0,"chargeSiteBO":{"id":0,"code":"string","businessCode":"string","name":"string","province":0,"city":0,"district":0,"address":"string","lng":"string","lat":"string","isEnabled":0,"isOpen":0,"isShare":0,"exchangeStatus":0,"createTime":0,"label":"string","isOur":0},"chargeRecordBO":{"id":0,"businessCode":"string","memberId":0,"source":0,"chargeStatus":0,"userCancelStatus":0,"siteId":0,"equipmentId":0,"port":0,"powerCharged":0,"batteryCharged":0,"chargeInterval":0,"delayInterval":0,"feePolicyId":0,"autoStop":0,"createTime":0,"startTime":0,"stopTime":0,"endTime":0,"stopReason":"string","updateTime":0,"code":"string","codeMsg":"string","warningStatus":"string","leftTime":0}}]}]
             */

            private int totalCount;
            /**
             * Not derived from totalCount and pageSize here. With totalCount 25 and pageSize 10 it
             * would only be 3 if the sender set it so.
             */
            private int totalPage;
            private int pageNo;
            private int pageSize;
            /**
             * A primitive boolean, so it is false when absent. An unset value is indistinguishable
             * from "no more pages".
             */
            private boolean hasNext;
            /**
             * Null until set. An empty page and a missing list are different states, and callers
             * must check for null before iterating.
             */
            private List<PageListBean> pageList;

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            /**
             * Overrides the BaseDataInfo method and hands out the stored list itself. Adding or
             * removing through the result changes this page.
             */
            @Override
            public List<PageListBean> getPageList() {
                return pageList;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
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

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getPageList.
             */
            public void setPageList(List<PageListBean> pageList) {
                this.pageList = pageList;
            }

            /**
             * One invoice application entry and the root of the Parcelable subtree. writeToParcel
             * serializes its scalars, then the nested invoice bean, then the detail list, and the
             * Parcel constructor reads them back in that same order.
             */
            public static class PageListBean implements Parcelable{
                /**
                 * id : 0
                 * businessCode : string
                 * invoiceId : 0
                 * memberId : 0
                 * invoiceType : 0
                 * totalAmount : 0
                 * content : string
                 * status : 0
                 * email : string
                 * applyTime : 0
                 * memberInvoiceVO : {"id":0,"memberId":0,"title":"string","openType":0,"taxType":0,"taxpayerId":"string","openBankName":"string","openBankNo":"string","regAddress":"string","regTel":"string","isEnable":0,"createTime":0}
                 * memberInvoiceApplyDetailVOList : [{"id":0,"invoiceApplyId":0,"businessCode":"string","siteId":0,"chargeId":0,"billId":0,"payTime":0,"createTime":0,"amount":0,"chargeSiteBO":{"id":0,"code":"string","businessCode":"string","name":"string","province":0,"city":0,"district":0,"address":"string","lng":"string","lat":"string","isEnabled":0,"isOpen":0,"isShare":0,"exchangeStatus":0,"createTime":0,"label":"string","isOur":0},"chargeRecordBO":{"id":0,"businessCode":"string","memberId":0,"source":0,"chargeStatus":0,"userCancelStatus":0,"siteId":0,"equipmentId":0,"port":0,"powerCharged":0,"batteryCharged":0,"chargeInterval":0,"delayInterval":0,"feePolicyId":0,"autoStop":0,"createTime":0,"startTime":0,"stopTime":0,"endTime":0,"stopReason":"string","updateTime":0,"code":"string","codeMsg":"string","warningStatus":"string","leftTime":0}}]
                 */

                private long id;
                /**
                 * id is a long while invoiceId and memberId are ints. The parcel code writes and
                 * reads each with the matching width, and that must not change on one side only.
                 */
                private String businessCode;
                private int invoiceId;
                private int memberId;
                private int invoiceType;
                /**
                 * Held as an int and written with writeInt. Changing this type means changing both
                 * writeToParcel and the Parcel constructor together.
                 */
                private int totalAmount;
                private String content;
                private int status;
                private String email;
                /**
                 * A long, written with writeLong; a reader using readInt would break every field
                 * after it.
                 */
                private long applyTime;
                /**
                 * Nested Parcelable. It may be null, and writeParcelable and readParcelable carry
                 * a null through as null.
                 */
                private MemberInvoiceVOBean memberInvoiceVO;
                /**
                 * Null until set. After a round trip through a Parcel it is an ArrayList, because
                 * the reading constructor always allocates one.
                 */
                private List<MemberInvoiceApplyDetailVOListBean> memberInvoiceApplyDetailVOList;

                public long getId() {
                    return id;
                }

                public String getBusinessCode() {
                    return businessCode;
                }

                public int getInvoiceId() {
                    return invoiceId;
                }

                public int getMemberId() {
                    return memberId;
                }

                public int getInvoiceType() {
                    return invoiceType;
                }

                public int getTotalAmount() {
                    return totalAmount;
                }

                public String getContent() {
                    return content;
                }

                public int getStatus() {
                    return status;
                }

                public String getEmail() {
                    return email;
                }

                public long getApplyTime() {
                    return applyTime;
                }

                public MemberInvoiceVOBean getMemberInvoiceVO() {
                    return memberInvoiceVO;
                }

                /**
                 * Returns the stored list reference directly, which after unparceling is the
                 * ArrayList built by the constructor.
                 */
                public List<MemberInvoiceApplyDetailVOListBean> getMemberInvoiceApplyDetailVOList() {
                    return memberInvoiceApplyDetailVOList;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setBusinessCode(String businessCode) {
                    this.businessCode = businessCode;
                }

                public void setInvoiceId(int invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setInvoiceType(int invoiceType) {
                    this.invoiceType = invoiceType;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setApplyTime(long applyTime) {
                    this.applyTime = applyTime;
                }

                public void setMemberInvoiceVO(MemberInvoiceVOBean memberInvoiceVO) {
                    this.memberInvoiceVO = memberInvoiceVO;
                }

                /**
                 * Stores the caller's list reference. writeToParcel later writes whatever elements
                 * it holds at that moment.
                 */
                public void setMemberInvoiceApplyDetailVOList(List<MemberInvoiceApplyDetailVOListBean> memberInvoiceApplyDetailVOList) {
                    this.memberInvoiceApplyDetailVOList = memberInvoiceApplyDetailVOList;
                }
                /**
                 * Android looks up this static CREATOR field by name to rebuild the class.
                 * createFromParcel delegates to the protected constructor; newArray only allocates
                 * an array of the requested length, filled with nulls.
                 */
                public static final Parcelable.Creator<PageListBean> CREATOR=new Parcelable.Creator<PageListBean>(){

                    @Override
                    public PageListBean createFromParcel(Parcel parcel) {
                        return new PageListBean(parcel);
                    }

                    @Override
                    public PageListBean[] newArray(int i) {
                        return new PageListBean[i];
                    }
                };
                /**
                 * Returns 0 because none of the written fields carries special objects such as
                 * file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes fields in a fixed order: id, businessCode, invoiceId, memberId,
                 * invoiceType, totalAmount, content, status, email, applyTime, then the nested
                 * bean and the list. Parcel holds no field names, so the reader depends on this
                 * exact order and on each value's type.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeLong(this.id);
                    dest.writeString(this.businessCode);
                    dest.writeInt(this.invoiceId);
                    dest.writeInt(this.memberId);
                    dest.writeInt(this.invoiceType);
                    dest.writeInt(this.totalAmount);
                    dest.writeString(this.content);
                    dest.writeInt(this.status);
                    dest.writeString(this.email);
                    dest.writeLong(this.applyTime);
                    // Writes the nested object's class name and then its own writeToParcel output,
                    // passing the same flags down.
                    dest.writeParcelable(this.memberInvoiceVO, flags);
                    // Each element is written as a tagged value. Because these elements are
                    // Parcelable, their own writeToParcel runs, and the reader needs a class
                    // loader to resolve them.
                    dest.writeList(this.memberInvoiceApplyDetailVOList);
                }

                /**
                 * Empty constructor so the bean can be created and then filled through setters or
                 * by a deserializer.
                 */
                public PageListBean() {
                }

                /**
                 * Mirror of writeToParcel. Each read consumes the next value in the stream, so
                 * swapping two lines here assigns values to the wrong fields or misreads widths.
                 */
                protected PageListBean(Parcel in) {
                    this.id = in.readLong();
                    this.businessCode = in.readString();
                    this.invoiceId = in.readInt();
                    this.memberId = in.readInt();
                    this.invoiceType = in.readInt();
                    this.totalAmount = in.readInt();
                    this.content = in.readString();
                    this.status = in.readInt();
                    this.email = in.readString();
                    this.applyTime = in.readLong();
                    // The class loader lets Parcel resolve the class name written by
                    // writeParcelable. A null written on the other side comes back as null.
                    this.memberInvoiceVO = in.readParcelable(MemberInvoiceVOBean.class.getClassLoader());
                    // readList appends into a list it is given, so a fresh ArrayList must exist
                    // first. This also makes the field non-null after unparceling.
                    this.memberInvoiceApplyDetailVOList =new ArrayList<>();
                    // Uses the detail bean's class loader so its CREATOR can be found for each
                    // element.
                    in.readList(this.memberInvoiceApplyDetailVOList,MemberInvoiceApplyDetailVOListBean.class.getClassLoader());
                }

                /**
                 * Flat Parcelable made only of ints, Strings and one long. Its parcel format is a
                 * fixed sequence of twelve values with no nested objects.
                 */
                public static class MemberInvoiceVOBean implements Parcelable {
                    /**
                     * id : 0
                     * memberId : 0
                     * title : string
                     * openType : 0
                     * taxType : 0
                     * taxpayerId : string
                     * openBankName : string
                     * openBankNo : string
                     * regAddress : string
                     * regTel : string
                     * isEnable : 0
                     * createTime : 0
                     */

                    private int id;
                    private int memberId;
                    private String title;
                    private int openType;
                    private int taxType;
                    private String taxpayerId;
                    private String openBankName;
                    private String openBankNo;
                    private String regAddress;
                    private String regTel;
                    /**
                     * A plain int, passed through without any check on its range.
                     */
                    private int isEnable;
                    private long createTime;
                    /**
                     * Declared before the getters; its position in the class does not matter to
                     * Parcel, only the static name CREATOR does.
                     */
                    public static final Parcelable.Creator<MemberInvoiceVOBean> CREATOR=new Parcelable.Creator<MemberInvoiceVOBean>(){

                        @Override
                        public MemberInvoiceVOBean createFromParcel(Parcel parcel) {
                            // Delegates to the protected constructor, which reads the twelve
                            // fields in write order.
                            return new MemberInvoiceVOBean(parcel);
                        }

                        @Override
                        public MemberInvoiceVOBean[] newArray(int i) {
                            // Allocates an array of size i with null slots; no beans are built
                            // here.
                            return new MemberInvoiceVOBean[i];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public int getMemberId() {
                        return memberId;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getOpenType() {
                        return openType;
                    }

                    public int getTaxType() {
                        return taxType;
                    }

                    public String getTaxpayerId() {
                        return taxpayerId;
                    }

                    public String getOpenBankName() {
                        return openBankName;
                    }

                    public String getOpenBankNo() {
                        return openBankNo;
                    }

                    public String getRegAddress() {
                        return regAddress;
                    }

                    public String getRegTel() {
                        return regTel;
                    }

                    public int getIsEnable() {
                        return isEnable;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setMemberId(int memberId) {
                        this.memberId = memberId;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setOpenType(int openType) {
                        this.openType = openType;
                    }

                    public void setTaxType(int taxType) {
                        this.taxType = taxType;
                    }

                    public void setTaxpayerId(String taxpayerId) {
                        this.taxpayerId = taxpayerId;
                    }

                    public void setOpenBankName(String openBankName) {
                        this.openBankName = openBankName;
                    }

                    public void setOpenBankNo(String openBankNo) {
                        this.openBankNo = openBankNo;
                    }

                    public void setRegAddress(String regAddress) {
                        this.regAddress = regAddress;
                    }

                    public void setRegTel(String regTel) {
                        this.regTel = regTel;
                    }

                    public void setIsEnable(int isEnable) {
                        this.isEnable = isEnable;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }
                    /**
                     * Returns 0 because no file descriptors are written.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Order: id, memberId, title, openType, taxType, taxpayerId, openBankName,
                     * openBankNo, regAddress, regTel, isEnable, createTime. Adding a field means
                     * appending it here and at the same place in the reading constructor.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.id);
                        dest.writeInt(this.memberId);
                        dest.writeString(this.title);
                        dest.writeInt(this.openType);
                        dest.writeInt(this.taxType);
                        dest.writeString(this.taxpayerId);
                        dest.writeString(this.openBankName);
                        dest.writeString(this.openBankNo);
                        dest.writeString(this.regAddress);
                        dest.writeString(this.regTel);
                        dest.writeInt(this.isEnable);
                        // The only long in this bean, so it is written with writeLong and must be
                        // read with readLong.
                        dest.writeLong(this.createTime);
                    }

                    /**
                     * Empty constructor, used when the bean is built by setters or a deserializer
                     * instead of from a Parcel.
                     */
                    public MemberInvoiceVOBean() {
                    }

                    /**
                     * Reads the same twelve values in the same order as writeToParcel. Null
                     * strings written by writeString come back as null.
                     */
                    protected MemberInvoiceVOBean(Parcel in) {
                        this.id = in.readInt();
                        this.memberId = in.readInt();
                        this.title = in.readString();
                        this.openType = in.readInt();
                        this.taxType = in.readInt();
                        this.taxpayerId = in.readString();
                        this.openBankName = in.readString();
                        this.openBankNo = in.readString();
                        this.regAddress = in.readString();
                        this.regTel = in.readString();
                        this.isEnable = in.readInt();
                        this.createTime = in.readLong();
                    }
                }

                /**
                 * One line of an invoice application. It carries its own ids, times and amount,
                 * plus one site bean and one charge-record bean, each parceled as a nested
                 * Parcelable.
                 */
                public static class MemberInvoiceApplyDetailVOListBean implements Parcelable {
                    /**
                     * id : 0
                     * invoiceApplyId : 0
                     * businessCode : string
                     * siteId : 0
                     * chargeId : 0
                     * billId : 0
                     * payTime : 0
                     * createTime : 0
                     * amount : 0
                     * chargeSiteBO : {"id":0,"code":"string","businessCode":"string","name":"string","province":0,"city":0,"district":0,"address":"string","lng":"string","lat":"string","isEnabled":0,"isOpen":0,"isShare":0,"exchangeStatus":0,"createTime":0,"label":"string","isOur":0}
                     * chargeRecordBO : {"id":0,"businessCode":"string","memberId":0,"source":0,"chargeStatus":0,"userCancelStatus":0,"siteId":0,"equipmentId":0,"port":0,"powerCharged":0,"batteryCharged":0,"chargeInterval":0,"delayInterval":0,"feePolicyId":0,"autoStop":0,"createTime":0,"startTime":0,"stopTime":0,"endTime":0,"stopReason":"string","updateTime":0,"code":"string","codeMsg":"string","warningStatus":"string","leftTime":0}
                     */

                    private int id;
                    /**
                     * invoiceApplyId, chargeId and billId are longs while id and siteId are ints;
                     * the parcel code follows the same widths.
                     */
                    private long invoiceApplyId;
                    private String businessCode;
                    private int siteId;
                    private long chargeId;
                    private long billId;
                    private long payTime;
                    private long createTime;
                    /**
                     * Boxed Integer, unlike the other numbers in this bean, so it can hold null
                     * after setAmount(null) or when a value is left unset.
                     */
                    private Integer amount;
                    /**
                     * Nested Parcelable; a null is written as a null marker and read back as null.
                     */
                    private ChargeSiteBOBean chargeSiteBO;
                    private ChargeRecordBOBean chargeRecordBO;


                    /**
                     * Rebuilds items read from PageListBean's list. createFromParcel calls the
                     * protected constructor below.
                     */
                    public static final Parcelable.Creator<MemberInvoiceApplyDetailVOListBean> CREATOR=new Parcelable.Creator<MemberInvoiceApplyDetailVOListBean>(){
                        @Override
                        public MemberInvoiceApplyDetailVOListBean createFromParcel(Parcel parcel) {
                            return new MemberInvoiceApplyDetailVOListBean(parcel);
                        }

                        @Override
                        public MemberInvoiceApplyDetailVOListBean[] newArray(int i) {
                            return new MemberInvoiceApplyDetailVOListBean[i];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public long getInvoiceApplyId() {
                        return invoiceApplyId;
                    }

                    public String getBusinessCode() {
                        return businessCode;
                    }

                    public int getSiteId() {
                        return siteId;
                    }

                    public long getChargeId() {
                        return chargeId;
                    }

                    public long getBillId() {
                        return billId;
                    }

                    public long getPayTime() {
                        return payTime;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    /**
                     * Returns the boxed value, so callers that unbox it must handle a possible
                     * null.
                     */
                    public Integer getAmount() {
                        return amount;
                    }

                    public ChargeSiteBOBean getChargeSiteBO() {
                        return chargeSiteBO;
                    }

                    public ChargeRecordBOBean getChargeRecordBO() {
                        return chargeRecordBO;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setInvoiceApplyId(long invoiceApplyId) {
                        this.invoiceApplyId = invoiceApplyId;
                    }

                    public void setBusinessCode(String businessCode) {
                        this.businessCode = businessCode;
                    }

                    public void setSiteId(int siteId) {
                        this.siteId = siteId;
                    }

                    public void setChargeId(long chargeId) {
                        this.chargeId = chargeId;
                    }

                    public void setBillId(long billId) {
                        this.billId = billId;
                    }

                    public void setPayTime(long payTime) {
                        this.payTime = payTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Accepts null. writeToParcel unboxes this value, so it must hold a number
                     * before the bean is parceled.
                     */
                    public void setAmount(Integer amount) {
                        this.amount = amount;
                    }

                    public void setChargeSiteBO(ChargeSiteBOBean chargeSiteBO) {
                        this.chargeSiteBO = chargeSiteBO;
                    }

                    public void setChargeRecordBO(ChargeRecordBOBean chargeRecordBO) {
                        this.chargeRecordBO = chargeRecordBO;
                    }
                    /**
                     * Returns 0 because no file descriptors are written, including in the nested
                     * beans.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes eight scalars, then amount, then the site bean and the record bean.
                     * The reading constructor consumes them in this same sequence.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.id);
                        dest.writeLong(this.invoiceApplyId);
                        dest.writeString(this.businessCode);
                        dest.writeInt(this.siteId);
                        dest.writeLong(this.chargeId);
                        dest.writeLong(this.billId);
                        dest.writeLong(this.payTime);
                        dest.writeLong(this.createTime);
                        // writeInt takes a primitive, so amount is auto-unboxed here. A null
                        // amount throws NullPointerException at this point instead of being
                        // written.
                        dest.writeInt(this.amount);
                        // Writes the site bean's class name and fields, or a null marker when
                        // chargeSiteBO is null.
                        dest.writeParcelable(this.chargeSiteBO, flags);
                        // Same as the line above, for the charge-record bean. It must stay after
                        // the site bean, because the reader reads them in this order.
                        dest.writeParcelable(this.chargeRecordBO, flags);
                    }

                    /**
                     * Empty constructor for building the bean through setters.
                     */
                    public MemberInvoiceApplyDetailVOListBean() {
                    }

                    /**
                     * Field-for-field mirror of writeToParcel. Any change in order or width here
                     * must be made in both places.
                     */
                    protected MemberInvoiceApplyDetailVOListBean(Parcel in) {
                        this.id = in.readInt();
                        this.invoiceApplyId = in.readLong();
                        this.businessCode = in.readString();
                        this.siteId = in.readInt();
                        this.chargeId = in.readLong();
                        this.billId = in.readLong();
                        this.payTime = in.readLong();
                        this.createTime = in.readLong();
                        // readInt returns a primitive that is auto-boxed, so amount is always
                        // non-null after unparceling.
                        this.amount = in.readInt();
                        // Resolves the nested class with its own class loader, so the class's
                        // CREATOR can rebuild it.
                        this.chargeSiteBO = in.readParcelable(ChargeSiteBOBean.class.getClassLoader());
                        this.chargeRecordBO = in.readParcelable(ChargeRecordBOBean.class.getClassLoader());
                    }

                    /**
                     * Flat Parcelable of seventeen fields: ints, Strings and one long. Its CREATOR
                     * is declared at the end of the class, which does not affect how Parcel finds
                     * it.
                     */
                    public static class ChargeSiteBOBean implements Parcelable {
                        private int id;
                        private String code;
                        private String businessCode;
                        private String name;
                        private int province;
                        private int city;
                        private int district;
                        private String address;
                        /**
                         * lng and lat are kept as Strings. Nothing here parses them into numbers,
                         * so malformed text passes through unchanged.
                         */
                        private String lng;
                        private String lat;
                        /**
                         * isEnabled, isOpen, isShare, exchangeStatus and isOur are plain ints.
                         * Their values pass through without any check.
                         */
                        private int isEnabled;
                        private int isOpen;
                        private int isShare;
                        private int exchangeStatus;
                        /**
                         * The only long in this class; both parcel methods handle it with the long
                         * variants.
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
                         * Order: id, code, businessCode, name, province, city, district, address,
                         * lng, lat, isEnabled, isOpen, isShare, exchangeStatus, createTime, label,
                         * isOur. The reading constructor follows this same list.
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
                         * Empty constructor for setter-based construction.
                         */
                        public ChargeSiteBOBean() {
                        }

                        /**
                         * Reads the seventeen values in write order. For example, moving label
                         * ahead of createTime on one side only would make the long read consume
                         * string bytes.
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
                            this.isOur = in.readInt();
                        }

                        /**
                         * Looked up by name when readParcelable rebuilds a site bean.
                         * createFromParcel delegates to the protected constructor.
                         */
                        public static final Parcelable.Creator<ChargeSiteBOBean> CREATOR =new Parcelable.Creator<ChargeSiteBOBean>(){
                            @Override
                            public ChargeSiteBOBean createFromParcel(Parcel parcel) {
                                return new ChargeSiteBOBean(parcel);
                            }

                            @Override
                            public ChargeSiteBOBean[] newArray(int i) {
                                return new ChargeSiteBOBean[i];
                            }
                        };
                    }

                    /**
                     * A charge record of twenty-five fields. Its parcel order differs from the
                     * declaration order: batteryCharged is written and read last, after leftTime,
                     * not after powerCharged.
                     */
                    public static class ChargeRecordBOBean implements Parcelable {
                        /**
                         * id : 0
                         * businessCode : string
                         * memberId : 0
                         * source : 0
                         * chargeStatus : 0
                         * userCancelStatus : 0
                         * siteId : 0
                         * equipmentId : 0
                         * port : 0
                         * powerCharged : 0
                         * batteryCharged : 0
                         * chargeInterval : 0
                         * delayInterval : 0
                         * feePolicyId : 0
                         * autoStop : 0
                         * createTime : 0
                         * startTime : 0
                         * stopTime : 0
                         * endTime : 0
                         * stopReason : string
                         * updateTime : 0
                         * code : string
                         * codeMsg : string
                         * warningStatus : string
                         * leftTime : 0
                         */

                        private long id;
                        private String businessCode;
                        private int memberId;
                        private int source;
                        private int chargeStatus;
                        private int userCancelStatus;
                        private int siteId;
                        private int equipmentId;
                        private int port;
                        /**
                         * The only double in the tree, handled with writeDouble and readDouble.
                         */
                        private double powerCharged;
                        /**
                         * Declared after powerCharged but parceled last. Only the two parcel
                         * methods need to agree on its position, not the declaration order.
                         */
                        private int batteryCharged;
                        private int chargeInterval;
                        private int delayInterval;
                        private int feePolicyId;
                        private int autoStop;
                        /**
                         * createTime, startTime, stopTime, endTime and updateTime are longs, while
                         * chargeInterval, delayInterval and leftTime are ints. The parcel methods
                         * use the matching widths for each.
                         */
                        private long createTime;
                        private long startTime;
                        private long stopTime;
                        private long endTime;
                        private String stopReason;
                        private long updateTime;
                        private String code;
                        private String codeMsg;
                        private String warningStatus;
                        private int leftTime;


                        public long getId() {
                            return id;
                        }

                        public String getBusinessCode() {
                            return businessCode;
                        }

                        public int getMemberId() {
                            return memberId;
                        }

                        public int getSource() {
                            return source;
                        }

                        public int getChargeStatus() {
                            return chargeStatus;
                        }

                        public int getUserCancelStatus() {
                            return userCancelStatus;
                        }

                        public int getSiteId() {
                            return siteId;
                        }

                        public int getEquipmentId() {
                            return equipmentId;
                        }

                        public int getPort() {
                            return port;
                        }

                        /**
                         * Returns the double as stored, with no rounding.
                         */
                        public double getPowerCharged() {
                            return powerCharged;
                        }

                        public int getBatteryCharged() {
                            return batteryCharged;
                        }

                        public int getChargeInterval() {
                            return chargeInterval;
                        }

                        public int getDelayInterval() {
                            return delayInterval;
                        }

                        public int getFeePolicyId() {
                            return feePolicyId;
                        }

                        public int getAutoStop() {
                            return autoStop;
                        }

                        public long getCreateTime() {
                            return createTime;
                        }

                        public long getStartTime() {
                            return startTime;
                        }

                        public long getStopTime() {
                            return stopTime;
                        }

                        public long getEndTime() {
                            return endTime;
                        }

                        public String getStopReason() {
                            return stopReason;
                        }

                        public long getUpdateTime() {
                            return updateTime;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCodeMsg() {
                            return codeMsg;
                        }

                        public String getWarningStatus() {
                            return warningStatus;
                        }

                        public int getLeftTime() {
                            return leftTime;
                        }

                        public void setId(long id) {
                            this.id = id;
                        }

                        public void setBusinessCode(String businessCode) {
                            this.businessCode = businessCode;
                        }

                        public void setMemberId(int memberId) {
                            this.memberId = memberId;
                        }

                        public void setSource(int source) {
                            this.source = source;
                        }

                        public void setChargeStatus(int chargeStatus) {
                            this.chargeStatus = chargeStatus;
                        }

                        public void setUserCancelStatus(int userCancelStatus) {
                            this.userCancelStatus = userCancelStatus;
                        }

                        public void setSiteId(int siteId) {
                            this.siteId = siteId;
                        }

                        public void setEquipmentId(int equipmentId) {
                            this.equipmentId = equipmentId;
                        }

                        public void setPort(int port) {
                            this.port = port;
                        }

                        public void setPowerCharged(double powerCharged) {
                            this.powerCharged = powerCharged;
                        }

                        public void setBatteryCharged(int batteryCharged) {
                            this.batteryCharged = batteryCharged;
                        }

                        public void setChargeInterval(int chargeInterval) {
                            this.chargeInterval = chargeInterval;
                        }

                        public void setDelayInterval(int delayInterval) {
                            this.delayInterval = delayInterval;
                        }

                        public void setFeePolicyId(int feePolicyId) {
                            this.feePolicyId = feePolicyId;
                        }

                        public void setAutoStop(int autoStop) {
                            this.autoStop = autoStop;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setStartTime(long startTime) {
                            this.startTime = startTime;
                        }

                        public void setStopTime(long stopTime) {
                            this.stopTime = stopTime;
                        }

                        public void setEndTime(long endTime) {
                            this.endTime = endTime;
                        }

                        public void setStopReason(String stopReason) {
                            this.stopReason = stopReason;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCodeMsg(String codeMsg) {
                            this.codeMsg = codeMsg;
                        }

                        public void setWarningStatus(String warningStatus) {
                            this.warningStatus = warningStatus;
                        }

                        public void setLeftTime(int leftTime) {
                            this.leftTime = leftTime;
                        }
                        /**
                         * Returns 0 because no file descriptors are written.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes the fields in declaration order, except that batteryCharged is
                         * moved to the end. The reading constructor does the same, so the two stay
                         * in step.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeLong(this.id);
                            dest.writeString(this.businessCode);
                            dest.writeInt(this.memberId);
                            dest.writeInt(this.source);
                            dest.writeInt(this.chargeStatus);
                            dest.writeInt(this.userCancelStatus);
                            dest.writeInt(this.siteId);
                            dest.writeInt(this.equipmentId);
                            dest.writeInt(this.port);
                            // The double is followed directly by chargeInterval; batteryCharged is
                            // not written here.
                            dest.writeDouble(this.powerCharged);
                            dest.writeInt(this.chargeInterval);
                            dest.writeInt(this.delayInterval);
                            dest.writeInt(this.feePolicyId);
                            dest.writeInt(this.autoStop);
                            dest.writeLong(this.createTime);
                            dest.writeLong(this.startTime);
                            dest.writeLong(this.stopTime);
                            dest.writeLong(this.endTime);
                            dest.writeString(this.stopReason);
                            dest.writeLong(this.updateTime);
                            dest.writeString(this.code);
                            dest.writeString(this.codeMsg);
                            dest.writeString(this.warningStatus);
                            dest.writeInt(this.leftTime);
                            // Written last on purpose so it lines up with the final read in the
                            // constructor. If it moved here but not there, leftTime and
                            // batteryCharged would swap values.
                            dest.writeInt(this.batteryCharged);
                        }

                        /**
                         * Empty constructor for setter-based construction.
                         */
                        public ChargeRecordBOBean() {
                        }

                        /**
                         * Reads in the same order as writeToParcel, including batteryCharged at
                         * the very end.
                         */
                        protected ChargeRecordBOBean(Parcel in) {
                            this.id = in.readLong();
                            this.businessCode = in.readString();
                            this.memberId = in.readInt();
                            this.source = in.readInt();
                            this.chargeStatus = in.readInt();
                            this.userCancelStatus = in.readInt();
                            this.siteId = in.readInt();
                            this.equipmentId = in.readInt();
                            this.port = in.readInt();
                            // Matches writeDouble. Reading it as an int would shift every later
                            // field.
                            this.powerCharged = in.readDouble();
                            this.chargeInterval = in.readInt();
                            this.delayInterval = in.readInt();
                            this.feePolicyId = in.readInt();
                            this.autoStop = in.readInt();
                            this.createTime = in.readLong();
                            this.startTime = in.readLong();
                            this.stopTime = in.readLong();
                            this.endTime = in.readLong();
                            this.stopReason = in.readString();
                            this.updateTime = in.readLong();
                            this.code = in.readString();
                            this.codeMsg = in.readString();
                            this.warningStatus = in.readString();
                            this.leftTime = in.readInt();
                            // Final read, matching the final write of batteryCharged. Every value
                            // the writer wrote has now been consumed.
                            this.batteryCharged = in.readInt();
                        }

                        /**
                         * CREATOR used by readParcelable in the detail bean. It builds records
                         * through the protected constructor, and newArray returns an array of
                         * nulls of the given size.
                         */
                        public static final Parcelable.Creator<ChargeRecordBOBean> CREATOR = new Parcelable.Creator<ChargeRecordBOBean>() {
                            @Override
                            public ChargeRecordBOBean createFromParcel(Parcel source) {
                                return new ChargeRecordBOBean(source);
                            }

                            @Override
                            public ChargeRecordBOBean[] newArray(int size) {
                                return new ChargeRecordBOBean[size];
                            }
                        };
                    }
                }
            }
        }
    }
}
