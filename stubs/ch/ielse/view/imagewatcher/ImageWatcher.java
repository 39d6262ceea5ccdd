/*
 * Stand-in for ImageWatcher (ch.ielse.view.imagewatcher, not served by Maven Central): a full-size
 * overlay that, on show, pages through the given picture URLs starting at the tapped picture,
 * each loaded through the app's Loader (the error image when loading fails). A tap closes it; a
 * long press is reported to the OnPictureLongPressListener.
 */
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * show copies the URL list and takes its start page from the key under which imageGroupList holds
 * the tapped view, or 0 when that view is not in it; the start is clamped into the list (an empty
 * list gives 0) and the overlay, GONE until then, is shown on top. The pager builds each page
 * lazily through newPicture, which passes that page's URL to whatever Loader was set beforehand;
 * with no Loader the page stays blank. A failed load shows the given drawable, or else
 * errorImageRes unless that is 0.
 */
public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private int errorImageRes;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** Keeps the pictures below a translucent status bar of this height. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    /**
     * Shows urlList, starting at the picture of the tapped view; imageGroupList holds the views of
     * the pictures under their index in urlList.
     */
    public void show(ImageView tapped, SparseArray<ImageView> imageGroupList, List<String> urlList) {
        urls.clear();
        urls.addAll(urlList);
        int start = imageGroupList.indexOfValue(tapped) >= 0 ? imageGroupList.keyAt(imageGroupList.indexOfValue(tapped)) : 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = newPicture(container.getContext(), position);
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(start, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    private ImageView newPicture(Context context, final int position) {
        final ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        picture.setOnClickListener(v -> setVisibility(GONE));
        picture.setOnLongClickListener(v -> {
            if (longPressListener != null) {
                longPressListener.onPictureLongPress(picture, urls.get(position), position);
            }
            return true;
        });
        if (loader != null) {
            loader.load(context, urls.get(position), new LoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    picture.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    picture.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        picture.setImageDrawable(errorDrawable);
                    } else if (errorImageRes != 0) {
                        picture.setImageResource(errorImageRes);
                    }
                }
            });
        }
        return picture;
    }
}
