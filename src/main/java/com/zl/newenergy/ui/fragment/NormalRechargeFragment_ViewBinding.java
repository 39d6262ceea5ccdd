/*
 * Links the fragment's view fields and pay button to views found by id in the given root, and
 * undoes that in unbind. The constructor fills each field and gives the pay button a click
 * listener; unbind clears both and can run only once.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.MyGridView;
import com.zl.newenergy.widget.MyListView;

public class NormalRechargeFragment_ViewBinding implements Unbinder {
    private NormalRechargeFragment target;

    private View payButton;

    @UiThread
    public NormalRechargeFragment_ViewBinding(final NormalRechargeFragment target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout fails here with a message naming the field it was meant
        // to fill.
        target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", MyGridView.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", MyListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'mTvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        payButton = view;
        // The lookup's description names onViewClicked as the method this button serves.
        view.setOnClickListener(new PayButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw instead of clearing fields again.
        this.target = null;

        target.mGv = null;
        target.mLv = null;
        target.mLayout = null;
        target.mSwipe = null;
        target.mTvRule = null;

        // Removing the listener drops the button's reference to the listener created with this
        // binding and the fragment.
        payButton.setOnClickListener(null);
        payButton = null;
    }
}
