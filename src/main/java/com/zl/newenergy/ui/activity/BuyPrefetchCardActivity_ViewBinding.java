/*
 * Binds the description view into the activity and nulls it on unbind, which throws if called a
 * second time.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class BuyPrefetchCardActivity_ViewBinding implements Unbinder {
    private BuyPrefetchCardActivity target;

    @UiThread
    public BuyPrefetchCardActivity_ViewBinding(BuyPrefetchCardActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks tv_desc or if that view is not a TextView.
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyPrefetchCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;
    }
}
