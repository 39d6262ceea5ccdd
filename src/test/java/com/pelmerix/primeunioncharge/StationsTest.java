package com.pelmerix.primeunioncharge;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.pelmerix.primeunioncharge.mapnavi.GPSNaviActivity;
import com.pelmerix.primeunioncharge.ui.activity.ChargeSetInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.CollectionListTestActivity;
import com.pelmerix.primeunioncharge.ui.activity.MapAndListActivity;
import com.pelmerix.primeunioncharge.ui.activity.pageview.ImageShowActivity;
import com.pelmerix.primeunioncharge.ui.fragment.HomeMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stations: map and list, detail, favourites, navigation, and the rules they show (distance, fees, filter). */
public class StationsTest extends StandInTestBase {

    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the clock run until the condition holds (answers come from a worker thread). */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        // Moving the clock before each check lets both delayed posts and replies from worker
        // threads count toward the condition.
        await(() -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at this position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // Rows are only bound after measure and layout, at screen width and 1920 px tall. A
        // position outside that height has no holder, and the lookup below would then throw.
        int width = rv.getResources().getDisplayMetrics().widthPixels;
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent detailIntent(PelmerixData.Site site) {
        // The detail screen reads the site id from a Bundle nested in the intent under
        // "charge_info_detail", not from a plain extra.
        Bundle bundle = new Bundle();
        bundle.putLong("charge_site_id", site.id);
        return new Intent().putExtra("charge_info_detail", bundle);
    }

    @Test
    public void mapPanelAndListWithCityAndOpenFilters() throws Exception {
        login("13700000001");
        // This position is the origin for distances and the navigation start, and it shows up
        // later as the start label.
        System.setProperty("amap.location.lat", "22.5540");
        System.setProperty("amap.location.lng", "113.9536");
        MapAndListActivity activity = Robolectric.buildActivity(MapAndListActivity.class).setup().get();
        HomeMapFragment map = (HomeMapFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // One second of clock lets the startup work run before the test waits for markers.
        advance(1000);
        // The site markers are kept only in a private list, so the test waits for that list to
        // fill.
        Field markers = HomeMapFragment.class.getDeclaredField("charge_set_list");
        markers.setAccessible(true);
        settle(() -> !((List<?>) get(markers, map)).isEmpty());
        View panel = map.getView();
        // the own-position marker opens the panel with no site chosen: navigation asks for one
        Field me = HomeMapFragment.class.getDeclaredField("my_pos_markerItem");
        me.setAccessible(true);
        // The own-position marker is also private and is clicked as the map would click it.
        map.onMarkerClick((Marker) get(me, map));
        panel.findViewById(R.id.map_nav_btn).performClick();
        assertEquals("请选定具体充电桩", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The first marker belongs to the first site, which shows 2 of 4 fast ports free and 1 of
        // 2 slow ports free.
        map.onMarkerClick((Marker) ((List<?>) get(markers, map)).get(0));
        assertEquals("科技园充电站", text(panel, R.id.charge_site_title_tv));
        assertEquals("空闲2个/共4个", text(panel, R.id.tv_fast));
        assertEquals("空闲1个/共2个", text(panel, R.id.tv_slow));
        // 1.50 km away
        assertEquals("距离:1.5km", text(panel, R.id.distance_info_tv));

        panel.findViewById(R.id.map_nav_btn).performClick();
        Intent navi = shadowOf(activity).getNextStartedActivity();
        // The navigation intent carries the site's latitude as END_LAT; 0 is only the default if
        // it is missing.
        assertEquals(22.5405, navi.getDoubleExtra("END_LAT", 0), 1e-9);
        GPSNaviActivity naviScreen = Robolectric.buildActivity(GPSNaviActivity.class, navi).setup().get();
        // The start label prints the fixed position as doubles, so 22.5540 appears as 22.554.
        assertEquals("起点：22.554,113.9536", text(naviScreen.getWindow().getDecorView(), R.id.tv_navi_start));
        naviScreen.findViewById(R.id.btn_left).performClick();
        assertTrue(naviScreen.isFinishing());

        // The right button switches to the list, and two seconds of clock let it open.
        activity.findViewById(R.id.btn_right).performClick();
        advance(2000);
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        // the list covers the map under it
        assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());
        RecyclerView list = page.findViewById(R.id.charge_loc_list_rv);
        // Three sites are listed, and the second is 7.2 km away.
        settle(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("科技园充电站", text(row(list, 0), R.id.mp_list_charge_site_name_tv));
        assertEquals("7.2km", text(row(list, 1), R.id.mp_list_distance_info_tv));
        // Opening the filter, picking the open-now option and committing filters locally. That
        // drops one site, so the count is checked without waiting.
        page.findViewById(R.id.tv_shaixuan).performClick();
        page.findViewById(R.id.img_open_select).performClick();
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("会展中心充电站", text(row(list, 1), R.id.mp_list_charge_site_name_tv));

        // Choosing the other city reloads from the server, leaving that city's single site.
        page.findViewById(R.id.ll_select_city).performClick();
        page.findViewById(R.id.ll_zh).performClick();
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("拱北口岸充电站", text(row(list, 0), R.id.mp_list_charge_site_name_tv));
    }

    @Test
    public void detailShowsPortsFeesPhotosAndItsFavouriteIsListedAndDeleted() throws Exception {
        login("13700000002");
        PelmerixData.Site site = backend.sites.get(0);
        ChargeSetInfoActivity detail = Robolectric.buildActivity(ChargeSetInfoActivity.class, detailIntent(site)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The title is filled from the reply, so its text marks the moment the detail has loaded.
        settle(() -> "科技园充电站".equals(text(screen, R.id.textView4)));
        RecyclerView fast = detail.findViewById(R.id.charge_fast_device_list_rv);
        assertEquals(4, fast.getAdapter().getItemCount());
        // The third fast port shows the plugged-in state and the second slow port shows occupied.
        assertEquals("已插枪", text(row(fast, 2), R.id.charge_port_percent_tv));
        assertEquals("被占用", text(row(detail.findViewById(R.id.charge_slow_device_list_rv), 1), R.id.charge_port_percent_tv));
        // fees in fen: (power 60 + service 60) / 100 per kWh, delay 10 / 100 per minute
        View night = row(detail.findViewById(R.id.charge_slow_fee_list_rv), 0);
        assertEquals("00:00-08:00 1.20元/度 0.10元/分钟", text(night, R.id.fee_time_tv) + " " + text(night, R.id.fee_fee_tv) + " " + text(night, R.id.fee_delay_fee_tv));
        // The second fast slot's two fees add up to 200 fen, which is shown as 2.00.
        assertEquals("2.00元/度", text(row(detail.findViewById(R.id.charge_fast_fee_list_rv), 1), R.id.fee_fee_tv));

        // a photo shows the server's picture, not the loading (or failed) image
        ImageView photo = row(detail.findViewById(R.id.charge_pic_list_rv), 0).findViewById(R.id.iv_pic);
        // A created-from resource id of -1 means the bitmap was decoded from the download and did
        // not come from the placeholder or error resource.
        settle(() -> photo.getDrawable() instanceof BitmapDrawable && shadowOf(photo.getDrawable()).getCreatedFromResId() == -1);
        // Tapping the second photo opens the viewer on it, so its counter reads 2/2.
        row(detail.findViewById(R.id.charge_pic_list_rv), 1).performClick();
        ImageShowActivity photos = Robolectric.buildActivity(ImageShowActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2/2", text(photos.getWindow().getDecorView(), R.id.tv_page));

        // With no current position stored, the navigation button starts nothing.
        HomeMapFragment.pos_now = null;
        detail.findViewById(R.id.rl_click_daohang).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // The favourite label changes at once, but the backend's record changes only after the
        // request, so that part is settled.
        detail.findViewById(R.id.rl_click_shouchang).performClick();
        assertEquals("已收藏", text(screen, R.id.tv_collect));
        settle(() -> backend.usersByTel.get("13700000002").favoriteSites.contains(site.id));
        CollectionListTestActivity favourites = Robolectric.buildActivity(CollectionListTestActivity.class).setup().get();
        RecyclerView swipeList = favourites.findViewById(R.id.id_item_remove_recyclerview);
        // The adapter is set only after the reply, so it may still be null while polling.
        settle(() -> swipeList.getAdapter() != null && swipeList.getAdapter().getItemCount() == 1);
        // The row's first child shows the site name and its address on two lines.
        assertEquals("科技园充电站\n" + site.address, ((TextView) ((ViewGroup) row(swipeList, 0)).getChildAt(0)).getText().toString());
        // a vertical drag scrolls the list and opens no site
        touch(swipeList, MotionEvent.ACTION_DOWN, 300, 10);
        touch(swipeList, MotionEvent.ACTION_MOVE, 300, 200);
        touch(swipeList, MotionEvent.ACTION_UP, 300, 200);
        assertEquals(null, shadowOf(favourites).getNextStartedActivity());
        // the list asks for page 1, which has no more; the row still opens its site
        row(favourites.findViewById(R.id.collection_list_rv), 1);
        settle(() -> "没有更多站点收藏记录".equals(ShadowToast.getTextOfLatestToast()));
        // A down and up at the same point count as a tap, which opens the detail for this site's
        // id.
        touch(swipeList, MotionEvent.ACTION_DOWN, 300);
        touch(swipeList, MotionEvent.ACTION_UP, 300);
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ChargeSetInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(site.id, opened.getBundleExtra("charge_info_detail").getLong("charge_site_id"));
        // A 100 px leftward drag followed by a tap at x 300 removes the favourite, both from the
        // list and from the backend.
        touch(swipeList, MotionEvent.ACTION_DOWN, 200);
        touch(swipeList, MotionEvent.ACTION_MOVE, 100);
        touch(swipeList, MotionEvent.ACTION_UP, 100);
        touch(swipeList, MotionEvent.ACTION_DOWN, 300);
        touch(swipeList, MotionEvent.ACTION_UP, 300);
        settle(() -> swipeList.getAdapter().getItemCount() == 0);
        settle(() -> backend.usersByTel.get("13700000002").favoriteSites.isEmpty());
        CollectionListTestActivity reopened = Robolectric.buildActivity(CollectionListTestActivity.class).setup().get();
        // A fresh favourites screen with nothing stored shows the empty view.
        settle(() -> reopened.findViewById(R.id.rl_empy).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutAFixTheListSaysSoAndAnOfflineSiteShowsItsPortsOffline() throws Exception {
        login("13700000006");
        // Removing the latitude property and the stored position leaves no fix, so opening the
        // list ends in the can't-get-stations toast.
        System.clearProperty("amap.location.lat");
        HomeMapFragment.pos_now = null;
        MapAndListActivity activity = Robolectric.buildActivity(MapAndListActivity.class).setup().get();
        activity.findViewById(R.id.btn_right).performClick();
        settle(() -> "无法获取充电桩信息！".equals(ShadowToast.getTextOfLatestToast()));

        PelmerixData.Site offline = backend.sites.get(2);
        ChargeSetInfoActivity detail = Robolectric.buildActivity(ChargeSetInfoActivity.class, detailIntent(offline)).setup().get();
        // For the offline site the share view becomes INVISIBLE once the reply is applied, which
        // is the signal to check its ports.
        settle(() -> detail.findViewById(R.id.tv_share).getVisibility() == View.INVISIBLE);
        // The offline label ends in four spaces, and the comparison includes them.
        assertEquals("离线    ", text(row(detail.findViewById(R.id.charge_slow_device_list_rv), 0), R.id.charge_port_percent_tv));
    }

    static void touch(View view, int action, float x) {
        // Callers that only care about x get y fixed at 10.
        touch(view, action, x, 10);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time is 0 and the event time is now, with no meta state; the event goes straight to
        // onTouchEvent without passing through dispatch.
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // Wrapping the checked exception lets get be called inside settle's lambdas, and a
            // failure still fails the test.
            throw new AssertionError(e);
        }
    }
}
