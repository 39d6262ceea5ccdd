/*
 * Robolectric tests that drive the site screens through the SitesScreens helpers against the
 * server held in ZlServerRule. Each test signs a member in, may first edit the backend's state
 * through server.backend().state(), then opens the screens. It checks the latest toast, a
 * TextView's text or an adapter's rows. The order matters: state edits only show once a screen is
 * opened or reloaded after them, so each test changes the data before building the screen that
 * fetches it.
 */
package com.zl.newenergy.ui.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.ui.activity.SiteDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.zl.ZlState;

import static com.zl.newenergy.ui.fragment.SitesScreens.names;
import static com.zl.newenergy.ui.fragment.SitesScreens.tap;
import static org.junit.Assert.assertEquals;

/**
 * The rules the site screens apply: favourite and nearby pickers, the list's filter chips, the
 * price table without rates.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesRulesTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * ZlServerRule object.
     */
    @Rule
    public final ZlServerRule server = new ZlServerRule();

    @Test
    public void aNewMemberFarAwayHasNoFavouritesAndNoSitesNearby() {
        // The current location properties are saved here so the finally block can put them back
        // for the tests that run after this one.
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        // Sets a fix far from the sites, whose coordinates in the last test lie near 30.24,
        // 120.18, so the nearby query finds nothing.
        System.setProperty("amap.location.lat", "39.9087");
        System.setProperty("amap.location.lng", "116.3975");
        try {
            // This phone belongs to a member other than the 13800000001 used by the other tests,
            // so no favourites are expected.
            Activity main = SitesScreens.home(server, "13900000009");
            // The filter popup is opened again before each option, and SitesScreens.popup reads
            // the latest popup window's content each time.
            tap(main.findViewById(R.id.tv_filter));
            tap(SitesScreens.popup(main).findViewById(R.id.tv_collect));
            assertEquals("您当前未收藏喜欢的站点", ShadowToast.getTextOfLatestToast());
            tap(main.findViewById(R.id.tv_filter));
            tap(SitesScreens.popup(main).findViewById(R.id.tv_near));
            assertEquals("附近暂无站点", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("amap.location.lat", lat);
            System.setProperty("amap.location.lng", lng);
        }
    }

    @Test
    public void noSitesAtAllLeaveTheDashboardAsItIs() {
        // The first call signs in and loads the dashboard once. Clearing the sites afterwards and
        // building home again makes the fresh MainActivity fetch an empty site list.
        SitesScreens.home(server, "13800000001");
        server.backend().state().sites.clear();
        Activity main = SitesScreens.home(server, "13800000001");
        // With no sites, the site label keeps an empty text rather than showing a placeholder.
        assertEquals("", SitesScreens.text(main, R.id.tv_site));
    }

    @Test
    public void eachChipSendsItsFilter() {
        // list() goes through home as member 13800000001 and taps the search box to reach the
        // list.
        RecyclerView rv = SitesScreens.list(server).findViewById(R.id.rv);
        // SitesScreens.chip taps the parent of the chip's TextView, which is the view holding the
        // click listener.
        tap(SitesScreens.chip(rv, "直流桩"));
        // the fourth site has AC piles only
        assertEquals(Arrays.asList("西湖文化广场充电站", "黄龙体育中心充电站"), names(rv));
        // The list now holds a site that the DC chip left out, so this chip's request does not
        // keep the first chip's filter.
        tap(SitesScreens.chip(rv, "对外开放"));
        assertEquals(Arrays.asList("西湖文化广场充电站", "黄龙体育中心充电站", "城站停车场充电站"), names(rv));
    }

    @Test
    public void aSiteWithoutFeePeriodsShowsNoRates() {
        SitesScreens.home(server, "13800000001");
        // Picks the same site, id 3, whose detail is opened below. The map is the backend's live
        // state, so changing it changes what the server answers.
        Map<String, Object> site = ZlState.find(server.backend().state().sites, "id", 3);
        ((List<?>) site.get("fastCharger")).clear();
        FragmentActivity detail = Robolectric.buildActivity(SiteDetailActivity.class, SiteDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), "城站停车场充电站", 3, false, "30.2443", "120.1819", 0)).setup().get();
        // Lets the detail screen's requests be answered before the fee tab is opened.
        server.idle();
        SitesScreens.tab(detail, "收费标准");
        assertEquals("暂无费率信息", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the fee page's adapter must stay empty rather than show placeholder
        // rows.
        assertEquals(0, SitesScreens.page(detail, ElectricFeeFragment.class).adapter.getData().size());
    }
}
