/*
 * Opens the zl screens that no menu reaches, one at a time, under Robolectric with AppApplication.
 * For each it checks the toolbar title and that every named view was inflated. A second test
 * drives the news screen against the server run by ZlServerRule. After each launch the rule's
 * idle() delivers what was queued during setup, so views and server state are read only after the
 * replies have arrived.
 */
package com.zl.newenergy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.ui.activity.AboutActivity;
import com.zl.newenergy.ui.activity.AccountSafetyActivity;
import com.zl.newenergy.ui.activity.AddressActivity;
import com.zl.newenergy.ui.activity.EditAddressActivity;
import com.zl.newenergy.ui.activity.MapMarkerActivity;
import com.zl.newenergy.ui.activity.MsgActivity;
import com.zl.newenergy.ui.activity.MyCardActivity;
import com.zl.newenergy.ui.activity.ScrollConflictActivity;
import com.zl.newenergy.ui.activity.SetPayActivity;
import com.zl.newenergy.ui.activity.SiteListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.zl.ZlState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zl screens that no menu opens: each starts as Android starts it, with its title and views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UnlinkedScreensTest {
    /**
     * Declared as a field rule, so JUnit applies it around each test method. signIn, idle,
     * backend() and page() all go through it.
     */
    @Rule
    public final ZlServerRule server = new ZlServerRule();

    @Test
    public void eachScreenOpensWithItsViews() {
        // Each row holds the activity class, the expected title or null where the title is not
        // checked, and the ids that must resolve. MyCardActivity has none, so only its launch and
        // title are checked.
        Object[][] screens = {
                {AboutActivity.class, "关于我们", new int[]{R.id.tv_phone, R.id.tv_version}},
                {AccountSafetyActivity.class, "账号保护", new int[]{R.id.cb_finger, R.id.cb_account, R.id.tv_pay, R.id.tv_out}},
                {AddressActivity.class, "我的地址", new int[]{R.id.swipe, R.id.rv, R.id.btn_add}},
                {EditAddressActivity.class, "我的地址", new int[]{R.id.et_name, R.id.et_phone, R.id.tv_city, R.id.et_area,
                        R.id.cb_default, R.id.tv_contract, R.id.ll_address, R.id.btn_save}},
                {MsgActivity.class, "资讯", new int[]{R.id.swipe, R.id.rv}},
                {MyCardActivity.class, "我的卡券", new int[0]},
                {ScrollConflictActivity.class, "滑动冲突", new int[]{R.id.vp}},
                {SetPayActivity.class, "验证手机号", new int[]{R.id.container, R.id.tv_phone, R.id.et_psd, R.id.tv_get,
                        R.id.et_pay_psd, R.id.iv_eye, R.id.btn_commit}},
                {MapMarkerActivity.class, null, new int[]{R.id.mapView, R.id.ll_location, R.id.iv_gps, R.id.ll_traffic,
                        R.id.iv_traffic, R.id.ll_route, R.id.iv_route}},
                {SiteListActivity.class, null, new int[]{R.id.et_search, R.id.tv_tips, R.id.rv, R.id.swipe, R.id.tv_cancel}},
        };
        for (Object[] screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup();
            server.idle();
            Activity activity = controller.get();
            if (screen[1] != null) {
                assertEquals(screen[1], ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
            }
            for (int id : (int[]) screen[2]) {
                // The id's resource entry name is the failure message, so a missing view is
                // reported by its layout name.
                assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
            }
            // Each screen is torn down before the next is built, so their lifecycles never
            // overlap.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void newsScreenListsTheMembersNewsMarksThemReadAndOpensTheirPage() throws Exception {
        server.signIn("13800000001");
        MsgActivity news = Robolectric.buildActivity(MsgActivity.class).setup().get();
        server.idle();
        RecyclerView list = news.findViewById(R.id.rv);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Loading the list marks message 70003 as read on the server, so isReaded becomes 1.
        assertEquals(1, ZlState.find(server.backend().state().messages, "id", 70003).get("isReaded"));
        // RecyclerView creates no view holders until it is measured and laid out. An exact 1080 by
        // 4000 gives it room, so position 0 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped item starts a screen with the page address in web_url, and the server's page
        // at that address must contain the news item's heading.
        String page = shadowOf(news).getNextStartedActivity().getStringExtra("web_url");
        assertTrue(server.page(page).contains("<h2>充电优惠</h2>"));
    }
}
