/*
 * Checks the server's latest-version answer for MainActivity. When its appVersion is newer than
 * the running version, it shows a TipDialog whose callback opens downloadUrl with an ACTION_VIEW
 * intent. isNewer compares the dotted versions as numbers, part by part, and parse turns each part
 * into an int.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.JsonAnswerObserver;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MainActivity's version check: when the server's latest version is newer than this one, the
 * user is offered its download.
 */
class VersionCheckObserver extends JsonAnswerObserver {
    private final MainActivity activity;
    private final String version;

    VersionCheckObserver(MainActivity activity, CompositeDisposable disposables, String version) {
        super(disposables);
        this.activity = activity;
        this.version = version;
    }

    @Override
    protected void onAnswer(JSONObject body) {
        JSONObject latest = body.optJSONObject("data");
        // With no data object, or a version that is not strictly newer, it stops here with no
        // dialog, so equal versions stay silent.
        if (latest == null || !isNewer(latest.optString("appVersion"), version)) {
            return;
        }
        // The URL is read before the dialog is built so the lambda captures a fixed value.
        String url = latest.optString("downloadUrl");
        new TipDialog(activity, "发现新版本 " + latest.optString("appVersion"), latest.optString("content"),
                "以后再说", "立即更新",
                () -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))).show();
    }

    /** Compares dotted versions part by part, e.g. "2.10.0" is newer than "2.9.1". */
    private static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        // The loop runs over the longer list and a missing part counts as 0, so "2.1" and "2.1.0"
        // compare equal and give false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not an integer, such as "1-beta", counts as 0 instead of throwing.
            return 0;
        }
    }
}
