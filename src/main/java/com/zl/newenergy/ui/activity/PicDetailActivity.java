/*
 * Shows the pictures passed in through newIntent's "start_pic" list in a full-screen pager that
 * opens at "start_position". onCreate builds one GyroscopeImageView per path and gives them to a
 * CommonViewPageAdapter. It adds a dot indicator when there are one to nine pictures and keeps a
 * "current / total" label updated on each page change. The save button asks for storage
 * permissions through permissionHelper2, which gets its results from onRequestPermissionsResult;
 * savePicture then loads the current picture through ApiConfig.getImageUrl as an 800×800 bitmap,
 * writes it as a JPEG into the public DCIM folder and tells the media scanner. Back plays the
 * shared-element return animation only when the user is still on the starting page.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.base.CommonViewPageAdapter;
import com.zl.newenergy.base.ImageLoader;
import com.zl.newenergy.base.ImageRequest;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.zl.newenergy.widget.GyroscopeImageView;
import com.zl.newenergy.widget.ScaleCircleNavigator;
import com.sollevia.fastlib.utils.UriUtils;
import com.sollevia.fastlib.permission.PermissionHelper;
import com.sollevia.fastlib.utils.ImageUtils;
import com.sollevia.fastlib.widget.ButtonBgUi;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 图片展示
 */
public class PicDetailActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_position)
    ButtonBgUi bbPosition;

    /**
     * 图片路径
     */
    List<String> picPaths;
    /**
     * ViewPager的图片
     */
    private List<View> pageViews;
    /**
     * The permission helper's callback can fire only because onRequestPermissionsResult passes the
     * results on to it.
     */
    PermissionHelper permissionHelper2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        permissionHelper2 = new PermissionHelper();
        // The list is null when the extra is absent; that case and the empty case close the screen
        // below.
        picPaths = getIntent().getStringArrayListExtra("start_pic");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
            // Shared-element transitions pair views by name, so the pager takes part in the
            // "photo" animation.
            viewPager.setTransitionName("photo");
        }

        // Finishing here happens before any page is built, so the indicator and label code below
        // never sees an empty list.
        if (picPaths == null || picPaths.size() == 0) {
            finish();
            return;
        }

        pageViews = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); i++) {
            // Every page view is created and starts loading up front, so N paths give N views held
            // by the adapter at once.
            ImageView imageView = new GyroscopeImageView(this);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            imageView.setLayoutParams(layoutParams);
            ImageRequest<Drawable> request = ImageLoader.with(this)
                    .load(picPaths.get(i));
            request.fitCenter();
            request.into(imageView);

            pageViews.add(imageView);
        }
        viewPager.setAdapter(new CommonViewPageAdapter(pageViews));
        setupIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0 and the label starts at 1, so the third of five pages shows
                // "3 / 5".
                bbPosition.setText(String.format(Locale.CHINA, "%d / %d", position + 1, pageViews.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager clamps the index to the page range, and the label reads getCurrentItem, not
        // the extra, so a start position of 7 with 5 pictures shows "5 / 5".
        viewPager.setCurrentItem(getIntent().getIntExtra("start_position", 0));
        // The label is set here because onPageSelected does not run for the first page when the
        // item does not change.
        bbPosition.setText(String.format(Locale.CHINA, "%d / %d", viewPager.getCurrentItem() + 1, pageViews.size()));
    }

    /**
     * 最多9张图片时显示圆点指示器
     */
    private void setupIndicator() {
        // Ten or more pictures get no dots and only the text label; for example, with 10 pictures
        // this returns at once.
        if (picPaths == null || picPaths.size() == 0 || picPaths.size() > 9) {
            return;
        }
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(this);
        navigator.setCircleCount(picPaths.size());
        navigator.setNormalCircleColor(Color.WHITE);
        navigator.setSelectedCircleColor(Color.parseColor("#EB5255"));
        // Tapping a dot moves the pager to that page, and ViewPagerHelper.bind below moves the
        // dots as the pager scrolls.
        navigator.setCircleClickListener(position -> viewPager.setCurrentItem(position));
        // 指示器
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper2.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The return animation only makes sense for the picture that was opened; for example, if
        // the screen started on page 2 and now shows page 4, it just finishes.
        if (viewPager != null && viewPager.getCurrentItem() == getIntent().getIntExtra("start_position", 0)) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Request code 100 belongs to permissionHelper2, and onBack runs savePicture when
                // the result arrives.
                permissionHelper2.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.Callback() {

                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
                        savePicture();
                    }
                });
                break;
            case R.id.iv_close:
                // Close goes through onBackPressed so it follows the same choice between the
                // transition and a plain finish.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片
     */
    final void savePicture() {
        int currentItem = viewPager.getCurrentItem();
        // Stops when the current page has no path; for example, with 3 paths and currentItem 3, 2
        // < 3 returns.
        if (picPaths == null || picPaths.size() == 0 || (picPaths.size() - 1 < currentItem)) {
            return;
        }
        String picPath = picPaths.get(currentItem);

        if (TextUtils.isEmpty(picPath)) {
            return;
        }

        // DCIM must exist as a directory and external storage must be mounted; otherwise a toast
        // is shown and nothing is loaded.
        File pic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!pic.exists() || pic.isFile() || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show("没有检测到SD卡");
            return;
        }

        Disposable subscribe = Observable.create((ObservableOnSubscribe<String>) e -> {
            // 加载图片
            ImageRequest<Bitmap> request = ImageLoader.with(this).asBitmap();
            request.fitCenter();
            // get() blocks until the bitmap is ready, so all loading and writing happens inside
            // this emitter before onNext.
            Bitmap bitmap = (Bitmap) request.load(ApiConfig.getImageUrl(picPath))
                    .submit(800, 800)
                    .get();
            // 保存图片
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_zl";
            File image = new File(pic, imageFileName + ".jpg");
            ImageUtils.saveBitmap(bitmap, image);
            // The scan broadcast lets gallery apps index the new file without waiting for a full
            // media rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, UriUtils.getUriForFile(this, image)));
            e.onNext(image.getAbsolutePath());
            e.onComplete();
        }).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> {
                    getLoadingDialog().show();
                })
                .doOnTerminate(() -> {
                    dismissLoadingDialog();
                })
                .subscribe(c -> {
                    ToastUtils.show("保存成功");
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                });
        // The subscription is handed to BaseActivity's addDisposable rather than kept in a field
        // here.
        addDisposable(subscribe);
    }

    /**
     * position is an index into tempPicList; onCreate opens the pager there and onBackPressed
     * compares against it.
     */
    public static Intent newIntent(Context mContext, ArrayList<String> tempPicList, int position) {
        Intent intent = new Intent(mContext, PicDetailActivity.class);
        intent.putStringArrayListExtra("start_pic", tempPicList);
        intent.putExtra("start_position", position);
        return intent;
    }
}
