/*
 * Fills ReviewActivity's view fields from a root view and routes taps on the commit button to a
 * listener object. unbind clears those fields and detaches the listener. Construction must come
 * first, and unbind can run only once.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class ReviewActivity_ViewBinding implements Unbinder {
    private ReviewActivity target;

    /**
     * Only the commit button gets a listener, so it alone is kept for unbind to detach.
     */
    private View viewBtnCommit;

    @UiThread
    public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // supply every bound view with a matching type.
        target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
        target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
        target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
        target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RadioButton.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        // A plain lookup followed by castView lets the same view serve both the field and the
        // click wiring.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", ButtonBgUi.class);
        viewBtnCommit = view;
        view.setOnClickListener(new ReviewCommitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewActivity target = this.target;
        // Guards against a second unbind; target is cleared next, so this check holds afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding no views after unbind.
        target.mTvQuestion = null;
        target.mIvPic = null;
        target.mTvService = null;
        target.mTvTime = null;
        target.mTvAnswer = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mRg = null;
        target.mBtnCommit = null;

        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
