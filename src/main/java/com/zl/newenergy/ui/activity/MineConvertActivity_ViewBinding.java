/*
 * Binds MineConvertActivity's list and swipe layout by id. unbind clears both fields and can be
 * called once only.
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

public class MineConvertActivity_ViewBinding  implements Unbinder {
    private MineConvertActivity target;

    @UiThread
    public MineConvertActivity_ViewBinding(final MineConvertActivity target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing from the layout or has the wrong view type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineConvertActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of writing to fields of an
        // activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRv = null;
        target.mSwipe = null;
    }
}
