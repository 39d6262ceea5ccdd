/*
 * Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush.android.service): a broadcast
 * receiver base that turns the JPush notification broadcasts into callbacks. A notification that
 * arrived (JPushInterface.ACTION_NOTIFICATION_RECEIVED) goes to onNotifyMessageArrived, one the
 * user opened (ACTION_NOTIFICATION_OPENED) to onNotifyMessageOpened, each with the broadcast's
 * JPushInterface.EXTRA_EXTRA as the message's notificationExtras.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
