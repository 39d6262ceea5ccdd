/*
 * Shows a paged list of consumption records that can be filtered by month. A header button opens a
 * year-month picker. initViews creates the picker, adapter and header, then refresh, load-more and
 * picker confirmation all call loadRecords. loadRecords sends a JSON request, adding a timeNo
 * filter once a month has been chosen, and passes the response to RecordPageCallback together with
 * the adapter, swipe layout and disposables. groupByMonth turns a flat page of records into rows
 * with a month header row before each new month.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CustomerBean;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.CustomerAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CustomerRecordActivity extends ToolbarActivity {
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.swipe)
  SwipeRefreshLayout mSwipe;

  CustomerAdapter adapter;
  /**
   * The load-more listener asks for the page one past this field's value.
   */
  int pageNo = 1;
  private TimePickerView pickerView;
  /**
   * Stays null until the picker is confirmed, and while it is null no month filter is sent. Its
   * format is yyyy-MM.
   */
  private String selectedMonth;
  private ButtonBgUi timeButton;

  @Override
  public int getLayoutId() {
    return R.layout.activity_customer_record;
  }

  // 按月分组数据
  final List groupByMonth(List<CustomerBean.DataBean.DataInfoBean.PageListBean> list) {
    // Null or empty input gives null, not an empty list.
    if (list == null || list.size() == 0) {
      return null;
    }

    List result = new ArrayList<>();

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
    CustomerBean.DataBean.DataInfoBean.PageListBean pageListBean = new CustomerBean.DataBean.DataInfoBean
        .PageListBean();
    int size = adapter.getData().size();
    // 当前列表为空 用第一条数据的时间添加月份指示器
    if (size == 0) {
      pageListBean.setCreateTime(list.get(0).getCreateTime());
      pageListBean.setItemType(1);
      result.add(pageListBean);

      // 当前列表不为空 取列表最后一条数据的时间
    } else {
      // createTime is passed to new Date, so it is read as epoch milliseconds. Only the copied
      // time is used here, and this placeholder is not added to the result.
      pageListBean.setCreateTime(adapter.getData().get(size - 1).getCreateTime());
    }

    String lastMonth = sdf.format(new Date(pageListBean.getCreateTime()));
    for (CustomerBean.DataBean.DataInfoBean.PageListBean bean : list) {
      String currentMonth = sdf.format(new Date(bean.getCreateTime()));
      // 不同月份的数据 生成一条月份指示器
      if (!TextUtils.equals(lastMonth, currentMonth)) {
        CustomerBean.DataBean.DataInfoBean.PageListBean monthBean = new CustomerBean.DataBean.DataInfoBean
            .PageListBean();
        monthBean.setCreateTime(bean.getCreateTime());
        monthBean.setItemType(1);
        result.add(monthBean);
        lastMonth = currentMonth;
      }
      bean.setItemType(2);
      result.add(bean);
    }

    // 当前列表为空时 剔除开头的月份指示器
    if (adapter.getData().size() == 0) {
      // When the adapter was empty, the leading header added above is dropped from the returned
      // view of the list.
      return result.subList(1, result.size());
    } else {
      return result;
    }
  }

  /**
   * The header is inflated without attaching to the RecyclerView, because the adapter attaches it.
   * The header starts out showing the current month, and tapping it opens the picker built in
   * initTimePicker.
   */
  private void addTimeHeader() {
    View v = LayoutInflater.from(this).inflate(R.layout.head_customer, mRv, false);
    timeButton = v.findViewById(R.id.btn_time);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
    timeButton.setText(sdf.format(new Date(System.currentTimeMillis())));
    timeButton.setOnClickListener(v1 -> pickerView.show());

    adapter.addHeaderView(v);
  }

  private void initTimePicker() {
    Calendar tempStartDate = Calendar.getInstance();
    tempStartDate.set(2000, 0, 1);
    Calendar firstDate = Calendar.getInstance();

    // On confirm, the chosen date is stored as yyyy-MM, shown on the header button, and page 1 is
    // reloaded with that filter. The callback uses timeButton, which is set later in addTimeHeader
    // but before any tap can happen.
    TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> {
      selectedMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(date);
      timeButton.setText(selectedMonth);
      loadRecords(1);
    });
    builder.setCancelColor(getResources().getColor(R.color.text9));
    builder.setCancelText("取消");
    builder.setSubCalSize(14);
    builder.setSubmitColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
    builder.setSubmitText("确定");
    builder.setSubCalSize(14);
    builder.setTitleBgColor(getResources().getColor(com.just.agentweb.R.color.white));
    builder.setTitleText("选择日期");
    builder.setTitleSize(16);
    builder.setDate(Calendar.getInstance());
    // Dates can be chosen from the fixed start set on tempStartDate up to the current moment.
    builder.setRangDate(tempStartDate, firstDate);//起始终止年月日设定
    builder.setTextColorOut(getResources().getColor(R.color.text9));
    builder.setTextColorCenter(getResources().getColor(R.color.text3));
    // Only the first two wheels, year and month, are enabled, which matches the yyyy-MM value
    // stored.
    builder.setType(new boolean[]{true, true, false, false, false, false});
    builder.isCenterLabel(false);
    pickerView = builder.build();
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitles("消费记录");

    initTimePicker();

    mRv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new CustomerAdapter(null);
    adapter.bindToRecyclerView(mRv);
    adapter.setEmptyView(R.layout.item_empty_layout, mRv);
    adapter.setOnLoadMoreListener(() -> loadRecords(pageNo + 1), mRv);

    addTimeHeader();
    // Keeps the time header visible while the empty view is shown, so the filter can still be
    // changed when there are no records.
    adapter.setHeaderAndEmpty(true);
    // The spinner is turned on by hand for the first load, because loadRecords does not set it.
    mSwipe.setRefreshing(true);
    mSwipe.setOnRefreshListener(() -> loadRecords(1));

    loadRecords(pageNo);
  }

  /**
   * The parameter shadows the pageNo field. The month filter is sent as the first day of that
   * month, in the form yyyy-MM-01.
   */
  private void loadRecords(int pageNo) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("pageNo", pageNo);
    params.put("pageSize", 10);
    if (selectedMonth != null) {
      params.put("timeNo", String.format("%s-01", selectedMonth));
    }
    RetrofitHelper.getInstance()
        .create(ApiService2.class)
        .getConsumeRecords(AppApplication.getGson().toJson(params))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new RecordPageCallback(this, mSwipe, disposables, pageNo, adapter, pageNo));
  }
}
