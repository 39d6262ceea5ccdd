/*
 * Shows a bottom sheet listing the given names, with an optional title, and reports the tapped
 * name to a SiteSelectListener. onCreate fills the list with one row per array entry. onStart sets
 * the window to full screen width and caps its height when the list is long. Tapping a row
 * dismisses and then calls the listener; the cancel text only dismisses.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

public class SiteNameDialog extends Dialog {

    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Backs the adapter directly, so a row position indexes straight into this array.
     */
    private String[] siteNames;
    private String title;
    public SiteSelectListener callback;


    public SiteNameDialog(@NonNull Context context, String[] siteNames, SiteSelectListener callback) {
        super(context, R.style.TipsDialog);
        this.siteNames = siteNames;
        this.callback = callback;

    }

    public SiteNameDialog(@NonNull Context context, String title, String[] siteNames, SiteSelectListener callback) {
        super(context, R.style.TipsDialog);
        this.siteNames = siteNames;
        this.callback = callback;
        this.title = title;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_site_name);
        ButterKnife.bind(this);
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        mLv.setAdapter(
                new ArrayAdapter<>(
                        getContext(),
                        R.layout.item_site_name,
                        siteNames)
        );

        // Dismisses before reporting, so the listener runs with the dialog already closing; with a
        // null listener a tap only dismisses.
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (null != callback ) {
                callback.onSiteSelected(siteNames[position]);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window w = getWindow();
        if (null == w) return;

        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = DensityUtils.getScreenWidth(getContext());
        // More than four names fixes the height at 250dp so the list scrolls; for example, 5 names
        // give 250dp, while 4 or fewer wrap content.
        if (null != siteNames && siteNames.length > 4) {
            lp.height = (int) DensityUtils.dp2px(getContext(), 250);
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }


        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.DialogDownUpAnimStyle);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }


    public interface SiteSelectListener {

        void onSiteSelected(String siteName);

    }
}
