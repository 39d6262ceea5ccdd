/*
 * Connects PrefetchCardActivity's two @BindView fields and its onViewClicked buttons. The
 * constructor finds the list and the swipe layout, then sets a click listener on tv_buy and
 * another on tv_bind. The two button views are kept in fields so that unbind can remove those
 * listeners and clear everything. unbind may run only once per instance.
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

public class PrefetchCardActivity_ViewBinding implements Unbinder {
  private PrefetchCardActivity target;

  private View buyView;

  private View bindView;

  @UiThread
  public PrefetchCardActivity_ViewBinding(final PrefetchCardActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    buyView = view;
    // Each listener is given this binding and the activity. findRequiredView throws if either
    // button id is missing from the layout.
    view.setOnClickListener(new PrefetchCardBuyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new PrefetchCardBindClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefetchCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;

    // Removing the listeners keeps them from holding the activity after unbinding.
    buyView.setOnClickListener(null);
    buyView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
