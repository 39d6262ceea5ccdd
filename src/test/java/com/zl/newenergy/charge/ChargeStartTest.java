/*
 * Starts charges in each way the app offers (a site's pile tile with its four-code ordered-tap
 * check, the scanner, a scan result handed to the home page, a typed pile number) and checks the
 * pile-state refusals. Each test drives the screens and then reads the backend's state, mostly
 * through lastCharge, to see which record, if any, was created. The private helpers open a site's
 * pile list and tap a tile by pile code, and search a dialog's view tree depth-first for a view of
 * a given type or text.
 */
package com.zl.newenergy.charge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.ChargePileBean;
import com.zl.newenergy.bean.EquipmentBean;
import com.zl.newenergy.dialog.ChargeDialog;
import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.FillUpListActivity;
import com.zl.newenergy.ui.activity.InputNoChargeActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.SiteDetailActivity;
import com.zl.newenergy.ui.fragment.ChargePileFragment;
import com.zl.newenergy.widget.SquareEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting a charge: from a pile tile, by scanning its code, by typing its number; the pile-state checks. */
public class ChargeStartTest extends ChargeTestBase {

    /** A site's pile tiles (ChargePileFragment), opened as the site list opens a site. */
    private RecyclerView tiles(int siteId) {
        // The site screen is opened directly rather than through home(), so the member is logged
        // in here first.
        login();
        // The site name is built from the id, e.g. "站点1"; the flag, coordinates and trailing 0 are
        // passed as they stand.
        SiteDetailActivity site = open(SiteDetailActivity.class, SiteDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), "站点" + siteId, siteId, false, "30.27", "120.16", 0));
        // The pile page is found by type among the activity's fragments; without one the test
        // fails with an AssertionError.
        for (Fragment f : site.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargePileFragment) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no pile page");
    }

    /** Taps the tile of the pile with this code. */
    private static void tapTile(RecyclerView tiles, String qrCode) {
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            ChargePileBean item = (ChargePileBean) data.get(i);
            // Header items carry no pile, so only pile items are cast and compared by their qr
            // code.
            if (!item.isHeader && qrCode.equals(((EquipmentBean.DataBeanX.DataBean.PageListBean) item.t).getQrCode())) {
                // the head row (AC/DC totals) comes first
                row(tiles, i + 1).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + qrCode);
    }

    @Test
    public void aPileTileStartsAfterTheFourCodesAreTappedInOrder() {
        RecyclerView tiles = tiles(1);
        tapTile(tiles, "ZL000002");
        // dialog() is fetched afresh on every tap because it returns whichever dialog was shown
        // last.
        tap(dialog(), R.id.btn_start);
        // a tap out of order is refused and the codes change
        tap(dialog(), R.id.tv_second);
        assertEquals("依次点击失败，请重试！", ShadowToast.getTextOfLatestToast());
        // Tapping the four codes in order is the accepted sequence that sends the start request.
        for (int id : new int[]{R.id.tv_first, R.id.tv_second, R.id.tv_third, R.id.tv_fourth}) {
            tap(dialog(), id);
        }
        server.idle();
        Map<String, Object> charge = lastCharge();
        assertEquals("ZL000002", charge.get("qrCode"));
        assertEquals(MEMBER, charge.get("memberId"));
        // Payment method 0 is the balance method, the same value startCharge in the base class
        // sends.
        assertEquals(0, charge.get("payMethod"));
        // A fresh record has status 0, unlike the 7 it reaches once stopped and paid.
        assertEquals(0, charge.get("chargeStatus"));
    }

    @Test
    public void aScannedCodeStartsTheChargeAndLeadsBackHome() {
        MainActivity main = home();
        CaptureActivity scanner = scanner(main);
        // Home is paused and stopped as it would be under the scanner, so it can later be
        // restarted with the scanner's intent.
        homeController.pause().stop();
        scan(scanner, "ZL000004");
        assertEquals("ZL000004", lastCharge().get("qrCode"));
        ImageView icon = scanner.findViewById(R.id.iv_pic);
        // The success icon is identified by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_star_success, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Two seconds on the clock let the scanner start the home screen, which next() then reads.
        server.advance(2000);
        Intent back = next(scanner);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The existing home activity receives the new intent and is restarted and resumed, as when
        // an activity is brought back to the front.
        homeController.newIntent(back).restart().resume();
        server.idle();
        assertTrue(dialog() instanceof ChargeDialog);
        assertTrue(homePage(main, "charge_fragment").isVisible());
    }

    @Test
    public void aScanResultHandedToTheHomePageListsThePilesPorts() {
        MainActivity main = home();
        // Request code 103 with the "scan_result" extra is the scanner's result as the home page
        // receives it; the lookup then starts the port list.
        homePage(main, "un_charge_fragment").onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("scan_result", "ZL000002"));
        server.idle();
        FillUpListActivity ports = open(FillUpListActivity.class, next(main));
        ListView rows = ports.findViewById(R.id.lv);
        assertEquals("直流2号枪    空闲", rows.getAdapter().getItem(0));
    }

    @Test
    public void aTypedPileNumberStartsTheChargeAtTheChosenSite() {
        CaptureActivity scanner = scanner(home());
        tap(scanner, R.id.ll_write);
        InputNoChargeActivity input = open(InputNoChargeActivity.class, next(scanner));
        // Confirming before a site is chosen is refused with a toast and nothing is started.
        tap(input, R.id.btn_confirm);
        assertEquals("请先选择当前您所在的站点", ShadowToast.getTextOfLatestToast());

        tap(input, R.id.btn_site);
        // The site picker is searched from the dialog's decor view; its first displayed value is
        // the first seeded site.
        ViewGroup picker = (ViewGroup) dialog().getWindow().getDecorView();
        assertEquals("西湖文化广场充电站", ((NumberPicker) find(picker, NumberPicker.class)).getDisplayedValues()[0]);
        findText(picker, "确定").performClick();
        tap(input, R.id.btn_type);
        ((SquareEditText) input.findViewById(R.id.et_code)).setText("0001");
        input.findViewById(R.id.rb_left).performClick();
        tap(input, R.id.btn_confirm);
        Map<String, Object> charge = lastCharge();
        assertEquals("ZL000001", charge.get("qrCode"));
        assertEquals(1, charge.get("siteId"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void offlineDisabledAndBusyPilesAreRefused() {
        // Piles 0 and 1 are ZL000001 and ZL000002; one is disabled through its status, the other
        // taken offline through its equipment map.
        Map<String, Object> disabled = state().piles.get(0);
        Map<String, Object> offline = state().piles.get(1);
        disabled.put("status", 1);
        equipment(offline).put("isOnline", 0);
        RecyclerView tiles = tiles(1);
        tapTile(tiles, "ZL000001");
        assertEquals("桩已禁用，无法启动充电", ShadowToast.getTextOfLatestToast());
        tapTile(tiles, "ZL000002");
        assertEquals("桩已离线，无法启动充电", ShadowToast.getTextOfLatestToast());
        // Pile 2 is made busy before tiles(2) opens its site, so that site's list is loaded with
        // the new status.
        state().piles.get(2).put("status", 4);
        tapTile(tiles(2), "ZL000003");
        assertEquals("非空闲状态，无法启动充电", ShadowToast.getTextOfLatestToast());

        // a scanned code skips the tile: the server refuses the offline pile
        CaptureActivity scanner = scanner(home());
        // A scanned code skips the tile's checks, so here the refusal comes from the server, shown
        // in the tips text with the failure icon.
        scan(scanner, "ZL000002");
        assertEquals("桩已离线，无法启动充电", ((TextView) scanner.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(R.drawable.ic_start_failure, shadowOf(((ImageView) scanner.findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
        // lastCharge returns null because no record naming a pile was created.
        assertNull(lastCharge());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> equipment(Map<String, Object> pile) {
        // The pile's equipment details are a nested map inside the pile record.
        return (Map<String, Object>) pile.get("chargeEquipmentVO");
    }

    private static View find(ViewGroup root, Class<?> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // The search goes depth-first in child order and returns the first match, or null when
            // the tree has none.
            View found = type.isInstance(child) ? child : child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // contentEquals compares against the TextView's CharSequence, so styled text matches
            // by its characters.
            View found = child instanceof TextView && text.contentEquals(((TextView) child).getText()) ? child
                    : child instanceof ViewGroup ? findText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
