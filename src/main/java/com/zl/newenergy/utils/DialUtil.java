package com.zl.newenergy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zl.newenergy.dialog.DialogWebView;

import java.net.URISyntaxException;

/**
 * Intents for the phone dialer and for links, and the way back from a web page to an app screen.
 */
public final class DialUtil {
    private DialUtil() {
    }

    /**
     * Opens the dialer with phone filled in (nothing is called).
     */
    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    /**
     * The intent a link stands for (an "intent:" uri, or a view intent for any other uri); null
     * when it cannot be parsed.
     */
    public static Intent parseIntent(String url) {
        try {
            return Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Opens the app screen that a web page asks for by number, the same numbers as the pop-up web
     * dialog's buttons (1 home, 2 services, 3 messages, 5 charge orders, 6 mall, 7 wallet, ...).
     */
    public static void backTo(Activity activity, int type) {
        new DialogWebView(activity, "", null, null).openPage(type);
    }
}
