/*
 * Binds a FeedbackNewActivity's input field, counter text and commit button when constructed, and
 * undoes this in unbind. The commit view is found once, cast to ButtonBgUi for the field, and
 * given a click listener built with this binding and the target. unbind clears the three fields,
 * detaches that listener, and throws if called again.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;

public class FeedbackNewActivity_ViewBinding implements Unbinder
{
    private FeedbackNewActivity target;
    private View                commitView;

    @UiThread
    public FeedbackNewActivity_ViewBinding(FeedbackNewActivity target, View source)
    {
        this.target = target; target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvNum    = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // Kept in its own field so unbind can still remove the listener after the button field is
        // cleared.
        commitView     = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'mBtnCommit'", ButtonBgUi.class);
        commitView.setOnClickListener(new FeedbackCommitClickListener(this,
                target));
    }

    @Override
    @CallSuper public void unbind()
    {
        FeedbackNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target      = null;
        target.mEtContent = null;
        target.mTvNum     = null;
        target.mBtnCommit = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
