/*
 * Receives a prefetch card's use records and shows them in a PrefetchCardLimitDialog under the
 * card number that PrefetchCardActivity passed in.
 */
package com.zl.newenergy.ui.activity;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.bean.PrefetchCardRecordBean;
import com.zl.newenergy.dialog.PrefetchCardLimitDialog;
import com.zl.newenergy.net.helper.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows a prefetch card's use records under its card number.
 */
class CardDetailCallback extends BaseObserver<PrefetchCardRecordBean> {
    private final PrefetchCardActivity activity;
    /**
     * Kept from the request so the dialog names the card the records belong to.
     */
    private final String title;

    CardDetailCallback(PrefetchCardActivity activity, LoadingDialog loadingDialog, CompositeDisposable disposables, String title) {
        super(loadingDialog, disposables);
        this.activity = activity;
        this.title = title;
    }

    @Override
    protected void onSuccess(PrefetchCardRecordBean bean) {
        // A new dialog is built for each answer, with bean.getData() passed as is and a fixed
        // heading.
        new PrefetchCardLimitDialog(activity, "使用记录", title, bean.getData()).show();
    }
}
