package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.MessageCenterLogic;
import com.pelmerix.primeunioncharge.model.MessageCenterBean;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.ChargeProcessActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.adapter.InfoContentListAdapter;
import com.pelmerix.primeunioncharge.utils.HelpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Message center screen: it shows the combined message list with unread badges, opens item
 * details, and reports the unread total when destroyed.
 */
public class InfoContentAcrivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Used as both the broadcast action and the extra key, so receivers must read the count under
     * this same string.
     */
    public static final String SYSINFOCOUNT = "SYSINFOCOUNT";//未读消息数

    private RecyclerView recyclerView;
    private InfoContentListAdapter mInfoContentListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<MessageCenterBean.MessageInfoBean> messageList = new ArrayList<>();
    private TextView tv_back,tv_cotent,tv_notice,tv_info_notice,tv_info_content,tv_info_back;
    private Button button_set;
    private int UserId ;
    private RelativeLayout rl_start;
    private MessageCenterLogic messageCenterLogic;
    /**
     * Next page for load-more. Refresh always asks for page 0 and then sets this to 1, so the
     * first load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Sum of the three unread counts from the last refresh that returned data; it stays 0 if none
     * did.
     */
    private int sysCount = 0;
    /**
     * The id list and type are read later on the background thread by request 12003, so they must
     * be set before request() is called.
     */
    private ArrayList<Integer> idList = new ArrayList<>();
    private int id = 0;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_content);
        // initUI must run first, because initData and initAdapter use the swipe layout and
        // recycler view it looks up.
        initUI();
        initData();
    }

    private void initData() {
        messageCenterLogic = new MessageCenterLogic();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));  //为刷新圈设置颜色
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fires on every destroy, even if no refresh succeeded, in which case it sends 0.
        Intent mInt = new Intent(SYSINFOCOUNT);
        mInt.putExtra(SYSINFOCOUNT, sysCount);
        sendBroadcast(mInt);
    }

    private void initUI() {
        rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        button_set = (Button) findViewById(R.id.button_set);
        tv_info_back = (TextView) findViewById(R.id.tv_info_back);
        tv_info_content = (TextView) findViewById(R.id.tv_info_content);
        tv_info_notice = (TextView) findViewById(R.id.tv_info_notice);
        tv_cotent = (TextView) findViewById(R.id.tv_cotent);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_cotent.setOnClickListener(this);
        tv_notice.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        button_set .setOnClickListener(this);
        tv_title.setText("消息中心");
        swipeRefreshLayout = findViewById(R.id.record_swipeLayout);
        recyclerView = findViewById(R.id.record_list_rv);
        // The prompt to open settings is shown whenever the check returns false, including when
        // reflection fails.
        if (isNotificationEnabled()){
            rl_start.setVisibility(View.GONE);
        }else {
            rl_start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化adapter
     * 此方法必须在swipeRefreshLayout 初始化后调用，
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInfoContentListAdapter = new InfoContentListAdapter(R.layout.item_info_content_list, messageList);
        mInfoContentListAdapter.openLoadAnimation(3);//目前暂时用到一种动画
        recyclerView.setAdapter(mInfoContentListAdapter);
        mInfoContentListAdapter.setOnLoadMoreListener(this, recyclerView);
        mInfoContentListAdapter.setEmptyView(R.layout.circular_progressbar);
        mInfoContentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 is a charge entry, 1 opens a web detail and 2 opens a reply detail. Any
                // other type does nothing.
                if(mInfoContentListAdapter.getData().get(position).getType()==0){
                    // A status containing "充电中" opens the live charge screen for that bill; any
                    // other status opens the record list.
                    if(mInfoContentListAdapter.getData().get(position).getStatus().indexOf("充电中")!=-1){
                        Intent intent = new Intent(InfoContentAcrivity.this,ChargeProcessActivity.class);
                        intent.putExtra("charge_bill_id",mInfoContentListAdapter.getData().get(position).getBillId());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(InfoContentAcrivity.this,ChargeRecordActivity.class);
                        startActivity(intent);
                    }
                }else if(mInfoContentListAdapter.getData().get(position).getType()==1){
                    // Only unread items (read flag 0) send a mark-read request. The detail screen
                    // opens at once without waiting for it.
                    if(mInfoContentListAdapter.getData().get(position).getReadFlag()==0){
                        idList.clear();
                        id = mInfoContentListAdapter.getData().get(position).getId();
                        idList.add(id);
                        // This type goes with the id to the status request, so type 1 and type 2
                        // items are marked through separate types.
                        type = 1;
                        request(12003);
                    }
                    Intent intent = new Intent(InfoContentAcrivity.this,ActionDetailsActivity.class);
                    intent.putExtra("getSuggestionBackTime", mInfoContentListAdapter.getData().get(position).getCreateTime());
                    intent.putExtra("getSuggestionBackText", mInfoContentListAdapter.getData().get(position).getContent());
                    intent.putExtra("getActionDetailsTitle", mInfoContentListAdapter.getData().get(position).getTitle());
                    startActivity(intent);
                }else if(mInfoContentListAdapter.getData().get(position).getType()==2){
                    if(mInfoContentListAdapter.getData().get(position).getReadFlag()==0){
                        idList.clear();
                        id = mInfoContentListAdapter.getData().get(position).getId();
                        idList.add(id);
                        type = 2;
                        request(12003);
                    }
                    Intent intent = new Intent(InfoContentAcrivity.this,SuggestionBackActivity.class);
                    intent.putExtra("getSuggestionBackTime", mInfoContentListAdapter.getData().get(position).getCreateTime());
                    intent.putExtra("getSuggestionBackText", mInfoContentListAdapter.getData().get(position).getReply());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 检测通知是否开启了
     *
     * @return 开启了返回true，否则返回false
     */
    private boolean isNotificationEnabled() {
        // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection instead of the public
        // AppOpsManager API.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The argument order must match the lookup: op code, uid, package name.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (int) opPostNotificationValue.get(Integer.class);
            // 0 is AppOpsManager.MODE_ALLOWED, so any ignored or denied mode counts as disabled.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when a reflection step threw; it is treated as notifications off.
        return false;
    }

    //调用系统设置页面
    private void goToSet() {
        if (Build.VERSION.SDK_INT >= 1) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }


    @Override
    public void onRefresh() {
        //刚进来先加载数据
        page =0;
        mInfoContentListAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        // Request 5001 always fetches page 0, whatever the page field holds.
        request(5001);
    }

    @Override
    public void onLoadMoreRequested() {
        request(5002);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, with 1 as the fallback user id. The refresh after it reloads
        // the list and badges each time the screen comes back, for example after marking an item
        // read.
        UserId = TheSharePrefencesManager.get("userid",1);
        onRefresh();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 5001://下拉刷新
                mBaseResponse = messageCenterLogic.getMainMessageList(UserId,0);
                break;
            case 5002://上拉加载更多

                // Uses the page advanced by the last success, so a failed load leaves it unchanged
                // and the same page is asked for again.
                mBaseResponse = messageCenterLogic.getMainMessageList(UserId,page);
                break;
            case 12003:
                mBaseResponse = messageCenterLogic.changeStatus(idList,UserId,type);
                break;
            default:
                break;
        }
        return mBaseResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001://下拉刷新
                if (result != null) {
                    messageList = ((MessageCenterBean) result).getResult();
                    // With no list, the badges, sysCount and page keep their earlier values; the
                    // spinner is stopped and the empty view shows the no-records text.
                    if (messageList == null) {//服务器返回的data为null
                        HelpUtils.showToast(InfoContentAcrivity.this, "没有任何记录", Toast.LENGTH_SHORT);
                        TextView emptyView = new TextView(InfoContentAcrivity.this);
                        emptyView.setText("没有任何记录");
                        mInfoContentListAdapter.setEmptyView(emptyView);
                        swipeRefreshLayout.setRefreshing(false); //没有数据也关闭刷新环形进度框，
                        break;
                    }
                    int noti = ((MessageCenterBean) result).getNotifyCount();
                    int newsCo = ((MessageCenterBean) result).getNewsCount();
                    int dou = ((MessageCenterBean) result).getDoubtCount();
                    // Example: 2 notices, 3 news items and 1 reply give 6 in the broadcast.
                    sysCount  = noti+newsCo+dou;
                    // A badge is shown only for a count of 1 or more; zero hides it.
                    if(noti>=1){
                        tv_info_notice.setText(noti+"");
                        tv_info_notice.setVisibility(View.VISIBLE);
                    }else {
                        tv_info_notice.setVisibility(View.GONE);
                    }
                    if(newsCo>=1){
                        tv_info_content.setText(newsCo+"");
                        tv_info_content.setVisibility(View.VISIBLE);
                    }else {
                        tv_info_content.setVisibility(View.GONE);
                    }
                    if(dou>=1){
                        tv_info_back.setText(dou+"");
                        tv_info_back.setVisibility(View.VISIBLE);
                    }else {
                        tv_info_back.setVisibility(View.GONE);
                    }
                    mInfoContentListAdapter.setNewData(messageList);
                    // Load-more is turned back on after a refresh here, so further pages can be
                    // fetched.
                    mInfoContentListAdapter.setEnableLoadMore(true);//开启上拉加载
                    swipeRefreshLayout.setRefreshing(false);
                    // After a refresh page becomes 1, because it was reset to 0 beforehand.
                    page = page + 1;//刷新数据完成后才让页数+1
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 5002://上拉加载更多
                if (result != null) {
                    messageList = ((MessageCenterBean) result).getResult();
                    // A null list ends paging; an empty list is still appended and paging goes on.
                    if (messageList == null) {
                        mInfoContentListAdapter.loadMoreEnd(false);//没有更多数据
                        break;
                    }
                    // Appends to the adapter's data, so the items kept from earlier pages stay in
                    // place.
                    mInfoContentListAdapter.addData(messageList);
                    mInfoContentListAdapter.loadMoreComplete();//数据加载完成后才设置这个
                    page = page + 1;//刷新数据完成后才让页数+1
                } else {
                    mInfoContentListAdapter.loadMoreFail();
                }
                break;
            case 12003://修改消息已读状态
                BaseResponse mBaseResponse = (BaseResponse) result;
                if ((mBaseResponse.getFlag()) == 1) {
                } else if ((mBaseResponse.getFlag()) == 0) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cotent:
                Intent intent1 = new Intent(InfoContentAcrivity.this,MessageListActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_notice:
                Intent intent2 = new Intent(InfoContentAcrivity.this,NoticeListActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_back:
                Intent intent3 = new Intent(InfoContentAcrivity.this,SuggestionBackListActivity.class);
                startActivity(intent3);
                break;
            case R.id.button_set:
                goToSet();
                break;
            default:
                break;
        }
    }
}
