/*
 * Declares the Retrofit endpoints for the forum: post, topic and site-comment lists, posting and
 * deleting posts and comments, likes, received messages and image upload, plus order comments.
 * Most calls post a form whose single "params" field carries a JSON string, and each returns an
 * RxJava Observable of the answer. Calls typed as String give the caller the raw body to parse
 * itself.
 */
package com.zl.newenergy.remote.api;

import com.zl.newenergy.bean.CommentPraiseBean;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.bean.CommunityTopicBean;
import com.zl.newenergy.utils.ApiConfig;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Forum (dynamics, topics, comments, likes) and order comments. Same request shape as
 * {@link ApiService}; getDynamicList takes the method URL from its caller.
 */
public interface CommentApi {

    @FormUrlEncoded
    @POST
    Observable<CommunityBean> getDynamicList(@Url String method, @Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.getdynamiclist")
    Observable<CommunityBean> getCommunityList(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.getsitecomments")
    Observable<CommunityBean> getSiteComments(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.gettopiclist")
    Observable<CommunityTopicBean> getTopicList(@Field("params") String json);

    /**
     * Write calls such as this one answer as a raw String, not a bean.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.releasedynamic")
    Observable<String> releaseDynamic(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.deletedynamic")
    Observable<String> deleteDynamic(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.praise")
    Observable<String> praise(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.comment")
    Observable<String> comment(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.deletecomment")
    Observable<String> deleteComment(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.getpersoninfo")
    Observable<String> getPersonInfo(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.getreceivedmessages")
    Observable<CommentPraiseBean> getReceivedMessages(@Field("params") String json);

    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "forum.markmessagesread")
    Observable<String> markMessagesRead(@Field("params") String json);

    /**
     * This call is multipart rather than form-encoded. Each list element is sent as its own
     * form-data part, and no params JSON goes with it.
     */
    @Multipart
    @POST(ApiConfig.SERVICE + "forum.uploadimages")
    Observable<String> uploadImages(@Part List<MultipartBody.Part> files);

    /**
     * Posts to the comment service rather than forum, though it shares this interface.
     */
    @FormUrlEncoded
    @POST(ApiConfig.SERVICE + "comment.addcomment")
    Observable<String> addComment(@Field("params") String json);
}
