/*
 * Shows a swipeable image carousel with a row of indicator dots. initView reads the styled
 * attributes, inflates custom_banner_layout and wires the ViewPager with a page-change listener, a
 * touch listener, a page transformer and a scroller set to 800 ms. setImages then installs an
 * adapter that repeats the items over a near-endless page range and redraws the dots. Auto-play
 * posts an AutoPlayTask on a static Handler shared by every instance. Detaching from the window
 * removes that task and all pending messages from the handler.
 */
package com.sollevia.fastlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollevia.fastlib.R;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends LinearLayout {
    ViewPager viewPager;
    private Context context;// 上下文
    /*********************
     * 定义自动滚动的布局属性配置
     *********************/
    int delaySecond;// 延迟时间之称为秒 默认5秒钟
    private int pointSize; // 指示点大小
    private int selectedPointDrawable; // 选中的指示点图片
    private int unselectedPointDrawable; // 未选中的指示点图片
    private int pointGravity; // 指示点的位置
    private LinearLayout pointLayout; // 指示layout
    /**
     * Number of real items, set by setImages; it is both the dot count and the modulus that maps
     * an endless pager position back to an item.
     */
    int itemCount = 1;
    int currentPosition = 0;

    private ImageLoader imageLoader;
    PageSelectListener pageListener;

    // 自动滚动消息处理handler
    static Handler autoPlayHandler;
    /**
     * Created lazily on the first startAutoPlay and then reused, so stopAutoPlay removes the same
     * Runnable instance that was posted.
     */
    private Runnable autoPlayRunnable;

    public BannerLayout(Context context) {
        this(context, null);
    }


    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Each call replaces the adapter, so the pager restarts on the new list. An empty list gives 0
     * pages and no dots.
     */
    public void setImages(@NonNull List<Object> urls) {
        itemCount = urls.size();
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context, urls);
        viewPager.setAdapter(pagerAdapter);
        // Redraws one dot per item, with the first dot marked as selected.
        setCurrentPoint(0);
    }

    /**
     * Loads each page's image; set it before setImages.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }


    /**
     * 自动播放
     */
    final void startAutoPlay() {
        // Does nothing until a handler has been assigned to the shared static field.
        if (autoPlayHandler == null) return;
        if (autoPlayRunnable == null) {
            autoPlayRunnable = new AutoPlayTask(this);
        }
        // delaySecond is in seconds, so the default 5 posts the task 5000 ms later. Calling this
        // twice without stopAutoPlay queues the same Runnable twice.
        autoPlayHandler.postDelayed(autoPlayRunnable, delaySecond * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
        // 移除handler中所有的回调和消息
        if (autoPlayHandler != null) {
            // Passing null clears every callback and message on the static handler, which every
            // BannerLayout shares, not only this view's task.
            autoPlayHandler.removeCallbacksAndMessages(null);
        }
    }

    public void stopAutoPlay() {
        if (autoPlayHandler == null || autoPlayRunnable == null) return;

        // Removes only this banner's task, so posts from other instances stay queued.
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
    }


    /**
     * 初始化属性和view
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // 初始化 注意第二个参数
        TypedArray tr = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        // 初始化默认值
        pointSize = tr.getDimensionPixelSize(R.styleable.BannerLayout_bannerPointSize, 14);
        // pointSize above defaults to 14 raw pixels, not dp, when the attribute is absent; gravity
        // defaults to centered dots.
        pointGravity = tr.getInt(R.styleable.BannerLayout_bannerPointGravity, Gravity.CENTER);
        delaySecond = tr.getInt(R.styleable.BannerLayout_bannerDelaySecond, 5);
        // When no drawable attributes are given, the library's point01 and point02 resources serve
        // as the selected and unselected dots.
        selectedPointDrawable = tr.getResourceId(R.styleable.BannerLayout_bannerPointDrawableSelected, R.drawable.point01);
        unselectedPointDrawable = tr.getResourceId(R.styleable.BannerLayout_bannerPointDrawableUnselected, R.drawable.point02);
        // 至关重要的一步 关闭 使用后其他地方就不可以使用
        tr.recycle();

        // Inflating with a null parent ignores the layout root's layout_ attributes, and addView
        // then gives it default params as the banner's child.
        View view = View.inflate(context, R.layout.custom_banner_layout, null);
        this.addView(view);

        viewPager = (ViewPager) view.findViewById(R.id.bannerViewPager);
        pointLayout = (LinearLayout) view.findViewById(R.id.bannerPointLayout);
        pointLayout.setGravity(pointGravity);

        // The page listener, the touch listener and the auto-play task all receive this banner
        // instance rather than the pager.
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        viewPager.setPageTransformer(true, new CascadeZoomPageTransformer());
        // 设置Viewpager 的滚动时长
        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        scroller.setScrollDuration(800);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setOnTouchListener(new BannerTouchListener(this));
    }

    /**
     * 设置当前的点
     *
     * @param currentPosition
     */
    final void setCurrentPoint(int currentPosition) {
        // All dots are discarded and rebuilt on every call, so the count follows itemCount after
        // setImages.
        pointLayout.removeAllViews();
        // 创建小黑点
        for (int i = 0; i < itemCount; i++) {
            ImageView img = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);
            // Each dot gets a 12 px left margin, so N dots take N × (pointSize + 12) px of width;
            // with the defaults, 5 dots need 130 px.
            layoutParams.setMargins(12, 0, 0, 0);
            img.setLayoutParams(layoutParams);
            // 设置显示的图片
            if (currentPosition == i) {
                img.setImageResource(selectedPointDrawable);
            } else {
                img.setImageResource(unselectedPointDrawable);
            }
            pointLayout.addView(img);
        }
    }

    /**
     * Called from instantiateItem with the fresh ImageView and the raw list element, so the
     * implementation decides how that element becomes an image.
     */
    public interface ImageLoader {
        void loadImage(final ImageView imageView, Object data);
    }


    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    /**
     * Declared as an inner, non-static class, so it reads the banner's current itemCount and
     * imageLoader each time a page is created.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<Object> items = new ArrayList<>();

        BannerPagerAdapter(Context context, List<Object> url) {
            super();
            this.context = context;
            items.clear();
            // Copies the list, so later changes to the caller's list do not reach the pager.
            items.addAll(url);
        }

        @Override
        public int getCount() {
            if (items == null || items.size() == 0) return 0;
            // Reports Integer.MAX_VALUE so the user can keep swiping forward; instantiateItem
            // folds each position back into the list with a modulus.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 创建布局参数
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 创建图片
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 取出当前位置对应的数据并加载
            Object o = items.get(position % itemCount);
            // The element was picked with position % itemCount: with 3 images, page 7 gets item 1,
            // the second one. Without a loader the page stays empty.
            if (imageLoader != null) imageLoader.loadImage(imageView, o);
            // 设置点击事件
            imageView.setOnClickListener(new BannerItemClickListener(this, position));
            // 把图片添加到容器
            container.addView(imageView, params);
            // The click listener above gets the raw pager position, not the folded item index. The
            // returned view serves as the page key for isViewFromObject and destroyItem.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it from its window of kept pages.
            container.removeView((View) object);
        }
    }
}
