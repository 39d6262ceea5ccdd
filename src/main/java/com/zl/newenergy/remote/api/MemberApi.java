/*
 * Declares the two Retrofit member endpoints, login and member settings. Each posts a JSON string
 * in the "params" form field and yields the raw body as a String for the caller to parse.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.utils.ApiConfig;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Login and member settings. Same request shape as {@link ApiService}.
 */
public interface MemberApi {

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.login")
    Observable<String> login(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.getmembersetting")
    Observable<String> getMemberSetting(@Field("params") String json);
}
