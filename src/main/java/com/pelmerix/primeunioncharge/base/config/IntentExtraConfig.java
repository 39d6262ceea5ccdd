/*
 * Collects the string keys used to put values into Intent extras and read them back. The sending
 * screen and the receiving screen must use the same key. An extra stored under a key that does not
 * match is simply absent for the reader, who then gets null or the default value it supplied.
 */
package com.pelmerix.primeunioncharge.base.config;

/**
 * Intent传递字段配置
 */
public interface IntentExtraConfig {
    /** 充电过程的详细信息 **/
    String CHARGE_INFO_DETAIL = "charge_info_detail";
    /** 充电订单id **/
    String CHARGE_BILLID = "charge_bill_id";
    /** 充电FEE_POLICIES **/
    String CHARGE_FEE_POLICIES = "fee_policies";
    /** 充电站点id site_id **/
    String CHARGE_SITE_ID = "charge_site_id";
    /** 开始充电订单id **/
    String CHARGE_START_BILLID = "CHARGE_START_BILLID";
    /** 网址 **/
    String WEB_URL = "web_url";
    /**
     * In most of these keys the string equals the field name, so a key seen in an Intent can be
     * traced straight back to its constant.
     */
    String WEB_TITLE = "WEB_TITLE";
    String WEB_NUMBER = "WEB_NUMBER";
    String WEB_WDJF = "WEB_WDJF";
    String WEB_FLAST = "WEB_FLAST";
    String WX_MONEY = "WX_MONEY";
    String WEB_ISCZXY = "WEB_FLAST";
    String WEB_ISUSERAT = "WEB_ISUSERAT";
    String WEB_ISWXFW = "WEB_ISWXFW";
    String NVI_INFO = "NVI_INFO";
    String WEB_ISAACX = "WEB_ISAACX";
    String WEB_ISWYBS = "WEB_ISWYBS";

    String IS_INDEX_TITLE = "IS_INDEX_TITLE";



    /**
     * The start point and the end point travel as four separate extras, so a receiver needs all
     * four keys to rebuild both points.
     */
    String START_LAT = "START_LAT";
    String START_LONG = "START_LONG";
    String END_LAT = "END_LAT";
    String END_LONG = "END_LONG";

    String WEB_ISCAR = "WEB_ISCAR";
    String WEB_ISCARD = "WEB_ISCARD";


    /**
     * From here on the keys are named like getter methods, and in most of them the string is the
     * field name itself.
     */
    String getSiteName = "getSiteName";


    String getProduct_num = "getProduct_num";



    String getStartTime = "getStartTime";
    String getEndTime = "getEndTime";



    String getChargedSiteCode = "getChargedSiteCode";
    String getChargedSiteNum = "getChargedSiteNum";
    String getChargedSiteName = "getChargedSiteName";
    String getAddress = "getAddress";
    String getInterval = "getInterval";


    String getChargedSiteStatus = "getChargedSiteStatus";
    String getChargedSiteStatusIsOnline = "getChargedSiteStatusIsOnline";
    String getSuggestionBackText = "getSuggestionBackText";
    String getSuggestionBackTime = "getSuggestionBackTime";
    /**
     * The value is getCartype, with a lower-case t unlike the field name. Both sides should
     * reference this constant rather than retyping the name.
     */
    String getCarType = "getCartype";

    String getIntervalId = "getIntervalId";
    String getIntervalName = "getIntervalName";
    String getIntervalUrl = "getIntervalUrl";
    String getChargedLockId = "getChargedLockId";
    String getChargedSiteId = "getChargedSiteId";
    String getIntervalKucun = "getIntervalKucun";
    String getActionDetailsTitle = "getActionDetailsTitle";

    String getCarIntegral = "getCarIntegral";
    String getCarTime = "getCarTime";
    String getKey_Code = "getKey_Code";
    String getPowerCharged = "getPowerCharged";
    String getChargeInterval = "getChargeInterval";

    String getRealPay = "getRealPay";
    String getPowerStatus = "getPowerStatus";
    String getChongLiangOnderId = "getChongLiangOnderId";
    String getChongLiangAddress = "getChongLiangAddress";
    String getChongLiangUserTotal = "getChongLiangUserTotal";

    String getChongLiangUserTime = "getChongLiangUserTime";
    String getChongLiangStartTime = "getChongLiangStartTime";
    String getChongLiangEndTime = "getChongLiangEndTime";
    /**
     * The total and each fee part below it are separate keys, so each amount is passed as its own
     * extra.
     */
    String getFeeTotal = "getFeeTotal";

    String getFeeService = "getFeeService";
    String getFeePower = "getFeePower";
    String getFeeDelay = "getFeeDelay";
    String getDeduction = "getDeduction";

    //用户积分
    String WEB_USERID = "WEB_USERID";
    /**
     * These WEB_ keys belong to the user-points group marked above.
     */
    String WEB_ISINDEX = "WEB_ISINDEX";
    String WEB_ISNUM = "WEB_ISNUM";
    String WEB_APPMONEY = "WEB_APPMONEY";
    String WEB_MONEY = "WEB_MONEY";



    String getProduct_uid = "getProduct_uid";


    String getProduct_item = "getProduct_item";


    /**
     * The value is entirely lower case, unlike most keys here. The sender and the receiver must
     * match it character for character.
     */
    String resettelphone = "resettelphone";

}
