/*
 * Connects SetPayActivity's seven view fields to their views in source and routes clicks on the
 * commit button, the tv_get text and the eye icon to onViewClicked. The three clickable views are
 * kept in fields so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class SetPayActivity_ViewBinding implements Unbinder {
  private SetPayActivity target;

  /**
   * Held only so unbind can remove the click listeners; the other bound views need no such
   * cleanup.
   */
  private View commitView;
  private View getCodeView;
  private View eyeView;

  @UiThread
  public SetPayActivity_ViewBinding(final SetPayActivity target, View source) {
    this.target = target;

    target.mEtPayPsd = Utils.findRequiredViewAsType(source, R.id.et_pay_psd, "field 'mEtPayPsd'", ClearEditTextView.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so one
    // required lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", ButtonBgUi.class);
    commitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onViewClicked'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", SquareEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayActivity target = this.target;
    // Only the first unbind passes this check, because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayPsd = null;
    target.mBtnCommit = null;
    target.mTvPhone = null;
    target.mTvGet = null;
    target.mEtPsd = null;
    target.mIvEye = null;
    target.mContainer = null;

    // The listeners are removed so these views no longer reach target through the anonymous
    // listeners that captured it.
    commitView.setOnClickListener(null);
    commitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
