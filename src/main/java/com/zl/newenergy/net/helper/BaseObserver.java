package com.zl.newenergy.net.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.LoadingDialog;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.BaseBean;
import com.zl.newenergy.bean.BaseData;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.bean.IBaseBean;
import com.zl.newenergy.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Base of the screens' observers. The subscription goes into the screen's disposables (cleared
 * when the screen is destroyed); the loading dialog shows while the call runs and the
 * pull-to-refresh stops when it ends. An answer whose envelope says it failed (msg not "OK", or
 * data.flag false; for the forum's envelope, code not "0000") goes to onError with the server's
 * message, which is shown as a toast; network errors are toasted too. A 401 answer means the
 * token is stale: the user is asked to log in again (AppApplication.showDialog).
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final String FAILED = "请求失败";

    private final LoadingDialog loadingDialog;
    private final SwipeRefreshLayout swipe;
    private final CompositeDisposable disposables;

    public BaseObserver() {
        this(null, null, null);
    }

    public BaseObserver(CompositeDisposable disposables) {
        this(null, null, disposables);
    }

    public BaseObserver(LoadingDialog loadingDialog, CompositeDisposable disposables) {
        this(loadingDialog, null, disposables);
    }

    public BaseObserver(SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        this(null, swipe, disposables);
    }

    protected BaseObserver(LoadingDialog loadingDialog, SwipeRefreshLayout swipe, CompositeDisposable disposables) {
        this.loadingDialog = loadingDialog;
        this.swipe = swipe;
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        String failure = failureOf(t);
        if (failure == null) {
            onSuccess(t);
        } else {
            onError(new ApiException(failure));
        }
    }

    @Override
    public void onError(Throwable e) {
        finish();
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ((AppApplication) AppApplication.getApp()).showDialog("登录失效", messageOf((HttpException) e));
        } else if (e instanceof ApiException) {
            ToastUtils.show(e.getMessage());
        } else {
            ToastUtils.show(R.string.connect_error);
        }
    }

    @Override
    public void onComplete() {
        finish();
    }

    /** An answer whose envelope says it succeeded. */
    protected void onSuccess(T t) {
    }

    private void finish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    /** The failure message of an envelope bean, or null when it succeeded or is no envelope. */
    private static String failureOf(Object t) {
        if (t instanceof BaseBean) {
            BaseBean bean = (BaseBean) t;
            BaseData data = bean.getData();
            return failureOf(bean.getMsg(), data == null || data.isFlag(), data == null ? null : data.getMessage());
        }
        if (t instanceof BaseResponseBean) {
            BaseResponseBean<?> bean = (BaseResponseBean<?>) t;
            return failureOf(bean.getMsg(), bean.isFlag(), bean.getMessage());
        }
        if (t instanceof IBaseBean && !"0000".equals(((IBaseBean) t).getCode())) {
            return FAILED;
        }
        return null;
    }

    private static String failureOf(String msg, boolean flag, String message) {
        if (!"OK".equals(msg)) {
            return msg != null ? msg : FAILED;
        }
        if (!flag) {
            return message != null ? message : FAILED;
        }
        return null;
    }

    private static String messageOf(HttpException e) {
        try {
            return new JSONObject(e.response().errorBody().string()).optString("msg", e.message());
        } catch (Exception ignored) {
            return e.message();
        }
    }

    /** An answer whose envelope says the request failed; the message is the server's. */
    public static class ApiException extends RuntimeException {
        public ApiException(String message) {
            super(message);
        }
    }
}
