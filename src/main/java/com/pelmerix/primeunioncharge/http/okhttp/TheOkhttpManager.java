/*
 * Runs blocking POST requests over one OkHttpClient that a lazily created singleton holds. post
 * sends the body, logs the raw reply and parses it into the requested class through TheGsonParse,
 * while post4String returns the raw reply text. Both use execute, which blocks, so Android refuses
 * these calls on the main thread.
 */
package com.pelmerix.primeunioncharge.http.okhttp;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Okhttp 管理
 *         单例 Okhttp3
 *          注：Json转成实体类bean Gson  对数据解析
 */

public class TheOkhttpManager {

    private static TheOkhttpManager okhttpManager = null;
    private OkHttpClient client;

    /**
     * synchronized lets only one instance be created across threads, at the cost of taking a lock
     * on every call.
     */
    public static synchronized TheOkhttpManager getOkhttpManager() {
        if (okhttpManager == null) {
            okhttpManager = new TheOkhttpManager();
        }
        return okhttpManager;
    }

    private TheOkhttpManager() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .build();
        }
    }


    /**
     * 网络请求，Post 发送请求
     *
     * @param url-网络请求路径 Url
     * @param formBody- Post请求 form表单（当有控件存在表单： 如输入内容）
     * @param requestClazz- requestData json数据（类 似Android类）
     **/
    public <T> T post(String url, RequestBody formBody, Class<T> requestClazz) {

        Response response = null;
        String response_result = null;
        //请求返回基类
        T baseResponse = null;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .header("content-type", "application/json;charset=utf-8")
                    .post(formBody)
                    .build();

            // execute blocks until the reply arrives; a network failure throws IOException, and
            // the method then returns null.
            response = client.newCall(request).execute();
            //返回参数
            response_result = response.body().string();
            // 日志打印
            LogUtils.e(response_result);

            //转 转成实体类型bean
            baseResponse = new TheGsonParse().parseJson(response_result, requestClazz);

        } catch (IOException e) {
            // Only IOException is caught here, so a runtime parse error thrown by Gson reaches the
            // caller instead of turning into null.
            e.printStackTrace();
        }

        return baseResponse;
    }


    /**
     * 网络请求，Post 发送请求
     *
     * @param url-网络请求路径 Url
     * @param formBody- Post请求 form表单（当有控件存在表单： 如输入内容）
     **/
    public String post4String(String url, RequestBody formBody) {

        Response response = null;
        String response_result = null;

        // The request is built outside the try, so a malformed url makes Request.Builder throw to
        // the caller instead of giving a null return.
        Request request = new Request.Builder()
                .url(url)
                .header("content-type", "application/json;charset=utf-8")
                .post(formBody)
                .build();

        try {
            response = client.newCall(request).execute();
            //返回参数
            response_result = response.body().string();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return response_result;
    }

}
