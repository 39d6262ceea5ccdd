/*
 * Builds a screen of four scrollable pages inside a BadViewPager. initViews creates the shared
 * views list and calls setupViewPager. setupViewPager fills that list, then installs a
 * PagerAdapter that serves the same views by position. Each page is a ScrollView wrapped around a
 * vertical column of gray blocks, so vertical scrolling sits inside horizontal paging.
 */
package com.zl.newenergy.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.widget.BadViewPager;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class ScrollConflictActivity extends ToolbarActivity {
    @BindView(R.id.vp)
    BadViewPager mVp;

    List<View> views;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("滑动冲突");

        views = new ArrayList<>();

        setupViewPager(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scroll_conflict;
    }

    private void setupViewPager(boolean complex) {


        // fromArray with no scheduler emits on this thread before subscribe returns, so all four
        // pages are in views before the adapter below reads its size.
        addDisposable( Flowable.fromArray("view1", "view2", "view3", "view4").subscribe(content -> {
            LinearLayout ll = new LinearLayout(ScrollConflictActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);

            LinearLayout vertical = new LinearLayout(ScrollConflictActivity.this);
            vertical.setOrientation(LinearLayout.VERTICAL);

            ScrollView sl = new ScrollView(ScrollConflictActivity.this);
            // Math.random() returns a value in [0, 1), so the gray level falls between 150 and
            // 255; for example, 0.5 gives 203.
            int shade = (int) (150 + Math.random() * 106);
            ll.setBackgroundColor( Color.rgb(shade, shade, shade) ) ;
            // These heights are raw pixels, so the top block is 320 px tall.
            vertical.addView( ll, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, 320));
            sl.addView( vertical, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Complex pages add eight more blocks of 240 px each, in darker grays from 50 to 205.
            // This makes the column tall enough to scroll.
            if (complex) {
                for (int n = 0; n < 8; n++) {
                    LinearLayout ll2 = new LinearLayout(ScrollConflictActivity.this);
                    ll2.setOrientation(LinearLayout.VERTICAL);
                    int shade2 = (int) (50 + Math.random() * 156);
                    ll2.setBackgroundColor(Color.rgb(shade2, shade2, shade2));
                    vertical.addView(ll2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                }
            }
            sl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.MATCH_PARENT));


            views.add(sl);

        }));
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view itself, matching what instantiateItem returns.
                return view == object;
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it in views, so the same page is
                // reused when it comes back into range.
                container.removeView(views.get(position));
            }
        });
    }
}
