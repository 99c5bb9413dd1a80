/*
 * A Robolectric test that signs in user 1 against the stub server and opens the main screen. It
 * then selects each of the five tabs in turn and checks that the fragment stored under the tab's
 * class-name tag has that class, is visible and is on screen. Finally it checks that the first
 * Back press keeps the screen and the second finishes it.
 */
package com.daltalix.fhrinstruments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;

import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.fragment.AngelDoctorFragment_;
import com.daltalix.fhrinstruments.fragment.FragmentNewsHome_;
import com.daltalix.fhrinstruments.fragment.HomeFragmentV3New_;
import com.daltalix.fhrinstruments.fragment.MonitorFragment_;
import com.daltalix.fhrinstruments.fragment.MyinfoFragment_;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen shows five tabs, each opens, and back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        MeTestSupport.closeAll();
        StubServer.stop();
    }

    @Test
    public void fiveTabsOpenAndBackTwiceExits() {
        StubServer.start();
        MyApp app = MyApp_.getInstance();
        // The uid and the user info are stored before the screen opens, so the main screen starts
        // signed in.
        PrefsUtils.putInt(app, "uid", 1);
        app.saveUserInfo(new Gson().fromJson("{\"id\":1,\"hospitalId\":1,\"hospitalName\":\"市妇幼保健院\"}", UserInfo.class));

        MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
        FragmentTabHost tabHost = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        Class<?>[] tabs = {AngelDoctorFragment_.class, HomeFragmentV3New_.class, FragmentNewsHome_.class,
                MonitorFragment_.class, MyinfoFragment_.class};
        for (int i = 0; i < tabs.length; i++) {
            tabHost.setCurrentTab(i);
            // Idling the looper lets the tab's fragment transaction run before the lookup.
            ShadowLooper.idleMainLooper();
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tabs[i].getName());
            assertTrue(tabs[i].isInstance(tab));
            assertTrue(tab.isVisible());
            MeTestSupport.shown(tab.getView());
        }

        // The static flag is reset so the first Back press starts from the unarmed state, whatever
        // earlier tests left in it.
        MainActivity.isExit = false;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
