/*
 * Wires FingerDialog's views after ButterKnife.bind: it finds the error-message text and attaches
 * the cancel button's click listener. unbind nulls the field and removes the listener.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class FingerDialog_ViewBinding implements Unbinder {
  private FingerDialog target;

  private View cancelView;

  @UiThread
  public FingerDialog_ViewBinding(FingerDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup; shakeError depends on this field being bound.
    target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new FingerCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerDialog target = this.target;
    // Throws on a second unbind, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvErrorMsg = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
