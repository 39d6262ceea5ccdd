/*
 * Looks up the fee fragment's RecyclerView and SwipeRefreshLayout by id in the inflated view and
 * assigns them to its fields, then nulls them on unbind. The constructor throws if either view is
 * missing or of the wrong type. Calling unbind a second time throws, because target has already
 * been cleared.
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

public class ElectricFeeFragment_ViewBinding implements Unbinder {
  private ElectricFeeFragment target;

  @UiThread
  public ElectricFeeFragment_ViewBinding(ElectricFeeFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
