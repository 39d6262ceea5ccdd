/*
 * Search screen that holds a map fragment and a list fragment in one container and switches
 * between them with the header's right button. Each fragment is added once and afterwards only
 * shown or hidden, and fragmentFlag records which one is visible. The static fields outlive each
 * instance. So the position, the charge list and the first-launch flag are shared by all instances
 * for the life of the process.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.model.charge.position.ChargeSiteBean;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MapAndListActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private HomeMapFragment tabHomeMapFragment;
    private HomeMapListFragment tabHomeMapListFragment;
    private boolean fragmentFlag = false;//true为地图，false为列表
    public static LatLng POS_NOW = null;
    public static LatLng POS_CAR = null;
    public static List<ChargeSiteBean> CHARGE_LIST = new ArrayList<ChargeSiteBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setHeadVisibility(true);
        setTitle("查找站点");
        initData();
        setBtnRight(R.mipmap.navigation_map);

        // The button shows the icon of the other view: from the list it switches to the map and
        // shows the list icon, and the reverse.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fragmentFlag) {
                    switch2MapFragment();
                    setBtnRight(R.mipmap.map_listm);
                } else {
                    switch2ListFragment();
                    setBtnRight(R.mipmap.navigation_map);
                }
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_map_and_list);
        fragmentManager = getSupportFragmentManager();
    }

    private void initData() {
        // On the first creation in the process, the map is shown for 2000 ms; then the timer
        // thread sets flag and switches to the list on the main thread. Later creations go
        // straight to the list.
        if (!MapAndListActivity.flag) {
            switch2MapFragment();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    MapAndListActivity.flag = true;
                    runOnUiThread(() -> switch2ListFragment());
                }
            };
            timer.schedule(task, 2000);
        } else {
            switch2ListFragment();
        }
    }

    /**
     * Static, so once set it stays true for every later instance.
     */
    private static Boolean flag = false;

    public void switch2MapFragment() {
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        if (tabHomeMapFragment == null) {
            tabHomeMapFragment = new HomeMapFragment();
            // Added only on first use; later calls show the existing instance, so the fragment and
            // its state are kept between switches.
            fTransaction.add(R.id.map_list_content_ly, tabHomeMapFragment);
        } else {
            fTransaction.show(tabHomeMapFragment);
        }
        if (tabHomeMapListFragment != null) {
            fTransaction.hide(tabHomeMapListFragment);
        }
        fragmentFlag = true;
        fTransaction.commit();
    }

    public void switch2ListFragment() {
        try {
            FragmentTransaction fTransaction = fragmentManager.beginTransaction();
            if (tabHomeMapListFragment == null) {
                tabHomeMapListFragment = new HomeMapListFragment();
                fTransaction.add(R.id.map_list_content_ly, tabHomeMapListFragment);
            } else {
                fTransaction.show(tabHomeMapListFragment);
            }
            if (tabHomeMapFragment != null) {
                fTransaction.hide(tabHomeMapFragment);
            }
            fragmentFlag = false;
            // commitAllowingStateLoss lets the delayed switch from the timer go through even if
            // the activity has already saved its state, where commit would throw an
            // IllegalStateException.
            fTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
