/*
 * Collects an insurance booking made of a name, a phone number, an ID number, a callback time and
 * a photo of a driving document, then submits it in two network steps. Taps on the time field, the
 * photo and the commit button all arrive in onViewClicked. The photo tap requests storage and
 * camera permission through PhotoPermissionCallback, and showPhotoDialog lets the user pick the
 * camera or the gallery. onActivityResult stores imagePath, starts a crop and shows the picture
 * once the crop returns. Commit checks every field, then uploadInsurance compresses and uploads
 * the image and sends the form with the image URL that comes back.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.dialog.QuitDialog;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.utils.CameraHelper;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.image.ImageCompressor;
import com.sollevia.fastlib.utils.KeyboardUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.utils.DensityUtils;
import com.sollevia.fastlib.utils.UriUtils;
import com.sollevia.fastlib.widget.ClearEditTextView;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 立即投保
 */
public class InsureNowActivity extends ToolbarActivity {

    @BindView(R.id.et_name)
    ClearEditTextView mEtName;
    @BindView(R.id.et_phone)
    ClearEditTextView mEtPhone;
    @BindView(R.id.et_code)
    ClearEditTextView mEtCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    /**
     * Path of the chosen photo, set from the camera or gallery result and required by the commit
     * check; it stays unset until a photo is picked.
     */
    private String imagePath;
    /**
     * First-level picker labels, one per day; index i here matches index i of timeOptions.
     */
    private ArrayList<String> dayOptions = new ArrayList<>();
    /**
     * Second-level labels for each day; the first day holds one empty string so the picker still
     * has a column to select.
     */
    private ArrayList<ArrayList<String>> timeOptions = new ArrayList<>();
    private com.bigkoo.pickerview.OptionsPickerView timePicker;
    private CameraHelper cameraHelper;
    /**
     * Compresses the photo before upload, writing into the camera helper's output directory.
     */
    private ImageCompressor uploadHelper;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("汽车保险");
        cameraHelper = new CameraHelper(this);
        uploadHelper = new ImageCompressor(this);
        // The picker is built once here, so its day labels are fixed to the dates at the moment
        // the screen opens.
        initTimePicker();
    }


    private void initTimePicker() {
        // Dates are computed in the GMT+8 zone regardless of the device zone, so tomorrow follows
        // that zone's calendar.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        dayOptions.add("随时");
        ArrayList<String> dayTimes = new ArrayList<>();
        dayTimes.add("");
        timeOptions.add(dayTimes);
        // The calendar moves to tomorrow here; the second add below moves it one more day, to the
        // day after.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayOptions.add(String.format("%s月%s日 (明天)", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        ArrayList<String> tomorrowTimes = new ArrayList<>();
        // Half-hour slots from 9:00 to 17:30, 18 in all; hours below 10 get a leading zero, so i =
        // 9 gives "09点00分" and "09点30分".
        for (int i = 9; i < 18; i++) {
            String dots = String.format("%s点%s分", i < 10 ? "0" + i : i, "00");
            tomorrowTimes.add(dots);
            dots = String.format("%s点%s分", i < 10 ? "0" + i : i, "30");
            tomorrowTimes.add(dots);
        }
        timeOptions.add(tomorrowTimes);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayOptions.add(String.format("%s月%s日 (后天)", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        // The day after tomorrow reuses the same slot list object as tomorrow, so both days always
        // offer identical times.
        timeOptions.add(tomorrowTimes);
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Joins the two chosen labels; options1 = 1 and options2 = 0 gives tomorrow's date
            // label followed by "09点00分". The first day gives its label plus a trailing space,
            // which the trim at commit removes.
            String postString = String.format("%s %s",
                    dayOptions.get(options1),
                    timeOptions.get(options1).get(options2)
            );
            mTvTime.setText(postString);
        });
        builder.setCancelColor(Color.parseColor("#999999"));
        builder.setSubCalSize(13);
        builder.setSubCalSize(13);
        builder.setTitleText("选择时间");
        builder.setTitleSize(16);
        builder.setTitleColor(Color.parseColor("#333333"));
        timePicker = builder.build();
        timePicker.setPicker(dayOptions, timeOptions);
    }

    /**
     * All three clickable views land here, with their clicks forwarded by the binding class.
     */
    @OnClick({R.id.tv_time, R.id.iv_pic, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Hides the keyboard so it does not cover the permission flow and photo dialog
                // that follow.
                KeyboardUtils.hideSoftInput(this);
                // Request code 100 with storage and camera permissions; PhotoPermissionCallback
                // receives the outcome.
                requestPermission(
                        100,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                        },
                        new PhotoPermissionCallback(this)
                );
                break;
            case R.id.tv_time:
                KeyboardUtils.hideSoftInput(this);
                // timePicker is set in initViews, so this guard only matters for a click that
                // arrives before that.
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.btn_commit:
                // Every value is trimmed, so input made only of spaces counts as empty and the
                // checks below reject it.
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                String time = mTvTime.getText().toString().trim();
                // The checks run in form order and stop at the first empty field, so only one
                // message shows at a time.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("身份证不能为空");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.show("预约时间不能为空");
                    return;
                }
                // The photo is checked last, after all the text fields are filled.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show("请上传机动车驾驶证照片");
                    return;
                }
                uploadInsurance(name, phone, code, time, imagePath);
                break;
        }
    }

    /**
     * Offers the camera or the gallery; list position 0 means the camera and any other position
     * means the gallery.
     */
    final void showPhotoDialog() {
        QuitDialog.Builder builder = new QuitDialog.Builder();
        builder.setCancelable(true);
        builder.setTitle("选择行驶证照片");
        builder.setItems("拍照", "从相册选取");
        builder.setOnItemClickListener((dialog, view, view1, position) -> launchPhotoSource(position == 0));
        builder.build().show(getFragmentManager(), "take");
    }

    /**
     * Request codes 101 (camera) and 102 (gallery) are matched in onActivityResult.
     */
    private void launchPhotoSource(boolean fromCamera) {
        if (fromCamera) {
            cameraHelper.takePhoto(101);
        } else {
            cameraHelper.pickPhoto(102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves imagePath and the preview unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (101 == requestCode) {
            // The camera helper reports where it wrote the photo, and that file is cropped under
            // request 103 to 270×180 dp converted to pixels.
            imagePath = cameraHelper.getPhotoPath();
            cameraHelper.cropImage(103,
                    UriUtils.getUriForFile(this, new File(imagePath)),
                    (int) DensityUtils.dp2px(this, 270),
                    (int) DensityUtils.dp2px(this, 180)
            );
        } else if (102 == requestCode) {
            // The gallery URI may not resolve to a file path. Then no crop starts, and the earlier
            // path is kept.
            String pickedPath = UriUtils.getPath(data.getData(), this);
            if (pickedPath == null) {
                return;
            }
            imagePath = pickedPath;
            cameraHelper.cropImage(103,
                    UriUtils.getUriForFile(this, new File(imagePath)),
                    (int) DensityUtils.dp2px(this, 270),
                    (int) DensityUtils.dp2px(this, 180)
            );
        } else if (103 == requestCode) {
            // After the crop, the preview loads from imagePath, the path set by the camera or
            // gallery step.
            if (!TextUtils.isEmpty(imagePath)) {
                ImageLoader.with(this)
                        .load(imagePath)
                        .into(mIvPic);
            }
        }
    }

    /**
     * 上传照片并投保
     */
    private void uploadInsurance(final String name, final String phone, final String code, final String time, String uploadFile) {
        // Connectivity is checked before any work, so no compression starts while the device is
        // offline.
        if(!NetworkUtils.isConnected(this)){
            ToastUtils.show(R.string.connect_error);
            return;
        }
        // Compression runs on the io scheduler and emits the compressed file to the upload step.
        Observable.create((ObservableOnSubscribe<Object>) emitter ->
                emitter.onNext(uploadHelper.compress(new File(uploadFile), cameraHelper.getOutputDir().getAbsolutePath()))
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap((Function) ((Function<File, ObservableSource>) file -> {
                    RequestBody requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"), file
                    );
                    MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
                    Map<String, String> sourceMap = new HashMap<>();
                    sourceMap.put("memberId", SpUtils.getString("id", ""));
                    RequestBody params = RequestBody.create(
                            MediaType.parse("multipart/form-data"), AppApplication.getGson().toJson(sourceMap)
                    );
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("params", params);
                    return RetrofitHelper.getInstance().create(ApiService2.class).uploadImage(body, map);
                }))
                .flatMap((Function) ((Function<okhttp3.ResponseBody, ObservableSource>) body -> {
                    // The upload reply must have msg "OK" and data.flag true, or the exception
                    // ends the chain and goes to UploadCallback's error path. A missing "data"
                    // object makes getJSONObject throw, with the same result.
                    JSONObject jsonObject = new JSONObject(body.string());
                    String msg = jsonObject.optString("msg", "请求参数有误");
                    if (!TextUtils.equals(msg, "OK")) {
                        throw new Exception("图像上传失败");
                    }
                    JSONObject dataBody = jsonObject.getJSONObject("data");
                    boolean flag = dataBody.getBoolean("flag");
                    if (!flag) {
                        throw new Exception("图像上传失败");
                    }
                    // The image URL is read from data.data.headPortrait and sent as license_url
                    // along with the form fields; optString does not throw if the field is absent.
                    JSONObject sourceData = dataBody.getJSONObject("data");
                    Map<String, String> sourceMap = new HashMap<>();
                    sourceMap.put("callTime", time);
                    sourceMap.put("idCardNo", code);
                    sourceMap.put("phone", phone);
                    sourceMap.put("realName", name);
                    sourceMap.put("license_url", sourceData.optString("headPortrait"));
                    return RetrofitHelper.getInstance().create(ApiService2.class).submitInsurance(AppApplication.getGson().toJson(sourceMap));
                }))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_now;
    }
}
