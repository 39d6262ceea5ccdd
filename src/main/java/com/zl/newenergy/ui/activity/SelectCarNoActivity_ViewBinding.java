/*
 * Connects SelectCarNoActivity's swipe layout, list, index bar and floating letter label to their
 * views in source, and clears those fields again on unbind.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.IndexBar;

public class SelectCarNoActivity_ViewBinding implements Unbinder {
  private SelectCarNoActivity target;

  @UiThread
  public SelectCarNoActivity_ViewBinding(SelectCarNoActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout that lacks one of these ids, or uses
    // another view class for it, makes binding throw.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarNoActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so only the first
    // unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvTag = null;
  }
}
