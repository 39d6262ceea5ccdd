/*
 * Binds InsureNowActivity's annotated fields to views in a given layout, and routes taps on the
 * time field, the photo and the commit button to its onViewClicked. The constructor looks up each
 * required view by id and casts it. unbind clears those fields and the click listeners; calling
 * unbind a second time throws because target is already null.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class InsureNowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private InsureNowActivity target;

  /**
   * Kept so unbind can remove the photo view's click listener.
   */
  private View view2131230980;

  /**
   * Kept so unbind can remove the time field's click listener.
   */
  private View view2131231427;

  /**
   * Kept so unbind can remove the commit button's click listener.
   */
  private View view2131230787;

  @UiThread
  public InsureNowActivity_ViewBinding(final InsureNowActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditTextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditTextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditTextView.class);
    // Looked up once and used both as the mTvTime field and as a click target; the description
    // names both uses for the error a missing view raises.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131231427 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is not stored in the activity; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131230787 = view;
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
    InsureNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.mIvPic = null;

    // Removing the listeners means these views no longer reference the activity through them.
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
