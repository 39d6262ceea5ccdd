/*
 * Runs each listed activity through Robolectric's full setup and asserts that the named views were
 * inflated. A second test opens the database demo list and checks how many rows it holds and the
 * name in one of them.
 */
package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelmerix.primeunioncharge.ui.activity.BonusListActivity;
import com.pelmerix.primeunioncharge.ui.activity.BonusPointsActivity;
import com.pelmerix.primeunioncharge.ui.activity.BundlePlateActivity;
import com.pelmerix.primeunioncharge.ui.activity.CollectionListActivity;
import com.pelmerix.primeunioncharge.ui.activity.DepositActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebHisActivity;
import com.pelmerix.primeunioncharge.ui.activity.MainActivity;
import com.pelmerix.primeunioncharge.ui.activity.RechargeActivity;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.CarInfoListActivity;
import com.pelmerix.primeunioncharge.ui.activity.infocontent.TestDateBaseListActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.CarRepairActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.DriverDetailsActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.HistoryCardVoucherActivity;
import com.pelmerix.primeunioncharge.ui.activity.others.MyCardVoucherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The pelmerix screens that no job reaches open as Android starts them and show their views. */
public class UnreachedScreensTest extends StandInTestBase {

    /**
     * Every screen gets the same intent with a web_url extra, so a screen that reads it starts
     * with a relative page path rather than none. The screen's simple name is the failure message,
     * so a missing view names its screen. With no ids, as for DepositActivity, only the launch
     * itself is checked.
     */
    private static void opens(Class<? extends Activity> screen, int... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("web_url", "/appH5/jifen.html");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int id : ids) {
            assertNotNull(screen.getSimpleName(), activity.findViewById(id));
        }
    }

    @Test
    public void eachScreenOpensWithItsViews() {
        opens(CollectionListActivity.class, R.id.collection_list_rv);
        opens(MainActivity.class, R.id.map, R.id.loc_btn);
        opens(RechargeActivity.class, R.id.zfb_ray, R.id.weixin_ray, R.id.tv_czxy);
        opens(CarInfoListActivity.class, R.id.record_list_rv);
        opens(MyCardVoucherActivity.class, R.id.record_list_rv);
        opens(HistoryCardVoucherActivity.class, R.id.record_list_rv);
        opens(BonusPointsActivity.class, R.id.bonus_points_tv);
        opens(BonusListActivity.class, R.id.bonus_list_rv);
        opens(DepositActivity.class);
        opens(DriverDetailsActivity.class, R.id.tv_title);
        opens(RegularWebHisActivity.class, R.id.tv_title);
        opens(BundlePlateActivity.class, R.id.tv_title);
        opens(CarRepairActivity.class, R.id.tv_title);
    }

    @Test
    public void databaseDemoListsTheRowsItStored() {
        // Built without an intent. The list is asserted straight after setup, so the screen must
        // fill its adapter during the lifecycle calls.
        TestDateBaseListActivity activity = Robolectric.buildActivity(TestDateBaseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_test);
        // Six rows. Index 3 is zero-based, so the name checked is the fourth row's.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("zhangsan3", ((com.pelmerix.primeunioncharge.ui.activity.infocontent.TestBaseBean) list.getAdapter().getItem(3)).getName());
    }
}
