/*
 * Covers how the scanner picks a pay method and what a charge start does with each choice. The
 * chosen type is saved in SpUtils under "payType" and sent as the charge's payMethod. A low
 * balance brings up MoneyLackDialog unless the account is a group account. Types 1, 2 and 4 lead
 * to their own screens, and a cancelled or unpaid result there starts no charge. A returned
 * pre-authorisation number is attached to one charge only. Every test drives the scanner through
 * scanner(home()) and scan(), then reads the backend through lastCharge() and state().
 */
package com.zl.newenergy.charge;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.dialog.MoneyLackDialog;
import com.zl.newenergy.dialog.PayTypeDialog;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.AvoidPayActivity;
import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.PrefetchAliActivity;
import com.zl.newenergy.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Json;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pay-method rules of a charge start (the scanner's, which the pile tiles and typed numbers share). */
public class PayMethodTest extends ChargeTestBase {

    @Test
    public void theChosenPayMethodIsKeptAndSentWithTheCharge() {
        CaptureActivity scanner = scanner(home());
        // tv_pay opens the pay type dialog, whose rows set both the stored type and the scanner's
        // label.
        tap(scanner, R.id.tv_pay);
        // pay type 1, the bank's no-sense pay, is named alike in the list and on the screen
        assertEquals("建行预授权", ((TextView) dialog().findViewById(R.id.tv_bank)).getText().toString());
        tap(dialog(), R.id.tv_bank);
        assertEquals("建行预授权", ((TextView) scanner.findViewById(R.id.tv_pay)).getText().toString());
        tap(scanner, R.id.tv_pay);
        tap(dialog(), R.id.tv_prefetch);
        // The type is stored as the string "3", yet the charge record carries the integer 3.
        assertEquals("3", SpUtils.getString("payType", ""));
        assertEquals("预付卡支付", ((TextView) scanner.findViewById(R.id.tv_pay)).getText().toString());
        scan(scanner, "ZL000004");
        assertEquals(3, lastCharge().get("payMethod"));
    }

    @Test
    public void aBalanceUnderFiveYuanOffersAnotherMethodUnlessTheAccountIsAGroupAccount() {
        Map<String, Object> member = state().members.get(MEMBER);
        // The balance is set in both the member record and the wallet, so every balance the app
        // reads is 300, which the app treats as too low.
        member.put("chargeBalance", "300");
        state().wallets.get(MEMBER).put("chargeBalance", "300");
        CaptureActivity scanner = scanner(home());
        scan(scanner, "ZL000004");
        assertTrue(dialog() instanceof MoneyLackDialog);
        // btn_scan on the low-balance dialog offers another method through the pay type dialog,
        // and no charge has started.
        tap(dialog(), R.id.btn_scan);
        assertTrue(dialog() instanceof PayTypeDialog);
        assertNull(lastCharge());

        // groupType "2" together with blockedType "1" make a group account, and the same scan now
        // starts the charge despite the balance.
        member.put("groupType", "2");
        member.put("blockedType", "1");
        scanner = scanner(home());
        scan(scanner, "ZL000004");
        assertEquals("ZL000004", lastCharge().get("qrCode"));
    }

    @Test
    public void noSensePaymentLeftUnopenedEndsAsCancelled() throws Exception {
        // Pay type 1 sends the scan to AvoidPayActivity instead of starting a charge.
        SpUtils.putString("payType", "1");
        CaptureActivity scanner = scanner(home());
        scan(scanner, "ZL000004");
        Intent request = next(scanner);
        AvoidPayActivity avoidPay = open(AvoidPayActivity.class, request);
        assertEquals("立即开通", ((TextView) avoidPay.findViewById(R.id.btn_open)).getText().toString());
        // Opening and then confirming leads to AgentWebActivity. Its URL is the backend's
        // h5/ccbSign, and the page shows the member's phone.
        tap(avoidPay, R.id.btn_open);
        tap(dialog(), R.id.tv_yes);
        Intent bank = next(avoidPay);
        assertEquals(AgentWebActivity.class.getName(), bank.getComponent().getClassName());
        assertTrue(bank.getStringExtra("param_url").startsWith(server.backend().url() + "h5/ccbSign?appid="));
        assertTrue(server.page(bank.getStringExtra("param_url")).contains("手机号 13800000001"));

        // Backing out without signing, then returning RESULT_OK with no data to the scanner, is
        // read as a cancel: a cancel toast appears and no charge is created.
        avoidPay.onBackPressed();
        deliver(scanner, request, Activity.RESULT_OK, null);
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertNull(lastCharge());
    }

    @Test
    public void preAuthorisationsLeftUnpaidStartNoCharge() {
        // Pay type 2 opens PrefetchAliActivity to choose an amount.
        SpUtils.putString("payType", "2");
        CaptureActivity scanner = scanner(home());
        scan(scanner, "ZL000004");
        PrefetchAliActivity alipay = open(PrefetchAliActivity.class, next(scanner));
        // headed as the bank's page is, in Alipay's words
        assertEquals("支付宝额度选择", ((TextView) alipay.findViewById(R.id.tv_title)).getText().toString());
        for (int heading : new int[]{R.id.tv_desc, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3}) {
            assertTrue(alipay.findViewById(heading).isShown() && ((TextView) alipay.findViewById(heading)).length() > 0);
        }
        GridView amounts = alipay.findViewById(R.id.gv);
        // Picking the amount at position 1 creates an order, but no payment follows, so the order
        // stays at status 0 and the cancel toast shows.
        amounts.performItemClick(null, 1, 1);
        server.idle();
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = state().orders.get(state().orders.size() - 1);
        assertEquals(0, order.get("status"));

        // Pay type 4 uses the same screen, yet picking an amount toasts that the required bank app
        // is missing or too old, and no charge starts.
        SpUtils.putString("payType", "4");
        scanner = scanner(home());
        scan(scanner, "ZL000004");
        PrefetchAliActivity abc = open(PrefetchAliActivity.class, next(scanner));
        ((GridView) abc.findViewById(R.id.gv)).performItemClick(null, 0, 0);
        server.idle();
        assertEquals("没安装农行掌银，或已安装农行掌银版本不支持", ShadowToast.getTextOfLatestToast());
        assertNull(lastCharge());
    }

    @Test
    public void anAlipayPreAuthorisationServesOneCharge() {
        SpUtils.putString("payType", "2");
        CaptureActivity scanner = scanner(home());
        scan(scanner, "ZL000004");
        Intent request = next(scanner);
        // A fund-auth order with status 1 is seeded under the number the result returns, and the
        // charge then carries fundAuthOrderNo "FA1".
        state().orders.add(Json.rec("outTradeNo", "FA1", "kind", "fundAuth", "memberId", MEMBER, "status", 1));
        deliver(scanner, request, Activity.RESULT_OK, new Intent().putExtra("fundAuthOrderNo", "FA1"));
        server.idle();
        assertEquals("FA1", lastCharge().get("fundAuthOrderNo"));
        // the next scan asks for a new pre-authorisation
        scan(scanner, "ZL000004");
        assertEquals(PrefetchAliActivity.class.getName(), next(scanner).getComponent().getClassName());
    }
}
