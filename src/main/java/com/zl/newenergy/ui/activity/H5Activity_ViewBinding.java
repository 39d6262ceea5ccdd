/*
 * Looks up four views of an H5Activity by id inside the given root view and stores them in the
 * activity's fields, then clears those fields on unbind. The constructor runs on the UI thread
 * before any of these fields are read. unbind can succeed only once.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    // The container id comes from the imported R class. The other three ids come from the app's
    // own R class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, com.pelmerix.primeunioncharge.R.id.videoView, "field 'mVideoView'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.pelmerix.primeunioncharge.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.pelmerix.primeunioncharge.R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mVideoView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
