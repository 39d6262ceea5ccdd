package com.zl.newenergy.ui.activity;

import com.zl.newenergy.bean.ChargeInfoBean;
import com.zl.newenergy.dialog.EvaluateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list's evaluate dialog: a submitted rating keeps its text and stars for the comment;
 * with pictures they are compressed and uploaded first (the comment follows the upload),
 * without them the comment goes at once. Adding pictures opens the picker for what is left.
 */
class EvaluateCallback implements EvaluateDialog.EvaluateListener {
    private final OrderListActivity host;

    EvaluateCallback(OrderListActivity host, ChargeInfoBean.DataBeanX.DataBean.PageListBean bean) {
        this.host = host;
    }

    @Override
    public void onSubmit(String content, Integer rating, List<String> images) {
        host.commentContent = content;
        host.commentLevel = rating;
        List<String> pictures = new ArrayList<>(images);
        pictures.remove("-1");
        if (pictures.isEmpty()) {
            host.submitComment("");
        } else {
            host.presenter.compressImages(pictures, host);
        }
    }

    @Override
    public void onImageCountRequested(int maxCount) {
        host.openImagePicker(maxCount);
    }
}
