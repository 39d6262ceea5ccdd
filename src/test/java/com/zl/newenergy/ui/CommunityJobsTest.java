/*
 * Runs the points mall, community, member page and message flows from the splash screen against
 * the backend that ZlServerRule serves. Each activity the app starts is built by hand with
 * Robolectric, and its controller is kept so that a test can pause and resume it later. The
 * helpers lay lists out at a fixed size to reach rows of BaseQuickAdapter lists. They also idle
 * the looper after each tap and confirm the latest tip dialog. Location and place data come from
 * system properties, which are cleared after every test.
 */
package com.zl.newenergy.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CommunityBean;
import com.zl.newenergy.bean.MallListBean;
import com.zl.newenergy.ui.activity.AgentWebActivity;
import com.zl.newenergy.ui.activity.IntegralDetailActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MallActivity;
import com.zl.newenergy.ui.activity.MallDetailActivity;
import com.zl.newenergy.ui.activity.MineConvertActivity;
import com.zl.newenergy.ui.activity.SplashActivity;
import com.zl.newenergy.ui.fragment.CommunityFragment;
import com.zl.newenergy.ui.fragment.CommunityMsgFragment;
import com.zl.newenergy.ui.fragment.CommunityTopicFragment;
import com.zl.newenergy.ui.fragment.PersonCommunityFragment;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.widget.EmojiPanelView;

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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.zl.ZlState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The zl points mall, community, member page and message jobs, run from the splash screen through
 * the app's own screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    @Rule
    public final ZlServerRule server = new ZlServerRule();
    /**
     * Controllers keyed by the activity they run, filled by next() and used for lifecycle steps
     * such as pause().resume().
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Logged in as the seeded member, from the splash screen to the main screen's tab. */
    private MainActivity main(int tab) throws Exception {
        // The seeded member 10001 is signed in first, so the splash screen's route leads to the
        // main screen.
        server.signIn("13800000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity main = null;
        // Moves the clock one second at a time, for up to 30 seconds. Any screen started along the
        // way is set up by next(), and the loop ends once that screen is a MainActivity.
        for (int second = 0; !(main instanceof MainActivity); second++) {
            assertTrue("main screen not reached", second < 30);
            server.advance(1000);
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                main = next();
            }
        }
        // The tab is tapped only after the main screen is up, then idle() lets its fragment load.
        main.findViewById(tab).performClick();
        server.idle();
        return (MainActivity) main;
    }

    /** The activity the app starts next, started as Android would. */
    private Activity next() {
        // Takes the queued intent and builds that activity class through create, start and resume.
        // It records the controller and idles the looper, so the new screen's first requests have
        // answered before it is returned.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            controllers.put(controller.get(), controller);
            server.idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A started class that can't be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view, lets the app react, then builds whatever screen that tap started, so a tap
     * that starts nothing fails in next().
     */
    private Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        server.idle();
        return next();
    }

    private static List<?> rows(Activity screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /** Taps the row (or the view childId in it) of the list rv. */
    private void tapRow(View root, int position, int childId) {
        // A RecyclerView creates no holders until it is measured and laid out; 1080 by 8000 is
        // tall enough for every list these tests use.
        RecyclerView list = root.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Adapter positions count the header views, so the header count is added to reach data row
        // `position`.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        View row = list.findViewHolderForAdapterPosition(position + header).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        server.idle();
    }

    private void tapRow(Activity screen, int position, int childId) {
        tapRow(screen.getWindow().getDecorView(), position, childId);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap, then what the main looper has due (ButterKnife takes one tap per frame). */
    private void tap(View view) {
        // Each tap is followed by idle(), since the app's click handling takes one tap per frame.
        view.performClick();
        server.idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the latest tip dialog. */
    private void confirm() {
        // The latest dialog must have a tv_yes button, and idle() lets the confirmed request
        // finish.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_yes).performClick();
        server.idle();
    }

    private Map<String, Object> member() {
        // The backend record of the signed-in member, read after a flow to check what the server
        // stored.
        return server.backend().state().members.get(10001);
    }

    @After
    public void forgetPlaces() {
        // Cleared so that the street and places set by one test cannot leak into the next.
        System.clearProperty("amap.location.street");
        System.clearProperty("amap.poi");
    }

    @Test
    public void exchangeInThePointsMall() throws Exception {
        // rb4 is the member tab, whose layout_integral opens the mall: 320 points and 3 gifts.
        Activity mall = click(main(R.id.rb4), R.id.layout_integral);
        assertTrue(mall instanceof MallActivity);
        assertEquals("320", text(mall, R.id.tv_integral));
        assertEquals(3, rows(mall).size());

        tapRow(mall, 1, 0);
        MallDetailActivity detail = (MallDetailActivity) next();
        assertEquals("车载手机支架", text(detail, R.id.tv_name));
        View convert = detail.findViewById(R.id.btn_convert);
        // btn_convert stays disabled until cb_convert is checked.
        assertFalse(convert.isEnabled());
        detail.findViewById(R.id.cb_convert).performClick();
        assertTrue(convert.isEnabled());
        tap(convert);
        confirm();
        // An exchange without a pickup site is refused after the confirm step.
        assertEquals("请选择领取站点", toast());

        tap(detail.findViewById(R.id.ll_site));
        ListView sites = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The item at index 1 in the site list becomes the chosen site.
        sites.performItemClick(null, 1, 1);
        assertEquals("黄龙体育中心充电站", text(detail, R.id.tv_site));
        tap(convert);
        confirm();
        assertEquals("兑换成功", toast());
        assertTrue(detail.isFinishing());
        // The gift costs 300 points: 320 − 300 leaves 20, both in the backend and on the
        // still-open mall screen.
        assertEquals("20", member().get("integralValue"));
        assertEquals("20", text(mall, R.id.tv_integral));
        Activity points = click(mall, R.id.tv_detail);
        assertTrue(points instanceof IntegralDetailActivity);
        // The points detail now lists 2 entries.
        assertEquals(2, rows(points).size());

        tap(((MallActivity) mall).getSubTitleView());
        MineConvertActivity mine = (MineConvertActivity) next();
        assertEquals(1, rows(mine).size());
        tapRow(mine, 0, R.id.btn_confirm);
        // Confirming the pickup turns the row's status to 已领取 ("collected").
        assertEquals("已领取", text(((RecyclerView) mine.findViewById(R.id.rv)).getLayoutManager().findViewByPosition(0), R.id.tv_status));
    }

    /** The list of the community screen's square tab. */
    private static View square(Activity community) {
        // The square page is the CommunityFragment whose key_hot argument is 0.
        for (Fragment f : ((FragmentActivity) community).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment && f.getArguments().getInt("key_hot") == 0) {
                return f.getView();
            }
        }
        throw new AssertionError("no square");
    }

    private static List<?> rows(View page) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static CommunityBean.DataBean.PageListBean post(View page, int position) {
        return (CommunityBean.DataBean.PageListBean) rows(page).get(position);
    }

    @Test
    public void likeCommentDeleteAndPostInTheCommunity() throws Exception {
        Activity community = click(main(R.id.rb3), R.id.layout_msg);
        View square = square(community);
        assertEquals(3, rows(square).size());
        assertEquals(60002, post(square, 1).getId());

        // The like and the comment both go to post 60002, the second row.
        tapRow(square, 1, R.id.tv_praiseNum);
        assertEquals(1, post(square, 1).getPraiseNum());
        tapRow(square, 1, R.id.tv_commentNum);
        EmojiPanelView panel = community.findViewById(R.id.emoji_panel_view);
        ((EditText) panel.getChildAt(0)).setText("夜里也不排队");
        tap(panel.getChildAt(1));
        assertEquals("夜里也不排队", post(square, 1).getCommentAndReplyBOList().get(0).getContent());
        Map<String, Object> liked = ZlState.find(server.backend().state().posts, "id", 60002);
        assertEquals(1, liked.get("praiseNum"));
        // praiseNum is stored as an int but commentNum as a long, so each assertion uses the
        // matching boxed type.
        assertEquals(1L, liked.get("commentNum"));

        // Deleting the first row removes post 60001 from the backend as well as from the list.
        tapRow(square, 0, R.id.tv_del);
        confirm();
        assertEquals(2, rows(square).size());
        assertNull(ZlState.find(server.backend().state().posts, "id", 60001));

        View add = community.findViewById(R.id.btn_add);
        // btn_add is driven by touch down and up events, not by performClick().
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // peek leaves the intent queued for next(), and the saved request later carries the
        // release screen's result back.
        Intent releaseIntent = shadowOf(community).peekNextStartedActivityForResult().intent;
        ToolbarActivity release = (ToolbarActivity) next();
        tap(release.getSubTitleView());
        assertEquals("分享内容不能为空！", toast());
        ((EditText) release.findViewById(R.id.et_content)).setText("周末去城站充电");
        tap(release.findViewById(R.id.tv_topic));
        Intent topicRequest = shadowOf(release).getNextStartedActivityForResult().intent;
        // the topics load on io's own threads, as the app runs them
        server.ioThreads(true);
        Activity topics = next();
        server.await(() -> rows(topics).size() > 1);
        server.ioThreads(false);
        tapRow(topics, 1, 0);
        // The picked topic's result is fed back by hand, because each screen here is built
        // separately.
        shadowOf(release).receiveResult(topicRequest, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("#充电体验#", text(release, R.id.tv_topic));
        server.advance(1000);
        tap(release.getSubTitleView());
        assertTrue(release.isFinishing());
        // Returning the release result makes the square reload, with the new post first.
        shadowOf(community).receiveResult(releaseIntent, Activity.RESULT_OK, null);
        server.idle();
        assertEquals("周末去城站充电", post(square, 0).getContent());
        assertEquals("充电体验", post(square, 0).getTopicContent());
    }

    /** The page of the member's screen showing posts of this type (2 posts, 1 reviews, 3 liked). */
    private static View personPage(Activity home, int type) {
        // Chooses the PersonCommunityFragment whose "type" argument matches.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCommunityFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The first view under root of this type, or whose text is this one. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // A null text matches any view of the type. A non-null text is read through a TextView
        // cast, so pass text only when the type is a TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the nickname into the latest input dialog and confirms it. */
    private void nickName(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's first EditText takes the name and its "确认" view submits it.
        find(dialog, EditText.class, null).setText(name);
        tap(find(dialog, TextView.class, "确认"));
    }

    @Test
    public void memberPagePostsNicknameAndAvatar() throws Exception {
        // Camera and storage permissions are granted so that the avatar picker can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = click(main(R.id.rb4), R.id.iv_photo);
        assertEquals("1 动态", text(home, R.id.tv_dynamic));
        View posts = personPage(home, 2);
        assertEquals(1, rows(posts).size());
        tapRow(posts, 0, R.id.tv_del);
        confirm();
        assertEquals(0, rows(posts).size());
        assertEquals("0 动态", text(home, R.id.tv_dynamic));

        Activity info = click(home, R.id.ll_layout);
        tap(info.findViewById(R.id.ll_name));
        // Nine characters exceed the 8-character limit, so the name is refused with a toast.
        nickName("一二三四五六七八九");
        assertEquals("昵称字数不能超过8个字符", toast());
        tap(info.findViewById(R.id.ll_name));
        nickName("充电达人");
        assertEquals("充电达人", text(info, R.id.tv_nickName));
        assertEquals("充电达人", member().get("nickName"));
        assertEquals("充电达人", text(home, R.id.tv_name));

        tap(info.findViewById(R.id.ll_avatar));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked PNG is uploaded, and the returned URL is saved in the backend and in SpUtils.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked("face.png"));
        server.idle();
        String url = (String) member().get("headPortrait");
        assertTrue(url.contains("img/head/10001-"));
        assertEquals(url, SpUtils.getString("headPortrait", ""));
        // The server serves back exactly the bytes that were picked.
        assertArrayEquals(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png").toPath()), served(url));
    }

    @Test
    public void receivedCommentsAndLikes() throws Exception {
        MainActivity main = main(R.id.rb3);
        // The message tab shows counts of new comments and likes.
        assertEquals("1条新评论", text(main, R.id.tv_commentNum));
        assertEquals("1个新点赞", text(main, R.id.tv_praiseNum));
        Activity comments = click(main, R.id.layout_comment);
        assertEquals(1, rows(comments).size());
        assertEquals("同感，那边桩很多", text(comments.findViewById(R.id.rv), R.id.tv_content));
        tapRow(comments, 0, 0);
        Activity detail = next();
        // The post detail's first fragment shows only the commented post, 60001.
        View feed = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(1, rows(feed).size());
        assertEquals(60001, post(feed, 0).getId());

        Activity likes = click(main, R.id.layout_praise);
        assertEquals("电动老李", text(likes.findViewById(R.id.rv), R.id.tv_name));
        // Resuming the main screen reloads the counts, which now report nothing new.
        controllers.get(main).pause().resume();
        server.idle();
        assertEquals("暂无新评论", text(main, R.id.tv_commentNum));
        assertEquals("暂无新点赞", text(main, R.id.tv_praiseNum));
    }

    @Test
    public void noticesActivitiesAndTheNotificationSwitch() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off, so the notice bar shows, and its button leads through a tip to
        // the app's system settings.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = main(R.id.rb3);
        assertEquals("新春充电节", text(main, R.id.tv_activity_desc));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_notice).getVisibility());
        tap(main.findViewById(R.id.btn_open));
        confirm();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        Activity notices = click(main, R.id.ll_notice);
        assertEquals(2, rows(notices).size());
        // Notice 70004 is unread until its row is tapped.
        assertEquals(0, ZlState.find(server.backend().state().messages, "id", 70004).get("isReaded"));
        tapRow(notices, 1, 0);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("服务公告", page.getStringExtra("web_sub_title"));
        assertEquals(1, ZlState.find(server.backend().state().messages, "id", 70004).get("isReaded"));

        Activity activities = click(main, R.id.layout_active);
        assertEquals(3, rows(activities).size());
        // Opening the activity list marks message 70005 read.
        assertEquals(1, ZlState.find(server.backend().state().messages, "id", 70005).get("isReaded"));
        tapRow(activities, 0, 0);
        // Activities not yet started or already ended only toast; the open one at index 1 loads
        // its web page.
        assertEquals("活动尚未开始", toast());
        tapRow(activities, 2, 0);
        assertEquals("活动已结束", toast());
        tapRow(activities, 1, 0);
        Activity web = next();
        assertEquals(AgentWebActivity.class, web.getClass());
        assertTrue(server.page(web.getIntent().getStringExtra("param_url")).contains("<h2>充值送券</h2>"));
    }

    /** Taps the tab of the screen's indicator with this title. */
    private void tab(Activity screen, String title) {
        // Finds the indicator tab by its title text.
        tap(find(screen.findViewById(R.id.indicator), TextView.class, title));
    }

    /** A picture file the system picker hands back. */
    private static Intent picked(String name) throws Exception {
        // Writes a 40×40 PNG into the cache dir and returns it as a file URI, the way a picker
        // result would carry it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(picture));
    }

    /** A picture as the server answers it. */
    private static byte[] served(Object url) throws Exception {
        // Fetches the URL and returns all its bytes.
        try (InputStream in = new URL(String.valueOf(url)).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void newsTopicFeedAndAPostWithPlaceAndPicture() throws Exception {
        // The street and places are read from these properties, each place written as
        // name@latitude,longitude and separated from the next by ";".
        System.setProperty("amap.location.street", "中山北路");
        System.setProperty("amap.poi", "中山北路580号@30.2776,120.1650;中山北路公交站@30.2760,120.1640;黄龙体育中心@30.2669,120.1326");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both location providers are enabled so that the place search can run.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity community = click(main(R.id.rb3), R.id.layout_msg);

        tab(community, "资讯");
        View news = ((FragmentActivity) community).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityMsgFragment).findFirst().get().getView();
        assertEquals(2, rows(news).size());
        assertEquals(1, ZlState.find(server.backend().state().messages, "id", 70001).get("isReaded"));
        tapRow(news, 0, 0);
        // The news row opens a web page for message 70001, and listing the news marked that
        // message read.
        assertTrue(next().getIntent().getStringExtra("web_url").contains("everyPushId=70001"));

        tab(community, "话题");
        View topics = ((FragmentActivity) community).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityTopicFragment).findFirst().get().getView();
        tapRow(topics, 0, 0);
        Activity feed = next();
        assertEquals("#充电体验#", text(feed, R.id.tv_title));
        View add = feed.findViewById(R.id.btn_add);
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Activity release = next();
        // A post started from a topic feed comes with the topic already filled in.
        assertEquals("#充电体验#", text(release, R.id.tv_topic));
        ((EditText) release.findViewById(R.id.et_content)).setText("西湖边充电，风景很好");

        tap(release.findViewById(R.id.tv_address));
        Intent placeRequest = shadowOf(release).getNextStartedActivityForResult().intent;
        Activity places = next();
        // A one-second move of the clock lets the place search answer with 3 places.
        server.advance(1000);
        assertEquals(3, rows(places).size());
        tapRow(places, 1, 0);
        shadowOf(release).receiveResult(placeRequest, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        // The place at index 1 becomes the post's address.
        assertEquals("中山北路公交站", text(release, R.id.tv_address));

        tapRow(release, 0, R.id.layout_add);
        Intent pickRequest = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(pickRequest, Activity.RESULT_OK, picked("view.png"));
        // After the pick, the picture list grows to two rows.
        assertEquals(2, rows(release).size());
        tapRow(release, 0, R.id.iv_pic);
        Activity picture = next();
        // Tapping the picture opens a one-page viewer.
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.view_pager)).getAdapter().getCount());

        server.advance(1000);
        tap(((ToolbarActivity) release).getSubTitleView());
        server.idle();
        // On failure, the latest toast text is shown as the failure message.
        assertTrue(toast(), release.isFinishing());
        Map<String, Object> posted = server.backend().state().posts.get(0);
        assertEquals("西湖边充电，风景很好", posted.get("content"));
        assertEquals(1, ((List<?>) posted.get("pictureList")).size());
        // the JPEG that the app made of the picked picture (the placeholder of other addresses is a PNG)
        assertEquals((byte) 0xFF, served(((List<?>) posted.get("pictureList")).get(0))[0]);
        assertEquals("中山北路公交站", posted.get("address"));
    }

    @Test
    public void mallSortsByPointsAndRefusesGoodsBeyondThePoints() throws Exception {
        Activity mall = click(main(R.id.rb4), R.id.layout_integral);
        // Sorting by points in descending order brings 洗车服务券 ("car wash voucher") to the top.
        tap(mall.findViewById(R.id.tv_sort));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_down));
        assertEquals("洗车服务券", ((MallListBean.DataBeanX.DataBean.PageListBean) rows(mall).get(0)).getGiftName());
        tapRow(mall, 0, 0);
        Activity detail = next();
        // Its button reads 积分不足 ("not enough points") and stays disabled even after the checkbox
        // is ticked.
        assertEquals("积分不足", text(detail, R.id.btn_convert));
        detail.findViewById(R.id.cb_convert).performClick();
        assertFalse(detail.findViewById(R.id.btn_convert).isEnabled());
    }
}
