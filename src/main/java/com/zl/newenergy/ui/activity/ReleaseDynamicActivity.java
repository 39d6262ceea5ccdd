/*
 * Lets the user write a post with text, up to three images, an optional picked address and an
 * optional topic, then publishes it through CommentPresenter, which is attached in initViews and
 * detached in onDestroy. The image grid's data is a list of paths ending with a "-1" marker that
 * stands for the add tile while fewer than three images are chosen. The image, address and topic
 * pickers return through onActivityResult under request codes 100, 101 and 102. A post without
 * images is sent straight away. With images, the paths first go to compressImages, and the
 * OrderView callbacks uploadImages and publishWithCover forward the upload and send the post with
 * its url.
 */
package com.zl.newenergy.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.pelmerix.primeunioncharge.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zl.newenergy.mvp.view.OrderView;
import com.zl.newenergy.mvp.presenter.CommentPresenter;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.SelectAddressBean;
import com.zl.newenergy.ui.adapter.ReleaseDynamicAdapter;
import com.zl.newenergy.utils.DoubleClickUtils;
import com.zl.newenergy.utils.PickerImageEngine;
import com.zl.newenergy.utils.ToastUtils;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDynamicActivity extends ToolbarActivity implements OrderView {


    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_input_num)
    TextView mTvInputNum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    /**
     * Holds image paths plus the "-1" add-tile marker; code that views or sends images drops the
     * marker first.
     */
    ReleaseDynamicAdapter imageAdapter;
    /**
     * Null until an address is picked under request 101; while null, posts carry no city, address
     * title or coordinates.
     */
    private SelectAddressBean selectedAddress;
    private CommentPresenter presenter;

    private void setupImageGrid() {
        // Three columns match the three-image limit kept by onActivityResult and the close
        // handler.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ReleaseDynamicAdapter(R.layout.item_dynamic_image_layout);
        imageAdapter.bindToRecyclerView(mRv);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_pic:
                    // Works on a copy so the adapter list is untouched; the marker is dropped by
                    // removing the last entry, which relies on it sitting after every image, so
                    // position still points at the tapped image.
                    List<String> data = new ArrayList<>(imageAdapter.getData());
                    if (data.contains("-1")) {
                        data.remove(data.size() - 1);
                    }
                    startActivity(PicDetailActivity.newIntent(this, new ArrayList<>(data), position));
                    break;
                case R.id.layout_add:
                    // Asks for storage and camera access under request code 2001;
                    // PickImagePermissionListener takes over with the outcome.
                    requestPermission(2001, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, new PickImagePermissionListener(this));
                    break;
                case R.id.iv_close:
                    // Without a marker the grid was full, so after removal the marker is appended
                    // again; for example ["a","b","c"] closing position 1 gives ["a","c","-1"].
                    if (imageAdapter.getData().contains("-1")) {
                        imageAdapter.remove(position);
                    } else {
                        imageAdapter.remove(position);
                        imageAdapter.addData("-1");
                    }
                    break;
            }
        });
        // A fresh screen shows only the add tile.
        List<String> data = new ArrayList<>();
        data.add("-1");
        imageAdapter.setNewData(data);


    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Puts the marker back if it is missing while under three entries, so indexOf("-1")
            // below finds an insertion point.
            if (imageAdapter.getData().size() < 3) {
                if (!imageAdapter.getData().contains("-1")) {
                    imageAdapter.addData("-1");
                }
            }
            List<String> paths = Matisse.obtainPathResult(data);
            // size - 1 counts the images already present. When they plus the new paths reach
            // three, the paths go before the marker and the marker is removed. For example,
            // ["a","-1"] with two picks gives 2 - 1 + 2 = 3 and ends as ["a","p1","p2"]. ["-1"]
            // with one pick gives 0 + 1 = 1 and ends as ["p1","-1"], keeping the add tile.
            if (imageAdapter.getData().size() - 1 + paths.size() == 3) {
                imageAdapter.addData(imageAdapter.getData().indexOf("-1"), paths);
                imageAdapter.remove(imageAdapter.getData().size() - 1);
            } else {
                imageAdapter.addData(imageAdapter.getData().indexOf("-1"), paths);
            }
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            selectedAddress = data.getParcelableExtra("back_data");
            mTvAddress.setText(selectedAddress.getTitle());
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // A -1 result clears the topic back to null with an empty label; any other id is shown
            // as "#topicContent#".
            topicId = data.getIntExtra("topicId", -1);
            if (topicId == -1) {
                topicId = null;
                mTvTopic.setText("");
            } else {
                mTvTopic.setText(String.format("#%s#", data.getStringExtra("topicContent")));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.tv_address, R.id.tv_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:

                Intent it = new Intent(this, NearAddressActivity.class);
                startActivityForResult(it, 101);
                break;
            case R.id.tv_topic:
                Intent topici = new Intent(this, CommunityOtherActivity.class);
                startActivityForResult(topici, 102);
                break;
        }
    }


    /**
     * Null means no topic and is passed as-is to releaseDynamic in both publish paths.
     */
    private Integer topicId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    public void rightOnClickListener(View view) {
        super.rightOnClickListener(view);
        // Repeated fast taps on the same view are ignored, so one burst of taps sends one post.
        if (DoubleClickUtils.isFastClick(view.getId()))
            return;
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("分享内容不能为空！");
            return;
        }
        // The copy minus the first "-1" leaves only real image paths.
        List<String> imgUrl = new ArrayList<>(imageAdapter.getData());
        imgUrl.remove("-1");
        if (imgUrl.size() == 0) {
            // No images: the post is sent now with a null url and 2 as the last argument, where
            // publishWithCover passes the url and 3. The city is sent whenever an address exists,
            // its title only when isShow() is true, and the coordinates become strings or null
            // when there is no point.
            if (selectedAddress != null) {
                LatLonPoint point = selectedAddress.getLatLonPoint();
                presenter.releaseDynamic(null, selectedAddress.getCityName(), selectedAddress.isShow() ? selectedAddress.getTitle() : "",
                        content, null, point == null ? null : String.valueOf(point.getLatitude()), point == null ? null : String.valueOf(point.getLongitude()), null, topicId, 2
                );
            } else {
                presenter.releaseDynamic(null, null, null,
                        content, null, null, null, null, topicId, 2
                );
            }
            return;
        }
        // With images nothing is sent here; the paths go to compression instead.
        presenter.compressImages(new ArrayList<>(imgUrl), this);
    }

    // Lets listeners outside this class open the private image picker.
    static void startImagePicker(ReleaseDynamicActivity activity, int max) {
        activity.openImagePicker(max);
    }

    /**
     * Builds the same request as the no-image branch but with the given url and 3; the text is
     * read again now, not at tap time.
     */
    @Override
    public void publishWithCover(String url) {
        if (null != selectedAddress) {
            LatLonPoint point = selectedAddress.getLatLonPoint();
            presenter.releaseDynamic(null, selectedAddress.getCityName(), selectedAddress.isShow() ? selectedAddress.getTitle() : "",
                    mEtContent.getText().toString(), null, point == null ? null : String.valueOf(point.getLatitude()), point == null ? null : String.valueOf(point.getLongitude()), url, topicId, 3
            );
        } else {
            presenter.releaseDynamic(null, null, null,
                    mEtContent.getText().toString(), null, null, null, url, topicId, 3
            );
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("发动态", "发表");
        getSubTitleView().setTextColor(Color.parseColor("#178DFF"));
        presenter = new CommentPresenter();
        presenter.attachView(this);
        mEtContent.addTextChangedListener(new ContentTextWatcher(this));
        // While the text overflows, the parent is told not to intercept touches so drags scroll
        // the text box; ACTION_UP lifts that request, and returning false lets the EditText still
        // handle the event.
        mEtContent.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_content) {
                if (canScroll(mEtContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            break;
                    }
                }
            }
            return false;
        });
        // A nonzero "topicId" extra preselects a topic; 0, also the default when absent, means
        // none, and the label is set only if "topicTitle" exists.
        if (getIntent().getIntExtra("topicId", 0) != 0) {
            topicId = getIntent().getIntExtra("topicId", 0);
            if (getIntent().getStringExtra("topicTitle") != null) {
                mTvTopic.setText(getIntent().getStringExtra("topicTitle"));
            }
        }
        setupImageGrid();
    }

    private void openImagePicker(int max) {
        // Only JPEG and PNG are offered, with camera capture; the FileProvider authority is the
        // package name plus ".android7.fileprovider", and the picked paths return under code 100.
        SelectionCreator creator = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        creator.countable(true);
        creator.maxSelectable(max);
        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        creator.capture(true);
        creator.countable(true);
        creator.showSingleMediaType(true);
        creator.captureStrategy(new CaptureStrategy(true, getPackageName() + ".android7.fileprovider"));
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new PickerImageEngine());
        creator.forResult(100);
    }

    @Override
    public void uploadImages(List<MultipartBody.Part> parts, List<String> paths) {
        ToastUtils.show("图片压缩成功，开始上传图片");
        presenter.uploadImages(parts, paths);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * scrollExtent is how far the text can scroll: its layout height minus the view's inner
     * height. For example, 500px of text in a 220px view with 10px top and bottom padding gives
     * 500 - 200 = 300, so at scrollY 0 the check 0 < 299 returns true. Short text gives a negative
     * extent, so at scrollY 0 the result is false.
     */
    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = scrollRange - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollExtent == 0) return false;
        return (scrollY > 0) || (scrollY < scrollExtent - 1);
    }
}
