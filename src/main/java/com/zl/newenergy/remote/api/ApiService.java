/*
 * Retrofit interface declaring each call's action, form field and answer type;
 * RetrofitHelper.create turns it into a working proxy whose requests get the session query
 * parameters from its interceptor. Bean results are parsed by Gson, while String results arrive as
 * unparsed text for the JSON observers.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.ADBean;
import com.zl.newenergy.bean.BannerBean;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.bean.ChargeRecordBean;
import com.zl.newenergy.bean.EquipmentBean;
import com.zl.newenergy.bean.InvoiceBean;
import com.zl.newenergy.bean.LatLngBean;
import com.zl.newenergy.bean.ResultBean;
import com.zl.newenergy.bean.ServiceBean;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.bean.StationPriceBean;
import com.zl.newenergy.utils.ApiConfig;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sites, charging, ads and home data. Every call posts the form field "params" (the request map
 * as one JSON string) to {@code service?method=net.pelmerix.app.<module>.<action>}; String
 * results are the answer's JSON text.
 */
public interface ApiService {

    /**
     * No form field: the two ad calls send no request parameters.
     */
    @POST(ApiConfig.SERVICE + "ad.getadlist")
    Observable<ADBean> getAdList();

    @POST(ApiConfig.SERVICE + "ad.getad")
    Observable<ADBean> getAd();

    /**
     * A String result can be read with JsonDataObserver or JsonAnswerObserver, which are both
     * observers of String.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "version.checkversion")
    Observable<String> checkVersion(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "banner.getbannerlist")
    Observable<BannerBean> getBannerList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "banner.getserviceicons")
    Observable<ServiceBean> getServiceIcons(@Field("params") String json);

    /**
     * Stations come back as LatLngBean, not SiteBean, so SitePageObserver can't fill a list from
     * them.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getstationlist")
    Observable<LatLngBean> getStationList(@Field("params") String json);

    /**
     * getSiteList, getNearbySites, getSiteInfo and getFavoriteSites all answer SiteBean, the type
     * SitePageObserver reads.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getsitelist")
    Observable<SiteBean> getSiteList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getnearbysites")
    Observable<SiteBean> getNearbySites(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getsiteinfo")
    Observable<SiteBean> getSiteInfo(@Field("params") String json);

    /**
     * The generic BaseResponseBean takes the payload type as its parameter, here a List of String.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getsitepictures")
    Observable<BaseResponseBean<List<String>>> getSitePictures(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getequipmentlist")
    Observable<EquipmentBean> getEquipmentList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getpricelist")
    Observable<StationPriceBean> getPriceList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getfavoritesites")
    Observable<SiteBean> getFavoriteSites(@Field("params") String json);

    /**
     * Gson fills an Object payload with its own maps, lists or primitives, so the data is left
     * untyped.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.updatefavoritesite")
    Observable<BaseResponseBean<Object>> updateFavoriteSite(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.scanqrcode")
    Observable<ResultBean> scanQrCode(@Field("params") String json);

    /**
     * Starting and stopping a charge answer raw text, to be checked by a JSON observer.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.startcharge")
    Observable<String> startCharge(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.stopcharge")
    Observable<String> stopCharge(@Field("params") String json);

    /**
     * queryChargeRecord, getOrderList and getChargeList share ChargeInfoBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.querychargerecord")
    Observable<ChargeInfoBean> queryChargeRecord(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.getchargerecord")
    Observable<ChargeRecordBean> getChargeRecord(@Field("params") String json);

    /**
     * The nested type ChargeInfoBean.DataBeanX.DataBean is reused here as the payload of the
     * generic envelope.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.getchargerecorddetail")
    Observable<BaseResponseBean<ChargeInfoBean.DataBeanX.DataBean>> getChargeRecordDetail(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.getorderlist")
    Observable<ChargeInfoBean> getOrderList(@Field("params") String json);

    /**
     * A text answer; its payload is left for the observer to read.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.getbillcount")
    Observable<String> getBillCount(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "charge.getcommentmodule")
    Observable<BaseResponseBean<Object>> getCommentModule(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.getchargelist")
    Observable<ChargeInfoBean> getChargeList(@Field("params") String json);

    /**
     * Invoice history has its own bean, unlike the invoice charge list above.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "invoice.getinvoicehistory")
    Observable<InvoiceBean> getInvoiceHistory(@Field("params") String json);
}
