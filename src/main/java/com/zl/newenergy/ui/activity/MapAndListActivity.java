/*
 * Hosts either the charging map or the site list in fl_content, picking one from the "type" extra
 * (0 is the map, any other value is the list). After recreation it takes the fragments the
 * FragmentManager restored and the saved tag, so the same screen comes back without adding a
 * second copy. showFragment hides whichever tagged fragment is visible and then adds or shows the
 * target in one transaction. fragmentTag always holds the tag last passed to addOrShowFragment and
 * is what onSaveInstanceState saves.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.BaseActivity;
import com.zl.newenergy.ui.fragment.MapFragment;
import com.zl.newenergy.ui.fragment.SiteListFragment;

public class MapAndListActivity extends BaseActivity {
    /**
     * Callers choose the first screen here: 0 opens the map and any other value opens the site
     * list.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MapAndListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int type;

    private MapFragment mapFragment;
    private SiteListFragment listFragment;
    private String fragmentTag = "map_fragment";
    /**
     * The tags are checked when hiding, so both fragments must be added under one of these two
     * tags.
     */
    private String[] fragmentTags = new String[]{"map_fragment", "site_fragment"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_and_list);

        type = getIntent().getIntExtra("type", 0);
        // Example: type 2 resolves to "site_fragment", the same as type 1.
        fragmentTag = type == 0 ? "map_fragment" : "site_fragment";

        // On recreation the fragments already exist in the FragmentManager; fetching them by tag
        // lets showFragment reuse them, and the saved tag takes priority over the Intent's type.
        if (null != savedInstanceState) {
            findFragments();
            fragmentTag = savedInstanceState.getString("fragment_tag");
        }

        if (TextUtils.equals(fragmentTag, "map_fragment")) {
            // On first launch mapFragment and listFragment are still null, so addOrShowFragment
            // creates and adds the fragment.
            showFragment(mapFragment, "map_fragment");
        } else {
            showFragment(listFragment, "site_fragment");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("fragment_tag", fragmentTag);
    }

    private void findFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mapFragment = (MapFragment) fragmentManager.findFragmentByTag("map_fragment");
        listFragment = (SiteListFragment) fragmentManager.findFragmentByTag("site_fragment");
        transaction.commit();
    }

    private void showFragment(Fragment toShow, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideOtherFragments(fragmentManager, transaction);
        addOrShowFragment(transaction, toShow, tag);
        transaction.commit();
    }

    /**
     * With a null fragment, this falls back to the cached field or a new instance and adds it
     * under the tag; a fragment that is passed in is assumed to be added already and is only
     * shown.
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, String tag) {
        fragmentTag = tag;
        if (fragment == null) {
            if (TextUtils.equals(tag, "map_fragment")) {
                fragment = mapFragment;
                if (null == fragment) {
                    fragment = mapFragment = MapFragment.newInstance();
                }
            } else {
                fragment = listFragment;
                if (null == fragment) {
                    fragment = listFragment = SiteListFragment.newInstance();
                }
            }
            transaction.add(R.id.fl_content, fragment, tag);
        }
        transaction.show(fragment);
    }

    /**
     * Any fragment that is visible under either tag is hidden, including the target itself, which
     * addOrShowFragment shows again later in the same transaction.
     */
    private void hideOtherFragments(FragmentManager fragmentManager,
                                    FragmentTransaction transaction) {
        for (int i = 0; i < fragmentTags.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags[i]);
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }
}
