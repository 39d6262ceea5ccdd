package com.zl.newenergy.remote.api;

import com.zl.newenergy.utils.ApiConfig;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SMS verification codes ({"phone", "type"}). Same request shape as {@link ApiService}.
 */
public interface SendCodeApi {

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "sms.sendcode")
    Observable<String> sendCode(@Field("params") String json);
}
