/*
 * Shows charging sites near the current map position as a list for the chosen city, with a city
 * picker, a filter panel and a button back to the map. Choosing a city updates the header and
 * calls initChargeSets, which shows a loading dialog and starts request 1001. doInBackground turns
 * is_select_ci into a city name and queries ChargePositionLogic with HomeMapFragment.pos_now.
 * onSuccess then puts the result in the adapter, rebuilds the shared-site subset through getOpen
 * and stores the list on MapAndListActivity. The filter panel only toggles flags and icons until
 * commit, where openFlag alone chooses between the full and shared lists.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.ChargePositionLogic;
import com.pelmerix.primeunioncharge.model.charge.position.ChargePositionResponse;
import com.pelmerix.primeunioncharge.model.charge.position.ChargeSiteBean;
import com.pelmerix.primeunioncharge.ui.activity.ChargeSetInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.MapAndListActivity;
import com.pelmerix.primeunioncharge.ui.adapter.MapListAdapter;
import com.pelmerix.primeunioncharge.utils.ThirdUtil.DialogHelp;

import java.util.ArrayList;
import java.util.List;

public class HomeMapListFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private RecyclerView charge_loc_list_rv;
    private ImageView list2map_im;
    private TextView tv_shaixuan;
    private Context mContext;
    private MapListAdapter mapListAdapter;

    /**
     * Holds the last full result from the server. It is replaced, not appended to, on each
     * successful load, and it is null when the response was null.
     */
    private List<ChargeSiteBean> chargeList = new ArrayList<>();
    /**
     * Holds the sites from chargeList whose shared value is not zero. getOpen rebuilds it after
     * each load, and commit shows it when openFlag is set.
     */
    private List<ChargeSiteBean> chargeListOpen = new ArrayList<>();
    private ChargePositionLogic chargePositionLogic;
    private LinearLayout title_ly;
    private TextView tv_city, tv_line_sz, tv_line_zh, btn_city_zh, btn_city_sz;
    private LinearLayout ll_bt;
    private LinearLayout ll_sz;
    private LinearLayout ll_zh;
    private LinearLayout select_charge_info;
    private LinearLayout ll_select_city;
    /**
     * Records whether the city dropdown is open, so a header tap can toggle it. Every city
     * selection closes the dropdown and resets this to false.
     */
    private boolean is_city_select = false;
    /**
     * doInBackground reads this to choose the city string. Any value other than 0 or 1 falls
     * through to the third city.
     */
    private int is_select_ci = 0; //0：深圳，1：珠海，2：保亭
    private LinearLayout ll_city_select; //城市选择
    private ImageView img_idling_select, img_open_select, img_fast_select, img_slow_select;
    private Button btn_reset, btn_commit;
    private boolean idlingFlag = false; //空闲
    private boolean openFlag = false; //运营中？
    /**
     * fastFlag and slowFlag only drive their icons. Commit reads neither of them, nor idlingFlag.
     */
    private boolean fastFlag = false;
    private boolean slowFlag = false;
    /**
     * True while the filter panel is visible. The filter text toggles it, and commit hides the
     * panel and clears it.
     */
    private boolean dialogFlag = false;
    /**
     * A new loading dialog is created on each initChargeSets call. The 1001 success and failure
     * callbacks dismiss whichever dialog this field holds at that time.
     */
    protected Dialog dialog;

    private MapAndListActivity mapAndListActivity;

    @Nullable
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view, because this fragment builds its layout in onCreateView instead.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the adapter is attached to the RecyclerView
        // that initView finds.
        view = inflater.inflate(R.layout.fragment_main_map_list, null);
        initView();
        initData();

        // Selecting Shenzhen here sets the default city and triggers the first load through
        // initChargeSets.
        isSelectSZ();

        return view;
    }

    private void initView() {
        charge_loc_list_rv = (RecyclerView) view.findViewById(R.id.charge_loc_list_rv);
        charge_loc_list_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        title_ly = (LinearLayout) view.findViewById(R.id.map_fragment_title);
        // The map-switch icon, the filter text and the city selector are looked up inside the
        // title bar layout, not the root view.
        list2map_im = (ImageView) title_ly.findViewById(R.id.imageView);
        tv_shaixuan = (TextView) title_ly.findViewById(R.id.tv_shaixuan);
        ll_city_select = (LinearLayout) view.findViewById(R.id.ll_city_select);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_line_sz = (TextView) view.findViewById(R.id.tv_line_sz);
        tv_line_zh = (TextView) view.findViewById(R.id.tv_line_zh);
        btn_city_zh = (TextView) view.findViewById(R.id.btn_city_zh);
        btn_city_sz = (TextView) view.findViewById(R.id.btn_city_sz);
        ll_select_city = (LinearLayout) title_ly.findViewById(R.id.ll_select_city);
        ll_sz = (LinearLayout) view.findViewById(R.id.ll_sz);
        ll_zh = (LinearLayout) view.findViewById(R.id.ll_zh);
        ll_bt = (LinearLayout) view.findViewById(R.id.ll_bt);
        // tv_city is looked up again inside the title bar. This later assignment is the view that
        // the city names are written to.
        tv_city = (TextView) title_ly.findViewById(R.id.tv_city);

        list2map_im.setOnClickListener(this);
        ll_select_city.setOnClickListener(this);
        ll_zh.setOnClickListener(this);
        ll_sz.setOnClickListener(this);
        ll_bt.setOnClickListener(this);


        // The filter panel's children are found inside select_charge_info. Taps on them, and on
        // every other control, go through the shared onClick switch.
        select_charge_info = (LinearLayout) view.findViewById(R.id.select_charge_info);
        img_idling_select = (ImageView) select_charge_info.findViewById(R.id.img_idling_select);
        img_open_select = (ImageView) select_charge_info.findViewById(R.id.img_open_select);
        img_fast_select = (ImageView) select_charge_info.findViewById(R.id.img_fast_select);
        img_slow_select = (ImageView) select_charge_info.findViewById(R.id.img_slow_select);
        btn_reset = (Button) select_charge_info.findViewById(R.id.btn_reset);
        btn_commit = (Button) select_charge_info.findViewById(R.id.btn_commit);
        select_charge_info.setOnClickListener(this);
        img_idling_select.setOnClickListener(this);
        img_open_select.setOnClickListener(this);
        img_fast_select.setOnClickListener(this);
        img_slow_select.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        tv_shaixuan.setOnClickListener(this);

    }


    private void initData() {
        chargePositionLogic = new ChargePositionLogic();
        // The adapter starts out bound to the current chargeList instance. Later loads replace its
        // data through setNewData instead of changing this list.
        mapListAdapter = new MapListAdapter(R.layout.item_layout_main_map_list_chack, chargeList, getActivity());
        mapListAdapter.openLoadAnimation();
        charge_loc_list_rv.setAdapter(mapListAdapter);

        mapListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChargeSetInfoActivity.class);
                Bundle bundle = new Bundle();
                // The site is read from the adapter's current data rather than from chargeList, so
                // the id matches the list on screen, whether full or filtered.
                bundle.putLong("charge_site_id", mapListAdapter.getData().get(position).getId());
                intent.putExtra("charge_info_detail", bundle);
                startActivity(intent);


            }
        });
    }

    /**
     * 首次打开时延迟2秒再请求充电桩列表
     */
    private void initChargeSets() {

        // Reads the stored first-open flag, which defaults to true when it has never been written.
        Boolean is_firstOpenMap = TheSharePrefencesManager.get("IS_FIRSTOPENMAP", true);
        if (is_firstOpenMap) {
            // On first open, the request waits 2000 ms on a Handler. The flag is saved as false
            // straight away, so every later call requests at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request(1001);
                }
            }, 2000);

            // The dialog is shown in both branches. It stays up until the 1001 success or failure
            // callback dismisses it.
            dialog = DialogHelp.createLoaDialog(getActivity());
            dialog.show();
            TheSharePrefencesManager.put("IS_FIRSTOPENMAP", false);
        } else {
            request(1001);
            dialog = DialogHelp.createLoaDialog(getActivity());
            dialog.show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context for the toast raised from doInBackground. The host is cast
        // to MapAndListActivity so the map icon can switch fragments, which means the fragment
        // must be attached to that activity type.
        mContext = context.getApplicationContext();
        mapAndListActivity = (MapAndListActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        ChargePositionResponse chargePositionResponse = null;
        String city = null;
        switch (requestCode) {
            case 1001:  //充电桩列表的网络加载
                // pos_now is a static position held by HomeMapFragment. Without it, no query runs,
                // a toast is posted and the method returns null.
                if (HomeMapFragment.pos_now != null) {
                    if (is_select_ci == 0) {
                        city = "深圳市";
                    } else if (is_select_ci == 1) {
                        city = "珠海市";
                    } else {
                        city = "保亭黎族苗族自治县";
                    }
                    // Longitude is passed before latitude, followed by the city name and two true
                    // flags.
                    chargePositionResponse = chargePositionLogic.getPosition(HomeMapFragment.pos_now.longitude, HomeMapFragment.pos_now.latitude, city, true, true);
                    LogUtils.e(chargePositionResponse);
                } else {
                    // A toast must be shown on the UI thread, so it is posted through
                    // runOnUiThread from this callback.
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "无法进行充电桩位置查询操作", Toast.LENGTH_SHORT).show());
                }
                break;
            default:
                break;
        }
        return chargePositionResponse;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1001:  //列表加载的回调
                // The dialog is dismissed first, so it closes whether or not the response holds
                // any data.
                dialog.dismiss();
                ChargePositionResponse chargePositionResponse = (ChargePositionResponse) result;

                // chargeList is cleared before the response is read, so a null response leaves it
                // null.
                chargeList = null;
                if (chargePositionResponse != null) {
                    chargePositionResponse.getFlag();
                    chargeList = chargePositionResponse.getResult();
                    // If the result list is null, the adapter keeps showing its previous data even
                    // though chargeList is now null.
                    if (chargeList != null) {
                        mapListAdapter.setNewData(chargeList);
                    }
                    // getOpen runs after chargeList is assigned, so the shared subset reflects
                    // this response and is empty when the result list is null.
                    getOpen();
                    // The list is stored in a static field on MapAndListActivity, where other code
                    // can read it.
                    MapAndListActivity.CHARGE_LIST = chargeList;
                } else {
                    Toast.makeText(getActivity(), "无法获取充电桩信息！", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }

    }


    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (requestCode) {
            case 1001:  //列表加载的回调
                // On failure, only the loading dialog closes, and the list keeps its previous
                // contents.
                dialog.dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * 判断有几个开放的
     */
    public void getOpen() {
        // Replaced first so the open list never mixes two results. A null chargeList leaves it
        // empty.
        chargeListOpen = new ArrayList<>();
        if (chargeList == null) {
            return;
        }
        // Keeps every site whose shared value is not 0, in the original order. For example, with
        // sites valued 0, 1 and 2, the open list holds the last two.
        for (int i = 0; chargeList.size() > i; i++) {
            if (chargeList.get(i).getShared() != 0) {
                chargeListOpen.add(chargeList.get(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit: //提交  --> 这里的点击，并没有点击占用空闲，故，总是提交后都是全部的sites
                isBtn_commit();

                break;
            case R.id.ll_sz:
                isSelectSZ();
                break;
            case R.id.ll_zh:
                isSelectZH();
                break;
            case R.id.ll_bt:
                isSelectBT();
                break;
            case R.id.img_idling_select:
                isImg_idling_select();

                break;
            case R.id.img_open_select:
                isImg_open_select();

                break;
            case R.id.img_slow_select:
                isImg_slow_select();

                break;
            case R.id.img_fast_select:
                isImg_fast_select();

                break;

            case R.id.btn_reset: //重置
                isBtn_reset();
                break;
            // The header tap toggles the city dropdown using is_city_select rather than by reading
            // the view's visibility.
            case R.id.ll_select_city:  //选择城市按钮的触发事件
                if (!is_city_select) {
                    ll_city_select.setVisibility(View.VISIBLE);
                    is_city_select = true;
                } else {
                    ll_city_select.setVisibility(View.GONE);
                    is_city_select = false;
                }
                break;
            // imageView is the title-bar icon that hands control to the activity so it can show
            // the map fragment.
            case R.id.imageView:
                mapAndListActivity.switch2MapFragment();
                break;
            case R.id.tv_shaixuan:
                // dialogFlag mirrors the panel's visibility, so each tap on the filter text flips
                // both of them together.
                if (!dialogFlag) {
                    select_charge_info.setVisibility(View.VISIBLE);
                    dialogFlag = true;
                } else {
                    select_charge_info.setVisibility(View.GONE);
                    dialogFlag = false;
                }


                break;
            default:
                break;

        }
    }

    /**
     * Description: 筛选条件中的空闲设置
     * <p>
     */
    private void isImg_idling_select() {
        // Each filter toggle flips its flag and swaps its icon between the selected and unselected
        // images.
        if (!idlingFlag) {
            img_idling_select.setImageResource(R.mipmap.charge_select);
            idlingFlag = true;
        } else {
            img_idling_select.setImageResource(R.mipmap.charge_select_no);
            idlingFlag = false;
        }
    }

    /**
     * Description: 筛选条件中的是否运营中设置
     * <p>
     */
    private void isImg_open_select() {
        if (!openFlag) {
            img_open_select.setImageResource(R.mipmap.charge_select);
            openFlag = true;
        } else {
            img_open_select.setImageResource(R.mipmap.charge_select_no);
            openFlag = false;
        }
    }


    /**
     * Description: 筛选条件中的快充设置
     * <p>
     */
    private void isImg_fast_select() {
        // The fast and slow toggles use the same pair of icons, so the two look alike when they
        // are set.
        if (!fastFlag) {
            img_fast_select.setImageResource(R.mipmap.fastcharge_select);
            fastFlag = true;
        } else {
            img_fast_select.setImageResource(R.mipmap.slowcharge_select_no);
            fastFlag = false;
        }
    }

    /**
     * Description: 筛选条件中的慢充设置
     * <p>
     */
    private void isImg_slow_select() {

        if (!slowFlag) {
            img_slow_select.setImageResource(R.mipmap.fastcharge_select);
            slowFlag = true;
        } else {
            img_slow_select.setImageResource(R.mipmap.slowcharge_select_no);
            slowFlag = false;
        }
    }

    /**
     * Description: 重置点击时的数据设置
     * <p>
     */
    private void isBtn_reset() {
        // Clears all four flags and icons but leaves the panel open and the adapter's list
        // unchanged. The list on screen changes only at the next commit.
        idlingFlag = false;
        openFlag = false;
        fastFlag = false;
        slowFlag = false;
        img_idling_select.setImageResource(R.mipmap.charge_select_no);
        img_open_select.setImageResource(R.mipmap.charge_select_no);
        img_slow_select.setImageResource(R.mipmap.slowcharge_select_no);
        img_fast_select.setImageResource(R.mipmap.slowcharge_select_no);
    }

    /**
     * Description: 提交事件
     * <p>
     */
    private void isBtn_commit() {
        // Commit hides the panel and clears dialogFlag, so the next tap on the filter text opens
        // it again.
        select_charge_info.setVisibility(View.GONE);
        dialogFlag = false;
        // Only openFlag chooses the list: when it is set, chargeListOpen is shown; otherwise the
        // full chargeList from the last load is shown.
        if (openFlag) {
            mapListAdapter.setNewData(chargeListOpen);
        } else {
            mapListAdapter.setNewData(chargeList);
        }

    }

    /**
     * Builds a dialog anchored at the top-left, offset 100 px on each axis, at 0.7 alpha and full
     * screen width. lp and p are the same attributes object of the window, so the single
     * setAttributes call applies the offsets, the alpha and the width together.
     */
    private void showCheckDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.layout_dialog_chack);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = 100; // 新位置X坐标
        lp.y = 100; // 新位置Y坐标
        lp.alpha = 0.7f; // 透明度
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        dialog.show();
    }


    /**
     * Description: 点击了深圳后的设置
     * <p>
     */

    private void isSelectSZ() {
        // Each city selection closes the dropdown, writes the city name, sets is_select_ci,
        // reloads through initChargeSets, and then shows the other two city entries while hiding
        // its own.
        ll_city_select.setVisibility(View.GONE);
        is_city_select = false;
        // The tv_line_zh divider is shown for Shenzhen and hidden for Baoting, while choosing
        // Zhuhai leaves it as it was.
        tv_line_zh.setVisibility(View.VISIBLE);
        tv_city.setText("深圳市");
        is_select_ci = 0;
        // is_select_ci must be set before initChargeSets, because doInBackground reads it to
        // choose the city it sends.
        initChargeSets();
        ll_zh.setVisibility(View.VISIBLE);
        ll_bt.setVisibility(View.VISIBLE);
        ll_sz.setVisibility(View.GONE);

    }

    /**
     * Description: 点击了珠海后的设置
     * <p>
     */

    private void isSelectZH() {
        ll_city_select.setVisibility(View.GONE);
        is_city_select = false;
        tv_city.setText("珠海市");
        is_select_ci = 1;
        // Choosing Zhuhai also shows a new loading dialog and sends a fresh 1001 request, which
        // replaces chargeList when it succeeds.
        initChargeSets();
        ll_zh.setVisibility(View.GONE);
        ll_bt.setVisibility(View.VISIBLE);
        ll_sz.setVisibility(View.VISIBLE);

    }

    /**
     * Description: 点击了保亭后的设置
     * <p>
     */
    private void isSelectBT() {
        ll_city_select.setVisibility(View.GONE);
        is_city_select = false;
        tv_line_zh.setVisibility(View.GONE);
        tv_city.setText("保亭黎族苗族自治县");
        is_select_ci = 2;
        // Any index other than 0 or 1 maps to Baoting in doInBackground, and 2 is the value set
        // here.
        initChargeSets();
        ll_zh.setVisibility(View.VISIBLE);
        ll_bt.setVisibility(View.GONE);
        ll_sz.setVisibility(View.VISIBLE);


    }
}
