/*
 * Shows the start and end coordinates from the START_LAT, START_LONG, END_LAT and END_LONG double
 * extras under the base title bar.
 */
package com.pelmerix.primeunioncharge.mapnavi;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

/**
 * 导航页：起点 START_LAT/START_LONG，终点 END_LAT/END_LONG（double）。
 * 这里没有导航引擎，只显示起点与终点；标题栏返回键离开。
 */
public class GPSNaviActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setTitle, because the base setContentView assigns tv_title while
        // building the title bar.
        setContentView(R.layout.activity_gps_navi);
        setTitle("导航");
        // A missing extra reads as 0, so an absent coordinate is shown as 0.0.
        double startLat = getIntent().getDoubleExtra("START_LAT", 0);
        double startLong = getIntent().getDoubleExtra("START_LONG", 0);
        double endLat = getIntent().getDoubleExtra("END_LAT", 0);
        double endLong = getIntent().getDoubleExtra("END_LONG", 0);
        ((TextView) findViewById(R.id.tv_navi_start)).setText("起点：" + startLat + "," + startLong);
        ((TextView) findViewById(R.id.tv_navi_end)).setText("终点：" + endLat + "," + endLong);
    }
}
