/*
 * Response model that adds one integer outcome code, type, on top of what BaseResponse carries.
 */
package com.pelmerix.primeunioncharge.model.login;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 注册 / 重置密码：type 2 验证码超时，3 验证码错误，4 成功
 */
public class RegisterResponse extends BaseResponse {
    private int type;

    public int getType() {
        return type;
    }
}
