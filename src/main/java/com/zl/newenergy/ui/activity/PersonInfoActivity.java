/*
 * Shows the user's avatar, nickname and phone, read from SpUtils keys in initViews, and lets the
 * user change the avatar and nickname. Tapping the avatar row asks for storage and camera
 * permissions and then opens a one-image Matisse picker with request code 100. onActivityResult
 * hands the picked path to uploadAvatar, which shows it at once, compresses a copy into the cache
 * dir on an io thread and posts it as multipart, saving the returned data as "headPortrait".
 * Tapping the name row opens an InputDialog prefilled with the stored nickname. A changed value
 * goes to updateNickName, which checks the network and the length, sends the name as JSON and, on
 * success, updates both the stored "nickName" and the label.
 */
package com.zl.newenergy.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.bean.BaseResponseBean;
import com.zl.newenergy.dialog.InputDialog;
import com.zl.newenergy.net.helper.ObserverCallBackResult;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.PickerImageEngine;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.permission.PermissionHelper;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 个人信息
 */
public class PersonInfoActivity extends ToolbarActivity {

    /**
     * These three fields are set by PersonInfoActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickName)
    TextView mTvNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * 选择的图片路径
     */
    private List<String> selectedPaths;

    @Override
    public int getLayoutId() {
        // The layout must contain iv_avatar, tv_nickName, tv_phone, ll_avatar and ll_name, because
        // the binding looks each of them up as required.
        return R.layout.activity_person_info;
    }

    /**
     * 打开图片选择
     */
    final void openPicker() {
        // Only JPEG and PNG are offered, so uploadAvatar only has to tell .png paths apart from
        // everything else.
        SelectionCreator choose = Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG)); //图片格式
        choose.countable(true);
        // With at most one item selectable, onActivityResult only ever needs index 0 of the
        // returned paths.
        choose.maxSelectable(1);
        choose.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // capture(true) adds a camera entry, which is why the permission request before opening
        // includes CAMERA.
        choose.capture(true);
        choose.countable(true);
        choose.showSingleMediaType(true);
        // The FileProvider authority is the package name with ".android7.fileprovider" appended;
        // for a package com.example.app it would be com.example.app.android7.fileprovider.
        choose.captureStrategy(new CaptureStrategy(true, getPackageName() + ".android7.fileprovider"));
        choose.thumbnailScale(0.85f); //缩略图大小
        choose.imageEngine(new PickerImageEngine());
        // The 100 passed here is the code that onActivityResult checks, so the two values must
        // stay equal.
        choose.forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored, and so are
        // results for any other request code.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedPaths = Matisse.obtainPathResult(data);
            // An empty or null path list does nothing, so no upload starts.
            if (selectedPaths != null && selectedPaths.size() > 0) {
                uploadAvatar(selectedPaths.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly and does not call super.onBackPressed.
        finish();
    }

    @OnClick({R.id.ll_avatar, R.id.ll_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                // Uses request code 200, kept apart from the picker's 100; the callback below
                // opens the picker once the results come back.
                requestPermission(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionHelper.Callback() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
                        // openPicker runs only when no entry in grantResults is denied.
                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        openPicker();
                    }
                });
                break;
            case R.id.ll_name:
                // The nickname is read once, when the dialog opens, and the confirm lambda
                // compares against this captured value.
                String oldNickName = SpUtils.getString("nickName", "");
                InputDialog inputDialog = new InputDialog(this);
                inputDialog.builder();
                inputDialog.setTitle("修改昵称");
                inputDialog.setHint("请输入要修改的昵称");
                inputDialog.setContent(oldNickName);
                inputDialog.setNegativeButton(null, null);
                inputDialog.setPositiveButton("确认", (dialog, text) -> {
                    // TextUtils.equals also accepts nulls; for example, if the stored name is
                    // "Tom" and the user confirms "Tom", no request is sent.
                    if (TextUtils.equals(oldNickName, text)) {
                        return;
                    }
                    updateNickName(text);
                });
                inputDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void updateNickName(String nickName) {
        // The network check comes first, so an offline user sees the connection toast even when
        // the name is too long.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        // String.length counts UTF-16 units: an 8-letter name passes, a 9-letter one is rejected,
        // and an emoji counts as two.
        if (nickName.length() > 8) {
            ToastUtils.show("昵称字数不能超过8个字符");
            return;
        }

        // Gson turns the map into {"nickName":"..."}, and that JSON string is the only argument to
        // modifyNickName.
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        RetrofitHelper.getInstance().create(ApiService2.class)
                .modifyNickName(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverCallBackResult<BaseResponseBean<String>>(getLoadingDialog(), disposables) {

                    @Override
                    public void onSuccess(BaseResponseBean<String> model) {
                        // The stored value and the label change only in onSuccess, so a failed
                        // request leaves both at the old name.
                        SpUtils.putString("nickName", nickName);
                        mTvNickName.setText(nickName);
                    }
                });
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        // 先展示
        ImageRequest<Drawable> request = ImageLoader.with(this)
                .load(path);
        // The local file is shown before the network check, so offline the new picture stays on
        // screen while "headPortrait" keeps the old value, and initViews would show the old one
        // next time.
        request.circleCrop();
        request.into(mIvAvatar);

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            return;
        }

        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // 压缩
            File file = new File(getCacheDir(), (path.endsWith(".png") ? UUID.randomUUID().toString() + ".png" : UUID.randomUUID().toString() + ".jpg"));
            ImageUtils.compress(path, file.getAbsolutePath(), 1080, 1080, 500);
            // Emits the compressed file so flatMap can build the upload from it; the work above
            // runs on Schedulers.io.
            emitter.onNext(file);
        })
                .subscribeOn(Schedulers.io())
                .flatMap((Function<File, ObservableSource<BaseResponseBean<String>>>) file -> {
                    // The compressed file goes into a multipart part named "uploadFile" that
                    // carries its UUID file name.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);//创建RequestBody把文件封装进去
                    MultipartBody.Part requestBody = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);

                    Map<String, String> map = new HashMap<>();
                    // The member id is read from the "id" key, serialized with Gson as
                    // {"memberId":"..."}, and sent as a separate part named "params".
                    map.put("memberId", SpUtils.getString("id", ""));
                    RequestBody secondParams = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            AppApplication.getGson().toJson(map)
                    );
                    HashMap<String, RequestBody> maps = new HashMap<>();
                    maps.put("params", secondParams);
                    // flatMap switches from the compression observable to the upload call, and
                    // observeOn makes onSuccess run on the main thread.
                    return RetrofitHelper.getInstance().create(ApiService2.class)
                            .uploadHeadPortrait(requestBody, maps);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBackResult<BaseResponseBean<String>>() {

                    @Override
                    public void onSuccess(BaseResponseBean<String> model) {
                        // The avatar view is not reloaded here because the local picture is
                        // already showing; only the stored value is updated for the next
                        // initViews.
                        String data = model.getData();
                        SpUtils.putString("headPortrait", data);
                    }
                });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("个人信息");
        // Both labels show the values saved by earlier logins or edits, with "" as the default
        // when a key is missing.
        mTvNickName.setText(SpUtils.getString("nickName", ""));
        mTvPhone.setText(SpUtils.getString("phone", ""));

        ImageRequest<Drawable> request = ImageLoader.with(this)
                .load(SpUtils.getString("headPortrait", ""));
        // The placeholder shows while the stored avatar loads, and circleCrop gives the same round
        // shape that uploadAvatar uses.
        request.placeholder(R.drawable.ic_default_photo);
        request.circleCrop();
        request.into(mIvAvatar);
    }
}
