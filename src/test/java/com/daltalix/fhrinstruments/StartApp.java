/*
 * Starts StubServer, can seed the stored preferences, then launches WelcomeActivity_ and follows
 * the chain of screens it opens, printing the visible text of each. Two system properties shape
 * the start. "start.guideSeen" writes the current version code under "versionid". "start.uid"
 * stores a uid and saves that user's record from the StubServer store as the app's user info. The
 * loop idles the main looper and reads the activity the current screen started. It builds that
 * activity from the same intent and stops when nothing was started. The guide starts nothing by
 * itself, so leaveGuide pages through it and taps a button first.
 */
package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StubServer;


/**
 * Starts the app the way a phone does: the backend stand-in, then the launcher activity, and
 * prints what each screen shows. -Dstart.uid=N starts as the stored user N (the stand-in knows
 * user 1); -Dstart.guideSeen=true skips the guide of a new version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The port StubServer.start returns is printed so the run shows where the app's requests
        // go.
        int port = StubServer.start();
        System.out.println("backend stand-in on 127.0.0.1:" + port);
        MyApp app = MyApp_.getInstance();
        // Boolean.getBoolean is true only when the system property is set to "true" in any case. A
        // "versionid" equal to the current version code is what makes the welcome screen skip the
        // guide, as WelcomeActivityTest shows.
        if (Boolean.getBoolean("start.guideSeen")) {
            PrefsUtils.putInt(app, "versionid", app.getVersionCode());
        }
        // Integer.getInteger returns the default 0 when the property is absent or not a number, so
        // any value of 0 or below leaves no stored user.
        int uid = Integer.getInteger("start.uid", 0);
        if (uid > 0) {
            PrefsUtils.putInt(app, "uid", uid);
            // The user's JSON record is looked up by "id" in the "users" table of the StubServer
            // store and parsed by Gson into UserInfo before the first screen is built.
            app.saveUserInfo(new Gson().fromJson(StubServer.store().find("users", "id", uid), UserInfo.class));
        }

        // setup() runs the activity through its start-up lifecycle so its views exist before show
        // prints them.
        Activity screen = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        show(screen);
        // At most three screens after the welcome screen are followed, so a chain that keeps
        // opening screens still ends.
        for (int step = 0; step < 3; step++) {
            // Two seconds of idle time lets delayed routing run; WelcomeActivityTest needs 2000 ms
            // before the welcome screen has finished.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            if (screen instanceof VerticalGuideActivity_) {
                leaveGuide(screen);
            }
            // getNextStartedActivity takes the intent off the shadow's queue, so each started
            // screen is followed once.
            Intent next = ((ShadowActivity) Shadow.extract(screen)).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("-> opens " + next.getComponent().getShortClassName());
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The intent is passed on so its extras, such as "toMain", reach the new screen as
                // they would on a device.
                screen = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            show(screen);
        }
    }

    /** Pages through the guide as a user would, then taps the way on that the last page offers. */
    private static void leaveGuide(Activity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vertical_pager);
        // Pages start at 1 because the guide opens on page 0; the loop ends on the last page,
        // count - 1.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            // without drawing, a smooth scroll never ends here: the page is switched at once
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
        }
        View login = guide.findViewById(R.id.loginButton);
        // The login button is tapped when it is visible, otherwise enterMainButton.
        // VerticalGuideActivityTest shows login without a stored uid and the main-screen button
        // with uid 1.
        View tap = login.getVisibility() == View.VISIBLE ? login : guide.findViewById(R.id.enterMainButton);
        System.out.println("  (last guide page, taps " + guide.getResources().getResourceEntryName(tap.getId()) + ")");
        MeTestSupport.tap(tap);
    }

    private static void show(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        // Printing starts at the decor view so titles and any other window text are included.
        if (!print(screen.getWindow().getDecorView(), "  ")) {
            System.out.println("  (no text: a plain placeholder screen)");
        }
    }

    /** Prints the visible texts (and hints) under view; tells whether there was any. */
    private static boolean print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, because its
        // children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean printed = false;
        // Non-empty text is printed in quotes. A TextView with no text falls to the hint branch
        // and prints a non-null hint in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
            printed = true;
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + ((TextView) view).getHint() + "]");
            printed = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The |= evaluates print on every child, so all children are printed even after
                // one returns true. The indent is passed unchanged, so every line has the same
                // depth.
                printed |= print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
        return printed;
    }
}
