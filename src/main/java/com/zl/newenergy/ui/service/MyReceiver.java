/*
 * Handles JPush broadcasts: every broadcast first posts refresh events on the default EventBus,
 * then the action picks the work. A received notification whose extra JSON is a charge message
 * (pushType 0) with a record id is stored in the local order database, followed by another pair of
 * refresh events. An opened notification's extra JSON decides which screen to start. The other
 * listed JPush actions do nothing, and any unknown action is only logged.
 */
package com.zl.newenergy.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.zl.newenergy.utils.DebugLog;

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

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // These two posts run for every action and before any insert, so listeners refresh even
        // for broadcasts that change nothing.
        EventBus.getDefault().post(new RefreshNumBean());
        EventBus.getDefault().post(new RefreshMainBean());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 注册 JPushID
        }else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){

        }else  if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){
             saveOrderNotification(context ,intent.getExtras());

        } else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
            handleNotificationOpened(context,intent.getExtras());

        }else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        }else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

        } else {
            DebugLog.log("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void handleNotificationOpened(Context context, Bundle extras) {
        // Both handlers read the same extra key; a missing or empty value returns here without
        // starting any screen.
        String push = extras.getString("cn.jpush.android.EXTRA");
        DebugLog.log(push);
        if(TextUtils.isEmpty(push)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(push);
            // getInt throws when pushType is missing or not a number; the catch below prints it
            // and no screen opens.
            int pushType = jsonObject.getInt("pushType");
            if(pushType == 0) { //充电信息
                String chargeRecordId = jsonObject.optString("chargeRecordId", "");
                String chargeStatus = jsonObject.optString("chargeStatus");
                // && binds tighter than ||, so this reads: no record id, or no status, or a status
                // other than "6" and "7". For example, status "6" with an id opens the order
                // message screen, while status "3" goes to the main screen.
                if(TextUtils.isEmpty(chargeRecordId) || TextUtils.isEmpty(chargeStatus)
                        || !TextUtils.equals(chargeStatus, "6") && !TextUtils.equals(chargeStatus, "7")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    // CLEAR_TOP with SINGLE_TOP brings an existing main screen forward instead of
                    // stacking a new one, and the "push" extra tells it the launch came from a
                    // notification.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("push", "push");
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, OrderMsgActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }else if(pushType == 1){

            }else if(pushType == 2) { //通知信息
                // A missing everyPushType reads as 0, which matches no case, so nothing opens.
                int type = jsonObject.optInt("everyPushType", 0);
                switch (type) {
                    case 1:
                        String httpUrl = jsonObject.optString("httpUrl");
                        AgentWebActivity.openUrl(context, jsonObject.optString("title"), httpUrl);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        H5Activity.openRichText(context, "通知详情",jsonObject.optString("title"),
                                    jsonObject.optLong("realPushTime"),
                                    jsonObject.optString("detail"));
                        break;
                    case 2: {
                        // The page address is baseUrl followed by the fixed path, and the id is
                        // sent as the single parameter "everyPushId=<id>"; an absent id leaves
                        // nothing after the equals sign.
                        String url = String.format("%s%s", ApiConfig.baseUrl, "h5/everyPushInformation/get");
                        String everyPushId = jsonObject.optString("everyPushId");
                        String param = String.format("%s%s", "everyPushId=", everyPushId);
                        AgentWebActivity.openUrlWithParams(context, jsonObject.optString("title"), url, param);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveOrderNotification(Context context, Bundle extras) {
        if(extras != null) {
            String extra = extras.getString("cn.jpush.android.EXTRA");
            DebugLog.log(extra);
            if(TextUtils.isEmpty(extra)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // Only charge messages with a non-empty chargeRecordId are stored; every other
                // message returns before the database is opened.
                int pushType = jsonObject.getInt("pushType");
                if(pushType !=0) {
                    return;
                }
                String chargeRecordId = jsonObject.optString("chargeRecordId");
                if(TextUtils.isEmpty(chargeRecordId)) {
                    return;
                }
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "order-db");
                SQLiteDatabase db = helper.getWritableDatabase();
                DaoSession daoSession = new DaoMaster(db).newSession();
                OrderMsgBeanDao orderMsgBeanDao = daoSession.getOrderMsgBeanDao();
                // The whole extra JSON is mapped onto the bean, and pushTime is then overwritten
                // with the local time of receipt.
                OrderMsgBean orderMsgBean = AppApplication.getGson().fromJson(extra, OrderMsgBean.class);
                orderMsgBean.setPushTime(System.currentTimeMillis());
                orderMsgBeanDao.insert(orderMsgBean);
                db.close();
                helper.close();
                daoSession.clear();
                // Posted again because the posts at the top of onReceive ran before this row
                // existed.
                EventBus.getDefault().post(new RefreshNumBean());
                EventBus.getDefault().post(new RefreshMainBean());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
