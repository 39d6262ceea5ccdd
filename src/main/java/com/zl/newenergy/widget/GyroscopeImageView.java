/*
 * Pans a centre-cropped image as the device tilts. While the view is attached it listens to the
 * default gyroscope and integrates the angular rates into two clamped angles, and updateMatrix
 * turns those angles into a scale-and-translate image matrix. The matrix is also rebuilt when the
 * drawable or the view size changes, so a correct crop results whichever of image, size and sensor
 * reading arrives last. The angles stay in fields across detach and reattach; only the timestamp
 * is reset on attach.
 */
package com.zl.newenergy.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows its image cropped to fill the view and pans it over the cropped-off part as the device is
 * tilted (gyroscope; up to 20 degrees each way reaches the edge). Without a gyroscope the image
 * stays centred.
 */
public class GyroscopeImageView extends AppCompatImageView implements SensorEventListener {
    /**
     * Tilt limit in radians: an angle of +MAX_ANGLE or -MAX_ANGLE shifts the image fully to one
     * end of its overflow.
     */
    private static final float MAX_ANGLE = (float) Math.toRadians(20);
    private final Matrix matrix = new Matrix();
    private float angleX;
    private float angleY;
    /**
     * Sensor time in nanoseconds of the previous event; 0 means no event since attaching, so the
     * next event only records its time.
     */
    private long lastTimestamp;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required, otherwise the ImageView ignores the matrix that
        // updateMatrix sets.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) manager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        // Reset so the first event after reattaching isn't integrated over the whole time the view
        // was detached.
        lastTimestamp = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            // Nanoseconds to seconds; a rate in rad/s times seconds gives the angle change, e.g.
            // 0.5 rad/s over 20 ms adds 0.01 rad.
            float seconds = (event.timestamp - lastTimestamp) * 1e-9f;
            // Rotation about the device x axis drives the vertical pan and y drives the horizontal
            // one, as updateMatrix shows.
            angleX = clamp(angleX + event.values[0] * seconds);
            angleY = clamp(angleY + event.values[1] * seconds);
            updateMatrix();
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private static float clamp(float angle) {
        return Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle));
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or for a drawable without an intrinsic size, there is nothing to fit and
        // the previous matrix stays; onSizeChanged calls this again once the size is known.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger of the two ratios makes the image cover both dimensions, so overflow is left
        // in one direction only. E.g. a 1000x500 content area and a 1000x1000 image give scale 1,
        // extraX 0 and extraY 500.
        float scale = Math.max((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        float extraX = drawable.getIntrinsicWidth() * scale - width;
        float extraY = drawable.getIntrinsicHeight() * scale - height;
        matrix.setScale(scale, scale);
        // At angle 0 the offset is half the overflow (centred, -250 in the example); at +MAX_ANGLE
        // it is the whole overflow (-500) and at -MAX_ANGLE it is 0.
        matrix.postTranslate(-extraX / 2 * (1 + angleY / MAX_ANGLE), -extraY / 2 * (1 + angleX / MAX_ANGLE));
        setImageMatrix(matrix);
    }
}
