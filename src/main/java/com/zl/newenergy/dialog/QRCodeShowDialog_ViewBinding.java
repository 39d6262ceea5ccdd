/*
 * Binds mIvScan of a QRCodeShowDialog from source and gives the close icon a listener built from
 * this binding and the dialog. unbind clears both and throws if the binding was already cleared.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class QRCodeShowDialog_ViewBinding implements Unbinder {
  private QRCodeShowDialog target;

  private View closeView;

  @UiThread
  public QRCodeShowDialog_ViewBinding(QRCodeShowDialog target, View source) {
    this.target = target;

    // Throws if iv_scan is missing or is not an AppCompatImageView.
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", AppCompatImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new QRCodeCloseClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScan = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
