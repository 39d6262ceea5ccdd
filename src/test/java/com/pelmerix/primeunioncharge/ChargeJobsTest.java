/*
 * Drives the charging flows end to end through the app's screens against the backend object from
 * the base class. Each test logs a user in, builds every activity from the intent the previous
 * screen started, and stands in for the device side by faking a Bluetooth lock, a scan result or
 * the passing of time. It then checks both the text on screen and the backend's records.
 * Asynchronous work is waited for with await on a condition rather than with fixed delays. started
 * is the shared check that a flow ended on the progress screen with the newest charge record for
 * the expected user and pile.
 */
package com.pelmerix.primeunioncharge;

import android.Manifest;
import android.app.AlertDialog;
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.ui.activity.ChargePileActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.RechargeDetailsActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.BluetoothLockControlActivity;
import com.pelmerix.primeunioncharge.ui.adapter.ChargeRecordListAdapter;
import com.pelmerix.primeunioncharge.view.scan.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charging jobs: start at a port (with its Bluetooth parking lock), by QR code, progress and stop, records. */
public class ChargeJobsTest extends ChargeTestBase {

    /** The charge that the app started last, checked against the user and the pile. */
    static PelmerixData.ChargeRecord started(Intent toProgress, PelmerixData.User user, PelmerixData.Device pile) {
        // The start has to hand over to the progress screen, carrying the record's bill id.
        assertEquals(ChargeProcessActivity.class.getName(), toProgress.getComponent().getClassName());
        // Takes the newest record as the last in the list, so call this right after a single
        // start.
        PelmerixData.ChargeRecord r = backend.chargeRecords.get(backend.chargeRecords.size() - 1);
        assertEquals(r.billId, toProgress.getStringExtra("charge_bill_id"));
        assertEquals(user.id, r.userId);
        assertEquals(pile.id, r.deviceId);
        return r;
    }

    @Test
    public void aPortWithAParkingLockIsLoweredOverBluetoothThenCharges() throws Exception {
        PelmerixData.User user = login("13600000001");
        PelmerixData.Device pile = backend.sites.get(0).devices.get(0);
        // Permissions, LE support and an enabled adapter are set before the lock screen is built,
        // so Bluetooth is already usable when that screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent toLock = tapPort(backend.sites.get(0), R.id.charge_fast_device_list_rv, 0);
        // Port 0 of the first site's fast list leads to the lock screen, carrying that port's lock
        // id.
        assertEquals("LOCK-A01-1", toLock.getStringExtra("getChargedLockId"));
        BluetoothLockControlActivity lockScreen = Robolectric.buildActivity(BluetoothLockControlActivity.class, toLock).setup().get();

        // The lock advertises its name, offers the write characteristic and accepts the connection.
        BluetoothDevice lock = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(lock).setName("LOCK-A01-1");
        // A scan result from a device with the expected name makes the screen connect; get(0)
        // below relies on that being the device's first connection.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(lock, -40, new byte[0]);
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        // A primary service that offers the screen's write characteristic, which the screen looks
        // for after connecting.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLockControlActivity.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reporting the connection lets the screen discover the service and write to the lock; the
        // screen finishing marks the end of the lock step.
        shadowOf(gatt).notifyConnection(lock.getAddress());
        await(lockScreen::isFinishing);
        // Only the latest write is checked, so earlier writes to the lock are not constrained
        // here.
        assertEquals('D', shadowOf(gatt).getLatestWrittenBytes()[4]);

        // The pile screen is built from the intent the lock screen started when it finished.
        ChargePileActivity pileScreen = Robolectric.buildActivity(ChargePileActivity.class, shadowOf(lockScreen).getNextStartedActivity()).setup().get();
        pileScreen.findViewById(R.id.btn_start_charge).performClick();
        await(pileScreen::isFinishing);
        // The charge has to be on port 1 of this pile, and the backend must show that port as
        // charging.
        assertEquals(1, started(shadowOf(pileScreen).getNextStartedActivity(), user, pile).port);
        assertEquals("charging", pile.ports.get("1").status);
    }

    @Test
    public void aScannedPileCodeStartsTheChargeOnAFreePort() throws Exception {
        PelmerixData.User user = login("13600000002");
        PelmerixData.Device pile = backend.sites.get(3).devices.get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // On the home screen, textView9 opens the scanner.
        home.findViewById(R.id.textView9).performClick();
        // The scan result's text is the pile id itself; handleResult is called directly instead of
        // going through the camera.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((ZXingScannerView.ResultHandler) scan).handleResult(new Result(pile.id, null, null, BarcodeFormat.QR_CODE));
        await(scan::isFinishing);
        // The code names only the pile, so port 1 here is the port the app chose as free.
        assertEquals(1, started(shadowOf(scan).getNextStartedActivity(), user, pile).port);
    }

    @Test
    public void progressRisesBetweenPollsAndStopEndsTheCharge() throws Exception {
        PelmerixData.User user = login("13600000003");
        // Starts the charge through the logic layer so the test begins on the progress screen;
        // getResult yields the bill id.
        String billId = new ChargeLogic().StartCharge(backend.sites.get(3).devices.get(0).id, user.id + "", "1", 2).getResult();
        ChargeProcessActivity screen = Robolectric.buildActivity(ChargeProcessActivity.class,
                new Intent().putExtra("charge_bill_id", billId)).setup().get();
        TextView kwh = screen.findViewById(R.id.tv_code);
        TextView battery = screen.findViewById(R.id.tv_blance);
        // The first poll's values: a 1.00度 reading, 22% battery and one minute.
        await(() -> kwh.getText().toString().equals("1.00度"));
        assertEquals("22%", battery.getText().toString());
        assertEquals("1分钟", ((TextView) screen.findViewById(R.id.tv_use_time)).getText().toString());

        // Advancing the main looper by 10 s fires the next scheduled poll without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Two readings go out together at 10 s; either answer may come last.
        await(() -> kwh.getText().toString().matches("[23]\\.00度"));
        assertTrue(battery.getText().toString().matches("2[46]%"));

        // Stop asks for confirmation, and only the positive button goes on to end the charge.
        screen.findViewById(R.id.btn_stop).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(screen::isFinishing);
        assertEquals("充电已停止", ShadowToast.getTextOfLatestToast());
        // The backend record, looked up by bill id, has to be ended, not just the screen closed.
        assertEquals("ended", backend.chargeRecords.stream().filter(r -> r.billId.equals(billId)).findFirst().get().status);
    }

    @Test
    public void recordsPageByNumberAndTheBillDetailComesFromTheServer() throws Exception {
        login("13800138000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_order_list_rl).performClick();
        ChargeRecordActivity list = Robolectric.buildActivity(ChargeRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.record_list_rv);
        ChargeRecordListAdapter adapter = (ChargeRecordListAdapter) rows.getAdapter();
        // The first page holds 10 records; scrolling to the last row loads the next page, bringing
        // the total to 12.
        await(() -> adapter.getData().size() == 10);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 12);

        rows.scrollToPosition(0);
        // The row helper from StationsTest returns the laid-out view for that position.
        View first = StationsTest.row(rows, 0);
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(RechargeDetailsActivity.class.getName(), toDetail.getComponent().getClassName());
        RechargeDetailsActivity detail = Robolectric.buildActivity(RechargeDetailsActivity.class, toDetail).setup().get();
        TextView minutes = detail.findViewById(R.id.tv_user_time);
        // The list hands on "25.0分钟"; the server's detail shows the minutes bare.
        await(() -> minutes.getText().toString().equals("25.0"));
        // The detail's site name has to match the row that was opened, the first in the list.
        assertEquals(adapter.getData().get(0).getSiteName(), ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
