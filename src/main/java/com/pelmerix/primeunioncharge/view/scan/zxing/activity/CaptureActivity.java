/*
 * Scans a QR code with the camera and starts a charging session with its text. The camera runs
 * only between onResume and onPause, and only once CAMERA is granted. A decoded result is stored
 * in qrCode and request 7006 runs StartCharge through BaseActivity's request cycle. A started
 * session opens the charging progress screen with the bill id and closes this one; any other
 * outcome shows a toast and resumes the preview so another code can be scanned.
 */
package com.pelmerix.primeunioncharge.view.scan.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargeLogic;
import com.pelmerix.primeunioncharge.model.charge.ChargeStartBean;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫一扫：相机扫描充电桩二维码，扫到的内容作为 qr_code 开始充电，成功后进入充电进度页面。
 */
public class CaptureActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    private ChargeLogic chargeLogic;
    private String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_capture);
        tv_title.setText("扫一扫");
        mScannerView = (ZXingScannerView) findViewById(R.id.scanner_view);
        chargeLogic = new ChargeLogic();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses this activity, so after a grant the camera is started
            // by the onResume that follows.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set on every resume, before the camera starts.
        mScannerView.setResultHandler(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        qrCode = rawResult.getText();
        // doInBackground reads qrCode from the field, not from a parameter, so it must be set
        // before the request is made.
        request(7006);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        if (requestCode == 7006) {
            // User id saved at login, defaulting to 1 when nothing is stored.
            int UserId = TheSharePrefencesManager.get("userid", 1);
            return chargeLogic.StartCharge(qrCode, UserId + "", "1");
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        ChargeStartBean mChageStart = (ChargeStartBean) result;
        // Flag 1 marks a started session; getResult carries the bill id passed on as
        // charge_bill_id.
        if (mChageStart != null && mChageStart.getFlag() == 1) {
            Toast.makeText(mContext, "开始充电", Toast.LENGTH_SHORT).show();
            Intent mIntent = new Intent(this, ChargeProcessActivity.class);
            mIntent.putExtra("charge_bill_id", mChageStart.getResult());
            startActivity(mIntent);
            finish();
        } else {
            // A null result falls back to a generic retry message.
            Toast.makeText(mContext, mChageStart != null ? mChageStart.getMsg() : "请求出错,请重试", Toast.LENGTH_SHORT).show();
            // The scanner stops decoding after a result; resuming the preview lets the user scan
            // again.
            mScannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        Toast.makeText(mContext, "请求出错,请重试", Toast.LENGTH_SHORT).show();
        // Network or server failures also resume the preview instead of closing the screen.
        mScannerView.resumeCameraPreview(this);
    }
}
