/*
 * Binds NewYearDialog's content text and makes a tap on the view with id layout call
 * onViewClicked, which dismisses the dialog. unbind reverses both.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class NewYearDialog_ViewBinding implements Unbinder {
  private NewYearDialog target;

  private View viewLayout;

  @UiThread
  public NewYearDialog_ViewBinding(NewYearDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClicked'");
    viewLayout = view;
    view.setOnClickListener(new NewYearLayoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYearDialog target = this.target;
    // A second unbind throws; otherwise the text field is nulled and the click listener removed,
    // so the binding keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
