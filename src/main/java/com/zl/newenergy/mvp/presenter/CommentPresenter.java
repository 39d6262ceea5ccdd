/*
 * Drives the comment and post screens through three network steps, each started by the screen from
 * a view callback. compressImages builds upload parts off the main thread and hands them to
 * view.onImagesCompressed. uploadImages posts those parts and joins the returned addresses into
 * view.submitComment. addComment or releaseDynamic then sends the JSON form through submit. Every
 * callback goes through the nullable view field, and all subscriptions share one
 * CompositeDisposable that detachView clears.
 */
package com.zl.newenergy.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.mvp.view.OrderView;
import com.zl.newenergy.net.helper.JsonAnswerObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.CommentApi;
import com.zl.newenergy.utils.RxSchedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Order comments and forum posts: compresses the picked images, uploads them, then stores the
 * comment (addComment) or publishes the post (releaseDynamic). Both take the same fields: the
 * charge record commented on (or null), city and address, the text, the star level (or null),
 * latitude and longitude, the uploaded pictures (comma-separated), the topic (or null) and the
 * kind (1 order comment, 2/3 post).
 */
public class CommentPresenter {
    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * The view is null before attachView and after detachView, so every callback checks it because
     * answers may arrive after the screen has left.
     */
    private OrderView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(OrderView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear disposes the running compression and calls but leaves the container usable, so the
        // presenter can be attached and used again.
        disposables.clear();
    }

    public void addComment(Long chargeId, String city, String address, String content, Integer level,
                           String lat, String lng, String pictures, Integer topicId, int type) {
        // true makes submit call api.addComment and end with view.onCommentSuccess; releaseDynamic
        // passes false for api.releaseDynamic and view.finishWithResult.
        submit(true, fields(chargeId, city, address, content, level, lat, lng, pictures, topicId, type));
    }

    public void releaseDynamic(Long chargeId, String city, String address, String content, Integer level,
                               String lat, String lng, String pictures, Integer topicId, int type) {
        submit(false, fields(chargeId, city, address, content, level, lat, lng, pictures, topicId, type));
    }

    /** Scales each image down to MAX_SIDE and stores it as JPEG in the cache, off the main thread. */
    public void compressImages(List<String> paths, Context context) {
        // The cache directory is read here on the calling thread, so the background callable
        // captures only the File and not the Context.
        File dir = context.getCacheDir();
        disposables.add(Observable.fromCallable(() -> {
            List<String> compressed = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                // The index keeps names apart within one batch when the millisecond clock does not
                // move. If any compress call throws, the whole callable fails and only the error
                // toast runs, with no partial list.
                compressed.add(compress(new File(paths.get(i)), new File(dir, "comment_" + System.currentTimeMillis() + "_" + i + ".jpg")));
            }
            return compressed;
        }).compose(RxSchedulers.applySchedulers()).subscribe(compressed -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (String path : compressed) {
                File file = new File(path);
                // All parts share the form field "uploadFile" and are labelled image/jpeg,
                // including a source file that compress returned unchanged.
                parts.add(MultipartBody.Part.createFormData("uploadFile", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file)));
            }
            if (view != null) {
                // Both the parts and their paths go to the view, whose default forwards them to
                // uploadImages.
                view.onImagesCompressed(parts, compressed);
            }
        }, e -> {
            if (view != null) {
                view.showMessage("图片压缩失败");
            }
        }));
    }

    /** Uploads the images; their addresses go on to the comment or post. */
    public void uploadImages(List<MultipartBody.Part> parts, List<String> paths) {
        if (view != null) {
            // The loading shown here is hidden by Answer on both success and error.
            view.showLoading();
        }
        RetrofitHelper.getInstance().create(CommentApi.class).uploadImages(parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Answer(disposables) {
                    @Override
                    protected void onAnswer(JSONObject data) {
                        JSONArray urls = data.optJSONArray("data");
                        StringBuilder pictures = new StringBuilder();
                        // A missing "data" array yields an empty string. For ["a","b"] the builder
                        // gives "a,b", with a comma only before the second and later entries.
                        for (int i = 0; urls != null && i < urls.length(); i++) {
                            pictures.append(i == 0 ? "" : ",").append(urls.optString(i));
                        }
                        if (view != null) {
                            view.submitComment(pictures.toString());
                        }
                    }
                });
    }

    private void submit(boolean comment, Map<String, Object> fields) {
        if (view != null) {
            view.showLoading();
        }
        String json = AppApplication.getGson().toJson(fields);
        CommentApi api = RetrofitHelper.getInstance().create(CommentApi.class);
        (comment ? api.addComment(json) : api.releaseDynamic(json))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Answer(disposables) {
                    @Override
                    protected void onAnswer(JSONObject data) {
                        // Nothing is shown once detached, although the server has already stored
                        // the comment or post.
                        if (view == null) {
                            return;
                        }
                        view.showMessage(data.optString("message", "提交成功"));
                        if (comment) {
                            view.onCommentSuccess();
                        } else {
                            view.finishWithResult();
                        }
                    }
                });
    }

    private static Map<String, Object> fields(Long chargeId, String city, String address, String content, Integer level,
                                              String lat, String lng, String pictures, Integer topicId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", chargeId);
        map.put("city", city);
        map.put("address", address);
        map.put("content", content);
        // The star level travels under the key "grade".
        map.put("grade", level);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pictures", pictures);
        map.put("topicId", topicId);
        map.put("type", type);
        return map;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes at a
     * power-of-two sample size. For 4000x3000, 4000 and then 2000 exceed 1280, so inSampleSize
     * becomes 4 and the bitmap is about 1000x750.
     */
    private static String compress(File source, File target) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Integer division; if the bounds pass fails, the sizes are negative, so the loop never
        // runs and the null check below returns the source path.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            // not a picture this device decodes: sent as it is
            return source.getPath();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            // JPEG at quality 80; try-with-resources closes the stream before the bitmap is
            // recycled.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return target.getPath();
    }

    /** Hides the loading dialog however the call ends; a failure shows the server's message. */
    private abstract class Answer extends JsonAnswerObserver {
        /**
         * The presenter's shared disposables are handed on so detachView also cancels these calls.
         */
        Answer(CompositeDisposable disposables) {
            super(disposables);
        }

        @Override
        protected void onSuccess(String answer) {
            if (view != null) {
                view.hideLoading();
            }
            // The loading is hidden before super runs, so the view calls made from onAnswer come
            // after the dialog is gone.
            super.onSuccess(answer);
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.hideLoading();
            }
            super.onError(e);
        }
    }
}
