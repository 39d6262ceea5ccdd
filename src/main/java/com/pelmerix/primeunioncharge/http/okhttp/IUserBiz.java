/*
 * Retrofit service interface with one multipart POST to the relative path register, whose Call
 * yields a LoginResponse.
 */
package com.pelmerix.primeunioncharge.http.okhttp;

import com.pelmerix.primeunioncharge.model.login.LoginResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *   接口 ：Retrofit
 *       注解定义
 */

public interface IUserBiz {

    /**
     * Each RequestBody annotated with a part name becomes a named form field; the image is a
     * MultipartBody.Part, which carries its own name.
     */
    @Multipart
    @POST("register")
    Call<LoginResponse> registerUser(@Part MultipartBody.Part image,
                                     @Part("username") RequestBody username,
                                     @Part("password") RequestBody password,
                                     @Part("userId") RequestBody userId);

}
