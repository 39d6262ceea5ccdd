/*
 * Checks where the launcher screen sends the user after its splash, using shared preferences that
 * are wiped before every test. The start helper runs the main looper for 1400 ms and expects
 * nothing to have opened, then 100 ms more and expects the screen to be finishing with its next
 * screen started. This puts the delay above 1.4 s and no later than 1.5 s. A fresh install opens
 * the guide, and once the guide clears the first-run flag later launches go to login. A stored
 * login opens home instead.
 */
package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.PhoneLoginAndWxLoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.StartActivity;
import com.pelmerix.primeunioncharge.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** StartActivity's three routes after its 1.5 s splash. */
public class StartFlowTest extends StandInTestBase {

    @Before
    public void freshInstall() {
        // Wiping preferences removes both the first-run flag and any stored login, so each test
        // starts as a new install.
        TheSharePrefencesManager.clean();
    }

    /** Starts the launcher screen, lets the splash run out and returns the screen it opened. */
    static Intent start() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(start.isFinishing());
        // getNextStartedActivity removes the intent it returns, so the check above makes sure this
        // one is the first and only screen opened.
        return shadowOf(start).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // The screen is compared by the class name in the intent's component, not by the intent's
        // action.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheGuideThenTheLoginScreen() {
        Intent next = start();
        assertOpens(WelcomeActivity.class, next);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ((ViewPager) welcome.findViewById(R.id.welcome_vp)).setCurrentItem(2);
        welcome.findViewById(R.id.welcome_start_btn).performClick();
        // Passing true as the default means false can only come from the guide having written the
        // flag.
        assertFalse(TheSharePrefencesManager.get("is_first", true));
        next = shadowOf(welcome).getNextStartedActivity();
        assertOpens(PhoneLoginAndWxLoginActivity.class, next);
        // Setting up the login screen with the same intent checks that it starts without error.
        Robolectric.buildActivity(PhoneLoginAndWxLoginActivity.class, next).setup();

        // A second launch, now with the flag cleared and still no login, skips the guide and goes
        // to login.
        assertOpens(PhoneLoginAndWxLoginActivity.class, start());
    }

    @Test
    public void loggedInOpensHome() {
        // Clearing the first-run flag leaves only the stored login to decide the route.
        TheSharePrefencesManager.put("is_first", false);
        login("13800138000");
        Intent next = start();
        assertOpens(HomeActivity.class, next);
        Robolectric.buildActivity(HomeActivity.class, next).setup();
    }
}
