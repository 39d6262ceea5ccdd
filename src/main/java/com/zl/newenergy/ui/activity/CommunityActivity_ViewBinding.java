/*
 * Wires CommunityActivity's indicator, area label, pager, image viewer, toolbar and draggable add
 * button from the inflated layout. It attaches a CommunityAreaClickListener to the area label, and
 * unbind releases all the fields and that listener.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityActivity_ViewBinding implements Unbinder {

    private CommunityActivity target;

    /**
     * Holds the clickable area view so unbind can detach its listener after the activity's field
     * has been nulled.
     */
    private View areaView;

    @UiThread
    public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type than the field, so a layout mismatch fails at bind time, not at first
        // use.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'",
                MagicIndicator.class);
        // One findRequiredView call serves both the mTvArea field and its click handler, and
        // castView checks the view is a TextView.
        target.mTvArea = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'"), R.id.tv_area,
                "field 'mTvArea'", TextView.class);
        areaView = view;
        // The listener gets both this binding and the activity; the activity's onViewClicked is
        // the method named in the lookup message.
        view.setOnClickListener(new CommunityAreaClickListener(this, target));
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", BadViewPager.class);
        target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'",
                ImageWatcher.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'",
                DragTouchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mTvArea = null;
        target.mVp = null;
        target.mImageWatcher = null;
        target.mToolbar = null;
        target.mBtnAdd = null;

        // The listener is removed last, through the saved view, because target.mTvArea has already
        // been set to null above.
        areaView.setOnClickListener(null);
        areaView = null;
    }
}
