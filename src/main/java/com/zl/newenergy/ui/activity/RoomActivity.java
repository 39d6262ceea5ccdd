/*
 * Shows the user's room-use QR code along with balance and fee text. onCreate binds the views and
 * calls loadRoomData, which the refresh button also calls. loadRoomData fetches the code and shows
 * a loading dialog while the request runs. It then either draws a QR bitmap through createQrBitmap
 * or, through showContent, hides the image and shows a message instead. The balance arrives in
 * hundredths and gates the code, so at or below 500 a message replaces it. The record button opens
 * RoomRecordActivity and the back button finishes.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.StatusBarUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 房间使用二维码
 */
public class RoomActivity extends BaseActivity {
    @BindView(R.id.iv_scan)
    AppCompatImageView mIvScan;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Swaps the QR image for a text message. INVISIBLE rather than GONE keeps the image's space in
     * the layout, so the message appears without the page reflowing.
     */
    private void showContent(String message) {

        mIvScan.setVisibility( View.INVISIBLE);
        mTvContent.setVisibility(View.VISIBLE);

        mTvContent.setText(message);
    }
    private void loadRoomData() {
        // When offline, no request is made and the screen asks the user to tap refresh.
        if (!NetworkUtils.isConnected(this)){
            ToastUtils.show(R.string.connect_error);
            showContent("无法连接网络\n请点击下方刷新按钮");
            return;
        }
        // The request body is an empty JSON object, and the subscription is handed to
        // addDisposable from BaseActivity.
        addDisposable(  RetrofitHelper.getInstance().create(ApiService2.class).getRoomQrCode("{}")
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe((Disposable disposable) -> {
                // Shown on subscribe; doFinally dismisses it after success, error or disposal.
                getLoadingDialog().show();
            }).doFinally(() -> dismissLoadingDialog())
            .subscribe(response -> {
                // Any exception thrown while parsing in this lambda, such as a JSONException or a
                // NumberFormatException from a non-numeric amount, is routed by RxJava to the
                // error lambda below, which shows the network message.
                JSONObject root = new JSONObject(response.string());
                String msg = root.optString("msg", "请求参数有误");

                // Only a msg of exactly OK counts as success. A missing msg falls back to a non-OK
                // text, so it takes the load-failure branch.
                if (TextUtils.equals(msg, "OK")){
                    JSONObject data = root.getJSONObject("data");

                    boolean flag = data.optBoolean("flag", false);
                    if (flag){
                        // A JSON null and an empty string under data both mean there is no QR
                        // payload.
                        if( data.isNull("data") || TextUtils.isEmpty(data.optString("data")) ){
                            showContent("二维码加载失败\n请点击下方刷新按钮");
                        }else {
                            JSONObject object = data.getJSONObject("data");
                            String allMoney = object.optString("allMoney", "0");
                            // allMoney is in hundredths: "12345" divided by 100 at scale 2,
                            // rounded half-up, gives "123.45", and a missing key gives "0.00".
                            mTvMoney.setText( String.format("余额(元): %s", new BigDecimal(allMoney).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString() ) );
                            mTvFee.setText( object.optString("feeDetail"));

                            // True when the balance is at most 500 hundredths, so "500" shows the
                            // low-balance message and "501" draws the code.
                            if ( new BigDecimal(500).compareTo( new BigDecimal(allMoney) ) >= 0) {
                                showContent("余额不足\n请确保余额大于5元");
                            }else {
                                // A fixed fallback text is encoded when the key is absent. An
                                // empty value makes createQrBitmap return null, which leaves the
                                // image blank.
                                String url = object.optString("bathRoomQRCode", "新年快乐");

                                // Draws a square bitmap 280 dp on each side, converted to pixels
                                // for this screen's density.
                                mIvScan.setImageBitmap( createQrBitmap(url, (int) DensityUtils.dp2px(this, 280), (int) DensityUtils.dp2px(this, 280) ) );
                                mIvScan.setVisibility( View.VISIBLE);
                                mTvContent.setVisibility(View.INVISIBLE);
                            }
                        }
                    }else {
                        // When flag is false, the server's errorMessage is shown, with a fixed
                        // default if it is absent.
                        showContent(data.optString("errorMessage", "请确保金额大于5元"));
                    }
                }else {
                    showContent("二维码加载失败\n请点击下方刷新按钮");
                }
            }, throwable -> {

                showContent("无法连接网络\n请点击下方刷新按钮");
            }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        loadRoomData();
    }

    @OnClick({R.id.iv_back, R.id.tv_record, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, RoomRecordActivity.class));
                break;
            case R.id.tv_refresh:
                loadRoomData();
                break;
        }
    }

    /**
     * Renders text as a QR-code bitmap of the given pixel size. It returns null for null or empty
     * text and when encoding fails.
     */
    public Bitmap createQrBitmap(String url, int widthPix, int heightPix) {
        try {
            if (url == null || "".equals(url) || url.length() < 1){
               return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The character set is set explicitly so that non-ASCII text is encoded as UTF-8
            // bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is scaled to the requested size, or larger only if the code needs more
            // cells, and the loop below samples one cell per pixel.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Pixels are stored row by row, so pixel (x, y) sits at y * widthPix + x; for example,
            // (3, 2) in a 280-wide image is index 563.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and all other cells opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
