/*
 * A debounced listener for the authority-record link in OrderDetailActivity. It passes the clicked
 * view to onViewClicked so that one handler can tell this link apart from the screen's other
 * clickable views.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OrderDetailActivity_ViewBinding's click on tv_authority_record: calls OrderDetailActivity.onViewClicked.
 */
class AuthorityRecordClickListener extends DebouncingOnClickListener {
    private final OrderDetailActivity target;

    AuthorityRecordClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
