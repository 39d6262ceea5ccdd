/*
 * A message hub screen that shows an unread badge and the newest order message, drawn from a local
 * order database, and a banner that asks the user to turn on notifications. Every refresh path
 * runs through loadUnreadCount: view setup, onResume, any onActivityResult and any RefreshNumBean
 * event on the EventBus. While online it asks the server for an unread count and hands the reply
 * to UnreadCountCallback. While offline it calls refreshBadges(0, 0) directly. refreshBadges adds
 * the local unread order count to the pushed count it is given and reports the total through
 * countListener. The fragment listens for events only between onStart and onStop.
 */
package com.zl.newenergy.ui.fragment;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.DaoSession;
import com.zl.newenergy.bean.OrderMsgBean;
import com.zl.newenergy.bean.OrderMsgBeanDao;
import com.zl.newenergy.bean.RefreshNumBean;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.activity.CommunityActivity;
import com.zl.newenergy.ui.activity.FeedbackMainActivity;
import com.zl.newenergy.ui.activity.NoticeActivity;
import com.zl.newenergy.ui.activity.OrderMsgActivity;
import com.zl.newenergy.ui.activity.ReceiveCommentActivity;
import com.zl.newenergy.ui.activity.SpecialActiveActivity;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.widget.BadgeImageView;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMsgFragment extends CommonFragment {

    @BindView(R.id.fl_notice)
    FrameLayout mFlNotice;
    @BindView(R.id.iv_msg)
    BadgeImageView mIvMsg;
    @BindView(R.id.iv_feedback)
    BadgeImageView mIvFeedback;
    @BindView(R.id.iv_pic)
    BadgeImageView mIvPic;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_pic_active)
    BadgeImageView mIvAcPic;
    @BindView(R.id.tv_activity_desc)
    TextView mTvAcDesc;
    @BindView(R.id.tv_activity_time)
    TextView mTvAcTime;
    @BindView(R.id.iv_pic_comment)
    BadgeImageView mIvPicComment;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.iv_pic_praise)
    BadgeImageView mIvPicPraise;
    @BindView(R.id.tv_praiseNum)
    TextView mTvPraiseNum;

    /**
     * Only read when the message layout is clicked; any value above zero makes
     * CommunityActivity.start receive true.
     */
    int msgCount;
    /**
     * Receives the combined counts from refreshBadges; it may stay null, in which case the counts
     * are simply not reported.
     */
    public OnCountChangedListener countListener;

    /**
     * Opens the "order-db" database on each call and loads every order message, newest PushTime
     * first. It counts those whose isReaded is not 1, so flags 1, 0 and 2 give a count of 2 and
     * the badge shows "2". The listener then gets pushMsgCount plus that count, so 4 pushed plus 2
     * local gives 6, and other is passed through unchanged.
     */
    final void refreshBadges(int pushMsgCount, int other) {
        SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(activity, "order-db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        List<OrderMsgBean> list = session.getOrderMsgBeanDao().queryBuilder().orderDesc(OrderMsgBeanDao.Properties.PushTime).list();
        int count = 0;
        for (OrderMsgBean msgBean : list) {
            if (msgBean.getIsReaded() != 1) {
                count++;
            }
        }
        // The badge padding is 8 dp, converted to pixels for the current screen density.
        mIvPic.getBadge().setPadding(DensityUtils.dp2px(activity, 8));
        if (count != 0) {
            mIvPic.getBadge().setBadgeText(String.valueOf(count));
        } else {
            // With nothing unread, the "no order messages yet" text is shown and the badge text is
            // cleared with null. If read messages exist, the next block still overwrites this text
            // with the newest message.
            mTvDesc.setText("暂无订单消息");
            mTvTime.setText("");
            mIvPic.getBadge().setBadgeText((String) null);
        }
        // The query sorts by PushTime descending, so index 0 is the newest message, whether or not
        // it has been read.
        if (list.size() != 0) {
            OrderMsgBean firstOne = list.get(0);
            mTvDesc.setText(firstOne.getChargeStatusTitle());
            showPushTime(firstOne.getPushTime(), mTvTime);
        }
        if (countListener != null) {
            countListener.onCountChanged(pushMsgCount + count, other);
        }
        // The database and helper are closed after the query, so no connection is held between
        // calls.
        db.close();
        helper.close();
        session.clear();
    }

    /**
     * The offline branch passes zeros, so only locally stored unread orders reach the badge and
     * listener. The online request sends an empty JSON object and switches threads through
     * RxSchedulers.applySchedulers. The subscription joins disposables, so it can be disposed with
     * the fragment's other requests.
     */
    private void loadUnreadCount() {
        if (!NetworkUtils.isConnected(activity)) {
            refreshBadges(0, 0);
            return;
        }
        RetrofitHelper.getInstance().create(ApiService2.class)
                .getUnreadCount("{}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UnreadCountCallback(this, disposables));
    }

    public static HomeMsgFragment newInstance() {
        return new HomeMsgFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 698 is the request code that showNotificationGuide uses to open the app settings. On
        // return the permission is checked again and the banner is toggled. Counts are reloaded
        // for every result, whatever its code.
        if (698 == requestCode) {
            if (!isNotificationEnabled(activity)) {
                mFlNotice.setVisibility(View.VISIBLE);
            } else {
                mFlNotice.setVisibility(View.GONE);
            }
        }
        loadUnreadCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the register and unregister calls
        // paired, so refreshNum only fires while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each listed id either opens a screen or, for btn_open, shows the permission guide dialog.
     * The comment layout passes 2 and the praise layout passes 1 to ReceiveCommentActivity.start.
     */
    @OnClick({R.id.ll_notice, R.id.layout_msg, R.id.ll_feedback, R.id.btn_open, R.id.layout_order, R.id.layout_active, R.id.layout_comment, R.id.layout_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice:
                startActivity(new Intent(activity, NoticeActivity.class));
                break;
            case R.id.btn_open:
                showNotificationGuide("星辰充电向您申请通知权限\n通知管理 -> 允许通知");
                break;
            case R.id.layout_order:
                startActivity(new Intent(activity, OrderMsgActivity.class));
                break;
            case R.id.layout_msg:
                CommunityActivity.start(activity, msgCount > 0);
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(activity, FeedbackMainActivity.class));
                break;
            case R.id.layout_active:
                startActivity(new Intent(activity, SpecialActiveActivity.class));
                break;
            case R.id.layout_comment:
                ReceiveCommentActivity.start(activity, 2);
                break;
            case R.id.layout_praise:
                ReceiveCommentActivity.start(activity, 1);
                break;
        }
    }

    /**
     * Delivered on the main thread, because loadUnreadCount may touch views. The event's content
     * is ignored, and any post simply triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNum(RefreshNumBean eventBean) {
        loadUnreadCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_msg;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The banner is shown only when notifications are reported as disabled.
        if (!isNotificationEnabled(activity)) {
            mFlNotice.setVisibility(View.VISIBLE);
        } else {
            mFlNotice.setVisibility(View.GONE);
        }
        loadUnreadCount();
    }

    /**
     * On API 24 and up, the answer comes from NotificationManager.areNotificationsEnabled. On API
     * 19 to 23, it reflectively calls AppOpsManager.checkOpNoThrow with the OP_POST_NOTIFICATION
     * op, this app's uid and its package name, and returns true only for MODE_ALLOWED.
     */
    public boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 反射调用 AppOpsManager 的 checkOpNoThrow()
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is read as a static field, so the object passed to get is
                // ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException ignore) {}
        }
        // Reached below API 19 and after a failed reflective check; true keeps the banner hidden.
        return true;
    }

    /**
     * Colours the whole message with the text3 colour and shows it in a TipDialog that back
     * presses and outside touches cannot dismiss. Its confirm action opens this package's app
     * details settings with request code 698, and onActivityResult handles the return.
     */
    private void showNotificationGuide(String msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.text3));
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Dialog dialog = new TipDialog(activity, "通知关闭提醒", builder, () -> {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            startActivityForResult(intent, 698);
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Compares calendar dates as yyyy-MM-dd strings. A message from the same date shows "today
     * HH:mm". If the dates differ but the message is at most 86,400,000 ms (24 hours) old, it
     * shows "yesterday HH:mm". Otherwise it shows "MM-dd  HH:mm". At 09:00, a message from 22:30
     * the night before is 10.5 hours old and reads "yesterday 22:30". One from 08:00 the day
     * before is 25 hours old and gets the date form.
     */
    private void showPushTime(long pushTime, TextView tvTime) {
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String today = dateFormat.format(new Date(now));
        String thatDate = dateFormat.format(new Date(pushTime));
        if (TextUtils.equals(today, thatDate)) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            tvTime.setText(String.format("%s  %s", "今天", dateFormat.format(new Date(pushTime))));
        } else if (now - pushTime <= 86400000) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            tvTime.setText(String.format("%s  %s", "昨天", dateFormat.format(new Date(pushTime))));
        } else {
            dateFormat = new SimpleDateFormat("MM-dd  HH:mm", Locale.CHINESE);
            tvTime.setText(dateFormat.format(new Date(pushTime)));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setCountListener(OnCountChangedListener showListener) {
        this.countListener = showListener;
    }

    /**
     * Called by refreshBadges with the pushed count plus local unread orders as msgNum, and its
     * second argument as commentNum.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int msgNum, int commentNum);
    }
}
