/*
 * Pager adapter for the banner. Each page is an ImageView created when needed, the page view
 * serves as its own key, and destroyItem removes it. The three lists are read by the same index.
 */
package com.pelmerix.primeunioncharge.utils.bannerutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageManager;

import java.util.List;

/**
 * 首页广告轮播：每页一张图；链接类型不为0且有链接时，点击打开链接（相对路径接在 HOME_URL 后）
 */
public class PicAdapter extends PagerAdapter {

    private Context context;
    private List<String> pics;
    private List<Integer> linkTypes;
    private List<String> links;

    /**
     * links and linkTypes must be at least as long as pics, because a click reads them at the
     * page's index.
     */
    public PicAdapter(Context context, List<String> pics, List<Integer> linkTypes, List<String> links) {
        this.context = context;
        this.pics = pics;
        this.linkTypes = linkTypes;
        this.links = links;
    }

    @Override
    public int getCount() {
        // The page count follows pics only.
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        // Crops the picture to fill the page while keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageManager.Load(pics.get(position), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = links.get(position);
                // Link type 0, a null link or an empty link makes the click do nothing.
                if (linkTypes.get(position) != 0 && link != null && !link.isEmpty()) {
                    // "/a.html" becomes HOME_URL + "/a.html", and a link without a leading slash
                    // is opened as given.
                    String url = link.startsWith("/") ? TheHTTPConfig.HOME_URL + link : link;
                    // Handed to whatever app handles ACTION_VIEW for that URI.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
