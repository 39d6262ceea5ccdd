/*
 * Binds SiteListActivity's search field, tips label, list and swipe layout from source. Taps on
 * the tips label and the cancel button go to onViewClicked, which branches on id. tv_tips is both
 * a field and a click target, so it is looked up once and then cast. unbind may run once and
 * clears the fields and both listeners.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ClearEditTextView;

public class SiteListActivity_ViewBinding implements Unbinder {
  private SiteListActivity target;

  private View view2131231430;

  private View view2131231262;

  @UiThread
  public SiteListActivity_ViewBinding(final SiteListActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditTextView.class);
    // One required lookup covers both uses, and its description names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.mTvTips = Utils.castView(view, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view2131231430 = view;
    // Debounced like the cancel listener, so quick repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231262 = view;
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
    SiteListActivity target = this.target;
    // Clearing target first makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvTips = null;
    target.mRv = null;
    target.mSwipe = null;

    // The listeners are removed so the views no longer reference the activity.
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
  }
}
