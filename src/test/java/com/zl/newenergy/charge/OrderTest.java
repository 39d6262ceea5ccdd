/*
 * Runs two order flows end to end with the ChargeTestBase helpers, checking each screen against
 * the backend records that state() exposes. The first test logs in, starts and stops a charge at a
 * pile, then walks from the home fragment to the order list, the rating dialog and the order
 * detail. The second test broadcasts push intents the way the push SDK delivers them. It then
 * reads the order message list, the app's local order database and the screens that tapped
 * notifications open. Each test logs in before it charges.
 */
package com.zl.newenergy.charge;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.OrderMsgBean;
import com.zl.newenergy.dialog.QRCodeShowDialog;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.OrderDetailActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.OrderMsgActivity;
import com.zl.newenergy.ui.adapter.OrderMsgAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders with their detail and rating, and the order messages that pushes leave. */
public class OrderTest extends ChargeTestBase {

    /**
     * Reads the text of the view with this id under root. The view must be a TextView: another
     * view kind throws ClassCastException, and a missing id ends in a NullPointerException on
     * getText().
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderIsListedShownAndRatedOnce() {
        login();
        // With the nickname emptied, the comment author falls back to the masked phone that is
        // checked after the rating.
        state().members.get(MEMBER).put("nickName", "");
        String id = chargeAndStop("ZL000002");
        // the settled charge is the member's newest consumption record
        Map<String, Object> spent = state().consumptions.get(0);
        // Both fields go into one string so that a single assertion checks them together. For
        // example, charge id 42 gives "C42 " followed by the member id.
        assertEquals("C" + id + " " + MEMBER, spent.get("outTrandeNo") + " " + spent.get("memberId"));
        MainActivity main = home();
        // The uncharged home fragment's tv_order starts the order list, and next(main) hands over
        // the intent that this click queued.
        homePage(main, "un_charge_fragment").getView().findViewById(R.id.tv_order).performClick();
        OrderListActivity orders = open(OrderListActivity.class, next(main));
        RecyclerView list = orders.findViewById(R.id.rv);
        View first = row(list, 0);
        assertEquals("订单号：" + id, text(first, R.id.tv_order));
        assertEquals("已支付", text(first, R.id.tv_statue));
        // 待点评 ("awaiting review") is shown on tv_state, and that same view is the button that
        // opens the rating dialog.
        assertEquals("待点评", text(first, R.id.tv_state));

        first.findViewById(R.id.tv_state).performClick();
        // Confirming before any label is chosen is refused with a toast, and nothing is posted.
        tap(dialog(), R.id.btn_confirm);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ViewGroup labels = dialog().findViewById(R.id.flow_layout);
        // Only the label whose text is 充电快 is clicked; every other label stays unselected.
        for (int i = 0; i < labels.getChildCount(); i++) {
            if ("充电快".contentEquals(((TextView) labels.getChildAt(i)).getText())) {
                labels.getChildAt(i).performClick();
            }
        }
        // The second confirm posts the review: the charge's isComment becomes 1 and the post
        // content is the chosen label followed by "、". No stars were touched, and the grade is 5.
        tap(dialog(), R.id.btn_confirm);
        Map<String, Object> charge = lastCharge();
        assertEquals(1, charge.get("isComment"));
        Map<String, Object> comment = state().posts.get(0);
        assertEquals("充电快、", comment.get("content"));
        assertEquals(5, comment.get("grade"));
        // without a nickname the author shows as a masked phone, as the member's posts do
        assertEquals("138****0001", ((Map<?, ?>) comment.get("memberInfoBO")).get("nickName"));
        // The rate button is gone once the review is posted, so the order cannot be rated a second
        // time.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_state).getVisibility());

        row(list, 0).findViewById(R.id.layout).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(orders));
        // feeTotal is read as hundredths, so movePointLeft(2) and setScale(2) give, for example,
        // 1234 → "12.34" and 500 → "5.00", matching the detail's price text.
        String fee = new BigDecimal(String.valueOf(charge.get("feeTotal"))).movePointLeft(2).setScale(2).toPlainString();
        assertEquals("实付款: ¥ " + fee, text(detail.getWindow().getDecorView(), R.id.tv_total_fee));
        // site 1 parks free: the order carries the exit gate's code
        tap(detail, R.id.ll_scan);
        // Tapping ll_scan must bring up a QRCodeShowDialog.
        assertTrue(dialog() instanceof QRCodeShowDialog);
    }

    /**
     * Sends the JSON under JPushInterface.EXTRA_EXTRA, as the push SDK does, so the app's receiver
     * handles it by the given action.
     */
    private static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    /**
     * Builds an order message of pushType 0 with zero fee, power and delay. This document uses
     * status 2 with title 充电中 ("charging") and status 7 with 已支付 ("paid").
     */
    private static String orderPush(String id, int status, String title) {
        return "{\"pushType\":0,\"chargeRecordId\":\"" + id + "\",\"chargeStatus\":\"" + status
                + "\",\"chargeStatusTitle\":\"" + title + "\",\"feeTotal\":\"0\",\"powerCharged\":\"0\",\"feeDelay\":\"0\"}";
    }

    @Test
    public void orderPushesAreStoredGroupedByChargeReadAndOpened() {
        login();
        String id = chargeAndStop("ZL000004");
        // Both messages are for the same charge and the older one is sent first; server.idle()
        // lets the receiver store them before the screens read them.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, orderPush(id, 2, "充电中"));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, orderPush(id, 7, "已支付"));
        server.idle();

        MainActivity main = home();
        // rb3 shows the fragment tagged "third", and its layout_order opens the order message
        // list.
        main.findViewById(R.id.rb3).performClick();
        server.idle();
        main.getSupportFragmentManager().findFragmentByTag("third").getView().findViewById(R.id.layout_order).performClick();
        OrderMsgActivity messages = open(OrderMsgActivity.class, next(main));
        RecyclerView list = messages.findViewById(R.id.rv);
        // one charge: its newest message heads the group, the older one opens under it
        assertEquals(2, ((OrderMsgAdapter) list.getAdapter()).getData().size());
        assertEquals("已支付", text(row(list, 0), R.id.tv_status));
        // the older one's row shows what it binds, no date chip, 展开 or 详情
        assertEquals("充电中", text(row(list, 1), R.id.tv_status));
        // Collects every view in the second row whose text contains one of the three words. An
        // empty list shows that the grouped row has no date chip, expand or detail control.
        ArrayList<View> stray = new ArrayList<>();
        for (String word : new String[]{"时间", "展开", "详情"}) {
            row(list, 1).findViewsWithText(stray, word, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(0, stray.size());
        // Opens the app's greenDAO database "order-db" directly. Opening the list has marked both
        // stored messages read (isReaded 1).
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(messages, "order-db").getWritableDatabase();
        List<OrderMsgBean> stored = new DaoMaster(db).newSession().getOrderMsgBeanDao().loadAll();
        assertEquals(2, stored.size());
        for (OrderMsgBean message : stored) {
            assertEquals(1, message.getIsReaded());
        }
        db.close();

        // Tapping the head row opens the detail of that charge, and its tv_order shows the charge
        // id.
        row(list, 0).findViewById(R.id.layout).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(messages));
        assertEquals(id, text(detail.getWindow().getDecorView(), R.id.tv_order));

        // a tapped notification of a paid charge opens the order messages, one of a running charge home
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, orderPush(id, 7, "已支付"));
        server.idle();
        // Status 7 opens OrderMsgActivity, while status 2 starts MainActivity with the extra
        // push="push".
        assertEquals(OrderMsgActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, orderPush(id, 2, "充电中"));
        server.idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("push", home.getStringExtra("push"));
    }
}
