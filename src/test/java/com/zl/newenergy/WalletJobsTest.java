/*
 * Drives the zl wallet flows from the launcher. Each test creates a backend session for member
 * 10001, writes it into SpUtils, passes splash and ad, opens the mine tab and one of its entries,
 * and then taps through screens while the ZlServerRule backend records orders, wallets, tickets
 * and records. next builds each screen from the intent the current activity started and keeps its
 * controller in a map, so resume, result delivery and newIntent can reach that screen later. After
 * every launch and tap the rule's idle() runs what was posted, so assertions see settled views and
 * backend state.
 */
package com.zl.newenergy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.ui.activity.SplashActivity;
import com.zl.newenergy.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Json;
import standin.zl.ZlState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet jobs from the launcher, logged in as the seeded member (balance 56.80: 51.80 paid in, 5.00 given). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WalletJobsTest {
    @Rule
    public final ZlServerRule server = new ZlServerRule();

    /** Logged in as the login flow leaves it, then from the launcher past the ad to the mine tab and one of its entries. */
    Activity fromMine(int entry) {
        // The session's token, secret and id go into SpUtils under the keys accessToken, secret
        // and id, so the splash starts logged in.
        ZlState.Session session = server.backend().state().login(10001);
        SpUtils.putString("accessToken", session.accessToken);
        SpUtils.putString("secret", session.secret);
        SpUtils.putString("id", "10001");
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances 1000 ms before looking for the ad screen that the splash starts.
        server.advance(1000);
        Activity ad = next(splash);
        tap(ad.findViewById(R.id.tv_skip));
        Activity main = next(ad);
        // rb4 is the tab that holds the entries, and entry is the id of one of its rows.
        tap(main.findViewById(R.id.rb4));
        tap(main.findViewById(entry));
        return next(main);
    }

    /**
     * Keyed by activity, so a screen left below others can still be paused, resumed or handed a
     * new intent. Only screens built by next are present; the splash is not.
     */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Started intents with no component are skipped, so only an explicit screen start is
        // built.
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            screens.put(screen.get(), screen);
            server.idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The screen comes back to the front. */
    void resume(Activity screen) {
        screens.get(screen).pause().resume();
        server.idle();
    }

    /** What the activity asked for with startActivityForResult comes back as the started screen left it. */
    void finishInto(Activity child, Activity parent) {
        // Takes the parent's pending for-result intent and feeds it back with the child's result
        // code and data, as the parent's onActivityResult would get them.
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        server.idle();
    }

    /** A tap, and what it sets going on the main looper (ButterKnife takes the next tap only after that). */
    void tap(View view) {
        view.performClick();
        server.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, so views anywhere in the window are found, not only those
        // in the content.
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.rv);
        // Rows are bound only after measure and layout. Exact sizes of 1000 by 6000 leave room for
        // the rows these tests expect, so findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        return list;
    }

    static List<?> rows(View root) {
        // getData is the adapter's data list, so header and footer rows are not counted.
        return ((BaseQuickAdapter<?, ?>) list(root).getAdapter()).getData();
    }

    /** The data row at this position (below the list's header rows). */
    static View row(View root, int position) {
        RecyclerView list = list(root);
        // With one header row, data position 0 is adapter position 1.
        return list.findViewHolderForAdapterPosition(position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
    }

    /** Taps the data row at this position. */
    void tapRow(View root, int position, int childId) {
        View row = row(root, position);
        // childId 0 taps the whole row. Any other value taps the child view with that id.
        tap((childId == 0 ? row : row.findViewById(childId)));
    }

    static void tapItem(AdapterView<?> view, int position) {
        // getChildAt(position) is the on-screen child, which matches the adapter position only
        // while the view shows its first item at the top.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the latest picker's wheels to these values and confirms. */
    void pick(int... values) {
        // Wheels are collected depth-first in layout order, and values fill them from the first.
        // The date picker takes year, then month.
        ViewGroup root = (ViewGroup) dialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        ArrayList<View> submit = new ArrayList<>();
        // The confirm button is found by its visible text, and the first match is tapped.
        root.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(submit.get(0));
    }

    static void collect(View view, Class<?> type, List<View> found) {
        // A matching view is added and its children are not searched.
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The texts of the text views under this view. */
    static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        // Depth-first order, so the list follows the layout's child order.
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @Test
    public void walletShowsTheServersBalancesAndRechargesLeaveOrdersUnpaid() {
        Activity wallet = fromMine(R.id.ll_money);
        // Both the balance and the package money show the seeded total.
        assertEquals("56.80", text(wallet, R.id.tv_money));
        assertEquals("56.80", text(wallet, R.id.tv_pack_money));
        assertEquals("充值", text(wallet, R.id.btn_change));
        tap(wallet.findViewById(R.id.btn_change));
        Activity recharge = next(wallet);
        int orders = server.backend().state().orders.size();
        // with the amounts loaded the pay types show in place of the no-amount note
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_layout).getVisibility());
        assertTrue(recharge.findViewById(R.id.lv).isShown());
        assertEquals("[微信支付, 支付宝支付, 银联支付, 粤通宝支付]", texts(recharge.findViewById(R.id.lv)).toString());

        // Paying before an amount is picked is refused with a toast.
        tap(recharge.findViewById(R.id.btn_pay));
        assertEquals("请选择充值金额", toast());
        // Grid position 1 is the second amount, and list position 1 is the second pay type listed
        // above. The payment ends with the user-cancelled toast.
        tapItem(recharge.findViewById(R.id.gv), 1);
        tapItem(recharge.findViewById(R.id.lv), 1);
        tap(recharge.findViewById(R.id.btn_pay));
        server.idle();
        assertEquals("用户中途取消", toast());

        ((android.support.v4.view.ViewPager) recharge.findViewById(R.id.vp)).setCurrentItem(1);
        View pack = ((ViewGroup) recharge.findViewById(R.id.vp)).getChildAt(1);
        assertEquals("选择充值金额 赠送金额仅限充电使用", text(pack, R.id.tv_head));
        assertTrue(pack.findViewById(R.id.lv).isShown());
        tapItem(pack.findViewById(R.id.gv), 1);
        // List position 2 is the third pay type, UnionPay, which starts a screen for result.
        // finishInto hands that screen's answer back.
        tapItem(pack.findViewById(R.id.lv), 2);
        tap(pack.findViewById(R.id.btn_pay));
        Activity unionPay = next(recharge);
        finishInto(unionPay, recharge);
        assertEquals("用户中途取消", toast());

        // The two orders this test placed are checked in order. Amounts 20000 and 50000 are in
        // cents, the unit the last test shows the wallet dividing by 100. The package order
        // carries 8000 given, and the first order keeps status 0.
        List<Map<String, Object>> placed = server.backend().state().orders.subList(orders, orders + 2);
        assertEquals("[20000, 50000]", "[" + placed.get(0).get("amount") + ", " + placed.get(1).get("amount") + "]");
        assertEquals(8000, placed.get(1).get("giveAmount"));
        assertEquals(0, placed.get(0).get("status"));
        // With recharge finished and the wallet resumed, the balance must still read 56.80 because
        // no order was paid.
        recharge.finish();
        resume(wallet);
        assertEquals("56.80", text(wallet, R.id.tv_money));
    }

    @Test
    public void refundFreezesThePaidInBalanceUntilCancelled() {
        Activity wallet = fromMine(R.id.ll_money);
        tap(wallet.findViewById(R.id.tv_refund));
        Activity refund = next(wallet);
        assertEquals("当前可退款金额  56.80元", text(refund, R.id.tv_reset_money));
        // The first commit opens a dialog. tv_cancel dismisses it, and refundBalance stays the
        // string 0.
        tap(refund.findViewById(R.id.btn_commit));
        tap(dialog().findViewById(R.id.tv_cancel));
        assertEquals("0", server.backend().state().wallets.get(10001).get("refundBalance"));
        tap(refund.findViewById(R.id.btn_commit));
        // Only tv_yes sends the request; the refund screen then toasts and finishes.
        tap(dialog().findViewById(R.id.tv_yes));
        server.idle();
        assertEquals("退款申请成功", toast());
        assertTrue(refund.isFinishing());
        resume(wallet);
        // After resume, the usable money is the 5.00 given, and the 51.80 paid in shows as being
        // refunded, matching the seeding in the class comment.
        assertEquals("5.00", text(wallet, R.id.tv_use_money));
        assertEquals("51.80", text(wallet, R.id.tv_refund_money));

        tap(wallet.findViewById(R.id.tv_refund));
        // Opening refund again offers a cancel button. Cancelling makes the full 56.80 usable
        // again.
        tap(next(wallet).findViewById(R.id.btn_cancel));
        server.idle();
        assertEquals("取消退款成功", toast());
        resume(wallet);
        assertEquals("56.80", text(wallet, R.id.tv_use_money));
    }

    @Test
    public void invoiceForTheChargesThatMayBeInvoiced() {
        Activity wallet = fromMine(R.id.ll_money);
        tap(wallet.findViewById(R.id.tv_open_invoice));
        Activity invoices = next(wallet);
        assertEquals(3, rows(invoices.getWindow().getDecorView()).size());
        // Three charges are listed, but the one at position 2 cannot be invoiced, so tapping it
        // only raises a toast.
        tapRow(invoices.getWindow().getDecorView(), 2, 0);
        assertEquals("不支持开发票，详情请阅读开票规则", toast());
        // cb_all toggles. The first tap selects the two charges that can be invoiced, 50.25 in
        // all; the second clears to zero; the third selects them again before moving on.
        tap(invoices.findViewById(R.id.cb_all));
        assertEquals("2个行程  共50.25元", text(invoices, R.id.tv_route));
        tap(invoices.findViewById(R.id.cb_all));
        assertEquals("0个行程  共0.00元", text(invoices, R.id.tv_route));
        tap(invoices.findViewById(R.id.cb_all));
        tap(invoices.findViewById(R.id.btn_next));

        Activity form = next(invoices);
        assertEquals("50.25 元", text(form, R.id.tv_money));
        assertEquals("电子普通发票", text(form, R.id.tv_type));
        // Submitting with an empty invoice head is refused. With head, tax code and email filled
        // in, the request goes through and the form finishes.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("发票抬头不能为空", toast());
        ((EditText) form.findViewById(R.id.et_head)).setText("杭州某某科技有限公司");
        ((EditText) form.findViewById(R.id.et_code)).setText("91330100MA2B3C4D5E");
        ((EditText) form.findViewById(R.id.et_email)).setText("fp@example.com");
        tap(form.findViewById(R.id.btn_submit));
        server.idle();
        assertEquals("开票申请已提交", toast());
        assertTrue(form.isFinishing());

        // The toolbar subtitle opens the invoice history. Its first row carries the head just
        // sent, and opening that row lists the two charges invoiced.
        tap(((com.zl.newenergy.base.ToolbarActivity) invoices).getSubTitleView());
        Activity history = next(invoices);
        assertEquals("杭州某某科技有限公司", text(list(history.getWindow().getDecorView()).getChildAt(0), R.id.tv_head));
        tapRow(history.getWindow().getDecorView(), 0, 0);
        assertEquals(2, rows(next(history).getWindow().getDecorView()).size());
    }

    @Test
    public void aUsedCouponAfterAGivenOneKeepsItsUsedBadge() {
        // Setting ticket 40001 to status 2 in the backend before the screen loads adds a second
        // row to the used page.
        ZlState.find(server.backend().state().tickets, "id", 40001).put("status", 2);
        Activity tickets = fromMine(R.id.layout_discount);
        ((ViewPager) tickets.findViewById(R.id.vp)).setCurrentItem(1);
        server.idle();
        View used = null;
        // The used page's view is taken from the fragment whose arguments hold type 1. The default
        // of -1 passes over fragments without that argument.
        for (Fragment f : ((FragmentActivity) tickets).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == 1) used = f.getView();
        }
        assertEquals(2, rows(used).size());
        ImageView badge = row(used, 1).findViewById(R.id.iv_pic);
        // getCreatedFromResId reports the resource the drawable was made from, which must be
        // ic_used for the second row.
        assertEquals(R.drawable.ic_used, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void couponsAreCountedAndGivenToAFriend() {
        Activity tickets = fromMine(R.id.layout_discount);
        // The tab labels carry counts: two unused, one used, one expired.
        assertEquals("[未使用(2), 使用记录(1), 已过期(1)]", texts(tickets.findViewById(R.id.indicator)).toString());
        View unused = ((ViewGroup) tickets.findViewById(R.id.vp)).getChildAt(0);
        assertEquals(2, rows(unused).size());
        assertTrue(row(unused, 0).findViewById(R.id.iv_send_pic).isShown());
        assertEquals("可转赠", text(row(unused, 0), R.id.iv_send_pic));
        // Sending with nothing checked is refused. After row 0's box is checked, send opens a
        // dialog that refuses an empty phone, then takes a number, a next and a confirm.
        tap(unused.findViewById(R.id.btn_send));
        assertEquals("至少选中一张券才能发起赠送", toast());
        tapRow(unused, 0, R.id.cb_item);
        tap(unused.findViewById(R.id.btn_send));
        Dialog send = dialog();
        tap(send.findViewById(R.id.btn_next));
        assertEquals("用户手机号不能为空!", toast());
        ((EditText) send.findViewById(R.id.et_phone)).setText("13800000002");
        tap(send.findViewById(R.id.btn_next));
        tap(send.findViewById(R.id.btn_confirm));
        server.idle();
        // The given coupon leaves the unused list and is counted under the used tab, which goes
        // from 1 to 2.
        assertEquals(1, rows(unused).size());
        assertEquals("[未使用(1), 使用记录(2), 已过期(1)]", texts(tickets.findViewById(R.id.indicator)).toString());

        // the filter names what it sends: 可转赠 leaves out the coupon left, which can't be given
        tap(((com.zl.newenergy.base.ToolbarActivity) tickets).getSubTitleView());
        // The filter opens as a popup window, reached through the application shadow's latest
        // popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("[全部, 可转赠, 不可转赠]", texts(filter).toString());
        tap(filter.findViewById(R.id.tv_send));
        assertEquals(0, rows(unused).size());
    }

    @Test
    public void prefetchCardsAreBoundAndTheirUseShown() {
        Activity cards = fromMine(R.id.layout_prefetch);
        View root = cards.getWindow().getDecorView();
        assertEquals(1, rows(root).size());
        // Tapping the card row's tv_time loads its uses into a dialog list of two entries. The
        // dialog is dismissed so that later dialog() calls see newer ones.
        tapRow(root, 0, R.id.tv_time);
        server.idle();
        assertEquals(2, ((RecyclerView) dialog().findViewById(R.id.rv)).getAdapter().getItemCount());
        dialog().dismiss();

        tap(cards.findViewById(R.id.tv_bind));
        Activity bind = next(cards);
        tap(bind.findViewById(R.id.btn_bind));
        // An empty card secret is refused. Eight digits bind the card, and the list grows once
        // finishInto hands the bind screen's result back.
        assertEquals("卡密不能为空", toast());
        ((EditText) bind.findViewById(R.id.et_content)).setText("12345678");
        tap(bind.findViewById(R.id.btn_bind));
        server.idle();
        assertEquals("绑定成功", toast());
        finishInto(bind, cards);
        assertEquals(2, rows(root).size());

        ArrayList<View> footer = new ArrayList<>();
        // The footer row is found by its text and opens the used-up or expired cards, two here.
        list(root).findViewsWithText(footer, "已用完/已过期", View.FIND_VIEWS_WITH_TEXT);
        tap(footer.get(0));
        assertEquals(2, rows(next(cards).getWindow().getDecorView()).size());
    }

    @Test
    public void preAuthorisationRecordsByChannelAndMonth() {
        Activity records = fromMine(R.id.tv_authority_record);
        View root = records.getWindow().getDecorView();
        assertEquals(2, rows(root).size());
        tap(root.findViewById(R.id.btn_type));
        // The type picker has a single wheel; setting it to 4 narrows the list to one record.
        pick(4);
        assertEquals(1, rows(root).size());
        Calendar month = Calendar.getInstance();
        tap(root.findViewById(R.id.btn_time));
        // Calendar.MONTH is zero-based, hence the +1. The current month has no record, and the
        // month before has one.
        pick(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        assertEquals(0, rows(root).size());
        month.add(Calendar.MONTH, -1);
        tap(root.findViewById(R.id.btn_time));
        pick(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        assertEquals(1, rows(root).size());
        tapRow(root, 0, 0);
        Activity detail = next(records);
        // The detail screen shows the authorisation number and three entries in its list.
        assertEquals("授权单号：FA20240002", text(detail, R.id.tv_order));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void consumptionRecordsGroupedByMonth() {
        // another member's record is not listed
        long now = System.currentTimeMillis();
        // Its times are now, so the record would fall in the current month if it were listed.
        server.backend().state().consumptions.add(Json.rec("memberId", 10003, "name", "充电消费", "outTrandeNo", "C1",
                "orderType", 1, "realPayAmount", 100, "aferPayBalance", 0, "orderStartTime", now, "createTime", now));
        Activity records = fromMine(R.id.tv_customer);
        View root = records.getWindow().getDecorView();
        // three records of three months: the first month under the list header, the others under month rows
        assertEquals(5, rows(root).size());
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        tap(root.findViewById(R.id.btn_time));
        pick(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        // The filter for last month leaves one row.
        assertEquals(1, rows(root).size());
    }

    @Test
    public void payResultsOfTheChannelsThatCannotPayHere() throws Exception {
        Activity wallet = fromMine(R.id.ll_money);
        tap(wallet.findViewById(R.id.btn_change));
        Activity recharge = next(wallet);
        // Grid item 0 with the default pay type places an order with payType 2, and then the
        // missing WeChat app is reported.
        tapItem(recharge.findViewById(R.id.gv), 0);
        tap(recharge.findViewById(R.id.btn_pay));
        server.idle();
        assertEquals("请先安装微信", toast());
        Map<String, Object> order = server.backend().state().orders.get(server.backend().state().orders.size() - 1);
        assertEquals(2, order.get("payType"));

        // WeChat's answer to a zl order reaches the wallet through the app's one pay callback
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // extData carries the order's outTradeNo. WXPayEntryActivity turns the response into an
        // intent with pay_orderId.
        cancelled.extData = (String) order.get("outTradeNo");
        WXPayEntryActivity callback = Robolectric.setupActivity(WXPayEntryActivity.class);
        callback.onResp(cancelled);
        Intent back = shadowOf(callback).getNextStartedActivity();
        assertEquals(order.get("outTradeNo"), back.getStringExtra("pay_orderId"));
        // The intent reaches the wallet through its controller, kept by next, and the wallet then
        // reports the order unpaid.
        screens.get(wallet).newIntent(back);
        server.idle();
        assertEquals("订单未支付", toast());

        tapItem(recharge.findViewById(R.id.lv), 2);
        tap(recharge.findViewById(R.id.btn_pay));
        // UnionPay answers RESULT_OK but with pay_result fail, and the screen still shows the
        // failure toast.
        shadowOf(recharge).receiveResult(shadowOf(recharge).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("pay_result", "fail"));
        assertEquals("支付失败", toast());

        tapItem(recharge.findViewById(R.id.lv), 3);
        tap(recharge.findViewById(R.id.btn_pay));
        server.idle();
        String page = shadowOf(recharge).getNextStartedActivity().getStringExtra("param_url");
        // The fourth pay type opens a page whose URL holds the new order's outTradeNo, R followed
        // by digits, and a URL-encoded back link ending in h5/wallet. The server's page for it
        // shows the pending-payment text.
        assertTrue(page, page.matches(".*h5/ytbPay\\?outTradeNo=R\\d+&entryType=h5&backUrl=.*h5%2Fwallet"));
        assertTrue(server.page(page).contains("待支付"));
    }

    @Test
    public void amountsInCentsAreShownInYuan() {
        Map<String, Object> balances = server.backend().state().wallets.get(10001);
        // Balances are cent strings: 12345 shows as 123.45. The package money is actBalance plus
        // givenBalance, 150 + 255 = 405, shown as 4.05.
        balances.put("chargeBalance", "12345");
        balances.put("actBalance", "150");
        balances.put("givenBalance", "255");
        Activity wallet = fromMine(R.id.ll_money);
        assertEquals("123.45", text(wallet, R.id.tv_money));
        assertEquals("4.05", text(wallet, R.id.tv_pack_money));
        tap(wallet.findViewById(R.id.btn_change));
        Activity recharge = next(wallet);
        // The amount grids of both tabs show their prices and gifts formatted in yuan with two
        // decimals.
        assertTrue(texts(recharge.findViewById(R.id.gv)).containsAll(java.util.Arrays.asList("100.00元", "充100元", "500.00元")));
        View pack = ((ViewGroup) recharge.findViewById(R.id.vp)).getChildAt(1);
        assertTrue(texts(pack.findViewById(R.id.gv)).containsAll(java.util.Arrays.asList("200.00元", "送20.00元", "送80.00元")));
    }
}
