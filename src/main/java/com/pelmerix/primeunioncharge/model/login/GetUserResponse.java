/*
 * Response carrying one int type that tells whether a phone number is registered.
 */
package com.pelmerix.primeunioncharge.model.login;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 手机号是否已注册：type 0 未注册，1 已注册
 */
public class GetUserResponse extends BaseResponse {
    private int type;

    public int getType() {
        return type;
    }
}
