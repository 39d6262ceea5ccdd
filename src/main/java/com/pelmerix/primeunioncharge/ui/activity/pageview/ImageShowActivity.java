/*
 * Full-screen image gallery. URLs come from the infos extra, an inner PagerAdapter creates a
 * TouchImageView for each page and loads it through ImageManager, and a counter shows the current
 * page as n/total. setPrimaryItem hands the current page's image view to ImageShowViewPager so
 * that paging can depend on it.
 */
package com.pelmerix.primeunioncharge.ui.activity.pageview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片浏览：extras infos（图片地址列表）与 page（先显示的序号），左右翻页，放大后可拖动
 */
public class ImageShowActivity extends BaseActivity {

    private ArrayList<String> infos;
    private ImageShowViewPager image_pager;
    private TextView tv_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        setTitle("实景图");
        infos = getIntent().getStringArrayListExtra("infos");
        // A missing extra becomes an empty list so that getCount and the counter still work; the
        // counter then shows 1/0.
        if (infos == null) {
            infos = new ArrayList<>();
        }
        tv_page = (TextView) findViewById(R.id.tv_page);
        image_pager = (ImageShowViewPager) findViewById(R.id.image_pager);
        image_pager.setAdapter(new ImagePagerAdapter());
        image_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int page = getIntent().getIntExtra("page", 0);
        // false jumps to the page without animation, and the counter is set by hand for this
        // starting page.
        image_pager.setCurrentItem(page, false);
        showPage(page);
    }

    private void showPage(int position) {
        // position is zero-based, so index 2 of 5 images shows 3/5.
        tv_page.setText((position + 1) + "/" + infos.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(ImageShowActivity.this);
            ImageManager.Load(infos.get(position), imageView);
            // The adapter adds the view to the container itself and returns it as the key object;
            // destroyItem removes it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // 翻页规则由当前页的图片决定（见 ImageShowViewPager）
            image_pager.mCurrentView = (TouchImageView) object;
        }
    }
}
