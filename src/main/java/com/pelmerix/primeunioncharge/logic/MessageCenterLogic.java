/*
 * Fetches the message-center summary and paged message or notice lists, and marks messages as
 * read. Each method builds a signed JSON request the same way: fields in a LinkedHashMap,
 * accessKeyId added, SignHelp.getSign hashed by MD5Util.getMD5 and stored under "sign", then Gson
 * serialization and a post through the shared TheOkhttpManager. No fields are kept, so the calls
 * share no state and need no particular order.
 */
package com.pelmerix.primeunioncharge.logic;

import android.util.Log;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.model.MessageCenterBean;
import com.pelmerix.primeunioncharge.model.MessageListBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;
import com.pelmerix.primeunioncharge.utils.SignHelp;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

public class MessageCenterLogic {
    /**
     * userId and number are ints that are boxed into the map, so Gson writes them as JSON numbers,
     * not strings.
     */
    public MessageCenterBean getMainMessageList(int userId, int number) {

        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL + "/getMessageCenter";
        params_map.put("userId", userId);
        params_map.put("number", number);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        MessageCenterBean messageCenterBean = TheOkhttpManager.getOkhttpManager().post(url, formBody, MessageCenterBean.class);
        return messageCenterBean;
    }


    /***
     * 获取消息列表
     *
     * @param userId
     * @param page
     * @param type
     */
    public MessageListBean getMessageAndNoticeList(int userId, int page, int type) {
        // page and type go in as ints, so they serialize as JSON numbers.
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        String url = TheHTTPConfig.HOME_URL + "/getMessageList";

        params_map.put("userId", userId);
        params_map.put("page", page);
        params_map.put("type", type);

        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);

        String reqData = GsonUtil.beanToJson(params_map);
        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        MessageListBean messageListBean = TheOkhttpManager.getOkhttpManager().post(url, formBody, MessageListBean.class);
        return messageListBean;
    }

    /***
     * 更新消息已读状态，id 以逗号拼接
     * @param id
     * @param userId
     * @param type
     */
    public BaseResponse changeStatus(ArrayList id, int userId, int type) {
        LinkedHashMap<String, Object> params_map = new LinkedHashMap<>();
        // Starts empty, so an empty id list produces an empty string rather than no key.
        String idString="";
        String url = TheHTTPConfig.HOME_URL + "/updateReadFlag";

        params_map.put("userId", userId);
        // With a null list, the "id" key is left out of both the signature and the body; with an
        // empty list it is sent as "".
        if (id != null){
            for (int i = 0; i < id.size(); i++) {
                // A comma follows every element except the last, so [3, 7, 9] becomes "3,7,9". The
                // raw ArrayList accepts any element type, and each element is rendered with
                // toString.
                if (i<id.size()-1){
                    idString  =  idString+id.get(i).toString()+",";
                }else {
                    idString  =  idString+id.get(i).toString();
                }

            }
            params_map.put("id", idString);
        }
        params_map.put("type", type);
        params_map.put("accessKeyId", "YOUR_ACCESS_KEY_ID");
        String sign = SignHelp.getSign(params_map);
        String md5Sign = MD5Util.getMD5(sign);
        params_map.put("sign", md5Sign);



        String reqData = GsonUtil.beanToJson(params_map);
        // Logs the full request JSON at error level under the tag "BaseResponse" before it is
        // posted.
        Log.e("BaseResponse",":"+reqData);

        RequestBody formBody = RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, reqData);
        BaseResponse mBaseResponse = TheOkhttpManager.getOkhttpManager().post(url, formBody, BaseResponse.class);
        return mBaseResponse;
    }

}
