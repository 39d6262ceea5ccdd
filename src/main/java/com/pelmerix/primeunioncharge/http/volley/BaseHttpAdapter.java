/*
 * Base class that gives subclasses the RequestQueue taken from RequestManager when they are
 * constructed.
 */
package com.pelmerix.primeunioncharge.http.volley;

import com.android.volley.RequestQueue;

/**
 *      获取请求队列
 */

public class BaseHttpAdapter {

    protected  RequestQueue requestQueue;

    public BaseHttpAdapter(){
        requestQueue = RequestManager.getRequestQueue();
    }
}
