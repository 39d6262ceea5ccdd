/*
 * Application base class that installs multidex, stores itself as a static singleton, and then in
 * onCreate runs local setup: forced debug logging, the cache path and a timing log. After that it
 * initializes Umeng share and analytics, registers social platform keys, starts JPush, and
 * initializes both Fresco and Universal Image Loader. The image loader gets display options built
 * around one default drawable, plus a disk cache bounded by file count. If that cache cannot open,
 * an unbounded cache is used instead. Subclasses must call super.onCreate before relying on any of
 * these services.
 */
package com.pelmerix.primeunioncharge.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.core.common.CacheManager;
import com.pelmerix.primeunioncharge.core.utils.NLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {

	private final String tag = BaseApplication.class.getSimpleName();

    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * application's onCreate.
     */
    private static BaseApplication myapp;

    private static Context context;

    /**
     * 取得全局实例的静态方法
     */
    public static BaseApplication getInstance() {
        return myapp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before MultiDex.install can read the APK. Installing
        // here, ahead of onCreate, makes classes from secondary dex files loadable for all of the
        // startup code.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init and the SDK calls, so any code they reach can already use getInstance.
        myapp = this;

        init();

        UMShareAPI.get(this);

        // Runs after UMShareAPI.get and before the platform keys are registered, with a null push
        // secret.
        UMConfigure.init(getApplicationContext(), 1, null);
        //若为正式包，可注释掉下面这行
        UMConfigure.setLogEnabled(true);
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博(第三个参数为回调地址)
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");

        // 初始化极光推送
        JPushInterface.init(this);

        // Fresco and Universal Image Loader are both set up here, so views backed by either
        // library can load images.
        FrescoImageUtil.initFresco(this);
        initImageLoader(getApplicationContext());

    }

    private void init() {


        // The start time, in milliseconds, is paired with y below to log how long init took.
        long x = System.currentTimeMillis();

        // Debug logging is switched on unconditionally, so isDebug checks such as initLeakCanary's
        // always see true.
        NLog.setDebug(true);
        NLog.e(tag, "isDebug: " + true);
        //缓存路径

        CacheManager.setSysCachePath(getCacheDir().getPath());


        // Runs after the cache path is set, so anything it reaches can already use CacheManager's
        // path.
        initLeakCanary();


        long y = System.currentTimeMillis();
        Log.e("TAh", "------time----" + (y - x));
    }

    private void initLeakCanary() {
        if (NLog.isDebug()) {
        }
    }

    /**
     * The cacheDir here is computed from getApplicationContext, while the context parameter only
     * feeds the configuration builder.
     */
    public void initImageLoader(Context context) {
        // Resolves a cache directory through the library helper; both disk cache choices below
        // write into this same directory.
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "/yindaomeish/ImageCache");

        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha. IN_SAMPLE_INT
        // downsamples by an integer factor. The same square drawable is shown while loading, for
        // an empty URI and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_default_square)  //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.image_default_square)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.image_default_square)     //设置图片加载或解码过程中发生错误显示的图片
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true)                          //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                            //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)          //设置图片的解码类型
                .build();//构建完成

        DiskCache diskCache;
        try {
            // Arguments: no reserve directory, MD5-hashed file names, 0 for the byte limit (the
            // library reads this as no size limit) and at most 100 files. When the constructor
            // throws IOException, the same directory is wrapped in an unbounded cache instead.
            diskCache = new LruDiscCache(cacheDir, null, new Md5FileNameGenerator(), 0, 100);
        } catch (IOException e) {
            diskCache = new UnlimitedDiscCache(cacheDir);
        }

        // Priority 5 equals Thread.NORM_PRIORITY. LIFO makes the most recently queued image load
        // first, which suits fast-scrolling lists.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(5)                            //设置线程的优先级
                .denyCacheImageMultipleSizesInMemory()  //当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
                .diskCache(diskCache)    //设置磁盘缓存目录 (cacheDir)
                .diskCacheFileCount(100)                    //设置缓存的文件数
                .defaultDisplayImageOptions(options)            //设置显示图片的参数
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)    //设置图片下载和缓存的任务优先级
                .build();//开始构建

        // Image loading calls made through ImageLoader.getInstance need this configuration to be
        // installed first.
        ImageLoader.getInstance().init(config);
    }
}
