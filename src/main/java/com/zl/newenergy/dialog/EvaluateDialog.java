/*
 * Bottom-sheet dialog for rating a site. It collects a 1 to 5 star rating, optional preset labels,
 * free text and up to three images, and hands them to an EvaluateListener. The labels come from
 * setComments and are filtered by the current star count; toggling a label rewrites the text box
 * from the selected labels. Images are set from outside through setImages, and the string "-1" in
 * the adapter's data marks the add slot. setComments and setImages may be called before or after
 * onCreate; each applies at once if the views exist and is otherwise picked up during onCreate.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.CommentModuleBean;
import com.zl.newenergy.ui.activity.PicDetailActivity;
import com.zl.newenergy.ui.adapter.ReleaseDynamicAdapter;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.FlowLayout;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends Dialog {
    @BindView(R.id.tv_siteName)
    TextView mTvSiteName;
    @BindView(R.id.bar_num)
    RatingBar mBarNum;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_input_num)
    TextView mTvInputNum;
    private String siteName;
    private ReleaseDynamicAdapter adapter;
    /**
     * Optional; every use null-checks it.
     */
    public EvaluateListener listener;
    /**
     * Kept so images set before onCreate can be applied when the adapter is created.
     */
    private List<String> imageList;
    /**
     * Every label for every rating; refreshLabels and setComments filter it by the rating's
     * integer value.
     */
    private List<CommentModuleBean.DataBean> commentModules;

    public EvaluateDialog(Context context, String siteName, EvaluateListener listener) {
        super(context, R.style.TipsTransparentDialogDim);
        this.siteName = siteName;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_layout);
        ButterKnife.bind(this);
        mTvSiteName.setText(siteName);
        // setupInput also creates the image adapter, so both happen before the rating is set.
        setupInput();
        // Default rating is 5, and the first refreshLabels call below uses it.
        mBarNum.setRating(5);
        mBarNum.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Keeps the minimum at one star; labels are refreshed only for non-zero values.
            if (rating == 0) {
                mBarNum.setRating(1);
            } else {
                refreshLabels();
            }
        });
        refreshLabels();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(getContext());
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogDownUpAnimStyle);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // An empty box blocks submission with a toast; a box filled only by labels counts
                // as content.
                if (TextUtils.isEmpty(mEtContent.getText())) {
                    ToastUtils.show("评价内容不能为空");
                    return;
                }
                if (listener != null) {
                    // The rating is truncated to an int, and adapter.getData() is passed as-is,
                    // including any "-1" add-slot entry. Confirm does not dismiss the dialog; the
                    // listener must do so.
                    listener.onSubmit(mEtContent.getText().toString(), (int) mBarNum.getRating(), adapter.getData());
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    public interface EvaluateListener {
        /**
         * images is the adapter's live list, which may contain the "-1" add-slot marker.
         */
        void onSubmit(String content, Integer rating, List<String> images);

        /**
         * maxCount is how many more images the user may pick.
         */
        void onImageCountRequested(int maxCount);
    }

    private void setupAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ReleaseDynamicAdapter(R.layout.item_evaluate_image_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_pic:
                    // Copied so removing the add slot does not change the adapter. The code
                    // assumes "-1" is the last entry and drops that one, and position is passed
                    // unchanged as the starting index.
                    List<String> lists = new ArrayList<>(adapter.getData());
                    if (lists.contains("-1")) {
                        lists.remove(lists.size() - 1);
                    }
                    getContext().startActivity(PicDetailActivity.newIntent(getContext(), new ArrayList<>(lists), position));
                    break;
                case R.id.iv_close:
                    // If the add slot is already present, only the image is removed. Otherwise the
                    // list was full, so the add slot is appended again after removing.
                    if (adapter.getData().contains("-1")) {
                        adapter.remove(position);
                    } else {
                        adapter.remove(position);
                        adapter.addData("-1");
                    }
                    break;
                case R.id.layout_add:
                    if (listener == null) {
                        return;
                    }
                    if (adapter.getData().contains("-1")) {
                        // Counts the remaining free slots out of three. Example: data ["a", "-1"]
                        // has size 2, so 3 - 2 + 1 = 2 more images. Nothing is requested when
                        // there is no add slot, since the list is then full.
                        listener.onImageCountRequested(3 - (adapter.getData().size()) + 1);
                    }
                    break;
                default:
                    break;
            }
        });
        // Applies images that setImages stored before the adapter existed.
        if (imageList != null) {
            adapter.setNewData(imageList);
        }
    }

    public void setImages(List<String> imageList) {
        this.imageList = imageList;
        // Before onCreate the adapter is null, so the list is only stored.
        if (adapter != null) {
            adapter.setNewData(this.imageList);
        }
    }

    private void setupInput() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a 300-character display limit; this code does
                // not itself enforce the limit.
                mTvInputNum.setText(String.format("%s/300", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupAdapter();
    }

    public void setComments(List<CommentModuleBean.DataBean> comments) {
        this.commentModules = comments;
        // Before onCreate the views are unbound, so the comments are only stored and refreshLabels
        // renders them later.
        if (this.mBarNum != null) {
            List<String> labels = new ArrayList<>();
            for (CommentModuleBean.DataBean item : this.commentModules) {
                if (item.getType() == (int) mBarNum.getRating()) {
                    labels.add(item.getContent());
                }
            }
            renderLabels(labels);
        }
    }


    private void renderLabels(List<String> labels) {
        // Old labels are dropped, and their selection state with them, whenever the rating or
        // comment list changes.
        if (mFlowLayout.getChildCount() > 0) {
            mFlowLayout.removeAllViews();
        }
        for (String label : labels) {
            ButtonBgUi tv = (ButtonBgUi) LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.item_label_site_evaluate, null, false);
            tv.setText(label);
            tv.setEnabled(true);
            // Each tap flips the selected state and restyles the label. The text box is then
            // rebuilt from all selected labels.
            tv.setOnClickListener(view -> {
                tv.setSelected(!tv.isSelected());
                if (tv.isSelected()) {
                    tv.setCustomBackground(Color.parseColor("#E7F3FD"));
                    tv.applyStroke(Color.parseColor("#97C4FA"), 1);
                    tv.setTextColor(Color.parseColor("#4893F7"));
                } else {
                    tv.applyStroke(Color.parseColor("#ECECEC"), 1);
                    tv.setCustomBackground(Color.parseColor("#FFFFFF"));
                    tv.setTextColor(Color.parseColor("#666666"));
                }
                updateContentText();
            });

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(layoutParams);
            // 6dp left margin and 5dp bottom margin between labels; these take effect only if
            // FlowLayout reads MarginLayoutParams.
            mp.setMargins((int) DensityUtils.dp2px(mFlowLayout.getContext(), 6), 0, 0, (int) DensityUtils.dp2px(mFlowLayout.getContext(), 5));
            tv.setLayoutParams(mp);
            mFlowLayout.addView(tv);
        }
    }

    /**
     * Replaces the whole text box, overwriting anything typed, with each selected label followed
     * by "、". Example: selected "A" and "B" give "A、B、". The cursor then moves to the end.
     */
    private void updateContentText() {
        int count = mFlowLayout.getChildCount();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View view = mFlowLayout.getChildAt(i);
            if (view instanceof ButtonBgUi) {
                ButtonBgUi tv = (ButtonBgUi) view;
                if (tv.isSelected()) {
                    sb.append(tv.getText().toString());
                    sb.append("、");
                }
            }
        }
        mEtContent.setText(sb);
        mEtContent.setSelection(sb.length());
    }

    /**
     * 查询标签列表
     */
    private void refreshLabels() {

        // Both checks return quietly, so calls made before the comments arrive or before the views
        // are bound do nothing.
        if (commentModules == null) {
            return;
        }
        if (mBarNum == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (CommentModuleBean.DataBean item : commentModules) {
            if (item.getType() == (int) mBarNum.getRating()) {
                labels.add(item.getContent());
            }
        }
        renderLabels(labels);
    }
}
