/*
 * Shows a centered card-limit notice either as a plain description (first constructor) or as a
 * list of records (second constructor). The constructors only store values. onCreate inflates and
 * binds the views and sets visibility from those values, onStart sizes the window on each start,
 * and confirm dismisses.
 */
package com.zl.newenergy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.PrefetchCardRecordBean;
import com.zl.newenergy.ui.adapter.PrefetchCardRecordAdapter;
import com.sollevia.fastlib.utils.DensityUtils;

import java.util.List;

public class PrefetchCardLimitDialog extends Dialog {

  private String title;
  private String cardNo;
  private String desc;
  private PrefetchCardRecordAdapter adapter;
  private List<PrefetchCardRecordBean.DataBean> records;
  /**
   * Records stay null here, so the record list is always hidden.
   */
  public PrefetchCardLimitDialog(@NonNull Context context, String title, String cardNo, String desc) {
    super(context, R.style.TipsDialog);
    this.title = title;
    this.cardNo = cardNo;
    this.desc = desc;
  }

  /**
   * Desc stays null here, so the description view is hidden.
   */
  public PrefetchCardLimitDialog(@NonNull Context context, String title, String cardNo, List<PrefetchCardRecordBean.DataBean> records) {
    super(context, R.style.TipsDialog);
    this.title = title;
    this.cardNo = cardNo;
    this.records = records;
  }

  @BindView(R.id.tv_desc)
  TextView mTvDesc;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_cardNo)
  TextView mTvCardNo;
  @BindView(R.id.ll_layout)
  LinearLayout mLlLayout;
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.layout_record)
  LinearLayout mLayoutRecord;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prefetch_card_limit_layout);
    ButterKnife.bind(this);

    mTvTitle.setText(title);
    mTvCardNo.setText(cardNo);
    mTvDesc.setText(desc);

    // These checks run in order, and later ones can override earlier ones. A non-empty desc or
    // cardNo hides mLayoutRecord, but the records check below shows it again when records has
    // entries. For example, cardNo "A1" with two records ends with both the card number and the
    // list visible.
    if (TextUtils.isEmpty(desc)) {
      mTvDesc.setVisibility(View.GONE);
    } else {
      mTvDesc.setVisibility(View.VISIBLE);
      mLayoutRecord.setVisibility(View.GONE);
    }

    if (TextUtils.isEmpty(cardNo)) {
      mTvCardNo.setVisibility(View.GONE);
    } else {
      mTvCardNo.setVisibility(View.VISIBLE);
      mLayoutRecord.setVisibility(View.GONE);
    }

    if (records == null || records.size() == 0) {
      mLayoutRecord.setVisibility(View.GONE);
    } else {
      mRv.setLayoutManager(new LinearLayoutManager(getContext()));
      mLayoutRecord.setVisibility(View.VISIBLE);
      adapter = new PrefetchCardRecordAdapter();
      adapter.bindToRecyclerView(mRv);
      adapter.setNewData(records);
    }

    // Posted so it runs after layout, when getHeight is known. A content area taller than 350 raw
    // pixels (not dp) is fixed at exactly 350, and shorter ones keep their height.
    mLlLayout.post(() -> {
          if (mLlLayout.getHeight() > 350) {
            mLlLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 350));
          }
        }
    );
  }

  @Override
  protected void onStart() {
    super.onStart();
    Window win = getWindow();
    if (null != win) {
      // With 40dp of decor padding on each side and a screen-wide window, the content ends up 80dp
      // narrower than the screen.
      int padding = (int) DensityUtils.dp2px(getContext(), 40);
      win.getDecorView().setPadding(padding, 0, padding, 0);
      WindowManager.LayoutParams lp = win.getAttributes();
      lp.width = DensityUtils.getScreenWidth(getContext());
      win.setAttributes(lp);
      win.setGravity(Gravity.CENTER);
      win.setWindowAnimations(R.style.DialogDownUpAnimStyle);
    }
  }

  @OnClick(R.id.btn_confirm)
  public void onViewClicked() {
    dismiss();
  }
}
