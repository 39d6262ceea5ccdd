/*
 * Shows caller-supplied text in a dialog 300 dp wide, with two space-delimited stretches colored,
 * and closes when the view with id layout is tapped. The text is passed in the constructor and
 * styled in onCreate once the views are bound.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class NewYearDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String content;

    public NewYearDialog(@NonNull Context context, String content) {
        super(context, R.style.TipsDialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_year);
        ButterKnife.bind(this);

        // highlight the space-delimited segments of the content
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // For "ab cd ef gh ij" (spaces at 2, 5, 8 and 11), this gives index1 = 2, index2 = 6,
        // index3 = 9 and index4 = 11, so " cd " and "gh" are colored. The positions come only from
        // spaces, so the text needs enough of them for each span start to fall no later than its
        // end.
        int index1 = content.indexOf(" ");
        int index2 = content.indexOf(" ", index1 + 1) + 1;
        int index3 = content.indexOf(" ", index2 + 1) + 1;
        int index4 = content.lastIndexOf(" ");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#D72A20"))
                , index1, index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#D72A20"))
                , index3, index4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvContent.setText(builder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null == window) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is a fixed 300 dp converted to pixels and does not depend on the screen width.
        layoutParams.width = (int) DensityUtils.dp2px(getContext(), 300);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogDownUpAnimStyle);
    }

    @OnClick(R.id.layout)
    public void onViewClicked() {
        dismiss();
    }
}
