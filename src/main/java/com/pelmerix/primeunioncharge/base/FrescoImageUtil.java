/*
 * Sets up Fresco and loads images into SimpleDraweeView instances from local files, resources or
 * network URLs. Network thumbnail loaders append an @-suffix of size and flag segments to the URL
 * before parsing it. They build it either inline or through getThumbnailUrl, which
 * getThumbnailUrlSize and getThumbnailUrl2000 narrow with fixed arguments. Overloads with fewer
 * parameters fill in defaults and delegate to fuller ones. Every loader needs Fresco to be
 * initialized first, which BaseApplication does through initFresco at startup.
 */
package com.pelmerix.primeunioncharge.base;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.pelmerix.primeunioncharge.R;
import com.ta.utdid2.android.utils.StringUtils;

public class FrescoImageUtil {

    private static final String TAG = FrescoImageUtil.class.getSimpleName();
    /**
     * These values become the digit before the trailing "l": 0 when isHandle is true, 1 when it is
     * false.
     */
    public static final int IS_HANDLE_THUMBNAIL = 0;
    public static final int IS_NOT_HANDLE_THUMBNAIL = 1;

    /**
     * Codes for the "e" segment that getThumbnailUrl writes; any value other than 0 or 2 is
     * written as 1.
     */
    public static final int ZOOM_FIRST_EDGE_WIDTH_LONG = 0;
    public static final int ZOOM_FIRST_EDGE_WIDTH_SHORT = 1;
    public static final int ZOOM_FIRST_EDGE_FORCE = 2;

    /**
     * 依据宽/高度(0/1）等比例缩放，缩放限制为用户所设置的值（w/h）
     */
    public static final int ZOOM_SINGLE_EDGE_WIDTH = 0;
    /**
     * Used as the type argument: 0 appends "w" and 1 appends "h" after the size.
     */
    public static final int ZOOM_SINGLE_EDGE_HEIGHT = 1;
    /**
     * Overwritten by every getDraweeController call, so it only ever holds the controller built
     * most recently.
     */
    private static DraweeController controller = null;

    /**
     * 初始化Fresco ImagePipelineConfig配置
     *
     * @param context 上下文
     */
    public static void initFresco(Context context) {
        // Builds a default pipeline configuration. This must run before any SimpleDraweeView is
        // inflated or given an image.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .build();
        Fresco.initialize(context, config);
    }

    public static void loadLocalImage(SimpleDraweeView draweeView, String imagePath) {
        draweeView.setImageURI(Uri.parse("file://" + imagePath));
    }

    public static void loadLocalImageWithController(SimpleDraweeView draweeView, String imageUrl) {
        draweeView.setController(getDraweeController(draweeView, "file://" + imageUrl));
    }

    /**
     * 下载图片
     */
    public static void loadNetworkImage(SimpleDraweeView draweeView, String imageUrl) {
        // The white placeholder is set before the URI, so it shows while the image loads.
        draweeView.getHierarchy().setPlaceholderImage(R.color.white);
        // When StringUtils.isEmpty reports the URL empty, the fixed string "notaurl" is parsed
        // instead of the given value.
        draweeView.setImageURI(Uri.parse(StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl));
    }

    public static void inviteAppGifImage(SimpleDraweeView draweeView, int resId) {
        // A null view is ignored and no controller is built.
        if (null != draweeView) {
            Uri uri =
                    new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(resId)).build();

            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();

            draweeView.setController(draweeController);
        }
    }

    /**
     * 加载网络gif图片并自动播放
     */
    public static void loadGifPicOnNet(SimpleDraweeView simpleDraweeView, @NonNull String gifUrl, float aspectRatio) {

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(gifUrl))
                .setAutoPlayAnimations(true)
                .build();
        // A ratio of zero or less leaves the view's current aspect ratio untouched.
        if (aspectRatio > 0) {
            simpleDraweeView.setAspectRatio(aspectRatio);
        }
        simpleDraweeView.setController(draweeController);
    }

    /**
     * 下载图片
     */
    public static void loadNetworkImage(SimpleDraweeView draweeView, String imageUrl, @DrawableRes int defaultImgId) {
        draweeView.getHierarchy().setPlaceholderImage(defaultImgId);
        draweeView.setImageURI(Uri.parse(StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl));
    }

    /**
     * 加载等比例缩略图；依据宽/高度(0/1）等比例缩放，缩放为用户所设置的值（w/h）。
     *
     * @param draweeView       待加载图片的view
     * @param type             0:等比缩放宽；1：等比缩放高;
     * @param sizeThumbnailize 缩略图大小
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, int type, int sizeThumbnailize) {
        // Defaults isHandle to true, so the suffix ends in "_0l".
        loadNetworkImageThumbnail(draweeView, imageUrl, type, sizeThumbnailize, true);
    }

    /**
     * 加载等比例缩略图；依据宽/高度(0/1）等比例缩放，缩放为用户所设置的值（w/h）。
     *
     * @param draweeView       待加载图片的view
     * @param type             0:等比缩放宽；1：等比缩放高;
     * @param sizeThumbnailize 缩略图大小
     * @param isHandle         true 追加 0l，false 追加 1l
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, int type, int sizeThumbnailize,
                                                 boolean isHandle) {
        draweeView.getHierarchy().setPlaceholderImage(R.color.white);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        StringBuilder coverImageUrl = new StringBuilder(s);
        coverImageUrl.append("@").append(sizeThumbnailize);
        if (type == ZOOM_SINGLE_EDGE_WIDTH) {
            coverImageUrl.append("w");
        } else if (type == ZOOM_SINGLE_EDGE_HEIGHT) {
            coverImageUrl.append("h");
        }
        coverImageUrl.append("_");
        if (isHandle) {
            coverImageUrl.append(String.valueOf(IS_HANDLE_THUMBNAIL));
        } else {
            coverImageUrl.append(String.valueOf(IS_NOT_HANDLE_THUMBNAIL));
        }
        coverImageUrl.append("l");
        draweeView.setImageURI(Uri.parse(coverImageUrl.toString()));
    }

    /**
     * 加载等比例缩略图；依据宽/高度(0/1）等比例缩放，缩放为用户所设置的值（w/h）。
     *
     * @param draweeView       待加载图片的view
     * @param type             0:等比缩放宽；1：等比缩放高;
     * @param sizeThumbnailize 缩略图大小
     * @param isHandle         true 追加 0l，false 追加 1l
     * @param defaultImg       默认图片
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, int type, int sizeThumbnailize,
                                                 boolean isHandle, @DrawableRes int defaultImg) {
        // Same suffix building as the previous overload; only the placeholder comes from the
        // caller.
        draweeView.getHierarchy().setPlaceholderImage(defaultImg);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        StringBuilder coverImageUrl = new StringBuilder(s);
        coverImageUrl.append("@").append(sizeThumbnailize);
        if (type == ZOOM_SINGLE_EDGE_WIDTH) {
            coverImageUrl.append("w");
        } else if (type == ZOOM_SINGLE_EDGE_HEIGHT) {
            coverImageUrl.append("h");
        }
        coverImageUrl.append("_");
        if (isHandle) {
            coverImageUrl.append(String.valueOf(IS_HANDLE_THUMBNAIL));
        } else {
            coverImageUrl.append(String.valueOf(IS_NOT_HANDLE_THUMBNAIL));
        }
        coverImageUrl.append("l");
        draweeView.setImageURI(Uri.parse(coverImageUrl.toString()));
    }

    /**
     * 加载指定w/h缩略图
     *
     * @param draweeView  待加载图片的view
     * @param imageUrl    图片地址
     * @param sizeXSize   指定的宽
     * @param sizeYThumbY 指定的高
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, long sizeXSize, long sizeYThumbY) {
        // Passes zoomFirstEdge 0, which getThumbnailUrl writes as "0e".
        loadNetworkImageThumbnail(draweeView, imageUrl, sizeXSize, sizeYThumbY, 0);
    }

    /**
     * 加载指定w/h缩略图
     *
     * @param draweeView    待加载图片的view
     * @param imageUrl      图片地址
     * @param sizeXSize     指定的宽
     * @param sizeYThumbY   指定的高
     * @param zoomFirstEdge 依据宽/高哪一边缩放(0/1/2)
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, long sizeXSize, long sizeYThumbY,
                                                 int zoomFirstEdge) {
        // Passes isHandle true, so the URL ends in "_0l".
        loadNetworkImageThumbnail(draweeView, imageUrl, sizeXSize, sizeYThumbY, zoomFirstEdge, true);
    }

    /**
     * 加载指定w/h缩略图
     *
     * @param draweeView    待加载图片的view
     * @param imageUrl      图片地址
     * @param sizeXSize     指定的宽
     * @param sizeYThumbY   指定的高
     * @param zoomFirstEdge 依据宽/高哪一边缩放(0/1/2)
     * @param isHandle      true 追加 0l，false 追加 1l
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, long sizeXSize, long sizeYThumbY,
                                                 int zoomFirstEdge, boolean isHandle) {
        // Resets the view to the white resource before the new URI is assigned.
        draweeView.setImageResource(R.color.white);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        // 384w_384h_1e_{0/1}l
        s = getThumbnailUrl(s, zoomFirstEdge, sizeXSize, sizeYThumbY, isHandle);
        draweeView.setImageURI(Uri.parse(s));
    }

    /**
     * 加载宽高为2000的缩略图
     *
     * @param draweeView 待加载图片的view
     * @param imageUrl   图片地址
     */
    public static void loadNetworkImageThumbnail2000(SimpleDraweeView draweeView, String imageUrl) {
        draweeView.setImageResource(R.color.white);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        // Appends "@2000w_2000h_0e_1l" to the URL.
        s = getThumbnailUrl2000(s);
        draweeView.setImageURI(Uri.parse(s));
    }

    /**
     * 加载宽高均为指定值的缩略图
     *
     * @param draweeView    待加载图片的view
     * @param imageUrl      图片地址
     * @param sizeThumbnail 指定的wh
     */
    public static void loadNetworkImageThumbnailSize(SimpleDraweeView draweeView, String imageUrl, long sizeThumbnail) {
        draweeView.setImageResource(R.color.white);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        s = getThumbnailUrlSize(s, sizeThumbnail);
        draweeView.setImageURI(Uri.parse(s));
    }

    /**
     * 加载等比例缩放
     *
     * @param draweeView 待加载图片的view
     * @param sizeThumY  缩放百分比
     */
    public static void loadNetworkImageThumbnail(SimpleDraweeView draweeView, String imageUrl, int sizeThumY) {
        draweeView.setImageResource(R.color.white);
        String s = StringUtils.isEmpty(imageUrl) ? "notaurl" : imageUrl;
        StringBuilder coverImageUrl = new StringBuilder(s);
        // Example: sizeThumY 50 appends "@50p".
        coverImageUrl.append("@").append(sizeThumY).append("p");
        draweeView.setImageURI(Uri.parse(coverImageUrl.toString()));
    }

    /**
     * 拼接缩略图地址：@{宽}w_{高}h_{缩放边}e_{0/1}l
     */
    public static String getThumbnailUrl(String location, int zoomFirstEdge, long sizeXSize, long sizeYThumbY, boolean isHandle) {
        StringBuilder coverImageUrl = new StringBuilder(location);
        coverImageUrl.append("@").append(sizeXSize).append("w");
        coverImageUrl.append("_").append(sizeYThumbY).append("h");
        coverImageUrl.append("_");
        // Only 2 and 0 map to themselves; every other value, including unknown codes, is written
        // as 1.
        if (zoomFirstEdge == ZOOM_FIRST_EDGE_FORCE) {
            coverImageUrl.append(2);
        } else if (zoomFirstEdge == ZOOM_FIRST_EDGE_WIDTH_LONG) {
            coverImageUrl.append(0);
        } else coverImageUrl.append(1);
        coverImageUrl.append("e");
        coverImageUrl.append("_");
        // These literals match IS_HANDLE_THUMBNAIL and IS_NOT_HANDLE_THUMBNAIL.
        if (isHandle) {
            coverImageUrl.append(String.valueOf(0));
        } else {
            coverImageUrl.append(String.valueOf(1));
        }
        coverImageUrl.append("l");
        return coverImageUrl.toString();
    }

    /**
     * 取宽高均为指定值的缩略图地址
     */
    public static String getThumbnailUrlSize(String s, long sizeThumbnail) {
        // Fixes the edge to 0 and isHandle to false, so size 300 gives "@300w_300h_0e_1l".
        return getThumbnailUrl(s, 0, sizeThumbnail, sizeThumbnail, false);

    }

    public static String getThumbnailUrl2000(String location) {
        return getThumbnailUrlSize(location, 2000);
    }

    /**
     * 加载图片
     */
    public static void loadNetworkImageWithController(SimpleDraweeView draweeView, String imageUrl) {
        draweeView.setController(getDraweeController(draweeView, imageUrl));
    }

    private static DraweeController getDraweeController(SimpleDraweeView draweeView, String imageUrl) {
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one. The result is also stored in the static controller field.
        controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                // 自动播放
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(imageUrl))
                .build();
        return controller;

    }
}
