/*
 * Lets the user enter a card secret and bind it to the account. On first open, a notice that
 * cannot be cancelled explains the daily limit on wrong attempts, and its shown-flag is stored
 * only when the user confirms. A tap on the bind button checks that the input is not empty, then
 * posts it as snPassword and hands the result to BindCallback.
 */
package com.zl.newenergy.ui.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.dialog.QuitDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import java.util.HashMap;
import java.util.Map;

public class BindPrefetchCardActivity extends ToolbarActivity {

    @BindView(R.id.et_content)
    ClearEditTextView mEtContent;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("绑定新卡");
        // The flag is saved only by the confirm listener, so leaving before confirming shows the
        // notice again next time.
        boolean hasTipBindPrefetchCard = SpUtils.getBoolean("hasTipBindPrefetchCard", false);
        if (!hasTipBindPrefetchCard) {
            QuitDialog.Builder dialog = new QuitDialog.Builder();
            dialog.setTitle("温馨提示");
            dialog.setContent("卡密输入有误超过4次,需要等到明天才能继续输入卡密绑卡喔~~");
            dialog.setCancelText(null);
            dialog.setConfirmText("我知道了");
            dialog.setOnConfirmListener((d, t) -> {
                SpUtils.putBoolean("hasTipBindPrefetchCard", true);
            });
            DialogFragment df = dialog.build();
            // Not cancelable, so a back press or an outside tap cannot close it without
            // confirming.
            df.setCancelable(false);
            df.show(getFragmentManager(), "prefetch_card");
        }
    }

    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        // Only an empty field is rejected; the text is not trimmed, so spaces are sent as typed.
        if (mEtContent.getText() == null || TextUtils.isEmpty(mEtContent.getText().toString())) {
            ToastUtils.show("卡密不能为空");
            return;
        }
        bindCard(mEtContent.getText().toString());
    }

    private void bindCard(String card) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The body is a JSON object whose only key, snPassword, holds the typed text.
        map.put("snPassword", card);
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .bindPrefetchCard(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindCallback(this, getLoadingDialog(), disposables));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_prefetch_card;
    }
}
