/*
 * Binds CommunityMsgFragment's list and swipe layout by id in the constructor, failing if either
 * is missing or of another type, and sets them to null in unbind. target is cleared before the
 * fields, so calling unbind twice throws IllegalStateException.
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

public class CommunityMsgFragment_ViewBinding implements Unbinder {
  private CommunityMsgFragment target;

  @UiThread
  public CommunityMsgFragment_ViewBinding(CommunityMsgFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
