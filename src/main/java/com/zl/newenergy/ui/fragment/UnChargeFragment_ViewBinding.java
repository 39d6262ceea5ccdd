/*
 * Connects UnChargeFragment's fields to views in its inflated layout and sends their clicks to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. The seven clickable views also get a debouncing listener, and they are kept in this
 * class's own fields so unbind can detach them. unbind clears every bound fragment field and
 * listener and must be called only once per binding; a second call throws IllegalStateException.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;
import com.sollevia.fastlib.widget.LayoutBgUi;

public class UnChargeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private UnChargeFragment target;

  /**
   * This view field and the ones below keep only the clickable views, so unbind can remove their
   * listeners after the fragment's fields are cleared.
   */
  private View view2131231400;

  private View view2131231311;

  private View view2131231391;

  private View view2131231336;

  private View view2131231353;

  private View view2131231267;

  private View view2131231015;

  @UiThread
  public UnChargeFragment_ViewBinding(final UnChargeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised if
    // the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'mTvSite' and method 'onViewClicked'");
    target.mTvSite = Utils.castView(view, R.id.tv_site, "field 'mTvSite'", TextView.class);
    view2131231400 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on an accepted
    // one, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only found and cast; no separate reference is kept for
    // them.
    target.mTvSite1 = Utils.findRequiredViewAsType(source, R.id.tv_site1, "field 'mTvSite1'", ButtonBgUi.class);
    target.mTvSiteState1 = Utils.findRequiredViewAsType(source, R.id.tv_site_state1, "field 'mTvSiteState1'", TextView.class);
    target.mTvSiteState2 = Utils.findRequiredViewAsType(source, R.id.tv_site_state2, "field 'mTvSiteState2'", TextView.class);
    target.mTvSite2 = Utils.findRequiredViewAsType(source, R.id.tv_site2, "field 'mTvSite2'", ButtonBgUi.class);
    target.mTvSiteState3 = Utils.findRequiredViewAsType(source, R.id.tv_site_state3, "field 'mTvSiteState3'", TextView.class);
    target.mTvSiteState4 = Utils.findRequiredViewAsType(source, R.id.tv_site_state4, "field 'mTvSiteState4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'mTvMap' and method 'onViewClicked'");
    target.mTvMap = Utils.castView(view, R.id.tv_map, "field 'mTvMap'", TextView.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'mTvCharge' and method 'onViewClicked'");
    target.mTvCharge = Utils.castView(view, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan, "field 'mLayoutScan' and method 'onViewClicked'");
    target.mLayoutScan = Utils.castView(view, R.id.layout_scan, "field 'mLayoutScan'", LayoutBgUi.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.lb_bg, "field 'mLayoutBg'", LayoutBgUi.class);
    target.mGuideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'mGuideline3'", Guideline.class);
    target.mGuideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'mGuideline4'", Guideline.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mTvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnChargeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment even if a later step
    // throws.
    this.target = null;

    target.mTvSite = null;
    target.mTvFilter = null;
    target.mTvSite1 = null;
    target.mTvSiteState1 = null;
    target.mTvSiteState2 = null;
    target.mTvSite2 = null;
    target.mTvSiteState3 = null;
    target.mTvSiteState4 = null;
    target.mTvSearch = null;
    target.mTvMap = null;
    target.mTvOrder = null;
    target.mTvCharge = null;
    target.mLayoutScan = null;
    target.mLayoutBg = null;
    target.mGuideline3 = null;
    target.mGuideline4 = null;
    target.mTvScan = null;

    // Removing each listener stops the views from holding the fragment through the forwarding
    // anonymous classes.
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
