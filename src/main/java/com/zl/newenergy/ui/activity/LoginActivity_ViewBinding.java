/*
 * Connects LoginActivity's fields and its onViewClicked handler to views found under a source
 * view. Each required lookup throws with the field's description if the id is missing or has the
 * wrong type. Four views get debounced click listeners that all call onViewClicked. unbind nulls
 * the fields, clears and drops those listeners, and can run only once.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.AnimationButton;
import com.zl.newenergy.widget.GranzortView;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewBtnCode;

  private View viewTvNote;

  private View viewTvIp;

  private View viewIvWechat;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditTextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditTextView.class);
    // The view is looked up without a type and cast separately, because it both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", ButtonBgUi.class);
    viewBtnCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'mTvNote' and method 'onViewClicked'");
    target.mTvNote = Utils.castView(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
    viewTvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvUse'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", AnimationButton.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'mViewAnimator'", GranzortView.class);
    target.mAnimatorLayout = Utils.findRequiredViewAsType(source, R.id.animator_layout, "field 'mAnimatorLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ip, "field 'mTvIp' and method 'onViewClicked'");
    target.mTvIp = Utils.castView(view, R.id.tv_ip, "field 'mTvIp'", TextView.class);
    viewTvIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // iv_wehat has a method binding only and no field, so the view is stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_wehat, "method 'onViewClicked'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mTvNote = null;
    target.mTvWelcome = null;
    target.mTvUse = null;
    target.mBtnCommit = null;
    target.mViewAnimator = null;
    target.mAnimatorLayout = null;
    target.mTvIp = null;
    target.mTvTips = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // listeners.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewTvNote.setOnClickListener(null);
    viewTvNote = null;
    viewTvIp.setOnClickListener(null);
    viewTvIp = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
  }
}
