/*
 * Shows a paged, pull-to-refresh list of authorization records that can be filtered by channel and
 * by month. Every load goes through loadPage. It turns the stored type and time filters and a page
 * number into a JSON body, and hands the response to LoadMoreCallback along with the swipe layout
 * and the adapter. The header row's two buttons open the type picker and the month picker. Each
 * pick stores its filter in a field, resets page to 1 and reloads. Swipe refresh and load-more
 * reuse whatever filters are stored at that moment.
 */
package com.zl.newenergy.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.AuthorityRecordBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.ui.adapter.AuthorityAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AuthorityRecordActivity extends ToolbarActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    private ButtonBgUi typeButton;
    private ButtonBgUi timeButton;
    private TimePickerView timePicker;
    /**
     * Labels for the type picker. The picked index selects the entry stored in type, and
     * getAuthChannel matches it by text, so the first entry, which no case matches, sends no
     * channel filter.
     */
    private String[] types = new String[]{"全部", "微信即付", "银联", "掌银即付", "支付宝预授权"};

    //当前搜索的授权类型
    private String type;
    //当前搜索的时间
    private String time;
    /**
     * 1-based number of the last page loaded: reset to 1 on refresh or on a filter change, and
     * moved on when a load-more's page arrives.
     */
    int page = 1;
    /**
     * Number of rows asked for per request, sent as pageSize with every page.
     */
    private int pageSize = 15;
    AuthorityAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("授权记录");
        initTimePicker();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthorityAdapter(R.layout.item_authority_record_layout);
        adapter.bindToRecyclerView(mRv);
        adapter.setEmptyView(R.layout.item_empty_layout, mRv);
        // Load-more asks for the page after the field's; the field moves on only when it arrives, so
        // a failed load-more asks for the same page again.
        adapter.setOnLoadMoreListener(() -> {
            loadPage(page + 1);
        }, mRv);
        mSwipe.setOnRefreshListener(() -> {
            // Refresh always restarts from the first page and keeps the stored filters.
            page = 1;
            loadPage(page);
        });
        initHeaderView();
        // Keeps the filter header shown together with the empty view, so the filters stay
        // reachable when a search returns no rows.
        adapter.setHeaderAndEmpty(true);

        // The clicked position is looked up in the adapter's data list and cast to a record bean,
        // so every data item must be of that type.
        adapter.setOnItemClickListener((adapter1, view, position) -> AuthorityDetailActivity.startByBean(
                AuthorityRecordActivity.this, (AuthorityRecordBean.DataBean.PageListBean) adapter.getData().get(position)));
        // The initial load runs without the swipe spinner showing.
        mSwipe.setRefreshing(false);
        loadPage(page);
    }

    private void initHeaderView() {
        //加载头布局
        View headLayout = LayoutInflater.from(this).inflate(R.layout.item_authority_record_head_layout, mRv, false);
        timeButton = headLayout.findViewById(R.id.btn_time);
        typeButton = headLayout.findViewById(R.id.btn_type);
        typeButton.setOnClickListener(new AuthorityTypeClickListener(this));
        // The button starts on the current month's text, but time stays null until a month is
        // picked, so the first loads send no queryTime.
        timeButton.setText(new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(new Date(System.currentTimeMillis())));
        timeButton.setOnClickListener((v) -> timePicker.show());
        adapter.addHeaderView(headLayout);
    }


    /**
     * Maps the stored type label to the channel code sent as authChannel. It returns -1 when no
     * type is chosen or the label has no case, as with the first label, and loadPage then leaves
     * the key out.
     */
    private int getAuthChannel() {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        int authChannel = -1;
        switch (type) {
            case "支付宝预授权":
                authChannel = 1;
                break;
            case "微信即付":
                authChannel = 2;
                break;
            case "银联":
                authChannel = 3;
                break;
            case "掌银即付":
                authChannel = 4;
                break;
        }
        return authChannel;
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the picker range runs from this start
        // up to now.
        startDate.set(2000, 0, 1);
        TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(this, (date, v) -> {
            time = new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(date);
            timeButton.setText(time);
            // A newly picked month restarts paging from 1.
            page = 1;
            loadPage(1);
        });
        pickerBuilder.setCancelColor(getResources().getColor(R.color.text9));
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubCalSize(14);
        pickerBuilder.setSubmitColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_notify_sucess_bg));
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setSubCalSize(14);
        pickerBuilder.setTitleBgColor(getResources().getColor(com.just.agentweb.R.color.white));
        pickerBuilder.setTitleText("选择日期");
        pickerBuilder.setTitleSize(16);
        pickerBuilder.setDate(Calendar.getInstance());
        pickerBuilder.setRangDate(startDate, Calendar.getInstance());
        pickerBuilder.setTextColorOut(getResources().getColor(R.color.text9));
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.text3));
        // Only the year and month wheels are shown, matching the yyyy-MM text stored in time.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.isCenterLabel(false);
        timePicker = pickerBuilder.build();
    }

    /**
     * 加载分页数据
     *
     * @param page 请求的页码
     */
    private void loadPage(int page) {
        // When offline, the spinner is stopped and only a load-more (page above 1) is marked
        // failed, so its footer can retry; a first-page load just stops.
        if (!NetworkUtils.isConnected(this)) {
            mSwipe.setRefreshing(false);
            if (page > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        // Here page is the parameter, which shadows the field, so a load-more passing field+1 does
        // not change the field in this method.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", pageSize);
        // authChannel is added only for a mapped type, so no type or the first label leaves the
        // search unfiltered by channel; queryTime is likewise sent only once a month is picked.
        if (!TextUtils.isEmpty(type)) {
            int authChannel = getAuthChannel();
            if (-1 != authChannel) {
                map.put("authChannel", authChannel);
            }
        }
        if (!TextUtils.isEmpty(time)) {
            map.put("queryTime", time);
        }
        // The body is the map serialised to JSON, and the callback gets the requested page number
        // for both of its page arguments.
        RetrofitHelper.getInstance()
                .create(ApiService2.class)
                .queryAuthorityRecord(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadMoreCallback(this, mSwipe, disposables, page, adapter, page));
    }

    /**
     * The first picker index options1 selects from types; choosing resets paging to 1 and reloads with
     * the new filter.
     */
    final void showTypePicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            type = types[options1];
            typeButton.setText(type);
            page = 1;
            loadPage(page);
        });
        builder.setCancelColor(Color.parseColor("#999999"));
        builder.setSubCalSize(13);
        builder.setSubCalSize(13);
        builder.setTitleText("选择筛选类型");
        builder.setTitleSize(16);
        builder.setTitleColor(Color.parseColor("#333333"));
        OptionsPickerView optionPicker = builder.build();
        // The list is in the same order as types, so options1 indexes both.
        optionPicker.setPicker(Arrays.asList(types));
        optionPicker.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authority_record;
    }
}
