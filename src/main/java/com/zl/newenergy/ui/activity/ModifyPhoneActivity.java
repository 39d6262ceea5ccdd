/*
 * Shows the stored phone number and lets the user change it through a dialog that requests an SMS
 * code and then submits the new number. initViews fills the text and builds the dialog once. The
 * change button resets and shows that dialog, and the dialog's callback leads to sendCode and
 * submitNewPhone. When fromMain is true, the back button, the toolbar's left button and the exit
 * button all send the user to MainActivity instead of just finishing.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.remote.api.SendCodeApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.ModifyPhoneDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户手机
 */
public class ModifyPhoneActivity extends ToolbarActivity {
  @BindView(R.id.tv_phone)
  TextView mTvPhone;
  @BindView(R.id.tv_call)
  TextView mTvCall;
  @BindView(R.id.layout)
  ViewAnimator mAnimator;
  ModifyPhoneDialog dialog;

  @Override public int getLayoutId() {
    return R.layout.activity_modify_phone;
  }

  boolean fromMain;//为true时返回主页

  /**
   * With SINGLE_TOP and CLEAR_TOP, any activities above an existing MainActivity are removed and
   * that instance comes to the front. The extra tells MainActivity the user came from here.
   */
  private void returnToMain(){
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("modify_phone","modify_phone");
    startActivity(intent);
  }

  @Override public void leftOnClickListener(View v) {
    if (fromMain){
      returnToMain();
    }else {
      super.leftOnClickListener(v);
    }
  }

  @Override public void onBackPressed() {
    if (fromMain){
      returnToMain();
    }else {
      super.onBackPressed();
    }
  }

  /**
   * Dismisses the dialog if it is still showing before the activity goes away, so its window does
   * not outlive the activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (dialog!=null){
      if (dialog.isShowing()){
        dialog.dismiss();
      }
      dialog = null;
    }
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    setTitles("手机号");
    // An empty default means a missing value is shown as the prefix followed by nothing.
    String phone= (String) SpUtils.getString("phone","");
    mTvPhone.setText(String.format("当前手机号为%s", phone));
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
        "只支持修改到未注册的新手机号；如新手机号已注册，请拨打客服电 400-0123-456 解决");
    // Offsets 30 to 43 cover the hotline digits and the space before them. Any change to the
    // sentence needs these offsets worked out again, for both spans.
    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F05B48")), 30, 43,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    stringBuilder.setSpan(new CallServiceSpan(this), 30, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
    mTvCall.setMovementMethod(LinkMovementMethod.getInstance());
    mTvCall.setText(stringBuilder);

    dialog = new ModifyPhoneDialog(this);
    dialog.setListener(new ModifyDialogCallback(this));
  }

  @OnClick({R.id.btn_change, R.id.btn_out}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_change:
        if (dialog!=null){
          // reset runs before each show, so the dialog does not keep the previous attempt's input
          // or state.
          dialog.reset();
          dialog.show();
        }
        break;
      case R.id.btn_out:
        if (fromMain){
          returnToMain();
        }else {
          finish();
        }
        break;
    }
  }

  /**
   * Offline, it stops the dialog's loading state so the user can try again. Otherwise it posts the
   * phone and the type code i as JSON.
   */
  void sendCode(String phone, int i) {
    if (!NetworkUtils.isConnected(this)) {
      ToastUtils.show(R.string.connect_error);
      if (dialog!=null){
        dialog.stopLoading();
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("phone", phone);
    params.put("type", i);

    RetrofitHelper.getInstance().create(SendCodeApi.class)
        .sendCode(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new SendCodeObserver(this,disposables));
  }


  /**
   * Offline, it only shows a toast. Otherwise it sends the new phone with the SMS code, and the
   * observer gets the loading dialog.
   */
  void submitNewPhone(String phone, String smsCode) {
    if (!NetworkUtils.isConnected(this)){
      ToastUtils.show(R.string.connect_error);
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("phone", phone);
    params.put("verificationCode", smsCode);

    RetrofitHelper.getInstance().create(ApiService2.class)
        .modifyPhone(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ModifyPhoneObserver(this,getLoadingDialog(),disposables));
  }
}
