/*
 * Shows a result dialog with an optional icon, a description and content text, 300dp wide and
 * centered. onCreate applies the values passed to the constructor. Pressing the complete button
 * dismisses the dialog and then notifies the listener once.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class RefundDialog extends Dialog {

  public interface CompleteListener {
    void onComplete();
  }

  private CharSequence content;
  private CharSequence desc;
  private int iconRes;
  /**
   * Public, so it can be replaced or set to null after construction; it is read only when the
   * button is pressed.
   */
  public CompleteListener listener;
  @BindView(R.id.iv_photo)
  ImageView mIvPhoto;
  @BindView(R.id.tv_desc)
  TextView mTvDesc;
  @BindView(R.id.tv_content)
  TextView mTvContent;

  public RefundDialog(@NonNull Context context, @DrawableRes int res, CharSequence desc, CharSequence content, CompleteListener listener) {
    super(context, R.style.TipsDialog);
    this.iconRes = res;
    this.desc = desc;
    this.content = content;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_refund);
    ButterKnife.bind(this);
    // An iconRes of 0 means no icon was given, so the image defined in the layout stays.
    if (iconRes != 0) {
      mIvPhoto.setImageResource(iconRes);
    }
    mTvDesc.setText(desc);
    mTvContent.setText(content);
  }

  @Override
  protected void onStart() {
    super.onStart();
    Window win = getWindow();
    if (null != win) {

      win.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = win.getAttributes();
      lp.width = (int) DensityUtils.dp2px(getContext(), 300);
      win.setAttributes(lp);
      win.setGravity(Gravity.CENTER);
      win.setWindowAnimations(R.style.PopScaleAnimStyle);
    }
  }

  @OnClick(R.id.btn_complete)
  public void onViewClicked() {
    // The dialog is dismissed before the callback runs. With a null listener, the button only
    // closes the dialog.
    dismiss();
    if (listener != null) {
      listener.onComplete();
    }
  }

}
