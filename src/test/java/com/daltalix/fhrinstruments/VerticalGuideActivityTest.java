/*
 * Opens the guide as the welcome screen does, with "from" set to "welcome". It turns its pages by
 * finger drags and taps a button on the last page. Each time it checks that the guide finishes,
 * stores the current version code under "versionid", and starts the expected screen. With no
 * stored uid the login button leads to login with "toMain" set; with uid 1 stored, the main-screen
 * button leads to MainActivity_.
 */
package com.daltalix.fhrinstruments;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guide pages lead on to login, or to the main screen for a stored user. */
@RunWith(RobolectricTestRunner.class)
public class VerticalGuideActivityTest {

    @After
    public void tearDown() {
        // Closing every screen MeTestSupport opened keeps one test's activities from receiving
        // another test's events.
        MeTestSupport.closeAll();
    }

    private Intent leaveGuide(int buttonId) {
        VerticalGuideActivity_ guide = MeTestSupport.open(VerticalGuideActivity_.class,
                new Intent().putExtra("from", "welcome"));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vertical_pager);
        // the guide's pages are turned by a finger drawn up the screen
        for (int page = 1; page <= 2; page++) {
            // A negative dy moves the finger up by 70% of the pager's height, enough for the
            // vertical pager to settle one page further, so the index reads 1 and then 2.
            Swipe.drag(pager, 0, -pager.getHeight() * 0.7f);
            assertEquals(page, pager.getCurrentItem());
        }
        View button = guide.findViewById(buttonId);
        // The button must be visible before the tap: which of the two buttons shows depends on
        // whether a uid is stored.
        assertEquals(View.VISIBLE, button.getVisibility());
        MeTestSupport.tap(button);
        assertTrue(guide.isFinishing());
        // the guide is not shown again for this version
        assertEquals(MyApp_.getInstance().getVersionCode(), PrefsUtils.getInt(guide, "versionid", 0));
        return ((ShadowActivity) Shadow.extract(guide)).getNextStartedActivity();
    }

    @Test
    public void leadsOnToLoginOrMain() {
        Intent login = leaveGuide(R.id.loginButton);
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("toMain", false));

        // Storing uid 1 before the second pass changes which button the last page shows.
        PrefsUtils.putInt(MyApp_.getInstance(), "uid", 1);
        assertEquals(MainActivity_.class.getName(), leaveGuide(R.id.enterMainButton).getComponent().getClassName());
    }
}
