/*
 * Home screen with an image banner and a content area that swaps between two child fragments,
 * tagged "un_charge_fragment" and "charge_fragment". switchTab hides whichever tagged child is
 * visible, creates and adds the requested one on first use, shows it and commits, with currentTag
 * remembering the choice. The first child's scan listener switches to the second with the new
 * charge record id, and the second's listener switches back. On every resume loadRecord fetches
 * the latest charge record and jumps to the second child if one exists. initView also sends a
 * station-list request and a member-settings request, whose JSON keys are copied into SpUtils.
 */
package com.zl.newenergy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.remote.api.MemberApi;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.CommonFragment;
import com.zl.newenergy.bean.ChargeRecordBean;
import com.zl.newenergy.bean.LatLngBean;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends CommonFragment {
    @BindView(R.id.vp_banner)
    Banner mVpBanner;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Created on first show and reused afterwards; both child fields start null.
     */
    private UnChargeFragment unChargeFragment;
    ChargeFragment chargeFragment;

    /**
     * Starts on the first child and is updated by showFragment on every switch.
     */
    private String currentTag = "un_charge_fragment";
    /**
     * Every tag hideOthers checks for a visible child.
     */
    private String[] tags = {"un_charge_fragment","charge_fragment"};


    /**
     * Neither super is called nor anything written, so this fragment adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a charge started elsewhere is picked up when the screen
        // returns.
        loadRecord();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBanner();
        // On the first call both fields are null, so showFragment creates the chosen child.
        if(TextUtils.equals(currentTag,"un_charge_fragment")) {
            switchTab(unChargeFragment, "un_charge_fragment");
        }else {
            switchTab(chargeFragment, "charge_fragment");
        }
        loadStations();
        loadMember();
    }

    /**
     * The parameter shadows the field; showFragment stores it into currentTag.
     */
    private void switchTab(Fragment fragment,String currentTag) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideOthers(manager,transaction);
        showFragment(transaction,fragment,currentTag);
        // Unlike commit, this does not throw if the host state has already been saved, which
        // matters when a network callback triggers the switch.
        transaction.commitAllowingStateLoss();
    }

    private void showFragment(FragmentTransaction transaction,Fragment fragment,String currentTag) {
        this.currentTag = currentTag;
        // A null fragment means the child has not been created yet: it is created if needed, its
        // listener is attached and it is added under its tag. A non-null fragment is only shown.
        if (fragment==null){
            if (TextUtils.equals(currentTag,"un_charge_fragment")) {
                if (unChargeFragment==null){
                    unChargeFragment=UnChargeFragment.newInstance();
                }
                fragment=unChargeFragment;
                // On a scan, switchTab creates chargeFragment if needed before the record id is
                // passed to it.
                unChargeFragment.setScanListener(chargeRecordId -> {
                    switchTab(chargeFragment,"charge_fragment");
                    if (chargeFragment != null) {
                        chargeFragment.setChargeRecordId(chargeRecordId);
                    }
                });
            }else {
                if (chargeFragment==null){
                    chargeFragment=ChargeFragment.newInstance();
                }
                fragment=chargeFragment;
                chargeFragment.setListener(() -> switchTab(unChargeFragment,"un_charge_fragment"));
            }
            transaction.add(R.id.fl_content, fragment, currentTag);
        }
        transaction.show(fragment);
    }

    /**
     * Only visible children are hidden; a tag with no added fragment is skipped.
     */
    private void hideOthers(FragmentManager manager,FragmentTransaction transaction) {
        for (String tag:tags){
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment!=null&&fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void initBanner() {
        // Five seconds between slides.
        mVpBanner.setDelayTime(5000);
        mVpBanner.setImages(Arrays.asList(R.drawable.banner1, R.drawable.banner1));
        mVpBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner images are drawable resource ids, so each path is cast back to
                // Integer.
                Integer img = (Integer) path;
                imageView.setImageResource(img);
            }
        });
        mVpBanner.start();
    }

    private void loadStations() {
        // The connectivity check uses the application context rather than the host activity.
        if (!NetworkUtils.isConnected(AppApplication.getApp())) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneType", 0);
        params.put("status", 1);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getStationList(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetObserver<LatLngBean>(disposables) {
                    @Override
                    protected void onSuccess(LatLngBean t) {
                    }
                });
    }

    /**
     * 查询充电记录
     */
    private void loadRecord() {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Asks for just the latest record.
        params.put("getRecordOnlyOne", true);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getChargeRecord(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetObserver<ChargeRecordBean>(disposables) {
                    @Override
                    protected void onSuccess(ChargeRecordBean t) {
                        // a running charge shows the charge page, as a scan does
                        if (t.getData() != null && t.getData().getRecord() != null && !TextUtils.equals(currentTag, "charge_fragment")) {
                            // switchTab creates chargeFragment if needed, so the next line has an
                            // instance. Because of the tag check, a resume while the charging page
                            // is already shown does not switch again. Example: record id 42 is
                            // passed as "42".
                            switchTab(chargeFragment, "charge_fragment");
                            chargeFragment.setChargeRecordId(String.valueOf(t.getData().getRecord().getId()));
                        }
                    }
                });
    }

    private void loadMember() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the stored "id", or an empty string if none; unlike the other loads, there is no
        // connectivity check first.
        params.put("memberId", SpUtils.getString("id", ""));
        RetrofitHelper.getInstance().create(MemberApi.class)
                .getMemberSetting(AppApplication.getGson().toJson(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetObserver<String>(disposables) {
                    @Override
                    protected void onSuccess(String t) {
                        // A body that is not a JSON object is only logged, and no settings are
                        // stored.
                        try {
                            saveSettings(new JSONObject(t));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Copies each top-level key into SpUtils as a string; for example, {"a":1} is stored as key
     * "a" with value "1".
     */
    public void saveSettings(JSONObject data) throws JSONException {
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            SpUtils.putString(key, data.getString(key));
        }
    }

}
