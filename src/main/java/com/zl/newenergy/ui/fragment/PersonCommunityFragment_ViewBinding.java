/*
 * Binds PersonCommunityFragment's RecyclerView field to the inflated layout, failing if rv is
 * missing, and sets that field back to null in unbind.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class PersonCommunityFragment_ViewBinding implements Unbinder {
    private PersonCommunityFragment target;

    @UiThread
    public PersonCommunityFragment_ViewBinding(PersonCommunityFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonCommunityFragment target = this.target;
        // Unbinding twice throws, because target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRv = null;
    }
}
