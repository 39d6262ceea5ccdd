package com.zl.newenergy.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "skip" label of the ad screen: shows the seconds left of a countdown and tells its listener
 * when the countdown has run out.
 */
public class CountDownView extends AppCompatTextView {
    private CountDownTimer timer;
    private CountDownListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down millis (a running countdown is replaced).
     */
    public void start(long millis) {
        cancel();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("跳过 %ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("跳过 0s");
                timer = null;
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownListener {
        void onFinish();
    }
}
