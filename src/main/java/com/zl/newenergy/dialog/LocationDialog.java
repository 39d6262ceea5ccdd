/*
 * Shows a centered dialog with a cancel and an open button and reports which one was tapped
 * through two optional callbacks. Callers build it, attach listeners with the chainable setters,
 * then show it. onCreate inflates the layout and binds the button clicks, onStart sizes the
 * window, and onViewClicked runs the matching callback and then dismisses.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class LocationDialog extends Dialog {
    public LocationDialog(@NonNull Context context) {
        super(context, R.style.TipsDialog);
    }

    /**
     * Returns this so both listeners can be set in one chained expression before show().
     */
    public LocationDialog setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
        return this;
    }

    public LocationDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public OpenListener openListener;
    public CancelListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null == window) return;
        // Zeroing the decor padding makes the width set below the real visible width. The width is
        // recomputed on every start: a 1080 px screen at density 3 gives 1080 - 150 = 930 px.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.getScreenWidth(getContext())
                - (int) DensityUtils.dp2px(getContext(), 50);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.PopScaleAnimStyle);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Each button calls its listener only when one is set, and dismisses the dialog
                // either way.
                if (null != cancelListener)
                    cancelListener.onCancel();
                dismiss();
                break;
            case R.id.btn_open:
                if (null != openListener) openListener.onOpen();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OpenListener {
        void onOpen();
    }

    public interface CancelListener {
        void onCancel();
    }
}
