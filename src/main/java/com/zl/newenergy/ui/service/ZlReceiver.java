/*
 * Handles JPush notification events using the JSON in notificationExtras, where the integer
 * pushType picks the handling. On arrival, order messages (pushType 0 with a chargeRecordId) are
 * stored in the local order-db database and EventBus refresh events are posted. When the user taps
 * a notification, the same JSON decides which screen opens. A missing or non-integer pushType
 * makes getInt throw, and the catch only prints the stack trace, so nothing is saved or opened.
 */
package com.zl.newenergy.ui.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.DaoSession;
import com.zl.newenergy.bean.OrderMsgBean;
import com.zl.newenergy.bean.RefreshMainBean;
import com.zl.newenergy.bean.RefreshNumBean;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.H5Activity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.OrderMsgActivity;
import com.zl.newenergy.utils.ApiConfig;

import com.zl.newenergy.bean.OrderMsgBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZlReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        saveChargeOrder(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        routeOpenedPush(context, notificationMessage);
    }

    /**
     * pushType:0 订单消息推送 chargeRecordId 充电记录ID,chargeStatus 充电状态
     * 2:通知 everyPushType 决定打开的页面
     */
    private void routeOpenedPush(Context context, NotificationMessage notificationMessage) {
        String notificationExtras = notificationMessage.notificationExtras;
        // With no extras there is nothing to route, so tapping does nothing.
        if (TextUtils.isEmpty(notificationExtras)) return;
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            int pushType = jsonObject.getInt("pushType");
            if (pushType == 0) {
                Intent intent;
                // OrderMsgActivity opens only when chargeRecordId and chargeStatus are both
                // non-empty and the status is "6" or "7". For example, status "3" falls through to
                // MainActivity.
                if (!TextUtils.isEmpty(jsonObject.optString("chargeRecordId", "")) &&
                        !TextUtils.isEmpty(jsonObject.optString("chargeStatus"))) {
                    if (TextUtils.equals(jsonObject.optString("chargeStatus"), "6") ||
                            TextUtils.equals(jsonObject.optString("chargeStatus"), "7")) {
                        intent = new Intent(context, OrderMsgActivity.class);
                        // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed to start one from here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
                intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, removing activities
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "push" extra marks this launch as coming from a tapped notification.
                intent.putExtra("push", "push");
                context.startActivity(intent);
            } else if (pushType == 2) {
                // A missing everyPushType defaults to 0 and reaches the default branch, which
                // opens nothing.
                int everyPushType = jsonObject.optInt("everyPushType", 0);
                switch (everyPushType) {
                    case 1:
                        AgentWebActivity.start(context, jsonObject.optString("title"), jsonObject.optString("httpUrl"));
                        break;
                    case 2:
                        // Loads a fixed path under ApiConfig.baseUrl and sends the id as a
                        // parameter string, e.g. everyPushId=42.
                        AgentWebActivity.openUrlWithParams(context, jsonObject.optString("title"),
                                String.format("%s%s", ApiConfig.baseUrl, "h5/everyPushInformation/get"),
                                String.format("%s%s", "everyPushId=", jsonObject.optString("everyPushId")));
                        break;
                    case 3:
                    case 4:
                    case 5:
                        // Types 3 to 5 share one rich-text page. optLong gives 0 when realPushTime
                        // is absent.
                        H5Activity.openRichText(context, "通知详情", jsonObject.optString("title"), jsonObject.optLong("realPushTime"), jsonObject.optString("detail"));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存收到的订单推送消息
     */
    private void saveChargeOrder(Context context, NotificationMessage notificationMessage) {
        // Unlike routeOpenedPush, this method also guards against a null message.
        if (notificationMessage == null) return;
        String notificationExtras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(notificationExtras)) return;
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            int pushType = jsonObject.getInt("pushType");
            //非订单消息,不保存
            if (pushType != 0) return;
            String chargeRecordId = jsonObject.optString("chargeRecordId");
            // An order message without a chargeRecordId is dropped before the database is opened.
            if (TextUtils.isEmpty(chargeRecordId)) return;
            // Each arrival opens its own helper and session on order-db and closes them
            // afterwards, so no connection stays open between pushes.
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "order-db");
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(writableDatabase);
            DaoSession daoSession = daoMaster.newSession();
            OrderMsgBeanDao orderMsgBeanDao = daoSession.getOrderMsgBeanDao();
            // Gson maps the whole extras JSON onto OrderMsgBean. pushTime is then set to the
            // device's receipt time in epoch milliseconds, not to any time carried in the push.
            OrderMsgBean orderMsgBean = AppApplication.getGson().fromJson(notificationExtras, OrderMsgBean.class);
            orderMsgBean.setPushTime(System.currentTimeMillis());
            orderMsgBeanDao.insert(orderMsgBean);
            writableDatabase.close();
            helper.close();
            daoSession.clear();
            // Events are posted only after the insert, so subscribers that reload already see the
            // new row.
            EventBus.getDefault().post(new RefreshNumBean());
            EventBus.getDefault().post(new RefreshMainBean());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
