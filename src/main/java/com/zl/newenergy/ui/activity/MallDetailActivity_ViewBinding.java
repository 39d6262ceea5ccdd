/*
 * Binds eleven MallDetailActivity view fields from the inflated layout and routes clicks on
 * btn_convert and ll_site to onViewClicked through debouncing listeners. The two clickable views
 * are also kept in their own fields, so unbind can remove their listeners after clearing every
 * target field.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.GyroscopeImageView;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class MallDetailActivity_ViewBinding implements Unbinder {
  private MallDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the exchange button.
   */
  private View convertView;

  /**
   * Kept only so unbind can remove the click listener from the site row.
   */
  private View siteView;

  @UiThread
  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", GyroscopeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvUseDesc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'mTvUseDesc'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a ButtonBgUi.
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'mBtnConvert' and method 'onViewClicked'");
    target.mBtnConvert = Utils.castView(view, R.id.btn_convert, "field 'mBtnConvert'", ButtonBgUi.class);
    convertView = view;
    // The debouncing listener drops a click that comes right after another, and any click that
    // passes goes to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbConvert = Utils.findRequiredViewAsType(source, R.id.cb_convert, "field 'mCbConvert'", CheckBox.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditTextView.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    // The same pattern is used for the site row, whose clicks open the site picker.
    view = Utils.findRequiredView(source, R.id.ll_site, "field 'mLlSite' and method 'onViewClicked'");
    target.mLlSite = Utils.castView(view, R.id.ll_site, "field 'mLlSite'", LinearLayout.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailActivity target = this.target;
    // Nulling the target before clearing makes a second unbind fail here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvName = null;
    target.mTvIntegral = null;
    target.mTvNum = null;
    target.mTvSite = null;
    target.mTvUseDesc = null;
    target.mBtnConvert = null;
    target.mCbConvert = null;
    target.mEtPhone = null;
    target.mLlPhone = null;
    target.mLlSite = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity.
    convertView.setOnClickListener(null);
    convertView = null;
    siteView.setOnClickListener(null);
    siteView = null;
  }
}
