/*
 * Connects HomeServiceFragment to its layout by finding the swipe layout and the recycler view by
 * id; either lookup throws if its id is missing. unbind clears both fields and throws
 * IllegalStateException if called a second time.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class HomeServiceFragment_ViewBinding implements Unbinder {
    private HomeServiceFragment target;

    @UiThread
    public HomeServiceFragment_ViewBinding(HomeServiceFragment target, View source) {
        this.target = target;

        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeServiceFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.mSwipe = null;
        t.mRv = null;
    }
}
