/*
 * Bugly patch callbacks that only write each event to Logger: progress and success at debug level,
 * download or apply failures as warnings. Nothing is retried or acted on, and the application
 * argument is not kept.
 */
package com.zl.newenergy.base;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Logs each step of a Bugly hot-fix patch: received, downloaded, applied or rolled back.
 */
class PatchListener implements BetaPatchListener {

    PatchListener(AppApplication application) {
    }

    @Override
    public void onPatchReceived(String patchFile) {
        Logger.d("patch received: %s", patchFile);
    }

    @Override
    public void onDownloadReceived(long savedLength, long totalLength) {
        // Logs the bytes saved so far against the total. For example, 512/2048 means a quarter has
        // arrived.
        Logger.d("patch download %d/%d", savedLength, totalLength);
    }

    @Override
    public void onDownloadSuccess(String msg) {
        Logger.d("patch downloaded: %s", msg);
    }

    @Override
    public void onDownloadFailure(String msg) {
        Logger.w("patch download failed: %s", msg);
    }

    @Override
    public void onApplySuccess(String msg) {
        Logger.d("patch applied: %s", msg);
    }

    @Override
    public void onApplyFailure(String msg) {
        Logger.w("patch not applied: %s", msg);
    }

    @Override
    public void onPatchRollback() {
        Logger.d("patch rolled back");
    }
}
