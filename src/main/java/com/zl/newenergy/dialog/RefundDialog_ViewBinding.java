/*
 * Assigns the icon, description and content views of a RefundDialog from source and attaches a
 * listener, built from this binding and the dialog, to the complete button. unbind clears the
 * target first, so a second call throws; it then nulls the three fields and detaches the listener.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class RefundDialog_ViewBinding implements Unbinder {
  private RefundDialog target;

  private View completeView;

  @UiThread
  public RefundDialog_ViewBinding(RefundDialog target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Only the listener needs the button, so it is kept in completeView rather than in a field on
    // the target.
    View view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new RefundCompleteClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mTvDesc = null;
    target.mTvContent = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
