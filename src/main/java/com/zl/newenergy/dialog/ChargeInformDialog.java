package com.zl.newenergy.dialog;

import android.content.Context;

/**
 * Rules of a service: type 1 prefetch cards, type 2 invoices.
 */
public class ChargeInformDialog extends TipDialog {

    public ChargeInformDialog(Context context, int type) {
        super(context, type == 1 ? "帮助说明" : "开票规则", type == 1
                ? "1.预付卡可购买获得，也可输入卡密绑定。\n2.卡密输入有误超过4次，需等到次日才能继续绑卡。\n3.不可用的预付卡可在列表底部查看。"
                : "1.只有支持开发票的充电桩产生的充电订单可以开发票。\n2.可选择多笔订单一起开票，开票记录可在开票历史中查看。", null);
    }
}
