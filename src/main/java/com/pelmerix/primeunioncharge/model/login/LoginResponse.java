/*
 * Login response with a token string and the user data under result.
 */
package com.pelmerix.primeunioncharge.model.login;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.UserBean;

/**
 * 登录应答（手机号、密码、微信登录共用）：token 与用户信息
 */
public class LoginResponse extends BaseResponse {
    private String token;
    /**
     * UserBean comes from the same login package.
     */
    private UserBean result;

    public String getToken() {
        return token;
    }

    public UserBean getResult() {
        return result;
    }
}
