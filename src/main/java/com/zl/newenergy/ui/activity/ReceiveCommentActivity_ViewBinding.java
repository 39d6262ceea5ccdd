/*
 * Binds the comment screen's list and pull-to-refresh views from the given root view into the
 * activity's fields, and clears them again on unbind. Each binding object can be unbound only
 * once.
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

public class ReceiveCommentActivity_ViewBinding implements Unbinder {
  private ReceiveCommentActivity target;

  @UiThread
  public ReceiveCommentActivity_ViewBinding(ReceiveCommentActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type, so the layout must contain
    // both views.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
