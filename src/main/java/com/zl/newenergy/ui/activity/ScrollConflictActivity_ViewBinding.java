/*
 * Finds the BadViewPager in source and assigns it to ScrollConflictActivity's mVp field. unbind
 * clears that field and the target reference, and it throws IllegalStateException if called after
 * the bindings were already cleared.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.BadViewPager;

public class ScrollConflictActivity_ViewBinding implements Unbinder {
  private ScrollConflictActivity target;

  @UiThread
  public ScrollConflictActivity_ViewBinding(ScrollConflictActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", BadViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollConflictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
  }
}
