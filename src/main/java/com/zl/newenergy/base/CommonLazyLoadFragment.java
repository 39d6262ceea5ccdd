/*
 * Defers loadData until the view exists and the page is visible, and runs it once per view;
 * onDestroyView resets the flags so a recreated view loads again.
 */
package com.zl.newenergy.base;

import android.os.Bundle;
import android.view.View;

/**
 * Describe:fragment的懒加载功能
 */
public abstract class CommonLazyLoadFragment extends CommonFragment {
    /**
     * 标志位，标志Fragment数据据是否已经初始化完毕。
     */
    protected boolean isDataLoaded = false;
    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;
    private View rootView;

    public abstract void loadData(View rootView, Bundle savedInstanceState);


    private boolean hasPendingLoad = false;

    /**
     * 同时满足  当前页面对用户可见且数据控件已经初始化完毕 且数据没有加载过的情况
     */
    private void lazyLoad(View rootView, Bundle savedInstanceState) {
        // Example: an off-screen pager page gets initView with isVisibleToUser false and loads
        // nothing. When it is swiped in, setUserVisibleHint(true) calls loadData with the stored
        // root view and a null savedInstanceState.
        if (isVisibleToUser && !isDataLoaded && isViewCreated) {
            loadData(rootView, savedInstanceState);
            isDataLoaded = true;
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        isViewCreated = true;
        this.rootView = rootView;
        lazyLoad(this.rootView, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May arrive before the view exists; rootView is then still null and lazyLoad waits for
        // initView.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(rootView, null);
    }

}
