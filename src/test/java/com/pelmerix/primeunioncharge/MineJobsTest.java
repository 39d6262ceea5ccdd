package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.LoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.ZhangDanMingXiActivity;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.CarAddInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.IntegralMallActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.MyKaQuanActivity;
import com.pelmerix.primeunioncharge.ui.activity.replacephone.ReplacePhoneSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the "my page" part, run from the home screen through the app's screens. */
public class MineJobsTest extends StandInTestBase {

    /** The home screen (as StartActivity opens it for a logged-in user) on the tab with this radio id. */
    static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the list out as a 1000×4000 px screen shows it. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static void click(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity web) {
        return shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.webviewly)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void myPageShowsTheUsersSummaryAndPointsPage() throws Exception {
        PelmerixData.User user = login("13800138000");
        HomeActivity home = home(R.id.tab_mine_rb);
        await(() -> "138****8000".equals(text(home, R.id.user_nickname_tv)));
        assertEquals(String.format("总余额：%.2f", user.balance + user.wxBalance + user.givenBalance), text(home, R.id.mine_info_account_tv));

        home.findViewById(R.id.my_credit_ly).performClick();
        Activity points = next(home);
        String url = TheHTTPConfig.HOME_URL + "/appH5/jifen.html?userId=" + user.id + "&Authorization=" + user.token;
        assertEquals(url, loadedUrl(points));
        assertTrue(page(url).contains("我的积分：" + user.integral));
    }

    @Test
    public void personalInfoUploadsTheAvatarChangesThePhoneAndLogsOut() throws Exception {
        PelmerixData.User user = login("13911110001");
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.mine_info_2_private_ly).performClick();
        Activity info = next(home);
        await(() -> "13911110001".equals(text(info, R.id.tv_phone)));

        info.findViewById(R.id.rl_head).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("head", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.headPortrait.startsWith(backend.url() + "/upload/head/" + user.id));
        assertEquals("\u0001\u0002\u0003\u0004", page(user.headPortrait));

        info.findViewById(R.id.rl_phone).performClick();
        Activity replace = next(info);
        replace.findViewById(R.id.btn_replace_phone).performClick();
        AlertDialog phoneDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phoneDialog.findViewById(R.id.login_mobile_edt)).setText("13911110002");
        phoneDialog.findViewById(R.id.btn_commit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != phoneDialog);
        AlertDialog codeDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) codeDialog.findViewById(R.id.icv)).setText(backend.smsCodes.get("13911110002"));
        await(replace::isFinishing);
        assertEquals(ReplacePhoneSuccessActivity.class, classOf(shadowOf(replace).getNextStartedActivity()));
        assertEquals("13911110002", user.tel);

        info.findViewById(R.id.btn_logout).performClick();
        assertEquals("PhoneLoginAndWxLoginActivity", shadowOf(info).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertFalse(TheSharePrefencesManager.get("is_login", false));
    }

    @Test
    public void carsAreAddedWithThePlateKeyboardAndDeletedBySwipe() throws Exception {
        PelmerixData.User user = login("13911110003");
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.bundle_plate_ly).performClick();
        Activity emptyList = next(home);
        await(emptyList::isFinishing);
        Activity add = next(emptyList);
        add.findViewById(R.id.edit_addcarnumber_3).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (String key : new String[]{"6", "6", "8", "8"}) {
            press(add.findViewById(R.id.ly_keyboard_view), key);
        }
        add.findViewById(R.id.cancel_text).performClick();
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择车辆型号", ShadowToast.getTextOfLatestToast());
        // after 取消 a touch on a box brings the keyboard back
        add.findViewById(R.id.edit_addcarnumber_7).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(add.findViewById(R.id.ly_keyboard_view).isShown());
        press(add.findViewById(R.id.ly_keyboard_view), "9");
        add.findViewById(R.id.cancel_text).performClick();

        add.findViewById(R.id.rl_select_car).performClick();
        Intent select = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(classOf(select), select).setup().get();
        ListView brands = picker.findViewById(R.id.lv_brand_car);
        await(() -> brands.getAdapter() != null);
        shadowOf(brands).performItemClick(0);
        shadowOf(brands).performItemClick(0);
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        add.findViewById(R.id.btn_commit).performClick();
        await(add::isFinishing);
        assertEquals("粤B66889", user.cars.get(0).licenseNumber);

        Activity list = next(add);
        RecyclerView cars = list.findViewById(R.id.id_item_remove_recyclerview);
        await(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 1);
        View row = laidOut(cars).getChildAt(0);
        assertEquals("粤B66889", ((TextView) row.findViewById(R.id.item_tv_alpha)).getText().toString());
        assertEquals("比亚迪", ((TextView) row.findViewById(R.id.item_tv_beta)).getText().toString());
        touch(cars, MotionEvent.ACTION_DOWN, 900);
        touch(cars, MotionEvent.ACTION_MOVE, 600);
        touch(cars, MotionEvent.ACTION_MOVE, 300);
        touch(cars, MotionEvent.ACTION_UP, 300);
        touch(cars, MotionEvent.ACTION_DOWN, 990);
        touch(cars, MotionEvent.ACTION_UP, 990);
        await(list::isFinishing);
        assertTrue(user.cars.isEmpty());
        assertEquals(CarAddInfoActivity.class, classOf(shadowOf(list).getNextStartedActivity()));
    }

    private static void press(View keyboard, String key) {
        if (keyboard instanceof TextView && key.equals(((TextView) keyboard).getText().toString())) {
            keyboard.performClick();
        } else if (keyboard instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) keyboard).getChildCount(); i++) {
                press(((ViewGroup) keyboard).getChildAt(i), key);
            }
        }
    }

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void pointsBuyWashCardsInTheMall() throws Exception {
        PelmerixData.User user = login("13800138000");
        int before = user.integral;
        IntegralMallActivity mall = Robolectric.setupActivity(IntegralMallActivity.class);
        RecyclerView grid = mall.findViewById(R.id.record_list_rv);
        await(() -> rows(grid) >= 3);
        click(grid, 0);
        Activity exchange = next(mall);
        assertEquals("快洗", text(exchange, R.id.tv_type));
        // a cleared count counts as none: + twice asks for two
        ((EditText) exchange.findViewById(R.id.et_count)).setText("");
        exchange.findViewById(R.id.iv_add).performClick();
        exchange.findViewById(R.id.iv_add).performClick();
        exchange.findViewById(R.id.btn_commit).performClick();
        await(exchange::isFinishing);
        assertEquals(before - 200, user.integral);
        assertEquals(MyKaQuanActivity.class, classOf(shadowOf(exchange).getNextStartedActivity()));
        assertEquals(2, backend.cards.stream().filter(c -> c.userId == user.id && "快洗".equals(c.name) && c.overdueTime > System.currentTimeMillis()).count());
    }

    @Test
    public void messageCentreCountsListsAndMarksMessagesRead() throws Exception {
        PelmerixData.User user = login("13800138000");
        HomeActivity home = home(R.id.tab_map_rb);
        home.findViewById(R.id.mune2map_icon).performClick();
        Activity centre = next(home);
        await(() -> "12".equals(text(centre, R.id.tv_info_content)));
        assertEquals("3", text(centre, R.id.tv_info_notice));
        // the centre's own list pages on past its first ten of 16 messages
        RecyclerView all = centre.findViewById(R.id.record_list_rv);
        await(() -> rows(all) == 10);
        laidOut(all);
        await(() -> rows(all) == 16);

        centre.findViewById(R.id.tv_cotent).performClick();
        Activity news = next(centre);
        RecyclerView list = news.findViewById(R.id.record_list_rv);
        await(() -> rows(list) == 10);
        click(list, 0);
        Activity detail = next(news);
        assertEquals("新闻12", text(detail, R.id.tv_Title));
        await(() -> backend.messages.stream().anyMatch(m -> m.userId == user.id && "新闻12".equals(m.title) && m.readFlag == 1));

        centre.findViewById(R.id.tv_notice).performClick();
        Activity notices = next(centre);
        RecyclerView noticeList = notices.findViewById(R.id.record_list_rv);
        await(() -> rows(noticeList) == 3 && backend.messages.stream().noneMatch(m -> m.userId == user.id && m.type == 0 && m.readFlag == 0));
        click(noticeList, 0);
        assertEquals(ZhangDanMingXiActivity.class, classOf(shadowOf(notices).getNextStartedActivity()));
    }

    @Test
    public void feedbackPageFromMyPageFeedsTheFeedbackList() throws Exception {
        PelmerixData.User user = login("13911110004");
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.ll_suggest).performClick();
        Activity web = next(home);
        String url = loadedUrl(web);
        assertEquals(TheHTTPConfig.HOME_URL + "/appH5/feedback.html?userId=" + user.id + "&Authorization=" + user.token, url);
        assertTrue(page(url).contains("<form"));
        new OkHttpClient().newCall(new Request.Builder().url(url).post(new FormBody.Builder().add("content", "希望增加快充桩").build()).build()).execute();

        Activity list = Robolectric.setupActivity(com.pelmerix.primeunioncharge.ui.activity.infocontent.SuggestionBackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.record_list_rv);
        await(() -> rows(rows) == 1);
        list.findViewById(R.id.btn_right).performClick();
        assertEquals("/appH5/feedback.html", shadowOf(list).getNextStartedActivity().getStringExtra("web_url"));
    }

    @Test
    public void servicesTabOpensTheShowerRoomQrCodeAndItsRecords() throws Exception {
        PelmerixData.User user = login("13800138000");
        HomeActivity home = home(R.id.tab_server_rb);
        home.findViewById(R.id.rl_chongliangfang).performClick();
        Activity shower = next(home);
        ImageView qr = shower.findViewById(R.id.iv_qr_code);
        await(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(code, code.startsWith("BATH:" + user.id + ":"));

        shower.findViewById(R.id.tv_record).performClick();
        Activity records = next(shower);
        RecyclerView list = records.findViewById(R.id.record_list_rv);
        await(() -> rows(list) == 10);
        click(list, 0);
        Activity details = next(records);
        assertEquals("BR20011", text(details, R.id.tv_order));
        assertEquals("21分钟", text(details, R.id.tv_user_time));
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheServersNewerOne() throws Exception {
        login("13800138000");
        HomeActivity home = home(R.id.tab_mine_rb);
        home.findViewById(R.id.about_ly).performClick();
        Activity about = next(home);
        assertEquals("示例充电 v1.0.5", text(about, R.id.tv_version));
        await(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void webPageLoadsOnceWithTheUserAndSendsAnExpiredLoginToLogin() throws Exception {
        PelmerixData.User user = login("13800138000");
        HomeActivity home = home(R.id.tab_server_rb);
        home.findViewById(R.id.rl_qichetaocan).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        Activity web = controller.get();
        String url = TheHTTPConfig.HOME_URL + "/appH5/washCarHome.html?userId=" + user.id + "&Authorization=" + user.token;
        assertEquals(url, loadedUrl(web));
        assertTrue(page(url).contains("快洗 10元/次"));
        controller.pause().resume();
        assertEquals(1, ((ViewGroup) web.findViewById(R.id.webviewly)).getChildCount());

        web.findViewById(R.id.btn_right).performClick();
        assertEquals(TheHTTPConfig.HOME_URL + "/appH5/history_card.html?userId=" + user.id + "&Authorization=" + user.token, loadedUrl(web));

        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webviewly)).getChildAt(0);
        Object js = shadowOf(view).getJavascriptInterface("AndroidWebView");
        Method showInfoFromJs = js.getClass().getDeclaredMethod("showInfoFromJs");
        showInfoFromJs.setAccessible(true);
        showInfoFromJs.invoke(js);
        assertEquals(LoginActivity.class, classOf(shadowOf(web).getNextStartedActivity()));
    }
}
