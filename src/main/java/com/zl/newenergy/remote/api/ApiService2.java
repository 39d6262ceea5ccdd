/*
 * Retrofit interface for the account-side calls, used through RetrofitHelper.create like
 * ApiService, so the same signing interceptor adds session parameters to each request. Answer
 * types come in four kinds: generated beans parsed by Gson, BaseResponseBean envelopes, String
 * text for JsonDataObserver or JsonAnswerObserver, and ResponseBody streams that JsonObserver
 * reads through answerOf.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.CarInfoBean;
import com.zl.newenergy.bean.CarListBean;
import com.zl.newenergy.bean.CarModelBean;
import com.zl.newenergy.bean.CustomerBean;
import com.zl.newenergy.bean.FeedbackBean;
import com.zl.newenergy.bean.MsgBean;
import com.zl.newenergy.bean.NormalMsgBean;
import com.zl.newenergy.bean.NormalQuestionBean;
import com.zl.newenergy.bean.PrefetchCardBean;
import com.zl.newenergy.bean.PrefetchCardRecordBean;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeStyleBean;
import com.zl.newenergy.bean.RoomBean;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.bean.SpecialActiveBean;
import com.zl.newenergy.bean.TicketFirstBean;
import com.zl.newenergy.utils.ApiConfig;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Member, cars, messages, tickets, prefetch cards, feedback and pay orders. Same request shape as
 * {@link ApiService}; the uploads are multipart with the file part "uploadFile" and the JSON in
 * the part "params".
 */
public interface ApiService2 {

    /**
     * Member info comes back as text, so it is read as JSON by the caller's observer.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.getmemberinfo")
    Observable<String> getMemberInfo(@Field("params") String json);

    /**
     * Unlike most text calls, this one is parsed by Gson into an envelope with a String payload.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.modifynickname")
    Observable<BaseResponseBean<String>> modifyNickName(@Field("params") String json);

    @Multipart
    @POST(ApiConfig.SERVICE + "member.uploadheadportrait")
    Observable<BaseResponseBean<String>> uploadHeadPortrait(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * A ResponseBody answer is an unread stream that can be consumed once; answerOf reads it with
     * string(), so it suits JsonObserver.
     */
    @Multipart
    @POST(ApiConfig.SERVICE + "member.uploadimage")
    Observable<ResponseBody> uploadImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.modifyphone")
    Observable<String> modifyPhone(@Field("params") String json);

    /**
     * submitInsurance and getRoomQrCode are form-encoded yet answer a raw ResponseBody, like
     * uploadImage.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.submitinsurance")
    Observable<ResponseBody> submitInsurance(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.getroomqrcode")
    Observable<ResponseBody> getRoomQrCode(@Field("params") String json);

    /**
     * Room and consumption records each have their own bean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.getroomrecords")
    Observable<RoomBean> getRoomRecords(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "member.getconsumerecords")
    Observable<CustomerBean> getConsumeRecords(@Field("params") String json);

    /**
     * Same method name and bean as ApiService.getSiteList but a different action; callers must
     * create the right interface to reach this one.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "site.getcommonsites")
    Observable<SiteBean> getSiteList(@Field("params") String json);

    /**
     * Two overloads of getCarList: without arguments it posts no field and answers CarListBean;
     * with the params field it answers CarInfoBean. Changing either parameter list changes which
     * one callers bind to.
     */
    @POST(ApiConfig.SERVICE + "vehicle.getbrandlist")
    Observable<CarListBean> getCarList();

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.getvehiclelist")
    Observable<CarInfoBean> getCarList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.getmodellist")
    Observable<CarModelBean> getCarModels(@Field("params") String json);

    /**
     * Adding, updating, setting the default and deleting a vehicle all answer text; success is
     * judged from the envelope by the JSON observer.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.addvehicle")
    Observable<String> addVehicle(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.updatevehicle")
    Observable<String> updateVehicle(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.setdefaultvehicle")
    Observable<String> setDefaultVehicle(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "vehicle.deletevehicle")
    Observable<String> deleteVehicle(@Field("params") String json);

    /**
     * Unread counts come as text, so the count is read from the JSON payload.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.getunreadcount")
    Observable<String> getUnreadCount(@Field("params") String json);

    /**
     * getMessagePage and getMsgList differ in action but share MsgBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.getmessagepage")
    Observable<MsgBean> getMessagePage(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.getmsglist")
    Observable<MsgBean> getMsgList(@Field("params") String json);

    /**
     * Notices use NormalMsgBean, a different type from MsgBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.getnoticepage")
    Observable<NormalMsgBean> getNoticePage(@Field("params") String json);

    /**
     * The four push actions from here on all answer text for a JSON observer.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.markpushread")
    Observable<String> markPushRead(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.markpushtyperead")
    Observable<String> markPushTypeRead(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.submitpushtypes")
    Observable<String> submitPushTypes(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.updatepushtype")
    Observable<String> updatePushType(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "push.getactivitylist")
    Observable<SpecialActiveBean> getActivityList(@Field("params") String json);

    /**
     * The ticket count and the transfer answer text, while the ticket list is parsed into
     * TicketFirstBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "coupon.getticketcount")
    Observable<String> getTicketCount(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "coupon.getticketlist")
    Observable<TicketFirstBean> getTicketList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "coupon.transfertickets")
    Observable<String> transferTickets(@Field("params") String json);

    /**
     * Usable and unusable prefetch cards share PrefetchCardBean; the detail call uses its own
     * record bean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "prefetch.getprefetchcards")
    Observable<PrefetchCardBean> getPrefetchCards(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "prefetch.getunusablecardlist")
    Observable<PrefetchCardBean> getUnusableCardList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "prefetch.getprefetchcarddetail")
    Observable<PrefetchCardRecordBean> getPrefetchCardDetail(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "prefetch.bindprefetchcard")
    Observable<String> bindPrefetchCard(@Field("params") String json);

    /**
     * Creating an authorization order answers text; the record query and the detail both parse
     * into AuthorityRecordBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "fundauth.createfundauthorder")
    Observable<String> createFundAuthOrder(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "fundauth.queryauthorityrecord")
    Observable<AuthorityRecordBean> queryAuthorityRecord(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "fundauth.getauthoritydetail")
    Observable<AuthorityRecordBean> getAuthorityDetail(@Field("params") String json);

    /**
     * Pay status and pay type both answer text.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "avoidpay.querypaystatus")
    Observable<String> queryPayStatus(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "avoidpay.setpaytype")
    Observable<String> setPayType(@Field("params") String json);

    /**
     * queryOrder is the only recharge call parsed into a generic envelope; the status and
     * recharge-order queries answer text, and queryPayOrder uses RechargeBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.queryorder")
    Observable<BaseResponseBean<RechargeStyleBean>> queryOrder(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.queryorderstatus")
    Observable<String> queryOrderStatus(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.queryrechargeorder")
    Observable<String> queryRechargeOrder(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "recharge.querypayorder")
    Observable<RechargeBean> queryPayOrder(@Field("params") String json);

    /**
     * The feedback list parses into FeedbackBean; adding feedback, the summary and the comment
     * answer text.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "feedback.addfeedback")
    Observable<String> addFeedback(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "feedback.feedbacklist")
    Observable<FeedbackBean> feedbackList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "feedback.feedbacksummary")
    Observable<String> feedbackSummary(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "feedback.comment")
    Observable<String> comment(@Field("params") String json);

    /**
     * The normal question list and the question page share NormalQuestionBean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "question.getnormalquestionlist")
    Observable<NormalQuestionBean> getNormalQuestionList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "question.getquestionpage")
    Observable<NormalQuestionBean> getQuestionPage(@Field("params") String json);

    /**
     * clickNormalQuestion answers text, read by a JSON observer.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "question.clicknormalquestion")
    Observable<String> clickNormalQuestion(@Field("params") String json);
}
