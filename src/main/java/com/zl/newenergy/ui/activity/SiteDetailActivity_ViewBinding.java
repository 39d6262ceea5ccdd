/*
 * Binds SiteDetailActivity's toolbar, title, pager, indicator, collect label and image watcher
 * fields from source. Taps on the navigation and collect containers go to onViewClicked, which
 * tells them apart by id. The two containers are kept in fields only so that unbind can remove
 * their listeners. unbind may run once and then nulls every bound field.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.CanotSlidingViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  private SiteDetailActivity target;

  private View view2131230918;

  private View view2131230914;

  @UiThread
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not of the given class,
    // and it names the field in the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CanotSlidingViewpager.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fl_navigation, "method 'onViewClicked'");
    view2131230918 = view;
    // Debounced, so a quick second tap is dropped instead of starting navigation or the collect
    // request again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onViewClicked'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteDetailActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mVp = null;
    target.mTvCollect = null;
    target.mImageWatcher = null;
    target.mTvTitle = null;
    target.mToolbar = null;

    // Detaching the listeners releases the activity captured by the anonymous classes.
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
  }
}
