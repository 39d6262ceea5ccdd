/*
 * Connects CarInsureFragment to its layout. The constructor looks up iv_pic in the given root
 * view, checks that it is an AppCompatImageView and stores it in mIvPic; unbind clears that field
 * and the target.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class CarInsureFragment_ViewBinding implements Unbinder {
  private CarInsureFragment target;

  @UiThread
  public CarInsureFragment_ViewBinding(CarInsureFragment target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInsureFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
