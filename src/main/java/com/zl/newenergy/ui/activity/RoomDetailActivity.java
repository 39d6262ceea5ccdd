/*
 * Displays one room-use record passed in through start. start packs a PageListBean into the intent
 * under the key "bean", and onCreate reads it back as a Parcelable. onCreate then fills the views
 * with the payment status as a colored label, the start and end times, the minutes used, the fee,
 * the order id and the site name. The back button finishes the activity.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.RoomBean;
import com.zl.newenergy.utils.StatusBarUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RoomDetailActivity extends AppCompatActivity {
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Callers must pass a bean, because onCreate reads it without a null check.
     */
    public static void start(Context context, RoomBean.DataBeanX.DataBean.PageListBean bean){
        Intent intent = new Intent(context, RoomDetailActivity.class);
        intent.putExtra("bean", bean);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);

        RoomBean.DataBeanX.DataBean.PageListBean bean = getIntent().getParcelableExtra("bean");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Status 1 means paid and is shown in blue. Every other value, including 0 or unknown
        // codes, shows the pending label in red.
        if (bean.getStatus() == 1){
            ssb.append("支付成功");
            // The span covers the whole label, from 0 to its length.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5CABFA")), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }else {
            ssb.append("待支付");
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F13D3D")), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mTvPay.setText(ssb);

        // Start and end times are treated as epoch milliseconds and formatted in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        mTvStartTime.setText(sdf.format( new Date( bean.getStartTime() ) ) );
        mTvEndTime.setText(sdf.format( new Date( bean.getEndTime() ) ) );

        mTvUseTime.setText( String.format("%s分钟", bean.getUsingTime() ) );
        // feeTotal is in hundredths, so 250 becomes "2.50" with two decimals, rounded half-up.
        mTvMoney.setText( String.format("%s元", new BigDecimal(bean.getFeeTotal()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString() ));
        mTvOrder.setText(bean.getOrderId());
        mTvAddress.setText(bean.getSiteName());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
