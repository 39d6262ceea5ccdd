package com.pelmerix.primeunioncharge;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.app.AlertDialog;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.activity.RechargeDetailsActivity;
import com.pelmerix.primeunioncharge.ui.adapter.ChargeRecordListAdapter;
import com.pelmerix.primeunioncharge.view.scan.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.ui.activity.ChargePileActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.BluetoothLockControlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charging jobs: start at a port (with its Bluetooth parking lock), by QR code, progress and stop, records. */
public class ChargeJobsTest extends StandInTestBase {

    /** A new user, logged in as the login screen leaves it. */
    static PelmerixData.User login() {
        PelmerixData.User u = new PelmerixData.User();
        u.id = backend.ids.incrementAndGet();
        u.tel = "139" + u.id;
        backend.usersByTel.put(u.tel, u);
        TheSharePrefencesManager.put("userid", (int) u.id);
        TheSharePrefencesManager.put("is_login", true);
        return u;
    }

    @Test
    public void aPortWithAParkingLockIsLoweredOverBluetoothThenCharges() throws Exception {
        PelmerixData.User user = login();
        PelmerixData.Device pile = backend.sites.get(0).devices.get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent fromDetail = new Intent(RuntimeEnvironment.getApplication(), BluetoothLockControlActivity.class)
                .putExtra("getChargedSiteNum", "1").putExtra("getChargedSiteCode", pile.title + " - P1")
                .putExtra("getChargedLockId", "LOCK-A01-1").putExtra("getChargedSiteName", "科技园充电站")
                .putExtra("getChargedSiteStatus", "idle").putExtra("getChargedSiteStatusIsOnline", true)
                .putExtra("getChargedSiteId", pile.id);
        BluetoothLockControlActivity lockScreen = Robolectric.buildActivity(BluetoothLockControlActivity.class, fromDetail).setup().get();

        // The lock advertises its name; it offers the write characteristic and accepts the connection.
        BluetoothDevice lock = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(lock).setName("LOCK-A01-1");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(lock, -40, new byte[0]);
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLockControlActivity.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(lock.getAddress());
        await(lockScreen::isFinishing);

        byte[] lower = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals('D', lower[4]);
        Intent toPile = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(ChargePileActivity.class.getName(), toPile.getComponent().getClassName());
        ChargePileActivity pileScreen = Robolectric.buildActivity(ChargePileActivity.class, toPile).setup().get();
        pileScreen.findViewById(R.id.btn_start_charge).performClick();
        await(pileScreen::isFinishing);
        Intent toProgress = shadowOf(pileScreen).getNextStartedActivity();
        assertEquals(ChargeProcessActivity.class.getName(), toProgress.getComponent().getClassName());
        PelmerixData.ChargeRecord r = backend.chargeRecords.get(backend.chargeRecords.size() - 1);
        assertEquals(r.billId, toProgress.getStringExtra("charge_bill_id"));
        assertEquals(user.id, r.userId);
        assertEquals(1, r.port);
        assertEquals("charging", pile.ports.get("1").status);
    }

    @Test
    public void aScannedPileCodeStartsTheChargeOnAFreePort() throws Exception {
        PelmerixData.User user = login();
        PelmerixData.Device pile = backend.sites.get(3).devices.get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity scan = Robolectric.setupActivity(CaptureActivity.class);
        ((ZXingScannerView.ResultHandler) scan).handleResult(new Result(pile.id, null, null, BarcodeFormat.QR_CODE));
        await(scan::isFinishing);
        Intent toProgress = shadowOf(scan).getNextStartedActivity();
        assertEquals(ChargeProcessActivity.class.getName(), toProgress.getComponent().getClassName());
        PelmerixData.ChargeRecord r = backend.chargeRecords.get(backend.chargeRecords.size() - 1);
        assertEquals(r.billId, toProgress.getStringExtra("charge_bill_id"));
        assertEquals(user.id, r.userId);
        assertEquals(pile.id, r.deviceId);
    }

    @Test
    public void progressRisesBetweenPollsAndStopEndsTheCharge() throws Exception {
        PelmerixData.User user = login();
        String billId = new ChargeLogic().StartCharge(backend.sites.get(3).devices.get(0).id, user.id + "", "1", 2).getResult();
        ChargeProcessActivity screen = Robolectric.buildActivity(ChargeProcessActivity.class,
                new Intent().putExtra("charge_bill_id", billId)).setup().get();
        TextView kwh = screen.findViewById(R.id.tv_code);
        TextView battery = screen.findViewById(R.id.tv_blance);
        await(() -> kwh.getText().toString().equals("1.00度"));
        assertEquals("22%", battery.getText().toString());
        assertEquals("1分钟", ((TextView) screen.findViewById(R.id.tv_use_time)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Two readings go out together at 10 s; either answer may come last.
        await(() -> kwh.getText().toString().matches("[23]\\.00度"));
        assertTrue(battery.getText().toString().matches("2[46]%"));

        screen.findViewById(R.id.btn_stop).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(screen::isFinishing);
        assertEquals("充电已停止", ShadowToast.getTextOfLatestToast());
        assertEquals("ended", backend.chargeRecords.stream().filter(r -> r.billId.equals(billId)).findFirst().get().status);
    }

    @Test
    public void recordsPageByNumberAndTheBillDetailComesFromTheServer() throws Exception {
        TheSharePrefencesManager.put("userid", (int) backend.usersByTel.get("13800138000").id);
        ChargeRecordActivity list = Robolectric.setupActivity(ChargeRecordActivity.class);
        RecyclerView rows = list.findViewById(R.id.record_list_rv);
        ChargeRecordListAdapter adapter = (ChargeRecordListAdapter) rows.getAdapter();
        await(() -> adapter.getData().size() == 10);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 12);

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(RechargeDetailsActivity.class.getName(), toDetail.getComponent().getClassName());
        RechargeDetailsActivity detail = Robolectric.buildActivity(RechargeDetailsActivity.class, toDetail).setup().get();
        TextView minutes = detail.findViewById(R.id.tv_user_time);
        // The list hands on "25.0分钟"; the server's detail shows the minutes bare.
        await(() -> minutes.getText().toString().equals("25.0"));
        assertEquals(adapter.getData().get(0).getSiteName(), ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
