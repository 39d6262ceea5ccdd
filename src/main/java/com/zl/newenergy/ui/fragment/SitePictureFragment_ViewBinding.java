/*
 * Binds SitePictureFragment's grid, swipe layout and frame container from the inflated view,
 * failing if any of them is missing or has another type, and sets them back to null on unbind.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.MyGridView;

public class SitePictureFragment_ViewBinding implements Unbinder {
  private SitePictureFragment target;

  @UiThread
  public SitePictureFragment_ViewBinding(SitePictureFragment target, View source) {
    this.target = target;

    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", MyGridView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SitePictureFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGv = null;
    target.mSwipe = null;
    target.mFlLayout = null;
  }
}
