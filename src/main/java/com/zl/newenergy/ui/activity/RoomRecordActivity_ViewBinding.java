/*
 * Looks up RoomRecordActivity's list and swipe-refresh views in source and stores them in the
 * activity's fields. No click listeners are attached, so unbind only clears the two fields and the
 * target reference. A second unbind call throws IllegalStateException because the target is
 * already null.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class RoomRecordActivity_ViewBinding implements Unbinder {
  private RoomRecordActivity target;

  @UiThread
  public RoomRecordActivity_ViewBinding(RoomRecordActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
