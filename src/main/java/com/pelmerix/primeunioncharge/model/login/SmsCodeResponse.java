package com.pelmerix.primeunioncharge.model.login;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 发送短信验证码的应答
 */
public class SmsCodeResponse extends BaseResponse {
}
