/*
 * Fills CarInsureActivity's indicator, app bar and pager fields and attaches a listener to
 * btn_protect, which has no field of its own. unbind nulls those fields and detaches that
 * listener. It can run only once: a second call finds target null and throws.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CarInsureActivity_ViewBinding implements Unbinder {
  private CarInsureActivity target;

  private View protectView;

  @UiThread
  public CarInsureActivity_ViewBinding(CarInsureActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_protect, "method 'onViewClicked'");
    protectView = view;
    // The view is kept only so that unbind can detach this listener.
    view.setOnClickListener(new ProtectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mAppBar = null;
    target.mVp = null;

    protectView.setOnClickListener(null);
    protectView = null;
  }
}
