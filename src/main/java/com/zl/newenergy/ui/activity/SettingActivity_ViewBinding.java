/*
 * Connects SettingActivity to its layout. The constructor looks up the size label and six
 * clickable views in source, assigns the label to mTvSize, and sends every click to onViewClicked,
 * which tells the views apart by id. Each clickable view is kept in its own field only so that
 * unbind can detach its listener. unbind may run once; it clears the activity's field and every
 * listener.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231447;

  private View view2131231033;

  private View view2131231361;

  private View view2131231237;

  private View view2131231277;

  private View view2131231335;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and uses
    // the quoted text in its message.
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    // findRequiredView fails at bind time if tv_voice is absent, even though onViewClicked does
    // nothing for it.
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'onViewClicked'");
    view2131231447 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClicked'");
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSize = null;

    // Removing the listeners drops the references to the activity that the anonymous classes hold.
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
  }
}
