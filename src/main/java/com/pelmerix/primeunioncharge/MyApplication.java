/*
 * Application subclass that lets BaseApplication finish its whole startup first and then sets up
 * the Volley RequestManager with this application.
 */
package com.pelmerix.primeunioncharge;

import com.pelmerix.primeunioncharge.base.BaseApplication;
import com.pelmerix.primeunioncharge.http.volley.RequestManager;

/**
 * BaseApplication installs multidex before onCreate runs.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        RequestManager.init(this);
    }
}
