/*
 * Binds ReleaseDynamicActivity's view fields from a root view and wires the address and topic
 * labels to click listener objects. unbind clears the fields and detaches the listeners, and may
 * run only once after construction.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields are cleared.
     */
    private View viewTvAddress;
    private View viewTvTopic;

    @UiThread
    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is missing or has another type, so the layout
        // must match these field types.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        viewTvAddress = view;
        // The listener gets both this binding and the target; tv_topic below is wired the same
        // way.
        view.setOnClickListener(new ReleaseDynamicAddressClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
        target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        viewTvTopic = view;
        view.setOnClickListener(new ReleaseDynamicTopicClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseDynamicActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvInputNum = null;
        target.mRv = null;
        target.mTvAddress = null;
        target.mTvTopic = null;

        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvTopic.setOnClickListener(null);
        viewTvTopic = null;
    }
}
