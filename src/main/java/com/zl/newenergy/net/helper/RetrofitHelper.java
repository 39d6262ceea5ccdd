/*
 * Lazily builds one OkHttp client and Retrofit instance per base URL and hands out service proxies
 * from it. create calls retrofit() each time, so a changed ApiConfig.baseUrl takes effect on the
 * next create, while proxies made earlier keep the old instance. Every request passes through
 * sign, which reads the stored token and secret anew on each call.
 */
package com.zl.newenergy.net.helper;

import android.text.TextUtils;

import com.sollevia.fastlib.utils.Md5Utils;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.ParamSigner;
import com.zl.newenergy.utils.SpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on ApiConfig.baseUrl (rebuilt after switchServer). While a session
 * is stored, every call carries accessToken, timestamp and sign in its query, signed as the web
 * pages are: sign = MD5("secret=S&accessToken=T&timestamp=MS&secret=S").
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;

    private Retrofit retrofit;
    private String builtFor;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    private synchronized Retrofit retrofit() {
        // Rebuilds when nothing is built yet or when the base URL no longer matches builtFor; the
        // method is synchronized so two threads never build at once.
        if (retrofit == null || !ApiConfig.baseUrl.equals(builtFor)) {
            builtFor = ApiConfig.baseUrl;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitHelper::sign)
                    .build();
            // Retrofit tries converters in the order they are added, so String results are read as
            // raw text by the scalars converter and every other type is parsed by Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(builtFor)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Response sign(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpUtils.getString("accessToken", "");
        String secret = SpUtils.getString("secret", "");
        // Without both a token and a secret the request goes out unsigned and unchanged.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
            return chain.proceed(request);
        }
        long timestamp = System.currentTimeMillis();
        // A LinkedHashMap keeps insertion order, so accessToken always comes before timestamp in
        // the signed string; with secret S, token T and timestamp 1000 the hashed input reads
        // secret=S&accessToken=T&timestamp=1000&secret=S.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accessToken", token);
        params.put("timestamp", timestamp);
        String sign = Md5Utils.encode(String.format("secret=%s&%s&secret=%s", secret, ParamSigner.toQueryString(params), secret));
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("accessToken", token)
                .addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("sign", sign)
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
