package com.zl.newenergy.base;

import android.content.pm.ApplicationInfo;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * Logger's adapter to logcat in the given format; logs only in a debuggable build.
 */
class LogListener extends AndroidLogAdapter {
    private final boolean debuggable;

    LogListener(AppApplication application, FormatStrategy formatStrategy) {
        super(formatStrategy);
        debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return debuggable;
    }
}
