/*
 * Callbacks that only write to Logger: configuration changes and trim levels at debug, low-memory
 * events as warnings. The application argument is not kept.
 */
package com.zl.newenergy.base;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.orhanobut.logger.Logger;

/**
 * Logs configuration changes and the system's memory warnings.
 */
class ConfigCallbacks implements ComponentCallbacks2 {
    ConfigCallbacks(AppApplication application) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("configuration changed: %s", newConfig);
    }

    @Override
    public void onLowMemory() {
        Logger.w("low memory");
    }

    @Override
    public void onTrimMemory(int level) {
        // level is the raw ComponentCallbacks2 constant, logged as a number.
        Logger.d("trim memory, level %d", level);
    }
}
