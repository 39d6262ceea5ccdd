/*
 * Receives the pre-authorisation record list for AuthorityDetailActivity. It shows the first
 * record in detail, or an empty message when the list is null or empty. On failure the base error
 * handling runs first, then the screen shows a failure message with a retry button wired to the
 * listener the activity supplied.
 */
package com.zl.newenergy.ui.activity;

import android.view.View;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.net.helper.BaseObserver;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The pre-authorisation record of a charge, shown in detail; a failure offers a retry.
 */
class AuthorityDetailObserver extends BaseObserver<AuthorityRecordBean> {
    private final AuthorityDetailActivity activity;
    private final View.OnClickListener retryListener;

    AuthorityDetailObserver(AuthorityDetailActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables,
                         View.OnClickListener retryListener) {
        super(loadingDialog, disposables);
        this.activity = activity;
        this.retryListener = retryListener;
    }

    @Override
    protected void onSuccess(AuthorityRecordBean bean) {
        // Expects getData() to be present; only the page list itself is checked for null or empty.
        List<AuthorityRecordBean.DataBean.PageListBean> records = bean.getData().getPageList();
        if (records == null || records.isEmpty()) {
            activity.mEmptyView.show(false, "没有授权记录", null, null, null);
            return;
        }
        // Only the first record is used; with three records, records.get(0) is stored. It is
        // stored on the activity before showDetail is called.
        activity.pageRecord = records.get(0);
        activity.showDetail();
    }

    @Override
    public void onError(Throwable e) {
        // The base class's error handling runs before the failure view replaces the screen.
        super.onError(e);
        activity.mEmptyView.show(false, activity.getString(R.string.qm_fail), activity.getString(R.string.qm_tip),
                activity.getString(R.string.qm_again), retryListener);
    }
}
