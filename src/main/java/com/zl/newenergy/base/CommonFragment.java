/*
 * Abstract base for support-library fragments. onCreateView inflates the layout from getLayoutId
 * and binds ButterKnife, onViewCreated then hands the view to initView, and onDestroyView clears
 * subscriptions and unbinds. onAttach keeps the host as activity, which the loading dialog uses,
 * and getContext falls back to the application when the fragment is detached. Permission requests
 * go through a lazily created PermissionHelper that also receives the results.
 */
package com.zl.newenergy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.permission.PermissionHelper;
import com.sollevia.fastlib.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class CommonFragment extends Fragment {
    private Unbinder mUnBinder;
    public Activity activity;
    public PermissionHelper permissionHelper;
    /**
     * Holds only the latest code. Results are forwarded with the code the system delivers.
     */
    private int requestCode;
    protected CompositeDisposable disposables;
    protected  LoadingDialog loadingDialog;

    /**
     * 请求权限
     */
    protected void requestPermission(int requestCode, String[] permissions, PermissionHelper.Callback callbck) {
        // Created on first use and reused for later requests.
        if (null == permissionHelper) {
            permissionHelper = new PermissionHelper();
        }
        this.requestCode = requestCode;
        permissionHelper.requestPermissions(this, this.requestCode, permissions, callbck);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results reach the helper only after a request has created it.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 添加订阅事件
     */
    public void addDisposable(Disposable disposable) {
        // The composite is created on demand; null or already disposed subscriptions are skipped.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposables.add(disposable);
        }

    }

    /**
     * 获取Fragement的上下文
     */
    @Override
    public Context getContext() {
        // Falls back to the Application when the fragment is detached, so callers get null only
        // before the Application's onCreate has run.
        Context context = super.getContext();
        if (context != null) {
            return context;
        }
        return AppApplication.getContext();
    }

    /**
     * 取消加载进度条
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取加载中对话框
     */
    protected LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            // Uses the activity field, so it has to be called after onAttach; the dialog is built
            // once and then reused.
            LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
            builder.setStyle(1);
            builder.setMessage(getString(R.string.connect_loading_tip));

            loadingDialog = builder.build();
        }
        return loadingDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; a host of any other type fails here.
        activity = (Activity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables=new CompositeDisposable();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu when this fragment builds its options menu.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the XML root are not applied; the
        // binder is kept for onDestroyView.
        View view = inflater.inflate(getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end with the view rather than with the fragment, and clear leaves the
        // composite usable if the view is created again.
        if (disposables != null && disposables.size() > 0) {
            disposables.clear();
        }
        super.onDestroyView();
        // Unbinds after super.onDestroyView and relies on onCreateView having set mUnBinder.
        mUnBinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only once the view exists and receives the same savedInstanceState.
        initView(view, savedInstanceState);
    }

    /**
     * @return 获取布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView(View rootView, Bundle savedInstanceState);


}
