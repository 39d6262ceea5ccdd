/*
 * Base fragment that hands view creation to the abstract onCreateFragmentView. It shares
 * BaseActivity's request path: request(code) goes through BaseActivity.execute, so doInBackground
 * runs on the shared pool and callbacks arrive on the main thread. verifyLogin reads the is_login
 * preference and starts the login activity by class name when it is false.
 */
package com.pelmerix.primeunioncharge.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.core.common.async.OnDataListener;
import com.pelmerix.primeunioncharge.core.utils.NLog;

/**
 * Fragment 基类：request(code) 与 BaseActivity 相同（后台 doInBackground，主线程 onSuccess / onFailure）
 */
public abstract class BaseFragment extends Fragment implements OnDataListener {

    public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateFragmentView(inflater, container, savedInstanceState);
    }

    public void request(int requestCode) {
        // execute is package-private in BaseActivity. This call compiles because both classes are
        // in the base package.
        BaseActivity.execute(this, requestCode);
    }

    /**
     * 未登录时跳转到登录页面
     * @return 是否已登录
     */
    public boolean verifyLogin() {
        boolean islogin = TheSharePrefencesManager.get("is_login", false);
        if (!islogin) {
            // 登录页在 ui 层，基类按类名启动它
            startActivity(new Intent().setClassName(getActivity(), "com.pelmerix.primeunioncharge.ui.activity.LoginActivity"));
        }
        // Only starts the login screen; the caller must stop its own action when this returns
        // false.
        return islogin;
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Logged only while NLog debug is enabled.
        NLog.e(getClass().getSimpleName(), "request " + requestCode + " failed: " + result);
    }

    @Override
    public boolean onIntercept(int requestCode, Object result) {
        return false;
    }
}
