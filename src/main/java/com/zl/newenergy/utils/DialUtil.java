package com.zl.newenergy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.CustomerRecordActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.RechargeActivity;
import com.zl.newenergy.ui.activity.TicketActivity;
import com.zl.newenergy.ui.activity.WalletActivity;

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
     * Opens the app screen that a web page asks for by number, numbered as the pop-up web dialog's
     * buttons (DialogWebView.openPage): 1 home, 2 services, 3 messages, 4 mine (after a phone
     * change), 5 charge orders, 6 mall, 7 wallet, 8 customer records, 9 tickets, 10 scan,
     * 12 recharge. Other numbers open nothing.
     */
    public static void backTo(Activity activity, int type) {
        Intent intent = new Intent();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                String extra = new String[]{"backToHome", "backToService", "backToMsg", "modify_phone"}[type - 1];
                intent.setClass(activity, MainActivity.class).putExtra(extra, extra);
                break;
            case 5: intent.setClass(activity, OrderListActivity.class); break;
            case 6: intent.setClass(activity, MallActivity.class); break;
            case 7: intent.setClass(activity, WalletActivity.class); break;
            case 8: intent.setClass(activity, CustomerRecordActivity.class); break;
            case 9: intent.setClass(activity, TicketActivity.class); break;
            case 10: intent.setClass(activity, CaptureActivity.class); break;
            case 12: intent.setClass(activity, RechargeActivity.class); break;
            default: return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
