/*
 * Shows a site's picture URLs in a grid. Each cell is a centre-cropped ImageView, 100dp tall and
 * filling its column, with an error picture when a load fails. The adapter keeps its own copy of
 * the URLs, which setData refills.
 */
package com.zl.newenergy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;
import com.zl.newenergy.base.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A site's pictures in a grid: one square-cropped image per URL.
 */
public class PictureAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> pictures = new ArrayList<>();

    public PictureAdapter(Context context, List<String> pictures) {
        this.context = context;
        setData(pictures);
    }

    public void setData(List<String> pictures) {
        // Because the URLs are copied into this adapter's own list, later changes to the caller's
        // list do not reach the grid until setData runs again.
        this.pictures.clear();
        if (pictures != null) {
            this.pictures.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public String getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are built in code, so a recycled convertView is an ImageView made by this adapter.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) DensityUtils.dp2px(context, 100)));
        }
        // The picture loads on every bind, so a reused cell gets the new URL.
        ImageLoader.with(context).load(getItem(position)).error(R.mipmap.error_picture).into(imageView);
        return imageView;
    }
}
