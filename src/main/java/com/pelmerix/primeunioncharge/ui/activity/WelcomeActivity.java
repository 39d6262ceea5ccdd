/*
 * First-run guide. A ViewPager builds one full-screen coloured TextView for each entry of PAGES,
 * and the start button is visible only on the last page. Tapping the button stores is_first as
 * false, opens the login screen and finishes the guide. PAGES and COLORS are indexed by the same
 * position, so the two arrays must stay the same length.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;

/**
 * 首次启动的引导页：左右滑动浏览，最后一页点“立即体验”后记下已不是首次启动（is_first），进入登录页
 */
public class WelcomeActivity extends Activity {

    private static final String[] PAGES = {"附近站点\n地图、列表一键查找", "扫码充电\n实时查看充电进度", "钱包充值\n支付宝、微信、银联"};
    /**
     * ARGB colours, one per page in PAGES order; an array shorter than PAGES would throw in
     * instantiateItem.
     */
    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        final Button btn_start = (Button) findViewById(R.id.welcome_start_btn);
        ViewPager viewPager = (ViewPager) findViewById(R.id.welcome_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(WelcomeActivity.this);
                page.setText(PAGES[position]);
                page.setTextSize(24);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(COLORS[position]);
                // The adapter adds the page to the container itself; destroyItem removes it again
                // when the pager drops that page.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last index (2 for three pages) shows the button, and swiping back from
                // the last page hides it again.
                btn_start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_first is written only here, and finish removes the guide from the back stack
                // so Back on the login screen does not return to it.
                TheSharePrefencesManager.put("is_first", false);
                startActivity(new Intent(WelcomeActivity.this, PhoneLoginAndWxLoginActivity.class));
                finish();
            }
        });
    }
}
