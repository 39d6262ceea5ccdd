package com.pelmerix.primeunioncharge;

import android.support.multidex.MultiDexApplication;

import com.pelmerix.primeunioncharge.http.volley.RequestManager;

/**
 * MultiDexApplication installs multidex before onCreate runs.
 */
public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so the base application setup is already done.
        RequestManager.init(this);
    }
}
