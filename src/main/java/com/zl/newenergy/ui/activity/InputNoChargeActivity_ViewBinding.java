/*
 * Connects InputNoChargeActivity's layout to its fields and click handler. Each required view is
 * looked up by id and cast to its field's type. The site, type, confirm and flash views each get a
 * debouncing listener that forwards to onViewClicked, which switches on the view id. References to
 * those four views are kept in this binder so unbind can detach their listeners after the
 * activity's fields are nulled. The constructor runs on the UI thread during ButterKnife.bind, and
 * unbind can succeed only once.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class InputNoChargeActivity_ViewBinding implements Unbinder {
  private InputNoChargeActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove the click listeners.
   */
  private View siteView;

  private View typeView;

  private View confirmView;

  private View flashView;

  @UiThread
  public InputNoChargeActivity_ViewBinding(InputNoChargeActivity target, View source) {
    this.target = target;

    View view;
    // The same found view becomes the field after castView checks its type, and it also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_site, "field 'mBtnSite' and method 'onViewClicked'");
    target.mBtnSite = Utils.castView(view, R.id.btn_site, "field 'mBtnSite'", ButtonBgUi.class);
    siteView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'mBtnType' and method 'onViewClicked'");
    target.mBtnType = Utils.castView(view, R.id.btn_type, "field 'mBtnType'", ButtonBgUi.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", SquareEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", ButtonBgUi.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'mRbLeft'", RadioButton.class);
    target.mRbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'mRbRight'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    // The flash icon gets a listener but no field, because the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'onViewClicked'");
    flashView = view;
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
    InputNoChargeActivity target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSite = null;
    target.mBtnType = null;
    target.mEtCode = null;
    target.mBtnConfirm = null;
    target.mRbLeft = null;
    target.mRbRight = null;
    target.mRg = null;
    target.mToolbar = null;
    target.mFlLayout = null;

    // Listeners are removed through the binder's own references, because the activity's fields are
    // already null by this point.
    siteView.setOnClickListener(null);
    siteView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
