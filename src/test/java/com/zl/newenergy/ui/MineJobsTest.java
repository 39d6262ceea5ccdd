/*
 * Runs end-to-end Robolectric tests of the member's account tab and services tab. Each test logs
 * in through the login presenter, builds the splash screen and follows the intents it starts until
 * the main activity exists, then taps views and checks both on-screen text and the records in the
 * test server's backend state. Activities the app starts are taken off the shadow application's
 * started-intent queue and built with Robolectric controllers. The controllers are kept in a map
 * so a later pause/resume or newIntent reaches the same instance. Most steps are followed by
 * server.idle(), so queued requests and callbacks finish before the next assertion reads their
 * effect.
 */
package com.zl.newenergy.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.jpush.android.api.JPushInterface;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.Md5Utils;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.bean.CallPhone;
import com.zl.newenergy.bean.CarListBean;
import com.zl.newenergy.bean.JSCallback;
import com.zl.newenergy.dialog.DialogWebView;
import com.zl.newenergy.mvp.presenter.LoginPresenter;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.CarInsureActivity;
import com.zl.newenergy.ui.activity.CarListActivity;
import com.zl.newenergy.ui.activity.EditCarActivity;
import com.zl.newenergy.ui.activity.FeedbackMainActivity;
import com.zl.newenergy.ui.activity.FeedbackNewActivity;
import com.zl.newenergy.ui.activity.InsureNowActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.MoreOptionActivity;
import com.zl.newenergy.ui.activity.OrderListActivity;
import com.zl.newenergy.ui.activity.ReviewActivity;
import com.zl.newenergy.ui.activity.RobotActivity;
import com.zl.newenergy.ui.activity.RoomActivity;
import com.zl.newenergy.ui.activity.RoomDetailActivity;
import com.zl.newenergy.ui.activity.RoomRecordActivity;
import com.zl.newenergy.ui.activity.SelectCarModelActivity;
import com.zl.newenergy.ui.activity.SelectCarNoActivity;
import com.zl.newenergy.ui.activity.SplashActivity;
import com.zl.newenergy.ui.activity.TicketActivity;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Json;
import standin.zl.MineEndpoints;
import standin.zl.ZlState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the zl "mine" and services tabs, run from the splash screen through the app's own
 * screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * JUnit builds a new MineJobsTest for each test, so this rule object is created per test, and
     * backend state that one test seeds or changes is not reached through this field by the next.
     */
    @Rule
    public final ZlServerRule server = new ZlServerRule();
    /**
     * Filled by follow() and next() as they build activities; backTo() needs a stored controller
     * to deliver a new intent, and the mine-tab test needs one to pause and resume the main
     * screen. The splash screen is built without going through this map, so it has no entry.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Lets the views' tap debouncing end, as the main looper would after the last tap. */
    @After
    public void settle() {
        // Runs after every test, including one whose assertion failed.
        server.idle();
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Logs the seeded member in by SMS code through the login screen's presenter, which stores the session. */
    private void login(String phone) {
        // The presenter is built on its own, not taken from a screen. The code is read from the
        // backend's smsCodes map only after idle lets the send request complete, so the login
        // below carries the code that was just issued.
        LoginPresenter presenter = new LoginPresenter();
        presenter.sendVerifyCode(phone, 1);
        server.idle();
        // The second idle lets the login response be handled and the session stored before the
        // caller builds any screen that reads it.
        presenter.login(1, "test", "device", "15", phone, 1, server.backend().state().smsCodes.get(phone), "", "");
        server.idle();
    }

    /** Logged in, from the splash screen to the main screen, on the tab with this radio id. */
    private MainActivity main(int tab) {
        // Always signs in as the same seeded member, before the splash screen exists, so the
        // splash already finds a stored session.
        login("13800000001");
        // Built directly rather than through follow(), so its controller is not stored in the map.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = (MainActivity) follow(MainActivity.class);
        main.findViewById(tab).performClick();
        server.idle();
        // The empty loop relies on getNextStartedActivity removing each intent it returns, so it
        // ends once the queue is empty. Later calls to next() then see only the intents that later
        // taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start flow opened besides (system settings it asks for) is not followed
        }
        return main;
    }

    /** Starts the activities the app starts, as Android would, until one of the given class. */
    private Activity follow(Class<? extends Activity> target) {
        // At most 30 rounds. A round in which nothing has started moves the server clock forward
        // by 1000 ms, so a screen that waits before opening the next one gets up to 30 simulated
        // seconds. Every started activity is built and set up in turn, even one that is not the
        // target, because it may be the one that starts the next.
        for (int second = 0; second < 30; second++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                server.advance(1000);
                continue;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
            controllers.put(controller.get(), controller);
            server.idle();
            if (target.isInstance(controller.get())) {
                return controller.get();
            }
        }
        // Reached only after all 30 rounds passed without building an instance of the target
        // class.
        throw new AssertionError("never reached " + target.getSimpleName());
    }

    /** The activity the app starts next, started as Android would (system screens it asks for are passed over). */
    private Activity next() {
        // Unlike follow(), this never advances the clock, so the activity must already have been
        // started by the time it is called.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents with no component, such as a request for a system settings screen, are dropped
        // until one naming an app class is found or the queue is empty.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started", intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        controllers.put(controller.get(), controller);
        server.idle();
        return controller.get();
    }

    /** Hands the intent the app starts next to the running activity it names (CLEAR_TOP|SINGLE_TOP). */
    private void backTo(Activity running) {
        // The next started intent must name exactly the running activity's class. newIntent on its
        // stored controller hands the intent to that same instance instead of building a new one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(running.getClass(), classOf(intent));
        controllers.get(running).newIntent(intent);
        server.idle();
    }

    /** The stand-in's records of these jobs. */
    private MineEndpoints.Data data() {
        // Built from the live backend state on each call, so every lookup reflects the requests
        // handled so far.
        return MineEndpoints.of(server.backend().state());
    }

    private List<Map<String, Object>> feedbacks() {
        return data().feedbacks;
    }

    private List<Map<String, Object>> vehicles() {
        return data().vehicles;
    }

    /**
     * Returns the question whose "id" field equals the given id.
     */
    private Map<String, Object> question(int id) {
        return ZlState.find(data().questions, "id", id);
    }

    /**
     * Gives the index within the adapter's data list, not a row position. The car test adds one to
     * it before tapping, so there the two differ by one. A brand that is not listed fails with its
     * name as the message.
     */
    private static int indexOfBrand(RecyclerView list, String name) {
        List<?> brands = rows(list);
        for (int i = 0; i < brands.size(); i++) {
            if (name.equals(((CarListBean.DataBeanX.DataBean.BrandListBean) brands.get(i)).getNameCn())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static WebView webView(Activity web) {
        // Searches the whole window, decor view included, and returns the first WebView found, or
        // null if there is none.
        return find((ViewGroup) web.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first and pre-order: a matching child is returned before its own children are
     * searched, so with nested matches the outer view wins. Returns null when nothing matches.
     */
    private static <V extends View> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                V found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> rows(RecyclerView list) {
        // Only works for lists whose adapter is a BaseQuickAdapter. The size it gives counts data
        // items only.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row at an adapter position of the list, laid out as a 1080 px wide screen shows it. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has view holders only for rows it has laid out. Measuring and laying it
        // out at 1080 by 8000 px brings rows into existence; a position that does not fit in that
        // height has no holder, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at an adapter position, or one of its child views. */
    private void tap(RecyclerView list, int position, int childId) {
        // A childId of 0 means the row itself is tapped; any other id taps that view inside the
        // row.
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        server.idle();
    }

    /**
     * Same depth-first order as find(). contentEquals compares the CharSequence directly, so
     * styled text matches on its characters alone.
     */
    private static TextView withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = withText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view and lets the app answer (also the tap debouncing of the views' listeners). */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        server.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText bypasses the keyboard but still runs the field's text watchers and input filters,
     * which the counter and length assertions depend on.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Robolectric keeps only the latest toast, so after an action that shows none, this
        // returns the text of an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the dialer answer ACTION_DIAL, as a phone has one. */
    private static void installDialer() {
        // Only an intent equal to the one below, with the same action and the same tel: URI,
        // resolves to this entry.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.dialer";
        info.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0123-456")), info);
    }

    // --- jobs ----------------------------------------------------------------------------------

    @Test
    public void mineTabShowsTheMembersAccountAndDialsTheHotline() throws Exception {
        // Seeded before main() logs in, so the tab's first load already reads the new points value
        // and the changed ticket status.
        server.backend().state().members.get(10001).put("integralValue", "450");
        ZlState.find(server.backend().state().tickets, "id", 40002).put("status", 1);
        MainActivity main = main(R.id.rb4);
        assertEquals("可用余额  56.80  元", text(main, R.id.tv_money));
        assertEquals("450", text(main, R.id.tv_integral));
        assertEquals("138****0001", text(main, R.id.tv_phone));
        // the coupons not used, and what the prepaid cards hold
        assertEquals("1 80.00", text(main, R.id.tv_discount_card) + " " + text(main, R.id.tv_prefetch_card));

        // a group's master account (the seeded one) has no prepaid cards: the tab says so instead of opening them
        login("13800000003");
        // After a different member logs in, pausing and resuming the same tab instance makes it
        // load the account again; the main screen is not rebuilt.
        controllers.get(main).pause().resume();
        server.idle();
        assertEquals("西湖出租车队", text(main, R.id.tv_car_type));
        click(main, R.id.layout_prefetch);
        assertEquals("总账户无须使用预付卡功能", toast());

        installDialer();
        click(main, R.id.ll_phone);
        // The latest dialog is the confirmation that the hotline tap opens. Tapping its yes button
        // starts the dial intent, which installDialer() made resolvable.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_yes).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0123-456", dial.getDataString());
    }

    @Test
    public void feedbackIsSentListedAndItsReplyRated() throws Exception {
        MainActivity main = main(R.id.rb4);
        click(main, R.id.tv_feedback);
        FeedbackNewActivity add = (FeedbackNewActivity) next();
        // With the content field still empty, submitting is refused with a toast.
        click(add, R.id.btn_commit);
        assertEquals("反馈内容不能为空", toast());
        type(add, R.id.et_content, "扫码后充电桩没有反应");
        // The counter shows 250 minus the typed length: the text has 10 characters, and 250 − 10 =
        // 240.
        assertEquals("您还可以输入240字", text(add, R.id.tv_num));
        click(add, R.id.btn_commit);
        // A successful submit closes the screen.
        assertTrue(add.isFinishing());

        click(main, R.id.rb3);
        click(main, R.id.ll_feedback);
        FeedbackMainActivity threads = (FeedbackMainActivity) next();
        RecyclerView list = threads.findViewById(R.id.rv);
        // The thread just sent is stored as the backend's third feedback record (index 2), beside
        // the two seeded ones.
        assertEquals(3, rows(list).size());
        assertEquals("扫码后充电桩没有反应", feedbacks().get(2).get("question"));
        // The row at position 1 opens the reply for the backend's first record, whose starLevel
        // becomes 2 once rb2 is picked and submitted.
        tap(list, 1, R.id.layout);
        ReviewActivity review = (ReviewActivity) next();
        assertEquals("充电桩显示离线怎么办？", text(review, R.id.tv_question));
        click(review, R.id.rb2);
        click(review, R.id.btn_commit);
        assertEquals(2, feedbacks().get(0).get("starLevel"));
        assertEquals("已评论", text(review, R.id.btn_commit));
    }

    @Test
    public void robotAnswersCommonQuestionsAndTheFullList() throws Exception {
        MainActivity main = main(R.id.rb3);
        click(main, R.id.ll_feedback);
        FeedbackMainActivity threads = (FeedbackMainActivity) next();
        // The list screen's subtitle view opens the robot chat.
        threads.getSubTitleView().performClick();
        RobotActivity robot = (RobotActivity) next();
        RecyclerView chat = robot.findViewById(R.id.rv);
        // The first chat row holds its own list of seven common questions.
        RecyclerView questions = row(chat, 0).findViewById(R.id.rv);
        assertEquals(7, rows(questions).size());
        // Tapping one question adds an answer row to the chat and raises that question's
        // clickCount in the backend.
        tap(questions, 1, 0);
        server.idle();
        assertEquals(2, rows(chat).size());
        assertEquals(91, question(90002).get("clickCount"));

        // The last of the seven rows opens the full question list instead of asking a question.
        tap(questions, 6, 0);
        MoreOptionActivity more = (MoreOptionActivity) next();
        RecyclerView all = more.findViewById(R.id.rv);
        assertEquals(8, rows(all).size());
        tap(all, 7, 0);
        // Robolectric does not send a finished activity's result back by itself. This passes the
        // list screen's result code and intent to the robot, after which the chat grows from 2 to
        // 4 rows.
        shadowOf(robot).receiveResult(new Intent(robot, MoreOptionActivity.class), shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        server.idle();
        assertEquals(4, rows(chat).size());
        assertEquals(31, question(90008).get("clickCount"));
    }

    @Test
    public void carIsAddedFromBrandAndModelAndItsPlateChanged() throws Exception {
        MainActivity main = main(R.id.rb4);
        click(main, R.id.tv_my_car);
        CarListActivity cars = (CarListActivity) next();
        RecyclerView list = cars.findViewById(R.id.rv);
        assertEquals(1, rows(list).size());
        // Tapping the default control on the one car, which is already the default, gives a toast
        // instead of changing anything.
        tap(list, 0, R.id.tv_default);
        assertEquals("当前车辆已为默认车辆", toast());

        cars.getSubTitleView().performClick();
        SelectCarNoActivity brands = (SelectCarNoActivity) next();
        RecyclerView brandList = brands.findViewById(R.id.rv);
        assertEquals(7, rows(brandList).size());
        // The tapped row is the brand's data index plus one, as indexOfBrand() returns a data
        // index.
        tap(brandList, 1 + indexOfBrand(brandList, "特斯拉"), 0);
        SelectCarModelActivity models = (SelectCarModelActivity) next();
        tap(models.findViewById(R.id.rv), 2, 0);
        EditCarActivity edit = (EditCarActivity) next();
        assertEquals("特斯拉·Model Y", text(edit, R.id.tv_brand));
        type(edit, R.id.et_car, "浙B D123");
        click(edit, R.id.btn_save);
        // A plate that contains a space is refused with a toast.
        assertEquals("不能包含空格", toast());
        type(edit, R.id.et_car, "浙BD1234");
        click(edit, R.id.btn_save);
        // The saved car becomes the backend's second vehicle record, after the seeded one.
        Map<String, Object> added = vehicles().get(1);
        assertEquals("Model Y", added.get("modelName"));
        assertEquals("浙BD1234", added.get("plateNumber"));

        // Saving starts the car list again; backTo() delivers that intent to the list already
        // open, which then shows two rows.
        backTo(cars);
        assertEquals(2, rows(list).size());
        tap(list, 1, R.id.tv_edit);
        EditCarActivity change = (EditCarActivity) next();
        type(change, R.id.et_car, "浙BD5678");
        click(change, R.id.btn_save);
        assertEquals("浙BD5678", vehicles().get(1).get("plateNumber"));
        // Changing the plate leaves the stored model untouched.
        assertEquals("Model Y", vehicles().get(1).get("modelName"));
    }

    @Test
    public void servicesTabShowsBannersAndIconsThatOpenTheirServices() throws Exception {
        MainActivity main = main(R.id.rb2);
        RecyclerView banners = main.findViewById(R.id.rv);
        assertEquals(2, rows(banners).size());
        // The first banner row holds a GridView of four service icons. The icon data is also
        // written to shared preferences under "serviceIcon".
        GridView icons = row(banners, 0).findViewById(R.id.gv);
        assertEquals(4, icons.getAdapter().getCount());
        assertTrue(SpUtils.getString("serviceIcon", "").contains("汽车保险"));

        // performItemClick is given a null view, so this works only if the item listener does not
        // touch the view it is passed.
        icons.performItemClick(null, 2, 2);
        assertEquals(CarInsureActivity.class, next().getClass());
        icons.performItemClick(null, 3, 3);
        assertEquals(RoomActivity.class, next().getClass());
        tap(banners, 1, 0);
        // The second banner opens the web screen, whose first WebView loads a backend page
        // carrying the member's access token.
        String insurance = shadowOf(webView(next())).getLastLoadedUrl();
        assertTrue(insurance.startsWith(server.backend().url() + "h5/insurance?accessToken="));
        assertTrue(server.page(insurance).contains("浙A12345 比亚迪汉"));
    }

    @Test
    public void insuranceIsBookedWithTheLicencePhoto() throws Exception {
        MainActivity main = main(R.id.rb2);
        ((GridView) row(main.findViewById(R.id.rv), 0).findViewById(R.id.gv)).performItemClick(null, 2, 2);
        CarInsureActivity insure = (CarInsureActivity) next();
        // The insurance screen's pager has three pages.
        assertEquals(3, ((ViewPager) insure.findViewById(R.id.vp)).getAdapter().getCount());
        click(insure, R.id.btn_protect);
        InsureNowActivity form = (InsureNowActivity) next();
        // each field says what it takes; the photo button shows a word on its placeholder
        assertEquals("身份证号", ((TextView) form.findViewById(R.id.et_code)).getHint().toString());
        assertEquals("请选择预约时间", ((TextView) form.findViewById(R.id.tv_time)).getHint().toString());
        // The placeholder word is looked up among the photo view's siblings and must be visible.
        assertTrue(withText((ViewGroup) form.findViewById(R.id.iv_pic).getParent(), "上传驾驶证照片").isShown());
        click(form, R.id.btn_commit);
        // The name is checked first, so an empty form reports it.
        assertEquals("姓名不能为空", toast());
        type(form, R.id.et_name, "王小明");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_code, "11010519491231002X");
        click(form, R.id.tv_time);
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker in the dialog is set to 1 and the choice confirmed; the time
        // field then ends with the next day at 09:00.
        find(picker, NumberPicker.class).setValue(1);
        withText(picker, "确定").performClick();
        assertTrue(text(form, R.id.tv_time), text(form, R.id.tv_time).endsWith("(明天) 09点00分"));
        click(form, R.id.btn_commit);
        // Once the other fields are filled, a missing licence photo is what blocks the submit.
        assertEquals("请上传机动车驾驶证照片", toast());

        // the licence photo, picked from the album and cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.iv_pic);
        // The options are shown in a fragment added under the tag "take".
        withText((ViewGroup) form.getFragmentManager().findFragmentByTag("take").getView(), "从相册选取").performClick();
        File photo = new File(Environment.getExternalStorageDirectory(), "licence.png");
        // A real 300 by 200 PNG is written to external storage, so the album result points to a
        // file that exists.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // The first pending request is the album pick, answered with the file's URI. The second is
        // the crop, answered with RESULT_OK and no data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        click(form, R.id.btn_commit);
        assertTrue(form.isFinishing());
        Map<String, Object> booking = data().insurances.get(0);
        assertEquals("王小明", booking.get("realName"));
        // The booking's licence URL equals the first upload's URL, so the photo was uploaded
        // before the booking was sent.
        assertEquals(data().uploads.get(0).get("url"), booking.get("licenseUrl"));
    }

    @Test
    public void roomShowsTheQrCodeOnlyAboveFiveYuanAndItsRecords() throws Exception {
        MainActivity main = main(R.id.rb2);
        ((GridView) row(main.findViewById(R.id.rv), 0).findViewById(R.id.gv)).performItemClick(null, 3, 3);
        RoomActivity room = (RoomActivity) next();
        assertEquals("余额(元): 56.80", text(room, R.id.tv_money));
        // The QR image shown is read back as pixels and decoded with the ZXing QR reader; its text
        // starts with a prefix that includes member id 10001.
        Bitmap qr = ((BitmapDrawable) ((ImageView) room.findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(code, code.startsWith("ZLROOM-10001-"));

        // After the backend's chargeBalance is set to "500" and the screen refreshed, the QR area
        // shows the low-balance message instead.
        server.backend().state().wallets.get(10001).put("chargeBalance", "500");
        click(room, R.id.tv_refresh);
        assertEquals("余额不足\n请确保余额大于5元", text(room, R.id.tv_content));

        click(room, R.id.tv_record);
        RoomRecordActivity records = (RoomRecordActivity) next();
        RecyclerView list = records.findViewById(R.id.rv);
        assertEquals(2, rows(list).size());
        tap(list, 0, 0);
        RoomDetailActivity detail = (RoomDetailActivity) next();
        // The detail screen formats the record's amount in yuan and its duration in minutes, and
        // shows it as unpaid.
        assertEquals("12.50元", text(detail, R.id.tv_money));
        assertEquals("25分钟", text(detail, R.id.tv_use_time));
        assertEquals("待支付", text(detail, R.id.tv_pay));
    }

    @Test
    public void webPageIsSignedForTheMemberAndItsBridgeCallsBack() throws Exception {
        MainActivity main = main(R.id.rb4);
        click(main, R.id.tv_more_benefit);
        AgentWebActivity web = (AgentWebActivity) next();
        WebView page = webView(web);
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        String token = SpUtils.getString("accessToken", "");
        String secret = SpUtils.getString("secret", "");
        // Everything before '?' must be the backend's moreBenefit page address.
        assertEquals(server.backend().url() + "h5/moreBenefit", url.toString().substring(0, url.toString().indexOf('?')));
        assertEquals(token, url.getQueryParameter("accessToken"));
        assertEquals("R10001", url.getQueryParameter("recommendCode"));
        // The signature is recomputed here as MD5 over the secret, the access token and the URL's
        // own timestamp, with the secret written at both ends, and compared with the URL's sign
        // parameter.
        assertEquals(Md5Utils.encode("secret=" + secret + "&accessToken=" + token + "&timestamp="
                + url.getQueryParameter("timestamp") + "&secret=" + secret), url.getQueryParameter("sign"));
        assertTrue(server.page(url.toString()).contains("积分 320"));
        // Adding a character to the sign value makes the backend answer with its signature-error
        // page.
        assertTrue(server.page(url.toString().replace("&sign=", "&sign=0")).contains("签名错误"));

        // The page bridge is registered on the WebView under the name "AndroidWorldCapWebView".
        CallPhone bridge = (CallPhone) shadowOf(page).getJavascriptInterface("AndroidWorldCapWebView");
        // Besides returning the secret, the getter sends it to the page: once the looper is idle,
        // the last JavaScript evaluated on the WebView contains it.
        assertEquals(secret, bridge.appAndweb__getAppCookieFirst());
        server.idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains(secret));
        installDialer();
        bridge.callPhone("400-0123-456");
        assertEquals("tel:400-0123-456", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A backToApp code of "6" opens the mall screen.
        bridge.backToApp("6");
        assertEquals(MallActivity.class, next().getClass());

        // the page's pay button: an Alipay order for the page's charge, which the user cancels
        bridge.showInfoFromJs("1", "30001", "3225");
        server.idle();
        assertEquals("用户中途取消", toast());
        // The newest backend order holds the subject and the amount passed from the page, 3225 as
        // an integer, with status 0 after the cancellation.
        Map<String, Object> order = server.backend().state().orders.get(server.backend().state().orders.size() - 1);
        assertEquals("30001", order.get("subject"));
        assertEquals(3225, order.get("amount"));
        assertEquals(0, order.get("status"));
        // an amount that is not whole cents asks for no order
        bridge.showInfoFromJs("1", "30001", "32.25");
        // A decimal amount string fails with a toast.
        assertEquals("请求支付失败", toast());
    }

    @Test
    public void activityPopUpOpensTheScreensItsPageAsksFor() throws Exception {
        // Opening the first tab shows a DialogWebView. The loop below keeps the last one among all
        // the dialogs shown.
        main(R.id.rb1);
        DialogWebView popUp = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            popUp = shown instanceof DialogWebView ? (DialogWebView) shown : popUp;
        }
        assertTrue(server.page(shadowOf((WebView) popUp.findViewById(R.id.wb)).getLastLoadedUrl()).contains("充值送券"));
        JSCallback page = (JSCallback) shadowOf((WebView) popUp.findViewById(R.id.wb)).getJavascriptInterface("AndroidWorldCapWebView");
        // Each backToApp code opens a different screen: "9" opens tickets and "5" opens the order
        // list. "11" closes the pop-up and opens the web screen showing the activity list.
        page.backToApp("9");
        server.idle();
        assertEquals(TicketActivity.class, next().getClass());
        page.backToApp("5");
        server.idle();
        assertEquals(OrderListActivity.class, next().getClass());
        page.backToApp("11");
        server.idle();
        assertFalse(popUp.isShowing());
        String activities = shadowOf(webView(next())).getLastLoadedUrl();
        assertTrue(activities.startsWith(server.backend().url() + "h5/activity?accessToken="));
        assertTrue(server.page(activities).contains("h5/activity/70005\">充值送券</a>"));
    }

    @Test
    public void openedPushShowsTheNoticeAsRichTextOrTheSignedInformationPage() throws Exception {
        main(R.id.rb3);
        // Action, package and category together match the app's own notification receiver.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addCategory(RuntimeEnvironment.getApplication().getPackageName());
        // everyPushType 3 with an HTML detail opens a notice screen that shows the title and
        // passes the detail to its WebView through loadDataWithBaseURL.
        RuntimeEnvironment.getApplication().sendBroadcast(opened.putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"pushType\":2,\"everyPushType\":3,\"title\":\"停电检修\",\"realPushTime\":0,\"detail\":\"<p>周六 8:00-12:00 停电</p>\"}"));
        server.idle();
        Activity notice = next();
        assertEquals("停电检修", text(notice, R.id.tv_title));
        WebView text = webView(notice);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("<p>周六 8:00-12:00 停电</p>"));
        installDialer();
        ((CallPhone) shadowOf(text).getJavascriptInterface("click")).callPhone("400-0123-456");
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // The same intent is sent again; putExtra replaces the previous JSON. everyPushType 2 with
        // an everyPushId opens the signed information page for that id instead.
        RuntimeEnvironment.getApplication().sendBroadcast(opened.putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"pushType\":2,\"everyPushType\":2,\"title\":\"充电优惠\",\"everyPushId\":70001}"));
        server.idle();
        Uri url = Uri.parse(shadowOf(webView(next())).getLastLoadedUrl());
        assertEquals("/h5/everyPushInformation/get", url.getPath());
        assertEquals("70001", url.getQueryParameter("everyPushId"));
        assertNotNull(url.getQueryParameter("sign"));
        assertTrue(server.page(url.toString()).contains("<h2>充电优惠</h2>"));
    }

    @Test
    public void theOtherPagesTheAppOpensAnswerForTheMember() throws Exception {
        login("13800000001");
        // Each entry pairs a URL the app opens with a snippet that the backend's answer to it must
        // contain.
        Object[][] pages = {
                {ApiConfig.baseUrl + "h5/rechargeAgreement", "<h2>充值协议</h2>"},
                {ApiConfig.baseUrl + "h5/integralAgreement", "<h2>积分协议</h2>"},
                {ApiConfig.contractUrl, "<h2>隐私政策和充电服务合作协议</h2>"},
                {ApiConfig.baseUrl + "h5/chargeNotice", "<h2>充电须知</h2>"},
                {ApiConfig.SHARE_URL, "download/app-1.1.0.apk"},
                {ApiConfig.INVITE_FRIEND_URL, "我的邀请码 R10001"},
                {data().icons.get(0).get("iconLink"), "附近的 3 个站点"},
                {data().banners.get(1).get("bannerLink"), "账户余额 56.80 元"},
        };
        for (Object[] page : pages) {
            AgentWebActivity.openUrl(RuntimeEnvironment.getApplication(), "", (String) page[0]);
            // openUrl only starts the web screen. The URL is read from its "param_url" extra, so
            // the activity itself is never built.
            String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("param_url");
            assertTrue(url, server.page(url).contains((String) page[1]));
        }
        // The game page's address is read from a system property.
        assertTrue(server.page(System.getProperty("zl.game.url")).contains("<h2>贪吃蛇</h2>"));
    }

    // --- rules the jobs rest on ----------------------------------------------------------------

    @Test
    public void feedbackIsCutAt250CharactersAndOnlyARepliedOneCanBeRated() throws Exception {
        MainActivity main = main(R.id.rb4);
        click(main, R.id.tv_feedback);
        FeedbackNewActivity add = (FeedbackNewActivity) next();
        // 260 copies of one character are typed; the field keeps 250 and the counter reaches 0.
        type(add, R.id.et_content, new String(new char[260]).replace('\0', '慢'));
        assertEquals(250, text(add, R.id.et_content).length());
        assertEquals("您还可以输入0字", text(add, R.id.tv_num));
        // The cut-down text is still submitted.
        click(add, R.id.btn_commit);

        click(main, R.id.rb3);
        click(main, R.id.ll_feedback);
        RecyclerView list = next().findViewById(R.id.rv);
        tap(list, 0, R.id.layout);
        ReviewActivity review = (ReviewActivity) next();
        click(review, R.id.rb1);
        click(review, R.id.btn_commit);
        assertEquals("客服尚未回复，暂不能评价", toast());
        // Rating the thread just sent, the backend's third record, is refused while it has no
        // reply, and its starLevel stays 0.
        assertEquals(0, feedbacks().get(2).get("starLevel"));
    }

    @Test
    public void carPlatesAreCheckedByTheServerAndTheDefaultPassesOnWhenItIsDeleted() throws Exception {
        // A second, non-default car is seeded before login, so the list opens with two rows.
        vehicles().add(new HashMap<>(Json.rec("id", 85002, "memberId", 10001, "brandId", 3, "brandName", "蔚来",
                "modelId", 106, "modelName", "ES6", "plateNumber", "浙A88888", "isDefault", 0)));
        MainActivity main = main(R.id.rb4);
        click(main, R.id.tv_my_car);
        CarListActivity cars = (CarListActivity) next();
        RecyclerView list = cars.findViewById(R.id.rv);
        tap(list, 1, R.id.tv_edit);
        EditCarActivity edit = (EditCarActivity) next();
        type(edit, R.id.et_car, "ZA88888");
        click(edit, R.id.btn_save);
        // A plate that passes the screen's own checks is still refused by the server, which
        // answers with a format toast.
        assertEquals("车牌号格式不正确", toast());

        // Deleting the default car in row 0 leaves one row. The remaining car becomes the default
        // and is now the backend's first vehicle record.
        tap(list, 0, R.id.tv_del);
        assertEquals(1, rows(list).size());
        assertEquals(1, vehicles().get(0).get("isDefault"));
        assertEquals("浙A88888", vehicles().get(0).get("plateNumber"));
    }
}
