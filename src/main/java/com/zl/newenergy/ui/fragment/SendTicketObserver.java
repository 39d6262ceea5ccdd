package com.zl.newenergy.ui.fragment;

import android.view.View;

import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.dialog.SendTicketDialog;
import com.zl.newenergy.net.helper.JsonDataObserver;
import com.zl.newenergy.ui.activity.TicketActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The coupons were given away: the dialog shows its result page, the list, the selection bar and
 * the tab counts are brought up to date.
 */
class SendTicketObserver extends JsonDataObserver {
    private final TicketFragment fragment;
    private final SendTicketDialog dialog;

    SendTicketObserver(TicketFragment fragment, LoadingDialog loadingDialog, CompositeDisposable disposables,
                       SendTicketDialog dialog) {
        super(loadingDialog, disposables);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    protected void onData(Object data) {
        dialog.showResultPage();
        fragment.mTvSelect.setVisibility(View.INVISIBLE);
        fragment.loadPage(1);
        if (fragment.activity instanceof TicketActivity) {
            ((TicketActivity) fragment.activity).initToolbarListeners(true);
        }
    }
}
