/*
 * Defines the integer codes that tag event-bus request types, as the interface note says. Each
 * business module owns a base that is a multiple of 1000, from charge at 1000 up to the message
 * list at 12000. A module's codes are its base plus a small offset, so REQ_CHARGE_STOP is 1000 + 3
 * = 1003. Interface fields are implicitly public static final and are built from compile-time
 * constants, so every value is inlined into the code that uses it and changing a number means
 * rebuilding those callers. A few car-related codes near the end are written as literal 9000-range
 * numbers instead of OTHER_BASE plus an offset.
 */
package com.pelmerix.primeunioncharge.base.config;

/**
 * eventbus请求类型配置:每个业务模块占用一个基础前缀,模块内请求为前缀加序号
 */
public interface EventRequestConfig {
    /********** 基础前缀 **********/
    // 充电业务前缀
    int CHARGE_BASE = 1000;
    // 认证&登录前缀
    int REGISTER_BASE = 2000;
    // 认证&登录业务前缀
    int LOGIN_BASE = 3000;
    // 奖励基础前缀
    int BONUS_BASE = 4000;
    //收藏场站、停车场基础前缀
    int COLLECTION_BASE = 6000;
    //充值前缀
    int RECHARGE_BASE = 7000;
    //用户前缀
    int PERPLE_BASE = 8000;

    //积分商城前缀
    int INTGRAL_BASE = 10000;
    //公共前缀
    int OTHER_BASE = 9000;
    //浴室前缀
    int BATHROOM_BASE = 11000;
    //充电记录前缀
    int RECORD_BASE = 5000;
    // 消息列表前缀
    int MESSAGE_INFO_BASE = 12000;

    /********** 充电业务-1000 **********/
    // 充电业务设置
    int REQ_CHARGE_SETS = CHARGE_BASE+1;
    // 设备信息
    int REQ_CHARGE_DEVICE_INFO = CHARGE_BASE+2;
    // 停止充电
    int REQ_CHARGE_STOP = CHARGE_BASE+3;
    // 获取充电过程
    int REQ_CHARGE_PROCESS = CHARGE_BASE+4;
    // 通知蓝牙连接成功与否
    int REQ_CHARGE_BULETOOTH = CHARGE_BASE+5;


    /********** 认证用户注册-2000 **********/
    // 注册请求
    int REQ_REGISTER = REGISTER_BASE+1;
    // 注册查询用户是否存在状态请求
    int REQ_REG_GETUSER = REGISTER_BASE+2;
    // 注册获得短信请求
    int REQ_REG_SMS = REGISTER_BASE+3;
    // 注册获得短信超时请求
    int REQ_REG_OUT_TIME = REGISTER_BASE+4;
    /*********************** 用户登录-3000 *****************/
    /** 登录 **/
    int REQ_LOGIN = LOGIN_BASE + 1;
    /** 主登录 **/
    int REQ_LOGIN_MAIN = LOGIN_BASE + 2;

    //获取验证码
    int REQ_LOGIN_MAIN_GETCODE = LOGIN_BASE + 3;
    //编辑自己的手机号获取验证码
    int REQ_EDIT_PHONE_GETCODE = LOGIN_BASE + 4;

    //编辑自己的手机号
    int REQ_EDIT_PHONE = LOGIN_BASE + 5;

    //微信登录
    int REQ_WX_LOGIN_MAIN = LOGIN_BASE + 6;


    //微信获取验证码code
    int REQ_WX_LOGIN_GET_CODE = LOGIN_BASE + 7;


    //微信添加手机号
    int REQ_WX_ADD_PHONE_LOGIN_MAIN = LOGIN_BASE + 8;
    //车型选择
    int SELECT_CAR_MODEL = LOGIN_BASE + 9;

    /***************************** 收藏类-6000 ********************************/
    /** 场站列表重新加载*/
    int COLLECTION_BASE_LIST_REFRESH = COLLECTION_BASE + 1;
    /** 场站列表加载更多 **/
    int COLLECTION_BASE_LIST_MORE = COLLECTION_BASE + 2;

    /** 停车场列表总数重新加载*/
    int COLLECTION_BASE_LIST_RQ = COLLECTION_BASE + 3;
    /***************************** 充值类-7000 ********************************/
    //微信充值请求
    int REQ_WX_TAKEORDER = RECHARGE_BASE + 1;
    // 获取微信支付签名
    int REQ_WX_RECHARGE = RECHARGE_BASE + 2;

    // 支付宝充值请求
    int REQ_ALIPAY_TAKEORDER = RECHARGE_BASE + 3;
    // 获取支付宝支付签名
    int REQ_ALIPAY_RECHARGE = RECHARGE_BASE + 4;
    //扫码充值（微信支付宝通用）
    int REQ_SCAN_RECHARGE = RECHARGE_BASE + 5;

    /***************************** 用户类信息请求-8000 ********************************/
    //获取主页信息
    int HOME_PERPLE_INFO = PERPLE_BASE + 2;
    //获取主页分享信息
    int HOME_PERPLE_INFO_SHARE = PERPLE_BASE + 3;
    //获取个人信息
    int PERPLE_INFO = PERPLE_BASE + 1;
    //主页头像照片
    int HOME_PAGE_PHOTO = PERPLE_BASE + 4;


    /***************************** 积分商城-10000 ********************************/

    //积分商城信息请求
    int INTTEGRALMall_REFRESH =INTGRAL_BASE+1;
    /**
     * Load-more partner of the mall refresh code above, giving 10000 + 2 = 10002. Refresh and
     * load-more codes use consecutive offsets the same way in the collection, record, bonus,
     * bathroom and message groups.
     */
    int INTTEGRALMall_MORE = INTGRAL_BASE+2;

    /**
     * Refresh code for the points-detail list, 10000 + 3 = 10003. It starts straight after the
     * mall pair, so the two lists keep separate codes inside the 10000 block.
     */
    int INTTEGRALDETAIL_REFRESH =INTGRAL_BASE+3;
    /**
     * 10004, the load-more partner of the detail refresh code above.
     */
    int INTTEGRALDETAIL_MORE = INTGRAL_BASE+4;
    //积分商城地址获取
    int GIFTEXCHANGE_ADDRESS = INTGRAL_BASE+5;
    //积分兑换提交信息
    int GIFTEXCHANGE_COMMIT =  INTGRAL_BASE + 6;
    //积分兑换商品列表
    int GIFTU_LIST =  INTGRAL_BASE + 7;
    /**
     * Evaluates to 10008, between the gift list at 10007 and the user gift code at 10010.
     */
    int USERU_LIST =  INTGRAL_BASE + 8;
    /**
     * Evaluates to 10009. Like its neighbours it is derived from INTGRAL_BASE, so changing that
     * base moves this code as well.
     */
    int WASH_DETAIL =  INTGRAL_BASE + 9;
    //用户兑换区
    int USER_GIFT =  INTGRAL_BASE + 10;
    //用户兑换区立即兑换
    int EXCHANGE =  INTGRAL_BASE + 11;

    //用户兑换区立即兑换
    int NTTEGRAL_MO =  INTGRAL_BASE + 11;



    /***************************** 公共-9000 ********************************/

    //服务信息
    int SERVIONINFO =  OTHER_BASE+1;
    //新增车辆赠险
    int CAR_BAOXIAN =  OTHER_BASE+6;
    //微信客服
    int WANGXIN =  OTHER_BASE+7;
    //世界杯
    int WORLD_CAP =  OTHER_BASE+8;
    //弹框开通
    int DIALOG_OPEN =  OTHER_BASE+9;




    /***************************** 充电记录-5000 ********************************/
    //充电列表请求
    int RECORD_BASE_LIST_REFRESH = RECORD_BASE+1;
    /** 充电列表加载更多 **/
    int RECORD_BASE_LIST_MORE =  RECORD_BASE+2;


    /***************************** 获取奖励-4000 ********************************/
    /** 奖励列表重新加载*/
    int BONUS_BASE_LIST_REFRESH = BONUS_BASE + 2;
    /** 奖励列表加载更多 **/
    int BONUS_BASE_LIST_MORE = BONUS_BASE + 3;
    /** 获取奖励金额 **/
    int BONUS_BASE_POINTS = BONUS_BASE + 1;




    /***************************** 浴室-11000 ********************************/
    //浴室二维码请求
    int GET_BATHROOM_QRCODE = BATHROOM_BASE+1;
    //浴室列表请求
    int GET_BATHROOM_LIST_REFRESH = BATHROOM_BASE+2;
    /** 浴室列表加载更多 **/
    int GET_BATHROOM_LIST_MORE =  BATHROOM_BASE+3;



    /***************************** 获取消息列表-12000 ********************************/
    /** 消息列表重新加载*/
    int MESSAGE_INFO_LIST_REFRESH =  MESSAGE_INFO_BASE + 1;

    /** 消息列表加载更多 **/
    int MESSAGE_INFO_LIST_MORE =   MESSAGE_INFO_BASE + 2;

    /** 修改消息状态 **/
    int MESSAGE_INFO_CHANGE_STUTAS = MESSAGE_INFO_BASE + 3;



    //新增车辆信息
    int ADD_CAR_INFO =  9002;
    //获取车辆信息列表
    int GET_CAR_INFO_LIST =  9004;
    /** 车辆列表加载更多*/
    int GET_CAR_INFO_LIST_MORE =  9005;
    //删除车辆信息
    int DELETE_CAR_INFO =  9003;

    //福利社微信
    int ADD_CAR_INFO_2 = 9008;


}
