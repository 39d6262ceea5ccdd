/*
 * Holds one process-wide Volley RequestQueue. getRequestQueue returns null until init runs, and
 * each init call replaces the queue with a new one.
 */
package com.pelmerix.primeunioncharge.http.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局 Volley 请求队列
 */
public class RequestManager {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
