/*
 * Binds an ErrorActivity's container and restart label when constructed and releases them in
 * unbind. The container is looked up as a required view, and clicks on the restart label go to a
 * listener built with this binding and the target. unbind clears both and throws if called a
 * second time.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ErrorActivity_ViewBinding implements Unbinder
{
    private ErrorActivity target;
    private View          restartView;

    @UiThread
    public ErrorActivity_ViewBinding(ErrorActivity target, View source)
    {
        this.target      = target;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        restartView = Utils.findRequiredView(source, com.pelmerix.primeunioncharge.R.id.tv_restart, "method 'onViewClicked'");
        restartView.setOnClickListener(new ErrorRestartClickListener(this, target));
    }

    @Override
    @CallSuper public void unbind()
    {
        ErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target       = null;
        target.mContainer = null;
        // Detaching the listener stops further clicks from reaching the cleared target.
        restartView.setOnClickListener(null);
        restartView = null;
    }
}
