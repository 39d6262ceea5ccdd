/*
 * Looks up the title, toolbar, image viewer, pager and add button in the given root view and
 * stores them in the activity. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls these fields and throws IllegalStateException if called a second time.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.BadViewPager;
import com.zl.newenergy.widget.DragTouchView;

public class ReleaseDetailActivity_ViewBinding implements Unbinder {
  private ReleaseDetailActivity target;

  @UiThread
  public ReleaseDetailActivity_ViewBinding(ReleaseDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", BadViewPager.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", DragTouchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the null check above catches a repeated call.
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mImageWatcher = null;
    target.mVp = null;
    target.mBtnAdd = null;
  }
}
