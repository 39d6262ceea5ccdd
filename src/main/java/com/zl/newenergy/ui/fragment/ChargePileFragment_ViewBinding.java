/*
 * Binds ChargePileFragment's mRv and mSwipe to the rv and swipe views found in the source view,
 * and nulls them again on unbind.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class ChargePileFragment_ViewBinding implements Unbinder {
  private ChargePileFragment target;

  @UiThread
  public ChargePileFragment_ViewBinding(ChargePileFragment target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when a required view is missing.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePileFragment target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
