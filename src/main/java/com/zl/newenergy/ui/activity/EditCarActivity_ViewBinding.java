/*
 * Binds an EditCarActivity's views when constructed and releases them in unbind. The constructor
 * fills the car input, brand text and save button fields from the source view, and attaches click
 * listeners to the save and reset buttons. unbind may run only once; it clears those fields and
 * detaches both listeners.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.widget.SquareEditText;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class EditCarActivity_ViewBinding implements Unbinder
{
    private EditCarActivity target;
    private View            saveView, resetView;

    @UiThread
    public EditCarActivity_ViewBinding(EditCarActivity target, View source)
    {
        this.target = target; target.mEtCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'mEtCar'", SquareEditText.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
        // The save view is kept in a field so unbind can detach its listener later. The same view
        // is then cast and stored as the target's save button.
        saveView       = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(saveView, R.id.btn_save, "field 'mBtnSave'", ButtonBgUi.class);
        saveView.setOnClickListener(new EditCarSaveClickListener(this,
                target));
        resetView = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        resetView.setOnClickListener(new EditCarResetClickListener(this, target));
    }

    @Override
    @CallSuper public void unbind()
    {
        EditCarActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target     = null;
        target.mEtCar   = null;
        target.mTvBrand = null;
        target.mBtnSave = null;
        saveView.setOnClickListener(null);
        saveView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
