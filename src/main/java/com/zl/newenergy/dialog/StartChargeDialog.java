/*
 * Shows a confirmation dialog for starting a charge on one port of a charging pile, filled from
 * the page item given to the constructor. onCreate inflates the layout, binds the views and writes
 * the name, equipment code, power and AC/DC type, and onStart sizes and centres the window. The
 * start button passes the item's QR code to the callback and closes the dialog, while cancel only
 * closes it.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.EquipmentBean;
import com.sollevia.fastlib.utils.DensityUtils;

import java.math.BigDecimal;

public class StartChargeDialog extends Dialog {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_equipment)
    TextView mTvEquipment;
    @BindView(R.id.tv_power)
    TextView mTvPower;
    @BindView(R.id.tv_type)
    TextView mTvType;

    private String title;
    private EquipmentBean.DataBeanX.DataBean.PageListBean pageItem;
    /**
     * May be null, in which case the start button only dismisses the dialog.
     */
    public QrCodeCallback listener;


    public StartChargeDialog(@NonNull Context context, String title, EquipmentBean.DataBeanX.DataBean.PageListBean pageItem, QrCodeCallback listener) {
        super(context);
        this.title = title;
        this.pageItem = pageItem;
        this.listener = listener;
    }

    /**
     * 二维码回调
     */
    public interface QrCodeCallback {
        void onQrCodeReady(String qrCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_charge);
        ButterKnife.bind(this);

        // Type 1 gives the prefix J and the AC label, and any other value gives Z and the DC
        // label. For example, type 2, name "12号桩" and port 3 become "Z12-3" once the suffix is
        // stripped. The power goes through BigDecimal.intValue, which drops any fraction, so a
        // maximum of 30.5 shows as "30KW".
        int equipmentType = pageItem.getChargeEquipmentVO().getChargeEquipmentModelVO().getType();

        mTvName.setText(title);
        // Z966-1 类似
        mTvEquipment.setText(String.format("%s%s-%s", equipmentType == 1 ? "J" : "Z", pageItem.getChargeEquipmentVO().getName().replace("号桩", ""), pageItem.getPort()));

        // 30KW字样
        mTvPower.setText(String.format("%sKW", new BigDecimal(pageItem.getChargeEquipmentVO().getChargeEquipmentModelVO().getMaxPower()).intValue()));

        mTvType.setText(equipmentType == 1 ? "交流充电桩" : "直流充电桩");

    }

    @Override
    protected void onStart() {
        super.onStart();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // This runs on every start, so the 300 dp width, converted to pixels and cast to int,
            // is applied again each time the dialog is shown.
            lp.width = (int) DensityUtils.dp2px(getContext(), 300);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
            dialogWindow.setWindowAnimations(R.style.PopScaleAnimStyle);
        }
    }

    @OnClick({R.id.btn_start, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (listener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.onQrCodeReady(pageItem.getQrCode());
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
