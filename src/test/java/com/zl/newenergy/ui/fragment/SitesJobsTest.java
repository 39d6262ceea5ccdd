/*
 * Drives the charging-site screens reached from the home tab against the backend of a
 * ZlServerRule, using SitesScreens to open screens, tap, read texts and list rows. Tests change
 * the backend's sites, favourites or posts where needed, then compare what the dashboard, map,
 * filtered list, favourites and site detail show. To get at markers and adapters, the tests read
 * fields of MapFragment and of the detail page fragments. They read AMap's private click listener
 * by reflection.
 */
package com.zl.newenergy.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.ui.activity.CollectActivity;
import com.zl.newenergy.ui.activity.MapAndListActivity;
import com.zl.newenergy.ui.activity.SiteDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.zl.ZlState;

import static com.zl.newenergy.ui.fragment.SitesScreens.names;
import static com.zl.newenergy.ui.fragment.SitesScreens.pick;
import static com.zl.newenergy.ui.fragment.SitesScreens.tap;
import static com.zl.newenergy.ui.fragment.SitesScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The site jobs from the home tab against the stand-in server: the dashboard's nearest site and
 * its favourite picker, the sites on the map, the filtered list, the favourites and a site's
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesJobsTest {
    /**
     * This class does not extend LaunchTestBase, so it declares its own rule.
     */
    @Rule
    public final ZlServerRule server = new ZlServerRule();

    @Test
    public void dashboardShowsTheNearestSiteAndPicksAFavourite() {
        Activity main = SitesScreens.home(server, "13800000001");
        assertEquals("西湖文化广场充电站", text(main, R.id.tv_site));
        assertEquals("交流AC  1  台", text(main, R.id.tv_site_state1));

        // tv_filter opens a popup whose tv_collect lists favourites; picking the first makes that
        // site the dashboard's site.
        tap(main.findViewById(R.id.tv_filter));
        tap(SitesScreens.popup(main).findViewById(R.id.tv_collect));
        pick(0);
        assertEquals("黄龙体育中心充电站", text(main, R.id.tv_site));
        assertEquals("直流DC  1  台", text(main, R.id.tv_site_state4));
    }

    @Test
    public void mapShowsTheSitesAndTheTappedOnesRouteDialog() {
        Activity main = SitesScreens.home(server, "13800000001");
        // site 1's AC fees cover only its last two periods
        Map<String, Object> site = ZlState.find(server.backend().state().sites, "id", 1);
        // A new list is made because subList is only a view backed by fastCharger.
        site.put("slowCharger", new ArrayList<>(((List<?>) site.get("fastCharger")).subList(1, 3)));
        // location off: the dialog's cancel goes on to the map with a warning
        LocationManager location = (LocationManager) main.getSystemService(Activity.LOCATION_SERVICE);
        // With both providers off, tapping the map entry opens the location dialog first.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        tap(main.findViewById(R.id.tv_map));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("温馨提示：网络定位存在偏差", ShadowToast.getTextOfLatestToast());
        FragmentActivity map = Robolectric.buildActivity(MapAndListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Two seconds let the map fragment load the sites and add a marker for each of the four.
        server.advance(2000);
        MapFragment fragment = (MapFragment) map.getSupportFragmentManager().findFragmentByTag("map_fragment");
        assertEquals(4, fragment.siteMarkers.size());
        tap(map.findViewById(R.id.ll_traffic));
        assertEquals("关闭实时路况", ShadowToast.getTextOfLatestToast());
        // The route button selects the marker of the nearest site, which is first in siteMarkers.
        tap(map.findViewById(R.id.ll_route));
        assertEquals("已帮你定位到离你最近的站点", ShadowToast.getTextOfLatestToast());
        assertEquals(fragment.siteMarkers.get(0), fragment.selectedMarker);

        // AMap keeps the click listener in a private field, so it is read through
        // ReflectionHelpers and called directly to act as a marker tap.
        AMap.OnMarkerClickListener tap = ReflectionHelpers.getField(fragment.aMap, "markerClickListener");
        tap.onMarkerClick(fragment.siteMarkers.get(0));
        Dialog route = ShadowDialog.getLatestDialog();
        assertEquals("西湖文化广场充电站", text(route, R.id.tv_name));
        assertEquals("1.03千米", text(route, R.id.tv_distance));
        // collapsed, the dialog lists the fee period of the moment (site 1: 0-8, 8-22, 22-24 h)
        String now = LocalTime.now().toString();
        // Times compare as strings because LocalTime.toString starts with zero-padded HH:mm. At
        // 13:45, for example, the time is past 08:00 but before 22:00, so the expected row starts
        // at 08:00.
        String slot = now.compareTo("08:00") < 0 ? "00:00" : now.compareTo("22:00") < 0 ? "08:00" : "22:00";
        List<SiteBean.DataBeanX.DataBean.PageListBean.FastChargerBean> shown = SitesScreens.rows(route.findViewById(R.id.rv));
        assertEquals(slot, shown.get(0).getStartTime());
        tap(route.findViewById(R.id.tv_current));
        // Expanding lists all three periods.
        assertEquals(3, SitesScreens.rows(route.findViewById(R.id.rv)).size());
        RecyclerView rates = route.findViewById(R.id.rv);
        // Measuring and laying the list out by hand makes it bind its rows, so getChildAt(2), the
        // 22-24 h row, exists.
        rates.measure(0, 0);
        rates.layout(0, 0, 1000, 2000);
        assertEquals("交流桩:1.00元/度", ((TextView) rates.getChildAt(2).findViewById(R.id.tv_slow)).getText().toString());

        tap(route.findViewById(R.id.fl_collect));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Site 1 is now among the backend's favourites.
        assertTrue(SitesScreens.favourites().contains(1));
    }

    @Test
    public void listFiltersAndSearches() {
        FragmentActivity list = SitesScreens.list(server);
        RecyclerView rv = list.findViewById(R.id.rv);
        // 对外开放 is on at first: site 3 is not open to all; nearest first
        assertEquals(Arrays.asList("西湖文化广场充电站", "黄龙体育中心充电站", "滨江科技园充电站"), names(rv));

        // Child 0 is the filter row, so child 1 is the nearest site, id 1.
        tap(rv.getChildAt(1).findViewById(R.id.ll_collect));
        assertTrue(SitesScreens.favourites().contains(1));
        // Turning on the free-parking chip leaves only site 1.
        tap(SitesScreens.chip(rv, "免费停车"));
        assertEquals(Collections.singletonList("西湖文化广场充电站"), names(rv));

        EditText search = list.findViewById(R.id.et_search);
        // A search sent through the keyboard's search action is reloaded from the backend, and no
        // site matches it.
        search.setText("城站");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.idle();
        assertEquals(Collections.emptyList(), names(rv));
    }

    @Test
    public void favouritesListAndUnfavourite() {
        Activity main = SitesScreens.home(server, "13800000001");
        tap(main.findViewById(R.id.rb4));
        // The favourites screen lists only site 2, the member's one favourite at the start.
        tap(main.findViewById(R.id.tv_collect));
        Activity favourites = Robolectric.buildActivity(CollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        server.idle();
        RecyclerView rv = favourites.findViewById(R.id.rv);
        assertEquals(Collections.singletonList("黄龙体育中心充电站"), names(rv));

        // Unfavouriting removes the row at once, and site 2 from the backend favourites.
        tap(rv.getChildAt(0).findViewById(R.id.ll_collect));
        assertEquals(Collections.emptyList(), names(rv));
        assertFalse(SitesScreens.favourites().contains(2));
    }

    @Test
    public void siteDetailShowsPilesFeesPicturesCommentsAndCollects() {
        FragmentActivity list = SitesScreens.list(server);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Child 1 is the first site row below the filter row, and tapping it starts
        // SiteDetailActivity.
        tap(rv.getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        FragmentActivity site = Robolectric.buildActivity(SiteDetailActivity.class, detail).setup().get();
        server.idle();
        ChargePileFragment piles = SitesScreens.page(site, ChargePileFragment.class);
        // a DC section and an AC section, one port each; the head counts from the site's piles
        assertEquals(4, piles.chargePileAdapter.getData().size());
        assertEquals("共1个", piles.tvDcTotal.getText().toString());

        SitesScreens.tab(site, "收费标准");
        assertEquals(4, SitesScreens.page(site, ElectricFeeFragment.class).adapter.getData().size());
        SitesScreens.tab(site, "实景图");
        assertEquals(2, SitesScreens.page(site, SitePictureFragment.class).adapter.getCount());
        SitesScreens.tab(site, "评论");
        SiteCommentFragment comments = SitesScreens.page(site, SiteCommentFragment.class);
        assertEquals(1, comments.adapter.getData().size());
        // Deleting asks for confirmation, and confirming removes post 60001 from the adapter and
        // from the backend.
        tap(comments.mRv.getChildAt(0).findViewById(R.id.tv_del));
        tap(SitesScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals(0, comments.adapter.getData().size());
        assertNull(ZlState.find(server.backend().state().posts, "id", 60001));

        // the bottom bar holds one 收藏, with its star
        ArrayList<View> collect = new ArrayList<>();
        ((View) site.findViewById(R.id.fl_collect).getParent()).findViewsWithText(collect, "收藏", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, collect.size());
        assertNotNull(((TextView) collect.get(0)).getCompoundDrawablesRelative()[0]);
        tap(site.findViewById(R.id.fl_collect));
        // Leaving the screen by back returns isFavorite in the result intent.
        site.onBackPressed();
        assertTrue(shadowOf(site).getResultIntent().getBooleanExtra("isFavorite", false));
        assertTrue(SitesScreens.favourites().contains(1));
        // back on the list, the site's own row (below the filter row) reads collected
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, shadowOf(site).getResultIntent());
        server.idle();
        assertEquals("已收藏", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_collect)).getText().toString());
    }
}
