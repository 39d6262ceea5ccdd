/*
 * Displays a QR code for a given string in a centered dialog. The constructor keeps the string,
 * and onCreate encodes it through createQrCode into a black-and-white bitmap about 300dp square
 * for mIvScan. When encoding yields null, the image view stays as laid out. onStart sets the
 * window width and animation, and the close icon dismisses the dialog.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

import java.util.Hashtable;

public class QRCodeShowDialog extends Dialog {

  @BindView(R.id.iv_scan)
  AppCompatImageView mIvScan;

  private String content;

  public QRCodeShowDialog(@NonNull Context context, String content) {
    super(context, R.style.TipsDialog);
    this.content = content;
  }

  /**
   * 生成这个对象的二维码
   *
   * @param content  内容
   * @param qr_width 宽度
   * @param qr_hight 高度
   * @return 二维码
   */
  public Bitmap createQrCode(String content, int qr_width, int qr_hight) {
    try {
      // Null or empty content returns null without encoding. A WriterException below also ends in
      // null, after its stack trace is printed.
      if (content == null || "".equals(content) || content.length() < 1) {
        return null;
      }
      Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
      // The UTF-8 hint lets non-ASCII text be encoded.
      hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
      BitMatrix matrix = new QRCodeWriter().encode(content,
          BarcodeFormat.QR_CODE, qr_width, qr_hight, hst);
      int width = qr_width;
      int height = qr_hight;
      // 二维矩阵转为一维像素数组
      int[] pixels = new int[width * height];
      // Fills pixels row by row: pixel (x, y) goes to index y * width + x, so with width 300 the
      // point x=2, y=1 lands at 302. Set modules become opaque black and the rest opaque white.
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          if (matrix.get(x, y)) {
            pixels[(y * width + x)] = 0xff000000;
          } else {
            pixels[y * width + x] = 0xffffffff;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height,
          Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_qrcode_show_layout);
    ButterKnife.bind(this);

    Bitmap bitmap = createQrCode(content, (int) DensityUtils.dp2px(getContext(), 300), (int) DensityUtils.dp2px(getContext(), 300));
    if (bitmap != null) {
      mIvScan.setImageBitmap(bitmap);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    Window win = getWindow();
    if (null != win) {

      win.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = win.getAttributes();
      // The window width is the screen width minus 40dp, with zero decor padding.
      lp.width = DensityUtils.getScreenWidth(getContext()) - (int) DensityUtils.dp2px(getContext(), 40);
      win.setAttributes(lp);
      win.setGravity(Gravity.CENTER);
      win.setWindowAnimations(R.style.PopScaleAnimStyle);
    }
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    dismiss();
  }
}
