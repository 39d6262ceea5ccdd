/*
 * Declares the Retrofit wallet endpoints: member balance, creating and paying a recharge order,
 * and querying its pay result. Each posts a JSON string in the "params" form field.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.utils.ApiConfig;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Wallet balances, recharge orders and their pay results. Same request shape as
 * {@link ApiService}.
 */
public interface WalletApi {

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "wallet.getmemberbalance")
    Observable<String> getMemberBalance(@Field("params") String json);

    /**
     * createRechargeOrder and recharge share RechargeBean as their answer type. The balance and
     * pay-result calls return raw Strings.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "wallet.createrechargeorder")
    Observable<RechargeBean> createRechargeOrder(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "wallet.recharge")
    Observable<RechargeBean> recharge(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "wallet.querypayresult")
    Observable<String> queryPayResult(@Field("params") String json);
}
