/*
 * Connects MapMarkerActivity's view fields and its three click targets to views in a given root,
 * and undoes that on unbind. The constructor looks up each view by id, assigns the four fields and
 * routes clicks on the three containers to onViewClicked. It keeps those containers so unbind can
 * later remove their listeners.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelmerix.primeunioncharge.R;

public class MapMarkerActivity_ViewBinding  implements Unbinder {
    private MapMarkerActivity target;
    /**
     * Kept only so unbind can detach the click listener; viewSource2 and viewSource3 do the same
     * for the traffic and route containers.
     */
    private View viewSource;
    private View viewSource2;
    private View viewSource3;

    @UiThread
    public MapMarkerActivity_ViewBinding(final MapMarkerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so layout changes fail here at bind time.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mIvGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
        target.mIvTraffic = Utils.findRequiredViewAsType(source, R.id.iv_traffic, "field 'mIvTraffic'", ImageView.class);
        target.mIvRoute = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'mIvRoute'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
        viewSource = view;
        // DebouncingOnClickListener drops taps that arrive before the current click has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_traffic, "method 'onViewClicked'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_route, "method 'onViewClicked'");
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MapMarkerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mMapView = null;
        target.mIvGps = null;
        target.mIvTraffic = null;
        target.mIvRoute = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
    }
}
