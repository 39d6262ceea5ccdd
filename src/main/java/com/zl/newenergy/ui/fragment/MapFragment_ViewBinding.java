/*
 * Butterknife binding that looks up MapFragment's views by id, assigns them to its fields, and
 * attaches click listeners to the back, location, traffic and route views. The constructor keeps
 * each clicked view so that unbind can later detach its listener and drop the reference. unbind
 * also sets the fragment's view fields to null.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelmerix.primeunioncharge.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call to unbind sees null and throws.
   */
  private MapFragment target;

  private View viewBack;

  private View viewTraffic;

  private View viewLocation;

  private View viewRoute;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mIvGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
    target.mIvTraffic = Utils.findRequiredViewAsType(source, R.id.iv_traffic, "field 'mIvTraffic'", ImageView.class);
    target.mIvRoute = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'mIvRoute'", ImageView.class);
    // The back image is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new LocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_traffic, "method 'onViewClicked'");
    viewTraffic = view;
    view.setOnClickListener(new TrafficClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_route, "method 'onViewClicked'");
    viewRoute = view;
    view.setOnClickListener(new RouteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at once instead of touching the views again.
    this.target = null;

    target.mMapView = null;
    target.mIvGps = null;
    target.mIvTraffic = null;
    target.mIvRoute = null;
    target.mIvBack = null;

    // Detaching the listeners drops their references to the fragment once the views are gone.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewRoute.setOnClickListener(null);
    viewRoute = null;
  }
}
