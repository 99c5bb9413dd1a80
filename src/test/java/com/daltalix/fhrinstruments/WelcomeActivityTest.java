/*
 * Checks the welcome screen's routing as stored preferences change. route() opens the screen,
 * idles the main looper for two seconds, asserts that it is finishing and returns the intent it
 * started. Preferences persist between the three calls in one test. With nothing stored the route
 * is the guide. With "versionid" equal to the version code it is login with "toMain" true. Adding
 * uid 1 routes to MainActivity_.
 */
package com.daltalix.fhrinstruments;

import android.content.Intent;

import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The welcome screen routes to the guide, to login or to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        MeTestSupport.closeAll();
    }

    private Intent route() {
        WelcomeActivity_ welcome = MeTestSupport.open(WelcomeActivity_.class, null);
        // The welcome screen routes only after a delay, so the looper is idled for two seconds
        // before checking.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        return ((ShadowActivity) Shadow.extract(welcome)).getNextStartedActivity();
    }

    @Test
    public void routesByVersionAndStoredUid() {
        MyApp app = MyApp_.getInstance();
        assertEquals(VerticalGuideActivity_.class.getName(), route().getComponent().getClassName());

        // Setting "versionid" to the current version code marks this version's guide as seen.
        PrefsUtils.putInt(app, "versionid", app.getVersionCode());
        Intent login = route();
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("toMain", false));

        PrefsUtils.putInt(app, "uid", 1);
        assertEquals(MainActivity_.class.getName(), route().getComponent().getClassName());
    }
}
