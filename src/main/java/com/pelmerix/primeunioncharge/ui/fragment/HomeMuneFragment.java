/*
 * Builds the home menu screen: it inflates the layout and points each menu tile at this fragment's
 * click handler. It fills a carousel from local images and starts request 8004, which loads advert
 * pictures and an unread message count for the stored user id. doInBackground fetches that data
 * for code 8004, and onSuccess turns a flag-1 result into the message badge and a looping picture
 * pager inside the list header. A broadcast receiver, registered on the application context until
 * onDestroy, also updates the badge and swaps the service icon for the lottery icon. Clicks open a
 * screen only after verifyLogin passes.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oragee.banners.BannerView;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.PersonInfoLogic;
import com.pelmerix.primeunioncharge.model.HomePagePhotoBean;
import com.pelmerix.primeunioncharge.ui.activity.ChargeRecordActivity;
import com.pelmerix.primeunioncharge.ui.activity.CollectionListTestActivity;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.MapAndListActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWordCapWebActivity;
import com.pelmerix.primeunioncharge.ui.activity.infocontent.InfoContentAcrivity;
import com.pelmerix.primeunioncharge.ui.activity.pageview.RechargeAndTActivity;
import com.pelmerix.primeunioncharge.utils.bannerutil.CircleIndicator;
import com.pelmerix.primeunioncharge.utils.bannerutil.ListAdapter;
import com.pelmerix.primeunioncharge.utils.bannerutil.LoopViewPager;
import com.pelmerix.primeunioncharge.utils.bannerutil.PicAdapter;
import com.pelmerix.primeunioncharge.view.scan.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMuneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Application context saved in onAttach and used for the receiver, the carousel images, the
     * animations and the lottery intent. The fragment lifecycle calls onAttach before
     * onCreateView, so it is set when those run.
     */
    private Context mContext;
    /**
     * Header view inflated from activity_banna and added to the list; onSuccess looks up the
     * looping pager and indicator inside it.
     */
    View v;
    private View view;
    private LinearLayout main_banner;
    private RelativeLayout home_order_list_rl, home_recharge_rl, home_credit_rl, home_collection_rl, home_2map_rl;
    private TextView mune_scan_tv, tv_info_count;
    private ImageView iv_server, mune2map_icon, iv_worldcup_qiu;
    private RelativeLayout main_home_fragment_title;
    private int WORDLDCUPISOPEN;
    private ListView listView;
    /**
     * Broadcast action this fragment listens for; on receipt the lottery icon is shown and the
     * service icon hidden.
     */
    public static final String Onpen = "Onpen";
    private PersonInfoLogic mPersonInfoLogic;
    /**
     * Read from preference key userid, defaulting to 1 when absent, and sent with request 8004.
     */
    private int UserId;
    private HomePagePhotoBean mHomePagePhotoBean;
    /**
     * pagePhoto, pageWeb and pagePhotoInt are appended together in onSuccess, so index i in each
     * refers to the picture, link path and link type of the same advert.
     */
    private List<String> pagePhoto = new ArrayList<>();
    private List<String> pageWeb = new ArrayList<>();
    private List<Integer> pagePhotoInt = new ArrayList<>();
    /**
     * Set by both request 8004 and the SYSINFOCOUNT broadcast; whichever arrives last decides what
     * the badge shows.
     */
    private int msgCount = 0;
    BannerView bannerView;
    /**
     * Carousel pages built in initViewPager, one ImageView per entry of imgs.
     */
    private List<View> viewList;

    //图片资源数组
    private int imgs[] = {R.mipmap.default_banner_pic_1, R.mipmap.default_banner_pic_2, R.mipmap.default_banner_pic_2};

    /**
     * Returns null; the layout is built in the onCreateView override below instead.
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the same root view is searched by initView, initViewPager and
        // the return below.
        view = inflater.inflate(R.layout.fragment_mune_home, null);
        UserId = TheSharePrefencesManager.get("userid", 1);
        // initView must come first, because initData, initViewPager and onSuccess all use the
        // views it finds. registerBoradcastReceiver relies on mContext, which onAttach has already
        // set.
        initView();
        registerBoradcastReceiver();
        initData();
        initViewPager();
        // Code 8004 is the key that doInBackground and onSuccess both switch on for the advert and
        // message-count load.
        request(8004);
        return view;
    }

    private void initView() {
        mPersonInfoLogic = new PersonInfoLogic();
        main_home_fragment_title = (RelativeLayout) view.findViewById(R.id.main_home_fragment_title);
        mune2map_icon = (ImageView) main_home_fragment_title.findViewById(R.id.mune2map_icon);
        tv_info_count = (TextView) main_home_fragment_title.findViewById(R.id.tv_info_count);
        home_order_list_rl = (RelativeLayout) view.findViewById(R.id.home_order_list_rl);
        home_recharge_rl = (RelativeLayout) view.findViewById(R.id.home_recharge_rl);
        home_credit_rl = (RelativeLayout) view.findViewById(R.id.home_credit_rl);
        home_collection_rl = (RelativeLayout) view.findViewById(R.id.home_collection_rl);
        home_2map_rl = (RelativeLayout) view.findViewById(R.id.home_2map_rl);
        mune_scan_tv = (TextView) view.findViewById(R.id.textView9);
        iv_server = (ImageView) view.findViewById(R.id.iv_server);
        iv_worldcup_qiu = (ImageView) view.findViewById(R.id.iv_worldcup_qiu);
        main_banner = (LinearLayout) view.findViewById(R.id.main_banner);
        // The list sits inside main_banner; its header holds the pager that onSuccess fills later.
        listView = (ListView) main_banner.findViewById(R.id.listview);
        listView.setAdapter(new ListAdapter(getActivity()));
        v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_banna, null);
        // The banner header goes in after setAdapter; its pager stays empty until a flag-1 result
        // for 8004 arrives.
        listView.addHeaderView(v);
    }

    private void initData() {
        home_order_list_rl.setOnClickListener(HomeMuneFragment.this);
        mune2map_icon.setOnClickListener(HomeMuneFragment.this);
        home_recharge_rl.setOnClickListener(HomeMuneFragment.this);
        home_credit_rl.setOnClickListener(HomeMuneFragment.this);
        home_collection_rl.setOnClickListener(HomeMuneFragment.this);
        home_2map_rl.setOnClickListener(HomeMuneFragment.this);
        mune_scan_tv.setOnClickListener(HomeMuneFragment.this);
        iv_server.setOnClickListener(HomeMuneFragment.this);
        iv_worldcup_qiu.setOnClickListener(HomeMuneFragment.this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Only the application context is kept, so the receiver registered with it outlives the
        // activity until onDestroy unregisters it.
        mContext = activity.getApplicationContext();
    }

    @Override
    public void onClick(View v) {

        // Every tile checks login first; when verifyLogin returns false, nothing opens.
        if (!verifyLogin()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_server:        //服务页
                intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("fragment", 2);
                startActivity(intent);
                break;
            case R.id.home_order_list_rl:        //订单
                intent = new Intent(getActivity(), ChargeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.home_recharge_rl:    //充值
                intent = new Intent(getActivity(), RechargeAndTActivity.class);
                intent.putExtra("IS_INDEX_TITLE", "index_cz");
                startActivity(intent);
                break;
            case R.id.home_credit_rl:        //积分
                intent = new Intent(getActivity(), RegularWebActivity.class);
                intent.putExtra("WEB_TITLE", "我的积分");
                intent.putExtra("WEB_FLAST", true);
                intent.putExtra("WEB_WDJF", true);
                // Relative path, unlike the lottery URL below, which is prefixed with
                // TheHTTPConfig.HOME_URL.
                intent.putExtra("web_url", "/appH5/jifen.html");
                startActivity(intent);
                break;
            case R.id.home_collection_rl:         //收藏
                intent = new Intent(getActivity(), CollectionListTestActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_worldcup_qiu:        //抽奖活动
                intent = new Intent(mContext, RegularWordCapWebActivity.class);
                intent.putExtra("web_url", TheHTTPConfig.HOME_URL + "/activity/luckdraw/index");
                startActivity(intent);
                break;
            case R.id.home_2map_rl:        //地图列表
                intent = new Intent(getActivity(), MapAndListActivity.class);
                startActivity(intent);
                break;
            case R.id.textView9:        //扫一扫
                intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.mune2map_icon:        //消息
                intent = new Intent(getActivity(), InfoContentAcrivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }

    }

    private void initViewPager() {
        viewList = new ArrayList<>();
        // Each entry of imgs becomes a full-size, center-cropped page, so the three ids give three
        // carousel pages.
        for (int i = 0; i < imgs.length; i++) {
            ImageView inFull = new ImageView(mContext);
            ViewGroup.LayoutParams myParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            inFull.setLayoutParams(myParams);
            inFull.setScaleType(ImageView.ScaleType.CENTER_CROP);
            inFull.setImageResource(imgs[i]);
            viewList.add(inFull);
        }
        //获取无限轮播控件
        bannerView = (BannerView) view.findViewById(R.id.banner);
        //开启轮播
        bannerView.startLoop(true);
        //给控件添加资源
        bannerView.setViewList(viewList);
        //给轮播控件添加点击事件
        bannerView.setOnClickListener(new View.OnClickListener() {
            // Only logs the tap; no screen opens from the carousel.
            @Override
            public void onClick(View view) {
                Log.e("Log.e", "这个事件真的收到了，很好");
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        BounceInterpolator bi = new BounceInterpolator();
        anim.setInterpolator(bi);
        iv_worldcup_qiu.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the user id, then plays the same bounce animation on the lottery icon each time the
        // fragment resumes.
        Log.e("RegularWebActivity", "id1111到底是多少:" + UserId);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        BounceInterpolator bi = new BounceInterpolator();
        anim.setInterpolator(bi);
        iv_worldcup_qiu.startAnimation(anim);
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 8004:
                // Loads pictures and message count for UserId; the bean is logged through toString
                // and returned as the result for code 8004.
                mHomePagePhotoBean = mPersonInfoLogic.getPagePhoto(UserId);
                Log.e("mHomePagePhotoBean", mHomePagePhotoBean.toString());
                return mHomePagePhotoBean;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 8004:
                // This local bean shadows the field of the same name and is the result passed in,
                // not the field.
                HomePagePhotoBean mHomePagePhotoBean = (HomePagePhotoBean) result;
                if (mHomePagePhotoBean != null) {
                    int flag = mHomePagePhotoBean.getFlag();
                    // Only flag 1 updates the badge and pager; any other flag leaves the screen
                    // unchanged and leaves through the break below.
                    if (flag == 1) {
                        msgCount = mHomePagePhotoBean.getMsgAcount();
                        // A count of 0 hides the badge; a count of 3 shows the text "3".
                        if (msgCount != 0) {
                            tv_info_count.setText("" + msgCount);
                            tv_info_count.setVisibility(View.VISIBLE);
                        } else {
                            tv_info_count.setVisibility(View.GONE);
                        }

                        // Copies each advert's picture, link type and link path in result order,
                        // keeping the three lists aligned by index.
                        for (int i = 0; i < mHomePagePhotoBean.getResult().size(); i++) {
                            pagePhoto.add(mHomePagePhotoBean.getResult().get(i).getAdvertPicture());
                            pagePhotoInt.add(mHomePagePhotoBean.getResult().get(i).getLinkType());
                            pageWeb.add(mHomePagePhotoBean.getResult().get(i).getLinkPath());
                            Log.e("mHomePagePhotoBean", mHomePagePhotoBean.getResult().get(i).getAdvertPicture() + ":" + i);
                        }
                        // Both views are looked up in the header v, not in the fragment's own
                        // layout.
                        LoopViewPager viewpager = (LoopViewPager) v.findViewById(R.id.viewpager);
                        CircleIndicator indicator = (CircleIndicator) v.findViewById(R.id.indicator);
                        // PicAdapter receives the three aligned lists; looping is turned on and
                        // the indicator is bound to the same pager.
                        viewpager.setAdapter(new PicAdapter(getActivity(), pagePhoto, pagePhotoInt, pageWeb));
                        viewpager.setLooperPic(true);
                        indicator.setViewPager(viewpager);
                    }
                    break;
                } else {
                    Toast.makeText(getActivity(), "获取个人信息失败", Toast.LENGTH_SHORT).show();
                }
            default:
                super.onSuccess(requestCode, result);
                break;
        }
    }

    /**
     * Listens for two actions, Onpen and SYSINFOCOUNT, on the application context stored in
     * onAttach.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Onpen);
        myIntentFilter.addAction("SYSINFOCOUNT");
        // 注册广播
        mContext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Handles both registered actions in one place; each action is checked separately, so an
     * intent runs only the branch matching its action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("PayForChargeLogic", "--------------------1收到-----------------");
            // Shows the lottery icon and hides the service icon, so the two never show together
            // after this broadcast.
            if (action.equals(Onpen)) {
                Log.e("PayForChargeLogic", "--------------------收到广播-----------------");
                iv_worldcup_qiu.setVisibility(View.VISIBLE);
                iv_server.setVisibility(View.GONE);
            }
            if (action.equals("SYSINFOCOUNT")) {
                // A missing extra counts as 0, which hides the badge.
                msgCount = intent.getIntExtra("SYSINFOCOUNT", 0);
                Log.e("PayForChargeLogic", "--------------------1收到-----------------:" + msgCount);
                if (msgCount != 0) {
                    tv_info_count.setText("" + msgCount);
                    tv_info_count.setVisibility(View.VISIBLE);
                } else {
                    tv_info_count.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            // Pairs with the registration made from onCreateView, using the same application
            // context.
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
