package com.sollevia.fastlib;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the fastlib utilities that are called without one.
 */
public final class FastLib {
    private static Application application;

    private FastLib() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return application;
    }
}
