/*
 * Wires EvaluateDialog's views after ButterKnife.bind. It finds six required views, assigns them
 * to the dialog's fields, and attaches click listeners to the cancel and confirm views. unbind
 * nulls the fields and removes both listeners.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.FlowLayout;

public class EvaluateDialog_ViewBinding implements Unbinder {
  private EvaluateDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public EvaluateDialog_ViewBinding(EvaluateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails when the dialog binds
    // its views.
    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'mTvSiteName'", TextView.class);
    target.mBarNum = Utils.findRequiredViewAsType(source, R.id.bar_num, "field 'mBarNum'", RatingBar.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
    // The cancel and confirm views are kept only so unbind can remove their listeners; the dialog
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new EvaluateCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new EvaluateConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDialog target = this.target;
    // Throws on a second unbind, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSiteName = null;
    target.mBarNum = null;
    target.mFlowLayout = null;
    target.mEtContent = null;
    target.mRv = null;
    target.mTvInputNum = null;

    // Listeners are removed before the references are dropped so the views no longer hold this
    // binding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
