/*
 * Declares the Retrofit endpoints for activity prompts, recharge amount lists, refunds and invoice
 * headers, types and applications. Each posts a JSON string in the "params" form field to
 * ApiConfig.SERVICE plus a service-qualified method name.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.PromptBean;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.utils.ApiConfig;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Activity prompts, recharge lists, refunds and invoices. Same request shape as
 * {@link ApiService}.
 */
public interface PromptApi {

    /**
     * This is the only call here whose answer is wrapped in the generic BaseResponseBean, with a
     * list of PromptBean as its payload.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "prompt.getprompt")
    Observable<BaseResponseBean<List<PromptBean>>> getPrompt(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.getrechargelist")
    Observable<RechargeListBean> getRechargeList(@Field("params") String json);

    /**
     * This call yields the OkHttp ResponseBody itself, unconverted, so the subscriber must read it
     * and close it.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.refund")
    Observable<ResponseBody> refund(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.getinvoiceheader")
    Observable<String> getInvoiceHeader(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.saveinvoiceheader")
    Observable<String> saveInvoiceHeader(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.getinvoicetypes")
    Observable<String> getInvoiceTypes(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.applyinvoice")
    Observable<String> applyInvoice(@Field("params") String json);
}
