package com.pelmerix.primeunioncharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelmerix.primeunioncharge.ui.activity.ChargeSetInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import standin.pelmerix.PelmerixData;

import static org.robolectric.Shadows.shadowOf;

/** Base of the charging tests: the ports they charge at are put back as seeded afterwards, since other tests read them. */
public abstract class ChargeTestBase extends StandInTestBase {

    private final Map<PelmerixData.Port, Object[]> seeded = new HashMap<>();

    @Before
    public void keepPorts() {
        backend.sites.forEach(s -> s.devices.forEach(d -> d.ports.values().forEach(p -> seeded.put(p, new Object[]{p.status, p.batteryCharged}))));
    }

    @After
    public void restorePorts() {
        seeded.forEach((p, v) -> {
            p.status = (String) v[0];
            p.batteryCharged = (Integer) v[1];
        });
    }

    /** Opens the site's detail as the map and list do, taps a port row and returns the screen that the tap starts. */
    static Intent tapPort(PelmerixData.Site site, int list, int row) throws Exception {
        ChargeSetInfoActivity detail = Robolectric.buildActivity(ChargeSetInfoActivity.class, StationsTest.detailIntent(site)).setup().get();
        RecyclerView ports = detail.findViewById(list);
        StationsTest.settle(() -> ports.getAdapter().getItemCount() > row);
        StationsTest.row(ports, row).performClick();
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return next[0];
    }
}
