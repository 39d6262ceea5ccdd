/*
 * Passes a debounced tv_tips click on to CollectActivity. Butter Knife's DebouncingOnClickListener
 * drops repeat clicks that arrive together and calls doClick once.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CollectActivity_ViewBinding's click on tv_tips: calls CollectActivity.onViewClicked.
 */
class CollectTipsClickListener extends DebouncingOnClickListener {
    private final CollectActivity target;

    /**
     * The binding argument is not stored. Only the target is kept.
     */
    CollectTipsClickListener(CollectActivity_ViewBinding binding, CollectActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
