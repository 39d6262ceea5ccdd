package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.RegularWordCapWebActivity;
import com.pelmerix.primeunioncharge.ui.activity.ZhangDanMingXiActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.XicheQuanActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.MyDiscountCardActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.UsedAndOutTimeQuanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet jobs: bills, wash tickets, discount vouchers, recharge, promo pages with in-page pay. */
public class WalletJobsTest extends StandInTestBase {

    private PelmerixData.User user;

    /** Logs the seeded user in and keeps what the login screen keeps. */
    @Before
    public void login() {
        user = backend.usersByTel.get("13800138000");
        LoginRegisterLogic logic = new LoginRegisterLogic();
        logic.getCodeLogin(user.tel, "1");
        LoginResponse login = logic.loginMain(user.tel, backend.smsCodes.get(user.tel), "reg-1");
        TheSharePrefencesManager.put("userid", login.getResult().getId());
        TheSharePrefencesManager.put("token", login.getToken());
        TheSharePrefencesManager.put("first_recharge", login.getResult().getFirstRecharge());
        TheSharePrefencesManager.put("is_login", true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list once its adapter holds this many rows and the first is laid out. */
    private static RecyclerView rows(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.record_list_rv);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows
                && list.getChildCount() > 0 && list.getChildAt(0).findViewById(id) != null);
        return list;
    }

    @Test
    public void billsListRechargesNewestFirst() throws Exception {
        ZhangDanMingXiActivity activity = Robolectric.setupActivity(ZhangDanMingXiActivity.class);
        RecyclerView list = rows(activity, R.id.item_name, 2);
        assertEquals("支付宝充值", text(list.getChildAt(0), R.id.item_name));
        assertEquals("+150.00", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("+100.00", text(list.getChildAt(1), R.id.tv_money));
    }

    @Test
    public void washTicketShowsItsCode() throws Exception {
        PelmerixData.Card card = backend.cards.stream().filter(c -> "精洗".equals(c.name)).findFirst().get();
        String code = String.format("%012d", card.id * 7919L);
        XicheQuanActivity activity = Robolectric.buildActivity(XicheQuanActivity.class,
                new Intent().putExtra("getKey_Code", code)).setup().get();
        await(() -> code.equals(text(activity.getWindow().getDecorView(), R.id.tv_key_code)));
        assertEquals("精洗", text(activity.getWindow().getDecorView(), R.id.tv_product_name));
        assertEquals("未使用", text(activity.getWindow().getDecorView(), R.id.tv_status));
    }

    @Test
    public void vouchersShowTotalsSitesAndHistory() throws Exception {
        MyDiscountCardActivity activity = Robolectric.setupActivity(MyDiscountCardActivity.class);
        RecyclerView list = rows(activity, R.id.tv_need, 3);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_card_num).matches(".*3张.*35元.*"));
        assertEquals("10", text(list.getChildAt(0), R.id.tv_need));
        list.getChildAt(0).findViewById(R.id.tv_see_more).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(3, ((GridView) dialog.findViewById(R.id.gv_location)).getAdapter().getCount());
        assertEquals("拱北口岸充电站", text(dialog.getWindow().getDecorView(), R.id.tv_address_zoom));

        activity.findViewById(R.id.btn_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsedAndOutTimeQuanActivity.class.getName(), next.getComponent().getClassName());
        rows(Robolectric.buildActivity(UsedAndOutTimeQuanActivity.class, next).setup().get(), R.id.tv_need, 2);
    }

    @Test
    public void promoPagePaymentIsCancelledAndThePageIsTold() throws Exception {
        String page = TheHTTPConfig.HOME_URL + "/activity/worldcup/index";
        RegularWordCapWebActivity activity = Robolectric.buildActivity(RegularWordCapWebActivity.class,
                new Intent().putExtra("web_url", page)).setup().get();
        WebView web = (WebView) ((LinearLayout) activity.findViewById(R.id.webviewly)).getChildAt(0);
        assertEquals(page + "?userId=" + user.id, shadowOf(web).getLastLoadedUrl());

        // What the page's pay button does: the page's order, then the app's bridge.
        Response order = new OkHttpClient().newCall(new Request.Builder()
                .url(TheHTTPConfig.HOME_URL + "/activity/order?userId=" + user.id + "&payType=ali")
                .post(RequestBody.create(null, new byte[0])).build()).execute();
        JsonObject o = JsonParser.parseString(order.body().string()).getAsJsonObject();
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWorldCapWebView");
        Method show = bridge.getClass().getMethod("showInfoFromJs", String.class, String.class, String.class);
        show.setAccessible(true);
        show.invoke(bridge, o.get("outTradeNo").getAsString(), o.get("payData").getAsString(), "ali");
        await(() -> "javascript:paySuccessCallback('0')".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("unpaid", backend.orders.stream().filter(x -> x.outTradeNo.equals(o.get("outTradeNo").getAsString())).findFirst().get().status);
    }
}
