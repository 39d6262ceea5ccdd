/*
 * Drives the wallet flows of the home screen under Robolectric against the backend field inherited
 * from StandInTestBase. Each test logs in as the seeded user, then reads that backend's orders,
 * charge records and user fields to check what the screens sent. Helpers from MineJobsTest and
 * StationsTest open a home tab, build the next started activity and poll with settle until
 * asynchronous replies land. Tests record the order count before acting, so only the orders they
 * made are compared. One test points the static TheHTTPConfig.HOME_URL at an unreachable port and
 * restores it in a finally block.
 */
package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.model.UserAndGiftBean;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.UsedAndOutTimeQuanActivity;
import com.unionpay.UPPayStandInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.pelmerix.PelmerixData;

import static com.pelmerix.primeunioncharge.MineJobsTest.classOf;
import static com.pelmerix.primeunioncharge.MineJobsTest.click;
import static com.pelmerix.primeunioncharge.MineJobsTest.home;
import static com.pelmerix.primeunioncharge.MineJobsTest.loadedUrl;
import static com.pelmerix.primeunioncharge.MineJobsTest.next;
import static com.pelmerix.primeunioncharge.MineJobsTest.rows;
import static com.pelmerix.primeunioncharge.MineJobsTest.text;
import static com.pelmerix.primeunioncharge.StationsTest.advance;
import static com.pelmerix.primeunioncharge.StationsTest.settle;
import static com.pelmerix.primeunioncharge.StationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet jobs from the home screen: recharge, wallet and bills, cards, vouchers, promo page pay. */
public class WalletJobsTest extends StandInTestBase {

    /**
     * Phone number the tests log in with. login returns that user's backend record, whose fields
     * are read after the screens act.
     */
    private static final String SEEDED = "13800138000";

    /** The user's orders made since `from` orders existed. */
    private static List<PelmerixData.Order> orders(PelmerixData.User user, int from) {
        // subList(from, size) skips the orders that existed before the test began. With from = 4
        // and six orders, only indexes 4 and 5 are filtered by user id. Each call collects a new
        // list, so callers query again after every settle.
        return backend.orders.subList(from, backend.orders.size()).stream().filter(o -> o.userId == user.id).collect(Collectors.toList());
    }

    /**
     * Opens recharge from the map tab and waits until the amount grid holds six entries, so the
     * taps that follow land on a filled grid.
     */
    private static Activity recharge() throws InterruptedException {
        HomeActivity home = home(R.id.tab_map_rb);
        home.findViewById(R.id.home_recharge_rl).performClick();
        Activity recharge = next(home);
        settle(() -> ((GridView) recharge.findViewById(R.id.noscrollgridview)).getCount() == 6);
        return recharge;
    }

    @Test
    public void rechargeOrdersTheChosenAmountAndPackageAndTheCancelledPaymentLeavesTheBalance() throws Exception {
        PelmerixData.User user = login(SEEDED);
        double balance = user.balance;
        int from = backend.orders.size();
        Activity recharge = recharge();
        // Pay is tapped with no payment method chosen. The screen must refuse with a toast, and no
        // order may appear, as the later count of one shows.
        recharge.findViewById(R.id.recharge_txt).performClick();
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.zfb_ray).performClick();
        // iv_select toggles the agreement tick, so after choosing Alipay this first tap turns it
        // off and the refusal is about the agreement. The next tap turns it back on.
        recharge.findViewById(R.id.iv_select).performClick();
        recharge.findViewById(R.id.recharge_txt).performClick();
        assertEquals("请阅读并遵守充值协议", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.iv_select).performClick();

        // Ordinary tab, grid position 1. This gives the first order, expected below to be 50.00.
        recharge.findViewById(R.id.tv_putong).performClick();
        ((GridView) recharge.findViewById(R.id.noscrollgridview)).performItemClick(null, 1, 1);
        recharge.findViewById(R.id.recharge_txt).performClick();
        // The payment is cancelled without the test doing anything, so settle waits both for the
        // order to exist and for its status to read cancelled.
        settle(() -> orders(user, from).size() == 1 && "cancelled".equals(orders(user, from).get(0).status));
        // The package tab has its own grid, noscrollgridview_tc. Position 0 gives the second order
        // of 100.00, still paid by Alipay because the chosen method carries over.
        recharge.findViewById(R.id.tv_taocan).performClick();
        ((GridView) recharge.findViewById(R.id.noscrollgridview_tc)).performItemClick(null, 0, 0);
        recharge.findViewById(R.id.recharge_txt).performClick();
        settle(() -> orders(user, from).size() == 2 && "cancelled".equals(orders(user, from).get(1).status));

        // The values are joined into one string so that a mismatch shows all three at once.
        assertEquals("50.00 100.00 alipay", orders(user, from).get(0).amount + " " + orders(user, from).get(1).amount + " " + orders(user, from).get(1).payWay);
        // A delta of zero demands that the balance is exactly unchanged after both cancellations.
        assertEquals(balance, user.balance, 0);
        assertFalse(recharge.isFinishing());
        // The latest toast is still the agreement one, so neither cancelled order raised a toast
        // of its own.
        assertEquals("请阅读并遵守充值协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unionPayCancelAndWeChatMissingLeaveTheOrdersUnpaid() throws Exception {
        PelmerixData.User user = login(SEEDED);
        int from = backend.orders.size();
        Activity recharge = recharge();
        // UnionPay is chosen by its radio button. Pay starts an activity for result, and the test
        // builds that activity from the captured intent.
        recharge.findViewById(R.id.radio_yl).performClick();
        recharge.findViewById(R.id.recharge_txt).performClick();
        settle(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(recharge).getNextStartedActivityForResult();
        Activity unionPay = Robolectric.buildActivity(UPPayStandInActivity.class, pay.intent).setup().get();
        // The UnionPay screen answers with pay_result cancel in its result intent.
        assertEquals("cancel", shadowOf(unionPay).getResultIntent().getStringExtra("pay_result"));
        // The result is handed back to recharge as onActivityResult would receive it on a device.
        // The order must stay unpaid.
        shadowOf(recharge).receiveResult(pay.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());

        recharge.findViewById(R.id.weixin_ray).performClick();
        recharge.findViewById(R.id.recharge_txt).performClick();
        // With no WeChat app the screen only shows a toast, yet the order it placed first remains,
        // as the next check shows.
        settle(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        List<PelmerixData.Order> made = orders(user, from);
        // Orders are in creation order: UnionPay first, then WeChat, both left unpaid.
        assertEquals("union unpaid wx unpaid", made.get(0).payWay + " " + made.get(0).status + " " + made.get(1).payWay + " " + made.get(1).status);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void walletShowsBalancesBillsAndTheRefundRequest() throws Exception {
        PelmerixData.User user = login(SEEDED);
        HomeActivity home = home(R.id.tab_mine_rb);
        // Sum of the app, WeChat and package balances. It is kept as Double's string form because
        // the wallet shows it unformatted, while the mine tab formats it to two decimals.
        String total = String.valueOf(user.balance + user.wxBalance + user.givenBalance);
        settle(() -> text(home, R.id.mine_info_account_tv).equals(String.format("总余额：%.2f", Double.valueOf(total))));
        home.findViewById(R.id.rl_balance).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The wallet's controller is kept so that pause().resume() can bring it back to the front
        // after the refund page.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(open), open).setup();
        Activity wallet = controller.get();
        settle(() -> total.equals(text(wallet, R.id.tv_money)));
        // the three balances that the total adds: app, WeChat, package
        assertEquals(user.balance + " " + user.wxBalance + " " + user.givenBalance,
                text(wallet, R.id.tv_pt) + " " + text(wallet, R.id.tv_wx) + " " + text(wallet, R.id.tv_tc));

        wallet.findViewById(R.id.tv_zhangdan).performClick();
        Activity bills = next(wallet);
        RecyclerView list = bills.findViewById(R.id.record_list_rv);
        // Ten rows are expected. The first row must be this user's charge record with the largest
        // stopTime; records with stopTime 0 are left out of that choice.
        settle(() -> rows(list) == 10);
        PelmerixData.ChargeRecord last = backend.chargeRecords.stream().filter(r -> r.userId == user.id && r.stopTime > 0)
                .max((x, y) -> Long.compare(x.stopTime, y.stopTime)).get();
        View first = MineJobsTest.laidOut(list).getChildAt(0);
        // money is divided by 100 for display, so 1234 is shown as -12.34.
        assertEquals(String.format("充电消费 -%.2f", last.money / 100.0), text(first, R.id.item_name) + " " + text(first, R.id.tv_money));

        wallet.findViewById(R.id.btn_refund).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您是否要退款?", shadowOf(ask).getMessage().toString());
        // Confirming the refund dialog starts the refund page. Its URL is read after advance(0)
        // and must carry the user id and token as query parameters.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        String page = loadedUrl(next(wallet));
        assertEquals(TheHTTPConfig.HOME_URL + "/appH5/refund.html?userId=" + user.id + "&Authorization=" + user.token, page);
        // the page's form, then back on the wallet
        new OkHttpClient().newCall(new Request.Builder().url(page).post(RequestBody.create(null, new byte[0])).build()).execute().close();
        // settle taps refund again until the dialog reports that a refund was already requested,
        // because the wallet's view of that request may lag behind the post.
        controller.pause().resume();
        settle(() -> {
            wallet.findViewById(R.id.btn_refund).performClick();
            return "您已经申请退款".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        });
    }

    @Test
    public void giftCouponIsUsedAndWashTicketShowsItsCode() throws Exception {
        login(SEEDED);
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.rl_codequan).performClick();
        Activity cards = next(home);
        RecyclerView washes = cards.findViewById(R.id.xichequan_list_rv), gifts = cards.findViewById(R.id.gift_list_rv);
        settle(() -> rows(washes) > 0 && rows(gifts) > 0);
        List<UserAndGiftBean.userCarWashMap.userCarWashList> washList = ((BaseQuickAdapter) washes.getAdapter()).getData();
        // Position of the wash ticket with that product name, in adapter order, so the click and
        // the later key-code check refer to the same item.
        int wash = washList.stream().map(w -> w.getProduct_name()).collect(Collectors.toList()).indexOf("精洗");
        click(washes, wash);
        Activity ticket = next(cards);
        // The ticket screen fills in later, so settle waits until its key code matches the tapped
        // item's own code.
        settle(() -> text(ticket, R.id.tv_key_code).equals(washList.get(wash).getKey_code()));
        assertEquals("精洗 未使用", text(ticket, R.id.tv_product_name) + " " + text(ticket, R.id.tv_status));

        List<UserAndGiftBean.giftCouponsMap.userCouponsList> giftList = ((BaseQuickAdapter) gifts.getAdapter()).getData();
        // The gift's id is kept because the claimed row leaves the list, and position 0 would then
        // hold a different coupon.
        int gift = giftList.get(0).getId();
        click(gifts, 0);
        // The claim goes through the tv_commit button of the dialog the tap opened. The success
        // toast comes first, then the list must no longer hold that id.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit).performClick();
        settle(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> ((BaseQuickAdapter<UserAndGiftBean.giftCouponsMap.userCouponsList, ?>) gifts.getAdapter()).getData().stream()
                .noneMatch(g -> g.getId() == gift));
    }

    @Test
    public void vouchersShowTotalsSitesAndHistory() throws Exception {
        login(SEEDED);
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.rl_youhuiquan).performClick();
        Activity vouchers = next(home);
        RecyclerView list = vouchers.findViewById(R.id.record_list_rv);
        settle(() -> rows(list) == 3);
        // The header must name the count of 3 and the total of 35, in that order.
        assertTrue(text(vouchers, R.id.tv_card_num).matches(".*3张.*35元.*"));
        assertEquals("10", text(MineJobsTest.laidOut(list).getChildAt(0), R.id.tv_need));
        // getChildAt(0) is the first row here because the laidOut call above has placed the rows.
        list.getChildAt(0).findViewById(R.id.tv_see_more).performClick();
        AlertDialog sites = ShadowAlertDialog.getLatestAlertDialog();
        // The sites dialog lists three locations in gv_location, and its tv_address_zoom shows one
        // station's name.
        assertEquals(3, ((GridView) sites.findViewById(R.id.gv_location)).getAdapter().getCount());
        assertEquals("拱北口岸充电站", text(sites.getWindow().getDecorView(), R.id.tv_address_zoom));

        vouchers.findViewById(R.id.btn_right).performClick();
        Activity history = next(vouchers);
        // The right toolbar button opens UsedAndOutTimeQuanActivity, which lists two vouchers.
        assertEquals(UsedAndOutTimeQuanActivity.class, history.getClass());
        settle(() -> rows(history.findViewById(R.id.record_list_rv)) == 2);

        // a pull to refresh that gets no reply stops its spinner
        String server = TheHTTPConfig.HOME_URL;
        // HOME_URL is a static field, so every later request from any test would use it. Port 1 on
        // localhost is normally closed, so the refresh fails quickly, and the finally block puts
        // the server address back.
        TheHTTPConfig.HOME_URL = "http://127.0.0.1:1";
        try {
            SwipeRefreshLayout pull = history.findViewById(R.id.record_swipeLayout);
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) history).onRefresh();
            settle(() -> !pull.isRefreshing());
        } finally {
            TheHTTPConfig.HOME_URL = server;
        }
    }

    @Test
    public void promoPagePaymentIsCancelledAndThePageIsTold() throws Exception {
        PelmerixData.User user = login(SEEDED);
        HomeActivity home = home(R.id.tab_map_rb);
        home.findViewById(R.id.iv_worldcup_qiu).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(open), open).setup();
        Activity promo = controller.get();
        String page = TheHTTPConfig.HOME_URL + "/activity/luckdraw/index";
        // The promo screen loads the page with only the user id appended.
        assertEquals(page + "?userId=" + user.id, loadedUrl(promo));

        // what the page's pay button does: the page's order, then the app's bridge
        String answer = new OkHttpClient().newCall(new Request.Builder().url(TheHTTPConfig.HOME_URL + "/activity/order?userId=" + user.id
                + "&payType=ali").post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
        JsonObject order = JsonParser.parseString(answer).getAsJsonObject();
        // The WebView is the first child of the webviewly layout. After resume that layout must
        // still hold exactly one child.
        WebView web = (WebView) ((LinearLayout) promo.findViewById(R.id.webviewly)).getChildAt(0);
        // The bridge is found under the name the activity registered. Its method is called through
        // reflection, and setAccessible lets the call through whatever its access modifier.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWorldCapWebView");
        Method show = bridge.getClass().getMethod("showInfoFromJs", String.class, String.class, String.class);
        show.setAccessible(true);
        show.invoke(bridge, order.get("outTradeNo").getAsString(), order.get("payData").getAsString(), "ali");
        // The Alipay payment ends, and the activity reports back to the page by loading the
        // javascript:paySuccessCallback('0') URL.
        settle(() -> "javascript:paySuccessCallback('0')".equals(loadedUrl(promo)));
        // back from a payment app the page with its result stays
        controller.pause().resume();
        assertEquals(1, ((LinearLayout) promo.findViewById(R.id.webviewly)).getChildCount());
        assertEquals("javascript:paySuccessCallback('0')", loadedUrl(promo));
        // The backend still has the order as unpaid.
        assertEquals("unpaid", backend.orders.stream().filter(o -> o.outTradeNo.equals(order.get("outTradeNo").getAsString())).findFirst().get().status);
    }
}
