/*
 * Binds TipDialog's title, message and both button views from the given root view, as
 * ButterKnife.bind does for this dialog. The two buttons are stored both in the dialog's fields
 * and here, so that unbind can remove their click listeners before it clears the dialog's fields.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View viewTvCancel;

  private View viewTvYes;

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Each button is found once as a plain view, then cast to TextView for the field and reused to
    // attach the click listener. A missing id or a different view type throws.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new TipCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onViewClicked'");
    target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new TipYesClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvYes = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
  }
}
