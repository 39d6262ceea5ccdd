/*
 * Shows a QR code fetched from the server. onCreate starts request code 9010, and doInBackground
 * fetches the code content for the stored user id, or 0 if none is saved. When the reply has flag
 * 1, onSuccess turns the content into a bitmap with createQRCode. A null result or any other flag
 * only shows a toast.
 */
package com.pelmerix.primeunioncharge.ui.activity.server;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;

/**
 * 冲凉房：显示开门用的二维码（/BathRoom/getQRCode），可查看消费记录
 */
public class ChongLiangFangActivity extends BaseActivity {

    private ImageView iv_qr_code;
    private TextView tv_record;
    private CarInfoVLogic mCarInfoVLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_liang_fang);
        tv_title.setText("冲凉房");
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChongLiangFangActivity.this, ChongLiangFangListActivity.class));
            }
        });
        mCarInfoVLogic = new CarInfoVLogic();
        // Runs once per creation, so coming back from the record list does not fetch a new code.
        request(9010);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 9010:
                return mCarInfoVLogic.getBathRoomQRCode("" + TheSharePrefencesManager.get("userid", 0));
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9010:
                BaseResponse mBaseResponse = (BaseResponse) result;
                if (mBaseResponse == null) {
                    Toast.makeText(this, "获取二维码失败，请检查网络", Toast.LENGTH_SHORT).show();
                } else if (mBaseResponse.getFlag() == 1) {
                    // 480 is the bitmap side in pixels. If encoding fails, createQRCode returns
                    // null and the image view is left without a picture.
                    iv_qr_code.setImageBitmap(createQRCode(mBaseResponse.getBathRoomQRCode(), 480));
                } else {
                    Toast.makeText(this, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /** 把内容画成 size×size 的黑白二维码 */
    private Bitmap createQRCode(String content, int size) {
        try {
            // Asking the writer for size×size gives one matrix cell per output pixel, so the loop
            // below copies cells straight into pixels with no extra scaling.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: pixel (x, y) goes to index y*size + x, so
                    // x=10, y=2 at size 480 lands at 970. Set cells become black and the rest
                    // white.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding error yields null instead of an exception, so the caller must accept a
            // null bitmap.
            return null;
        }
    }
}
