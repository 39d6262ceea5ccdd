package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.GiftExchangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.pelmerix.PelmerixData;

import static com.pelmerix.primeunioncharge.MineJobsTest.await;
import static com.pelmerix.primeunioncharge.MineJobsTest.click;
import static com.pelmerix.primeunioncharge.MineJobsTest.home;
import static com.pelmerix.primeunioncharge.MineJobsTest.loadedUrl;
import static com.pelmerix.primeunioncharge.MineJobsTest.next;
import static com.pelmerix.primeunioncharge.MineJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the "my page" jobs rest on. */
public class MineRulesTest extends StandInTestBase {

    @Test
    public void insuranceFormNeedsItsFieldsAndAValidIdNumber() throws Exception {
        // Login must come before any screen is built, because the screens read the stored user id
        // and token when they start.
        login("13800138000");
        HomeActivity home = home(R.id.tab_server_rb);
        home.findViewById(R.id.rl_baoxian).performClick();
        Activity details = next(home);
        // A detail screen with no picture set would fail here rather than at the button below.
        assertNotNull(((ImageView) details.findViewById(R.id.iv_details)).getDrawable());
        assertTrue(details.findViewById(R.id.btn_intent).isShown());
        details.findViewById(R.id.btn_intent).performClick();
        Activity form = next(details);
        // With both fields empty the refusal toast is already shown when performClick returns, so
        // no await is needed.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("44030119900101");
        form.findViewById(R.id.btn_commit).performClick();
        await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_id_card)).setText("44030119900101123X");
        form.findViewById(R.id.btn_commit).performClick();
        await(form::isFinishing);
        assertEquals("提交成功，保险顾问将联系张三", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carFinanceOpensTheServersLinkAsItIs() throws Exception {
        PelmerixData.User user = login("13800138000");
        HomeActivity home = home(R.id.tab_server_rb);
        home.findViewById(R.id.rl_wangxin).performClick();
        // The web screen is started only after a reply comes back, so the test waits for a started
        // activity before taking it.
        await(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity web = next(home);
        // The expected URL is the backend's base URL, the page path, and the user's id appended as
        // is.
        assertEquals(backend.url() + "/appH5/wangxin.html?userId=" + user.id, loadedUrl(web));
        assertTrue(page(loadedUrl(web)).contains(user.tel));
    }

    @Test
    public void giftNeedsAPickUpSiteAndStock() throws Exception {
        login("13800138000");
        // Stock is passed as the string "0" while price and id are ints, so the screen has to read
        // each extra with its own type.
        Intent intent = new Intent().putExtra("getIntervalName", "玻璃水").putExtra("getInterval", 80)
                .putExtra("getIntervalKucun", "0").putExtra("getIntervalId", 2);
        Activity gift = Robolectric.buildActivity(GiftExchangeActivity.class, intent).setup().get();
        // Committing before any pickup site is chosen is refused at once, before stock is looked
        // at.
        gift.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择领取地址", ShadowToast.getTextOfLatestToast());
        RecyclerView sites = gift.findViewById(R.id.lv_address);
        // The site list fills asynchronously, with one row for each site the backend holds.
        await(() -> rows(sites) == backend.sites.size());
        click(sites, 0);
        gift.findViewById(R.id.btn_commit).performClick();
        // Once a site is chosen, a stock of 0 gives the out-of-stock refusal, and that toast
        // arrives later.
        await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPageWithAnotherTokenAsksTheAppToLogInAgain() throws Exception {
        PelmerixData.User user = login("13800138000");
        // The Authorization value "old" is not the logged-in token, so the page answers with the
        // JavaScript call that asks the app to log in again.
        assertTrue(page(backend.url() + "/appH5/jifen.html?userId=" + user.id + "&Authorization=old").contains("AndroidWebView.showInfoFromJs()"));
    }
}
