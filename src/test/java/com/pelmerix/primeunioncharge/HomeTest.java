/*
 * Drives HomeActivity under Robolectric against the test backend: each test logs a user in with
 * login(), builds the home screen, taps tabs or dialogs, and then waits with settle or advance
 * until the server's asynchronous answers show on screen. One test pins the default time zone and
 * a stored preference so the time-gated schedule dialog appears, and then reads the static
 * HomeMapFragment.pos_now fix. Two tests read private HomeMineFragment fields by reflection to
 * tell when the fragment has its data. Static state outlives a test, so pos_now is cleared before
 * it is read and the default zone is put back once it has been used.
 */
package com.pelmerix.primeunioncharge;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMineFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.pelmerix.AccountEndpoints;
import standin.pelmerix.PelmerixData;

import static com.pelmerix.primeunioncharge.StationsTest.advance;
import static com.pelmerix.primeunioncharge.StationsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the dashboard with its server-driven parts, the location it shares, and the discover tab. */
public class HomeTest extends StandInTestBase {

    @Test
    public void dashboardShowsAdvertsUnreadCountUpdateAndPromotions() throws Exception {
        // The unread message is added for this user before the home screen is built, so the badge
        // read below counts exactly one.
        PelmerixData.User user = login("13700000003");
        PelmerixData.Message unread = new PelmerixData.Message();
        unread.userId = user.id;
        backend.messages.add(unread);
        // The latitude set here is the one asserted at the end through HomeMapFragment.pos_now.
        System.setProperty("amap.location.lat", "22.5331");
        System.setProperty("amap.location.lng", "113.9304");
        // pos_now is static, so a fix left by an earlier test would satisfy the final settle at
        // once; clearing it makes that settle wait for this run's fix.
        HomeMapFragment.pos_now = null;
        // noon local time, the World Cup schedule not yet shown today: it may pop up (from 10:00, once a day)
        TimeZone saved = TimeZone.getDefault();
        // Picks the offset so that local time is about noon now: the offset is 12 minus the UTC
        // hour, formatted with a sign and two digits. At 03 UTC this gives GMT+09:00, and at 20
        // UTC it gives GMT-08:00. The offset stays within +12 and -11 for every UTC hour.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        // Setting 0 under the key the once-a-day rule reads makes today count as not yet shown.
        TheSharePrefencesManager.put("TIMERWORLDCUPDIALOG", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first alert dialog to appear is the update prompt that is checked next.
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the server's version is newer than the installed 1.0.5
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        TextView badge = home.findViewById(R.id.tv_info_count);
        settle(() -> "1".equals(badge.getText().toString()));
        // The dashboard's pager must end up with two pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        // the switches: World Cup "2" shows the lottery ball and the schedule, NCFP2P "1" the WangXin dialog
        settle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.lv_competition) != null));
        // The zone is restored as soon as the time-gated schedule has shown, so the remaining
        // steps and later tests run in the usual zone.
        TimeZone.setDefault(saved);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_worldcup_qiu).getVisibility());
        // Among the shown dialogs, the WangXin one is the only one that is neither an AlertDialog
        // nor the dialog holding the schedule list.
        Dialog wangXin = ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof android.app.AlertDialog)
                && d.findViewById(R.id.lv_competition) == null).findFirst().get();
        Dialog schedule = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.lv_competition) != null).findFirst().get();
        assertEquals("您有0积分可参与竞猜", ((TextView) schedule.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(2, ((ListView) schedule.findViewById(R.id.lv_competition)).getAdapter().getCount());
        // Its commit button must open a web screen, and that screen's URL is checked through the
        // web_url extra.
        wangXin.findViewById(R.id.iv_commit).performClick();
        Intent finance = shadowOf(home).getNextStartedActivity();
        assertEquals(TheHTTPConfig.HOME_URL + "/activity/ncfp2p/index", finance.getStringExtra("web_url"));
        // The started screen is built from its own intent, and the page at the URL it loaded must
        // contain the expected text.
        assertTrue(page(MineJobsTest.loadedUrl(Robolectric.buildActivity(MineJobsTest.classOf(finance), finance).setup().get())).contains("汽车理财"));
        home.findViewById(R.id.iv_worldcup_qiu).performClick();
        assertEquals(TheHTTPConfig.HOME_URL + "/activity/luckdraw/index", shadowOf(home).getNextStartedActivity().getStringExtra("web_url"));

        // HomeActivity's fix is the one that the station list and navigation read
        settle(() -> HomeMapFragment.pos_now != null);
        // A tolerance of 1e-9 still demands the exact latitude set above.
        assertEquals(22.5331, HomeMapFragment.pos_now.latitude, 1e-9);
    }

    @Test
    public void discoverTabShowsItsPageForTheUser() throws Exception {
        PelmerixData.User user = login("13700000004");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_find_rb).performClick();
        // Gives the tab time to attach its WebView to webviewly before the WebView is read.
        advance(100);
        WebView page = (WebView) ((ViewGroup) home.findViewById(R.id.webviewly)).getChildAt(0);
        // The page URL carries both the user id and the token as query parameters.
        assertEquals(TheHTTPConfig.HOME_URL + "/appH5/find.html?userId=" + user.id + "&Authorization=" + user.token,
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void walletOnMyPageWaitsForThePersonalInfo() throws Exception {
        login("13700000007");
        // Overwrites the stored user id with one the backend doesn't know, so the personal-info
        // request gets a "no such user" answer.
        TheSharePrefencesManager.put("userid", 999999); // the server knows no such user: 用户不存在
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine_rb).performClick();
        // mPersonInfoBean is private, so it is read by reflection; the wait below ends only once
        // the fragment holds a non-null value.
        Field info = HomeMineFragment.class.getDeclaredField("mPersonInfoBean");
        info.setAccessible(true);
        settle(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeMineFragment && StationsTest.get(info, f) != null));
        // Once that value is set, neither the balance row nor the wallet entry starts a screen for
        // this user, as the assertion checks.
        home.findViewById(R.id.rl_balance).performClick();
        home.findViewById(R.id.mine_wallet_tv).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shareFromMyPageCarriesTheUsersInvitationCode() throws Exception {
        PelmerixData.User user = login("13700000005");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine_rb).performClick();
        // The masked phone number shows once the fragment has this user's info, so the share tap
        // comes after the data has loaded.
        settle(() -> ((TextView) home.findViewById(R.id.user_nickname_tv)).getText().toString().equals("137****0005"));
        home.findViewById(R.id.ll_share).performClick();
        Field shareCode = HomeMineFragment.class.getDeclaredField("shareCode");
        shareCode.setAccessible(true);
        Object mine = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeMineFragment).findFirst().get();
        // shareCode is filled in asynchronously, so the test waits until it equals the invitation
        // code the backend derives for this user.
        settle(() -> AccountEndpoints.invitationCode(user).equals(StationsTest.get(shareCode, mine)));
    }
}
