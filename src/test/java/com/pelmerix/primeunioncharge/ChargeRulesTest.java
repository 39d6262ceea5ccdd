/*
 * Checks the rules behind the charge flows with the same base-class helpers. tapStart opens the
 * pile screen from an intent, presses start and waits for a given toast, and that toast is what
 * tells the port states apart. The polling test times the progress requests by advancing the main
 * looper and watching the backend record's minute count. The last test checks that a record still
 * charging leads back to the progress screen.
 */
package com.pelmerix.primeunioncharge;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.ui.activity.ChargePileActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the charging jobs rest on: port status checks, the progress schedule and display, record statuses. */
public class ChargeRulesTest extends ChargeTestBase {

    /**
     * Builds a fresh pile screen on each call, so one intent can be replayed to see how the server
     * answers a second start.
     */
    private static ChargePileActivity tapStart(Intent toPile, String message) throws Exception {
        assertEquals(ChargePileActivity.class.getName(), toPile.getComponent().getClassName());
        ChargePileActivity screen = Robolectric.buildActivity(ChargePileActivity.class, toPile).setup().get();
        screen.findViewById(R.id.btn_start_charge).performClick();
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    @Test
    public void aFreePortStartsWhileBusyAndOfflinePortsShowTheirMessages() throws Exception {
        PelmerixData.User user = login("13600000004");
        // Each of these three ports is refused, each with its own message.
        tapStart(tapPort(backend.sites.get(0), R.id.charge_fast_device_list_rv, 1), "设备忙，充电中");
        tapStart(tapPort(backend.sites.get(1), R.id.charge_fast_device_list_rv, 1), "设备忙，待拔枪");
        tapStart(tapPort(backend.sites.get(2), R.id.charge_slow_device_list_rv, 0), "设备离线请更换其他充电枪充电");
        // Port 2 of site 0 belongs to device 1, as the started check below confirms.
        Intent toPile = tapPort(backend.sites.get(0), R.id.charge_fast_device_list_rv, 2);
        ChargePileActivity free = tapStart(toPile, "开始充电");
        ChargeJobsTest.started(shadowOf(free).getNextStartedActivity(), user, backend.sites.get(0).devices.get(1));
        // The detail still says "connected", but the port is charging now: the server refuses.
        tapStart(toPile, "设备忙，请更换其他充电枪");
    }

    @Test
    public void progressIsPolledAt0And10sThenEvery30sAndTheScreenClosesWhenTheChargeEnds() throws Exception {
        PelmerixData.User user = login("13600000005");
        ChargeLogic logic = new ChargeLogic();
        String slow = logic.StartCharge(backend.sites.get(0).devices.get(2).id, user.id + "", "1", 1).getResult();
        PelmerixData.ChargeRecord record = backend.chargeRecords.get(backend.chargeRecords.size() - 1);
        ChargeProcessActivity screen = Robolectric.buildActivity(ChargeProcessActivity.class,
                new Intent().putExtra("charge_bill_id", slow)).setup().get();
        // The poll at 0 s: the record's minutes reach 1 and the screen shows 20% with the
        // recharge_25 icon.
        await(() -> record.minutes == 1 && "20%".contentEquals(((TextView) screen.findViewById(R.id.tv_blance)).getText()));
        ImageView icon = screen.findViewById(R.id.iv_blance);
        assertEquals(R.mipmap.recharge_25, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The poll 10 s later brings the minutes to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> record.minutes == 3);
        // After 30 s more exactly one further poll has to follow; the short sleep gives any extra
        // request time to arrive before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> record.minutes >= 4);
        Thread.sleep(200);
        assertEquals(4, record.minutes);
        screen.finish();

        PelmerixData.Device fast = backend.sites.get(0).devices.get(1);
        // Starting from 98% lets the charge reach full, at which point the screen closes itself,
        // showing 100% with the recharge_75 icon.
        fast.ports.get("1").batteryCharged = 98;
        String nearlyFull = logic.StartCharge(fast.id, user.id + "", "1", 1).getResult();
        ChargeProcessActivity full = Robolectric.buildActivity(ChargeProcessActivity.class,
                new Intent().putExtra("charge_bill_id", nearlyFull)).setup().get();
        await(full::isFinishing);
        assertEquals("100%", ((TextView) full.findViewById(R.id.tv_blance)).getText().toString());
        assertEquals(R.mipmap.recharge_75, shadowOf(((ImageView) full.findViewById(R.id.iv_blance)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aChargingRecordOpensTheProgressScreen() throws Exception {
        PelmerixData.User user = login("13600000006");
        String billId = new ChargeLogic().StartCharge(backend.sites.get(1).devices.get(1).id, user.id + "", "1", 2).getResult();
        // The record list loads asynchronously, so the wait also requires the first row's status
        // view to exist.
        ChargeRecordActivity list = Robolectric.setupActivity(ChargeRecordActivity.class);
        RecyclerView rows = list.findViewById(R.id.record_list_rv);
        await(() -> rows.getLayoutManager().findViewByPosition(0) != null
                && rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_status) != null);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("正在充电", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();
        Intent toProgress = shadowOf(list).getNextStartedActivity();
        assertEquals(ChargeProcessActivity.class.getName(), toProgress.getComponent().getClassName());
        // The row passes on the same bill id the start returned.
        assertEquals(billId, toProgress.getStringExtra("charge_bill_id"));
    }
}
