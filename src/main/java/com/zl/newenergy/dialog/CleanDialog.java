package com.zl.newenergy.dialog;

import android.content.Context;

/**
 * Shown once the cache has been cleared: reports it, then runs onCleaned (after the caller's own
 * set-up of the dialog, e.g. disableConfirm, has run).
 */
public class CleanDialog extends TipDialog {
    private final Runnable onCleaned;

    public CleanDialog(Context context, Runnable onCleaned) {
        super(context, null, "正在清理缓存…", null);
        this.onCleaned = onCleaned;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTvContent.setText("正在清理缓存…");
        mTvContent.post(() -> {
            mTvContent.setText("缓存清理完成");
            onCleaned.run();
        });
    }

    public void enableConfirm() {
        mTvYes.setEnabled(true);
    }

    public void disableConfirm() {
        mTvYes.setEnabled(false);
    }
}
