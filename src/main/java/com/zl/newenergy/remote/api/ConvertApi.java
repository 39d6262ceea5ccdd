/*
 * Declares the Retrofit endpoints of the points mall: goods list, exchanges, site names, the
 * member's exchange pages and points detail. Each posts one form field, "params", holding a JSON
 * string, to ApiConfig.SERVICE plus the method name.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.IntegralDetailBean;
import com.zl.newenergy.bean.MallListBean;
import com.zl.newenergy.bean.MineConvertBean;
import com.zl.newenergy.bean.SiteNamesBean;
import com.zl.newenergy.utils.ApiConfig;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Points mall: goods, exchanges, points history. Same request shape as {@link ApiService}.
 */
public interface ConvertApi {

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.malllist")
    Observable<MallListBean> mallList(@Field("params") String json);

    /**
     * exchange and exchangeGift answer as raw Strings for the caller to parse, while the list and
     * detail calls map straight into beans.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.exchange")
    Observable<String> exchange(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.sitelist")
    Observable<SiteNamesBean> siteList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.getpagelist")
    Observable<MineConvertBean> getPageList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.exchangegift")
    Observable<String> exchangeGift(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "integral.getintegraldetail")
    Observable<IntegralDetailBean> getIntegralDetail(@Field("params") String json);
}
