/*
 * Looks up RobotActivity's list, top layout and feedback frame inside the source view and stores
 * them in the activity's fields. It then attaches a click listener to the top layout and the
 * feedback frame, each listener built from this binding and the activity. unbind reverses all of
 * this by clearing the target reference, the three fields and both listeners. The constructor must
 * run before unbind, and unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.LayoutBgUi;

public class RobotActivity_ViewBinding implements Unbinder {
  private RobotActivity target;

  /**
   * Kept so that unbind can detach the top layout's listener after the activity's field has been
   * cleared.
   */
  private View viewLayoutTop;

  private View viewFlFeedback;

  @UiThread
  public RobotActivity_ViewBinding(final RobotActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop' and method 'onViewClicked'");
    target.mLayoutTop = Utils.castView(view, R.id.layout_top, "field 'mLayoutTop'", LayoutBgUi.class);
    viewLayoutTop = view;
    view.setOnClickListener(new RobotLayoutTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_feedback, "field 'mFlFeedback' and method 'onViewClicked'");
    target.mFlFeedback = Utils.castView(view, R.id.fl_feedback, "field 'mFlFeedback'", FrameLayout.class);
    viewFlFeedback = view;
    view.setOnClickListener(new RobotFeedbackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind call hits the null check above instead of
    // clearing everything a second time.
    this.target = null;

    target.mRv = null;
    target.mLayoutTop = null;
    target.mFlFeedback = null;

    viewLayoutTop.setOnClickListener(null);
    viewLayoutTop = null;
    viewFlFeedback.setOnClickListener(null);
    viewFlFeedback = null;
  }
}
