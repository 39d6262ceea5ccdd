package com.zl.newenergy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.MapAndListActivity;
import com.zl.newenergy.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The site tests' steps on the screens: logged in on the home tab, pickers, lists, tabs. */
final class SitesScreens {

    private SitesScreens() {
    }

    /**
     * The home tab, from the launcher, once the first location fix has come, for the member of
     * this phone, logged in as the login screen logs in.
     */
    static Activity home(ZlServerRule server, String phone) {
        server.signIn(phone);
        server.backend().state().ads.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        server.advance(1000);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        server.advance(2000);
        return main;
    }

    /** The site list that the home tab's search opens. */
    static FragmentActivity list(ZlServerRule server) {
        Activity main = home(server, "13800000001");
        tap(main.findViewById(R.id.tv_search));
        FragmentActivity list = Robolectric.buildActivity(MapAndListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        server.advance(1000);
        return list;
    }

    /** A tap, and what it sets off on the main looper (ButterKnife's clicks re-arm there). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup(Activity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Chooses the option at index in the picker shown last, and submits. */
    static void pick(int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(index);
        tap(findText(picker, "确定"));
    }

    /** The filter chip with this text in the list's header. */
    static View chip(RecyclerView rv, String text) {
        return (View) findText(rv, text).getParent();
    }

    /** Turns the site detail's pager to the tab with this title. */
    static void tab(FragmentActivity site, String title) {
        tap(findText(site.findViewById(R.id.indicator), title));
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The ids of the logged-in member's favourite sites, as the server lists them. */
    static List<Integer> favourites() {
        List<Integer> ids = new ArrayList<>();
        SiteBean bean = RetrofitHelper.getInstance().create(ApiService.class)
                .getFavoriteSites("{\"pageSize\":50}").blockingFirst();
        for (SiteBean.DataBeanX.DataBean.PageListBean site : bean.getData().getData().getPageList()) {
            ids.add(site.getId());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(rv)) {
            names.add(((SiteBean.DataBeanX.DataBean.PageListBean) row).getName());
        }
        return names;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
