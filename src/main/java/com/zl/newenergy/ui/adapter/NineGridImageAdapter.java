/*
 * Holds a list of picture URLs for a nine-image grid and loads the one at a given position into a
 * given ImageView through ImageLoader. The same RequestOptions and transition are applied to every
 * picture.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zl.newenergy.base.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a NineGridView, loaded through ImageLoader with the given options and transition.
 */
public class NineGridImageAdapter {
    private final Context context;
    private final RequestOptions options;
    private final DrawableTransitionOptions transition;
    private final List<String> urls;

    public NineGridImageAdapter(Context context, RequestOptions options, DrawableTransitionOptions transition, List<String> urls) {
        this.context = context;
        this.options = options;
        this.transition = transition;
        // A null list is kept as empty, so getCount gives 0 instead of throwing.
        this.urls = urls == null ? new ArrayList<>() : urls;
    }

    public int getCount() {
        return urls.size();
    }

    public void onDisplayImage(ImageView imageView, int position) {
        // position must be below getCount, because urls.get throws otherwise.
        ImageLoader.with(context).load(urls.get(position)).apply(options).transition(transition).into(imageView);
    }
}
