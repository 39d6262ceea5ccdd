package com.zl.newenergy.mvp.presenter;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.RechargeBean;
import com.zl.newenergy.bean.RechargeListBean;
import com.zl.newenergy.mvp.view.RechargeView;
import com.zl.newenergy.net.helper.BaseObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.PromptApi;
import com.zl.newenergy.remote.api.WalletApi;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the recharge options and places recharge and pay orders for the attached view. Running
 * requests are kept in {@link #disposables}; the screens clear it before a new pay request.
 */
public class RechargePresenter {
    public CompositeDisposable disposables = new CompositeDisposable();
    private RechargeView view;

    public void attachView(RechargeView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** The member's recharge options: ordinary amounts, packs and pre-authorisation amounts. */
    public void loadRechargeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", SpUtils.getString("id", ""));
        RetrofitHelper.getInstance().create(PromptApi.class)
                .getRechargeList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ViewObserver<RechargeListBean>(true) {
                    @Override
                    protected void onSuccess(RechargeListBean bean) {
                        view.onRechargeListSuccess(bean);
                    }
                });
    }

    /**
     * A recharge order for the option id of the given amount in cents, paid through payType (1
     * Alipay, 2 WeChat, 3 UnionPay, 5 粤通宝).
     */
    public void requestPay(String amount, int payType, int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("payType", payType);
        params.put("rechargeId", id);
        params.put("type", type);
        RetrofitHelper.getInstance().create(WalletApi.class)
                .createRechargeOrder(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PayObserver());
    }

    /** A pay order for a charge's price in cents, paid through payType. */
    public void recharge(String chargeId, int payType, int price, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargeId", chargeId);
        params.put("payType", payType);
        params.put("price", price);
        params.put("type", type);
        RetrofitHelper.getInstance().create(WalletApi.class)
                .recharge(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PayObserver());
    }

    private class PayObserver extends ViewObserver<RechargeBean> {
        PayObserver() {
            super(false);
        }

        @Override
        protected void onSuccess(RechargeBean bean) {
            view.onRechargeSuccess(bean);
        }
    }

    /** Shows the view's loading while the call runs; a failed list load goes to view.error(). */
    private abstract class ViewObserver<T> extends BaseObserver<T> {
        private final boolean list;

        ViewObserver(boolean list) {
            super(disposables);
            this.list = list;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            view.showLoading();
        }

        @Override
        public void onNext(T t) {
            view.hideLoading();
            super.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            if (list) {
                view.error();
            }
        }
    }
}
