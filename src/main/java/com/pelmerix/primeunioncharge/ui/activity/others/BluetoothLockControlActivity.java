/*
 * Finds a BLE lock whose advertised name equals the lockId extra, connects to it, writes a 14-byte
 * lock frame and then opens ChargePileActivity with the site extras. scanDevice runs a scan that
 * stops after SCAN_PERIOD or at the first match, and the match calls connect. mGettCallback turns
 * connection, discovery and data events into package-local broadcasts, and mGattReceiver handles
 * them on the main thread, where mConnected and characteristics change. CONNECTED sets mConnected,
 * SERVICES_DISCOVERED collects characteristics and sends DATA_AVAILABLE, and DATA_AVAILABLE runs
 * forcelock. A disconnect closes the GATT and scans again. isBluetoothValid must run first, since
 * it sets blueAdapter.
 */
package com.pelmerix.primeunioncharge.ui.activity.others;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.ui.activity.ChargePileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothLockControlActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private TextView tv_address_name, tv_site, tv_status;
    private Button btn_down, btn_up, btn_down_lock;
    /**
     * Site data read from the launching intent in onCreate. forcelock forwards all of these except
     * lockId unchanged to ChargePileActivity, and lockId is compared with each scanned device's
     * name.
     */
    private String SiteStatus, siteCode, addressName, lockId, siteId, port;
    private int UserId;
    // Bluetooth
    private BluetoothAdapter blueAdapter;
    /**
     * The open GATT client: connect replaces it, close sets it to null, and writeCharacteristic
     * sends frames through it.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Stops scanDevice from starting a second scan and tells onLeScan and the delayed stop whether
     * a scan is still running; whichever of them ends the scan clears it.
     */
    private boolean isScanning;
    private boolean mScanning;
    // Current connected services
    private List<BluetoothGattService> services;
    private List<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics;
    // Current connected characteristics
    public ArrayList<BluetoothGattCharacteristic> characteristics;
    // Current write characreistic
    public static String WRITE = "0000ffe9-0000-1000-8000-00805f9b34fb";
    /**
     * writeCharacteristic writes only to characteristics with this UUID; it skips every other
     * characteristic.
     */
    public static final UUID UUID_WRITE = UUID.fromString(WRITE);
    private Handler mHandler;
    /**
     * Scan timeout in milliseconds, used as the postDelayed delay in scanDevice.
     */
    private static final int SCAN_PERIOD = 3000;
    /**
     * Only mGattReceiver changes it, on the CONNECTED and DISCONNECTED broadcasts; forcelock and
     * forceclose refuse to send while it is false.
     */
    private boolean mConnected = false;
    private boolean isOnline;
    /**
     * Checksum byte shared by forcelock and forceclose; each recomputes it before building its own
     * frame.
     */
    private byte check;
    /**
     * head (0xfd), head1 and head2 open every frame in that order, and tail closes it after the
     * checksum byte.
     */
    private byte head1 = (byte) 0xfe;
    private byte head2 = (byte) 0xff;
    private byte head = (byte) 0xfd;
    private byte tail = (byte) 0x0a;
    public final static String ACTION_GATT_CONNECTED = "bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = "bluetooth.le.EXTRA_DATA";
    /**
     * Extra key under which broadcastUpdate stores mReceiverToken and mGattReceiver looks it up.
     */
    private static final String EXTRA_TOKEN = "bluetooth.le.EXTRA_TOKEN";
    // Attached to every broadcast this activity sends; mGattReceiver accepts only matching ones.
    private final String mReceiverToken = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_lock);

        UserId = TheSharePrefencesManager.get("userid", 1);
        siteCode = this.getIntent().getStringExtra("getChargedSiteCode");
        addressName = this.getIntent().getStringExtra("getChargedSiteName");
        SiteStatus = this.getIntent().getStringExtra("getChargedSiteStatus");
        lockId = this.getIntent().getStringExtra("getChargedLockId");
        siteId = this.getIntent().getStringExtra("getChargedSiteId");
        port = this.getIntent().getStringExtra("getChargedSiteNum");
        // Defaults to true when the extra is absent; it is forwarded unchanged to
        // ChargePileActivity.
        isOnline = this.getIntent().getBooleanExtra("getChargedSiteStatusIsOnline", true);

        // Created in onCreate on the main thread, so the delayed scan stop posted in scanDevice
        // runs there.
        mHandler = new Handler();
        initUI();
    }

    private void initUI() {
        tv_site = (TextView) findViewById(R.id.tv_site);

        tv_address_name = (TextView) findViewById(R.id.tv_address_name);
        tv_status = (TextView) findViewById(R.id.textView20);
        btn_down_lock = (Button) findViewById(R.id.btn_down_lock);

        tv_site.setText(siteCode);
        tv_address_name.setText(addressName);
        tv_title.setText("充电枪口");
        // The receiver is registered before any scan can start, so the broadcasts produced by the
        // connection that a scan leads to reach it; onDestroy unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_GATT_CONNECTED);
        myIntentFilter.addAction(ACTION_GATT_DISCONNECTED);
        myIntentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        myIntentFilter.addAction(ACTION_DATA_AVAILABLE);
        myIntentFilter.addAction(EXTRA_DATA);
        registerReceiver(mGattReceiver, myIntentFilter);

        // isBluetoothValid also assigns blueAdapter, which isBluetoothOpen dereferences, so this
        // call must come first.
        if (isBluetoothValid()) { // Valid Bluetooth module

            if (isBluetoothOpen()) { // Enable Bluetooth

                // If connected, then lock and unlock will be available
                if (mConnected) {
                    forcelock();  //  立即上锁
                } else {
                    // On a fresh activity mConnected is still false, since only mGattReceiver sets
                    // it, so this scan is the path taken. The lock frame is sent later from the
                    // receiver, once services have been found.
                    scanDevice();
                }
            } else {
                // The enable request does not wait for a result; after Bluetooth is switched on, a
                // scan starts only when btn_down_lock is tapped.
                Intent intent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(intent);
            }
        }
        btn_down_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBluetoothValid()) { // Valid Bluetooth module
                    if (isBluetoothOpen()) { // Enable Bluetooth
                        // Scan device
                        scanDevice();
                        // The toast also appears when scanDevice returns at once because a scan is
                        // already running.
                        Toast.makeText(BluetoothLockControlActivity.this, "蓝牙正在连接中", Toast.LENGTH_SHORT).show();
                    } else {
                        // Open Bluetooth software
                        Intent enableBtIntent = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivity(enableBtIntent);
                    }
                }
            }
        });
    }

    /**
     * @return true if the device supports BLE and has a Bluetooth adapter
     */
    public boolean isBluetoothValid() {
        boolean b = false;
        // JELLY_BEAN_MR1 is API 17, so the check needs API 18 or newer plus the BLE feature.
        // Getting the adapter here is a side effect that other methods depend on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                && getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            blueAdapter = bluetoothManager.getAdapter();
            if (blueAdapter != null)
                b = true;
        }
        return b;
    }

    /**
     * @return true if Bluetooth is enabled
     */
    private boolean isBluetoothOpen() {
        // Requires blueAdapter to have been set by isBluetoothValid.
        return blueAdapter.isEnabled();
    }

    public void scanDevice() {

        // A call while a scan is running does nothing, so repeated taps cannot stack scans or stop
        // timers.
        if (!isScanning) {
            // The stop timer is posted before the scan starts. onLeScan removes it when it finds
            // the lock, so the check below only matters when no match arrived within SCAN_PERIOD.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stop scanning equipment after 3s
                    if (isScanning) {
                        blueAdapter.stopLeScan(mLeScanCallback);
                        isScanning = false;
                    }
                }
            }, SCAN_PERIOD);
            blueAdapter.startLeScan(mLeScanCallback);
            isScanning = true;
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Devices with no advertised name are skipped; a device matches only when its name
            // equals lockId exactly, including case.
            if (device.getName() != null) {  //  满足条件才去链接
                if (device.getName().equals(lockId) && isScanning) {
                    // Only the first match connects; the scan stops here.
                    isScanning = false;
                    // Removes the pending 3-second stop posted by scanDevice, the only thing this
                    // class posts to mHandler, so that timer cannot cut short a scan started
                    // later.
                    mHandler.removeCallbacksAndMessages(null);
                    blueAdapter.stopLeScan(mLeScanCallback);
                    final BluetoothDevice mmdevice = blueAdapter.getRemoteDevice(device.getAddress());
                    connect(mmdevice); // 开始连接
                }
            }
        }
    };

    /**
     * 扫描到目标设备后调用此方法
     *
     * @param device
     */
    public void connect(BluetoothDevice device) {

        // Returns without connecting when the device is missing or Bluetooth was turned off after
        // the scan.
        if (device == null) {
            return;
        }

        if (!blueAdapter.isEnabled()) {
            return;
        }
        Log.e(TAG, "开始连接:");
        // Any previous GATT client is closed first, so only one connection is held and
        // mBluetoothGatt refers to the new one.
        close();
        // autoConnect false makes a direct connection attempt; the outcome arrives in
        // mGettCallback.onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(this, false, mGettCallback);
    }

    /**
     * Implementation of BluetoothGattCallback
     */
    private final BluetoothGattCallback mGettCallback = new BluetoothGattCallback() {
        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onConnectionStateChange(android
         * .bluetooth.BluetoothGatt, int, int)
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            Log.e(TAG, "连接状态:" + newState);
            // Service discovery starts as soon as the link is up. Its result comes back in
            // onServicesDiscovered, which stores services and leads on to the lock frame.
            if (BluetoothProfile.STATE_CONNECTED == newState) {
                Log.e(TAG, "连接成功:");
                gatt.discoverServices();
                // The broadcast hands the event to mGattReceiver, whose onReceive runs on the main
                // thread, where the views and shared fields are changed.
                broadcastUpdate(ACTION_GATT_CONNECTED);
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onServicesDiscovered(android
         * .bluetooth.BluetoothGatt, int)
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e(TAG, "发现服务:" + status);
            Log.e(TAG, "发现服务3:" + gatt.getServices().size());

            Log.e(TAG, "onServicesDiscovered:" + status);
            // services is replaced with the reported list whatever the status is;
            // getCharacteristic reads it when the broadcast below arrives.
            services = gatt.getServices();
            Log.e(TAG, "连接成功2:" + services.size());
            Log.e(TAG, "连接成功2:" + services.toString());

            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onCharacteristicRead(android
         * .bluetooth.BluetoothGatt,
         * android.bluetooth.BluetoothGattCharacteristic, int)
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {

            // Only a successful read is reported. The broadcast carries no data; it only makes the
            // receiver call forcelock.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_DATA_AVAILABLE);
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onCharacteristicWrite(android
         * .bluetooth.BluetoothGatt,
         * android.bluetooth.BluetoothGattCharacteristic, int)
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onCharacteristicChanged(android
         * .bluetooth.BluetoothGatt,
         * android.bluetooth.BluetoothGattCharacteristic)
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            Log.e(TAG, "发现服务onCharacteristicChanged:");

            // As with a read, only the event is passed on, and mGattReceiver responds by calling
            // forcelock.
            broadcastUpdate(ACTION_DATA_AVAILABLE);
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onReliableWriteCompleted(android
         * .bluetooth.BluetoothGatt, int)
         */
        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onDescriptorWrite(android
         * .bluetooth.BluetoothGatt,
         * android.bluetooth.BluetoothGattDescriptor, int)
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onDescriptorRead(android.bluetooth
         * .BluetoothGatt, android.bluetooth.BluetoothGattDescriptor, int)
         */
        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.bluetooth.BluetoothGattCallback#onReadRemoteRssi(android.bluetooth
         * .BluetoothGatt, int, int)
         */
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }
    };

    /**
     * Implementation of BroadcastReceiver
     */
    private final BroadcastReceiver mGattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each activity instance has its own token, so broadcasts that carry another
            // instance's token, or none, are ignored here.
            if (!mReceiverToken.equals(intent.getStringExtra(EXTRA_TOKEN))) {
                return;
            }
            final String action = intent.getAction();
            if (ACTION_GATT_CONNECTED.equals(action)) {
                Log.e(TAG, "连接状态");
                mConnected = true;
                updateConnectionState("连接状态");
            } else if (ACTION_GATT_DISCONNECTED.equals(action)) {
                // Closes the dead client and scans again so the lock can be reconnected when it
                // advertises; the scan is skipped if one is already running.
                close();
                scanDevice();
                mConnected = false;
                updateConnectionState("断开连接");
            } else if (ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                // Flattens every service's characteristics into the field that forcelock and
                // forceclose loop over. Sending DATA_AVAILABLE afterwards means forcelock runs
                // only once this list is set.
                characteristics = getCharacteristic();

                Log.e(TAG, "数据" + characteristics.toString());
                broadcastUpdate(ACTION_DATA_AVAILABLE);
            } else if (ACTION_DATA_AVAILABLE.equals(action)) {
                // Reached after service discovery and after every successful read or
                // characteristic change.
                forcelock();
            }
        }
    };

    //立即上锁
    private void forcelock() {
        if (!mConnected) {
            Toast.makeText(this, "尚未连接设备", Toast.LENGTH_LONG).show();
            return;
        }

        // check = XOR of all preceding bytes
        check = (byte) (head ^ head1 ^ head2 ^ 14 ^ charToByteAscii('D')
                ^ 0 ^ 0 ^ 0x00 ^ 0 ^ 0 ^ 0 ^ 0);

        // With head 0xfd, head1 0xfe, head2 0xff, 14 (0x0e) and 'D' (0x44), the XOR runs
        // 0xfd^0xfe=0x03, ^0xff=0xfc, ^0x0e=0xf2, ^0x44=0xb6. The zero bytes change nothing and
        // the byte cast drops the sign-extended upper bits, so check is 0xb6 and the 14-byte frame
        // ends with 0xb6, 0x0a.
        byte[] sendvalue = new byte[]{head, head1, head2, 14, charToByteAscii('D'),
                0, 0, 0x00, 0, 0, 0, 0, check, tail};

        Log.e(TAG, "characteristics:" + characteristics.toString());

        // Set when any characteristic has UUID_WRITE. writeCharacteristic is still called for
        // every characteristic, but it writes only to the matching ones.
        boolean written = false;
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if (UUID_WRITE.equals(characteristic.getUuid())) {
                written = true;
            }
            writeCharacteristic(characteristic, sendvalue);
        }
        // With no writable characteristic, the activity stays open and the connection is kept.
        if (!written) {
            Toast.makeText(this, "设备不支持该操作", Toast.LENGTH_LONG).show();
            return;
        }

        //  跳转到充电桩页面
        Intent intent = new Intent(this, ChargePileActivity.class);
        // Once a matching characteristic has been found, the jump happens whether or not the write
        // call reported success. finish then leads to onDestroy, which closes the GATT and
        // unregisters the receiver.
        intent.putExtra("getChargedSiteNum", port);
        intent.putExtra("getChargedSiteCode", siteCode);
        intent.putExtra("getChargedSiteName", addressName);
        intent.putExtra("getChargedSiteStatus", SiteStatus);
        intent.putExtra("getChargedSiteStatusIsOnline", isOnline);
        intent.putExtra("getChargedSiteId", siteId);
        startActivity(intent);
        finish();

    }

    /**
     * Builds the same frame as forcelock with 'U' (0x55) as the command byte, so check is
     * 0xf2^0x55=0xa7. It writes the frame to the UUID_WRITE characteristics without checking that
     * one exists and without leaving the screen.
     */
    private void forceclose() {
        if (!mConnected) {
            Toast.makeText(this, "尚未连接设备", Toast.LENGTH_LONG).show();
            return;
        }

        // check = XOR of all preceding bytes
        check = (byte) (head ^ head1 ^ head2 ^ 14 ^ charToByteAscii('U')
                ^ 0 ^ 0 ^ 0x00 ^ 0 ^ 0 ^ 0 ^ 0);

        byte[] sendvalue = new byte[]{head, head1, head2, 14, charToByteAscii('U'),
                0, 0, 0x00, 0, 0, 0, 0, check, tail};

        Log.e(TAG, "characteristics:" + characteristics.toString());

        for (BluetoothGattCharacteristic characteristic : characteristics) {
            writeCharacteristic(characteristic, sendvalue);
        }
    }

    /**
     * Send command
     *
     * @param mWriteCaracteristic
     * @param data
     */
    public void writeCharacteristic(
            BluetoothGattCharacteristic mWriteCaracteristic, byte[] data) {
        // Characteristics with any other UUID are skipped silently, which lets callers pass every
        // characteristic.
        if (UUID_WRITE.equals(mWriteCaracteristic.getUuid())) {
            Log.e(TAG, "this can writeCharacteristic_______"
                    + new String(data));

            System.out.println(" this can writeCharacteristic_______"
                    + new String(data));

            // The value is stored on the characteristic object before the write request, which
            // sends that stored value; a false return, meaning the write was not started, is only
            // logged.
            mWriteCaracteristic.setValue(data);
            if (!mBluetoothGatt.writeCharacteristic(mWriteCaracteristic)) {
                System.out.println("write fail ___");
                Log.e(TAG, "write fail ___");
            }
        }
    }

    /**
     * The cast keeps the low 8 bits, so 'D' becomes 0x44 and a character above 0xff loses its
     * upper byte.
     */
    public static byte charToByteAscii(char chara) {
        byte byteAscii = (byte) chara;
        return byteAscii;
    }

    /**
     * The byte is sign-extended, so 0x41 gives 'A' but 0xfd gives the char 0xFFFD.
     */
    public static char byteAsciiToChar(byte ascii) {
        char chara = (char) ascii;
        return chara;
    }

    /**
     * Get current connected characteristics
     *
     * @return
     */
    private ArrayList<BluetoothGattCharacteristic> getCharacteristic() {
        ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();
        List<BluetoothGattCharacteristic> characteristics = null;
        BluetoothGattService gattService = null;
        Log.e(TAG, "services services ___" + services.size());
        Log.e(TAG, "services services ___" + services.toString());

        // Characteristics are appended service by service, in the order the GATT reported them;
        // services must already have been set by onServicesDiscovered.
        for (int i = 0; i < services.size(); i++) {
            gattService = services.get(i);
            characteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : characteristics) {
                charas.add(gattCharacteristic);
            }
        }
        return charas;
    }

    /**
     * @param str
     */
    private void broadcastUpdate(final String str) {

        final Intent intent = new Intent(str);
        // Limiting the broadcast to this package and adding the token lets mGattReceiver accept
        // only this instance's events. The intent carries an action and the token, with no
        // payload.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_TOKEN, mReceiverToken);
        sendBroadcast(intent);
    }

    /**
     * @param str
     */
    private void updateConnectionState(final String str) {

        // Called only from mGattReceiver, so it runs on the main thread.
        tv_status.setText(str);
    }

    /**
     * close current connection
     */
    public void close() {
        // Setting the field to null makes a second call do nothing, which connect and the
        // disconnect handler rely on.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GATT client and then the receiver registered in initUI.
        close();
        unregisterReceiver(mGattReceiver);
    }

}
