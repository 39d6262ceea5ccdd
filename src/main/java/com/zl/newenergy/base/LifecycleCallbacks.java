/*
 * Keeps the shared AppApplication.activities collection matching the live activities: each one is
 * added when created and removed when destroyed. All other lifecycle events are ignored, and the
 * application argument is not kept.
 */
package com.zl.newenergy.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppApplication.activities in start order: an activity is added when created and removed
 * when destroyed.
 */
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    LifecycleCallbacks(AppApplication application) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppApplication.activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A recreated activity is a new instance, so it is added on its own create and removed on
        // its own destroy.
        AppApplication.activities.remove(activity);
    }
}
