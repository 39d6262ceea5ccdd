/*
 * Holds path-only addresses for pages opened in the app's WebView. As the interface note says,
 * each path starts with a slash and carries no domain or parameters, so the caller must put the
 * host in front before loading.
 */
package com.pelmerix.primeunioncharge.base.config;

/**
 * WebView网页配置<br>
 * 装载跳转到App内部的的WebView网页URL
 * Note:请以<code>/</code>开头，不需要域名和参数部分</br>
 */
public interface H5UrlConfig {
    /**维护申请退款网页*/
    String WEB_REFUND         = "/appH5/refund.html";
    /** 历史优惠券 **/
    String WEB_CARD = "/appH5/history_card.html";
    /**意见反馈*/
    String WEB_FEEDBACK = "/appH5/feedback.html";
    /**洗车服务*/
    String WEB_SERVER = "/appH5/washCarHome.html";
    /** 我的优惠券 **/
    String WEB_MYCARD = "/appH5/myCard.html";
    /** 历史记录 **/
    String WEB_RECORD = "/appH5/record.html";
    /** 我的积分 **/
    String WEB_INTEGRAL = "/appH5/jifen.html";
    //我的发票
    String WEB_RECIEPT = "/appH5/fa.html";
    /**
     * This path sits under /activity rather than /appH5, like the world-cup and lucky-draw paths
     * below.
     */
    String WEB_WANGXIN = "/activity/ncfp2p/index";

    String WEB_FORGET_PASSWORD = "/appH5/forgotPassword.html";

    //绑定银行卡
    String WEB_BIND = "/appH5/bind.html";
    //世界杯地址
    String WEB_WORLD_CUP = "/activity/worldcup/index";
    //抽奖活动
    String WEB_WORLD_ACTION = "/activity/luckdraw/index";
}
