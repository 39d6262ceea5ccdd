/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): an ImageView that loads an
 * image URI, or a controller's, by handing it to Glide (Glide plays animated GIFs). res: URIs
 * (UriUtil.LOCAL_RESOURCE_SCHEME) name a drawable id. While loading, and if loading fails, the
 * hierarchy's placeholder shows, or else the image resource set just before. A positive aspect
 * ratio (width / height) sets the height from the measured width.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();
    private DraweeController controller;
    private float aspectRatio;
    private int imageResourceId;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        load(((PipelineDraweeController) controller).getUri());
    }

    @Override
    public void setImageResource(int resId) {
        imageResourceId = resId;
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        load(uri);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    private void load(Uri uri) {
        Object model = uri;
        if (uri != null && UriUtil.LOCAL_RESOURCE_SCHEME.equals(uri.getScheme())) {
            model = Integer.valueOf(uri.getLastPathSegment());
        }
        int placeholder = hierarchy.getPlaceholderImageId() != 0 ? hierarchy.getPlaceholderImageId() : imageResourceId;
        imageResourceId = 0;
        Glide.with(this).load(model).placeholder(placeholder).into(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / aspectRatio));
        }
    }
}
