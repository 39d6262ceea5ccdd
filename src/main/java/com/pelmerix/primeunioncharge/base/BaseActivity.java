/*
 * Base activity for all screens. Unless setShowTitle(false) is called first, setContentView places
 * the given layout under a title bar inflated from layout_title_bar and makes the left title
 * button call finish(). request(code) passes this activity to execute. execute runs doInBackground
 * on a shared cached thread pool and posts the outcome to the main thread. A thrown exception goes
 * to onFailure with STATE_ERROR; otherwise onIntercept can consume the result before onSuccess
 * gets it. The default callbacks return null, do nothing, log failures through NLog and never
 * intercept.
 */
package com.pelmerix.primeunioncharge.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.core.common.async.OnDataListener;
import com.pelmerix.primeunioncharge.core.utils.NLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有页面的基类：
 * 标题栏（layout_title_bar：tv_title、btn_left 返回、btn_right）包在 setContentView 的页面之上，setShowTitle(false) 可去掉；
 * request(code) 在后台线程执行 doInBackground(code)（逻辑层是同步网络请求），结果回到主线程交给 onSuccess，异常交给 onFailure。
 */
public abstract class BaseActivity extends AppCompatActivity implements OnDataListener {

    /** 请求失败时 onFailure 的 state */
    public static final int STATE_ERROR = -1;

    /**
     * One static pool is shared by every activity and by BaseFragment. A cached pool reuses idle
     * threads and starts new ones as needed, so concurrent requests run side by side instead of
     * queueing.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Context mContext;
    protected TextView tv_title, btn_left, btn_right;
    private View headView;
    /**
     * Read only inside setContentView, so changing it later leaves the layout already set
     * unchanged.
     */
    private boolean showTitle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** 是否显示标题栏，须在 setContentView 之前调用 */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!showTitle) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is inflated with root as parent but not attached. This keeps its XML layout
        // params, and addView then attaches it.
        headView = getLayoutInflater().inflate(R.layout.layout_title_bar, root, false);
        root.addView(headView);
        // Zero height with weight 1 lets the page fill all vertical space left below the bar,
        // whatever height the bar takes.
        root.addView(getLayoutInflater().inflate(layoutResID, root, false), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // The three buttons are looked up only in the title branch. With showTitle false they stay
        // null, so setTitle and setBtnRight need the title bar.
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_left = (TextView) findViewById(R.id.btn_left);
        btn_right = (TextView) findViewById(R.id.btn_right);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setHeadVisibility(boolean visible) {
        // headView is null when no title bar was built, and then this call does nothing.
        if (headView != null) {
            headView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /** 标题栏右边按钮显示图标 */
    public void setBtnRight(int resId) {
        // The text is cleared so that only the right-side drawable shows. The String overload does
        // the reverse.
        btn_right.setText("");
        btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        btn_right.setVisibility(View.VISIBLE);
    }

    /** 标题栏右边按钮显示文字 */
    public void setBtnRight(String text) {
        btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btn_right.setText(text);
        btn_right.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        // T is inferred from the assignment target. A mismatched view type fails with
        // ClassCastException at the caller, not here.
        return (T) findViewById(id);
    }

    public void request(int requestCode) {
        execute(this, requestCode);
    }

    /** 后台执行 listener.doInBackground，主线程回调结果 */
    static void execute(final OnDataListener listener, final int requestCode) {
        // doInBackground runs off the main thread and must not touch views. The other three
        // callbacks run on the main thread. Example: if doInBackground for code 3 throws,
        // onFailure(3, -1, e) runs and onSuccess is skipped.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    result = listener.doInBackground(requestCode);
                } catch (Exception e) {
                    error = e;
                }
                // The values are copied into finals because the anonymous Runnable below can
                // capture only final locals.
                final Object finalResult = result;
                final Exception finalError = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalError != null) {
                            listener.onFailure(requestCode, STATE_ERROR, finalError);
                        } else if (!listener.onIntercept(requestCode, finalResult)) {
                            listener.onSuccess(requestCode, finalResult);
                        }
                    }
                });
            }
        });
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
        // Shows only when NLog debug is on. result is the caught exception, printed through its
        // toString.
        NLog.e(getClass().getSimpleName(), "request " + requestCode + " failed: " + result);
    }

    @Override
    public boolean onIntercept(int requestCode, Object result) {
        return false;
    }
}
