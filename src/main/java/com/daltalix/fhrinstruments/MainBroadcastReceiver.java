/*
 * Turns app broadcasts into updates on the main activity. Music-state broadcasts copy the playback
 * details into the activity's fields and then update the notification and the home fragment for
 * that state. Service command broadcasts are only logged, and new-message broadcasts toggle the
 * message indicator. Report-page-leave broadcasts load a URL in a hidden WebView that is kept on
 * the activity.
 */
package com.daltalix.fhrinstruments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltalix.fhrinstruments.fragment.HomeFragmentV3New;
import com.daltalix.fhrinstruments.fragment.HomeFragmentV3New_;
import com.daltalix.fhrinstruments.util.Logger;

class MainBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The actions are checked in order, and a broadcast matching none of the four strings is
        // ignored.
        if (intent.getAction().equals(
                "com.daltalix.fhrinstruments.music.broadcast")) {
            // A missing state extra gives -1, which reaches the default branch and changes no UI.
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            // These activity fields are overwritten on every music broadcast, before the state is
            // checked, so an unknown state still updates them. Missing int extras become -1 and
            // missing strings become null.
            activity.playPosition = intent.getIntExtra("PLAY_MUSIC_INDEX",
                    -1);
            String songName = intent.getStringExtra("musicName");
            activity.playMusicId = intent.getIntExtra("musicID",
                    -1);
            activity.playFragmentName = intent
                    .getStringExtra("VIEWNAME");
            activity.playExtra = intent
                    .getStringExtra("frontView");
            String imageUrl = intent
                    .getStringExtra("musicImage");
            // Each of states 1 to 3 refreshes the notification with the cover URL and uses the
            // song name for both text arguments. It then finds the home fragment by the tag built
            // from HomeFragmentV3New_'s class name.
            switch (state) {
                // State 0 removes the notification instead of refreshing it.
                case 0:
                    MyApp_.getInstance().musicNotification.cancel();
                    break;
                // State 1 reports that playback has started.
                case 1:
                    if (MyApp_.getInstance().musicNotification != null) {
                        activity.showMusicNotification(imageUrl, songName, songName);
                    }
                    ((HomeFragmentV3New) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    HomeFragmentV3New_.class.getName()))
                            .onMusicPlaying(imageUrl, songName);
                    break;
                // State 2 is handled like state 1, except that the fragment is told playback
                // resumed.
                case 2:
                    if (MyApp_.getInstance().musicNotification != null) {
                        activity.showMusicNotification(imageUrl, songName, songName);
                    }
                    ((HomeFragmentV3New) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    HomeFragmentV3New_.class.getName())).onMusicResumed(imageUrl, songName);
                    break;
                // State 3 still refreshes the notification, but puts the home fragment into its
                // idle display and passes no song details.
                case 3:
                    if (MyApp_.getInstance().musicNotification != null) {
                        activity.showMusicNotification(imageUrl, songName, songName);
                    }
                    ((HomeFragmentV3New) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    HomeFragmentV3New_.class.getName())).setMusicIdle();
                    break;
                default:
                    break;
            }
        } else if (intent.getAction().equals(
                "com.android.music.musicservicecommand")) {
            // Only logging happens here, and the command extra is not acted on.
            Logger.debug("this is the cmd from service");
            Logger.debug("the cmd is "
                    + intent.getStringExtra("command"));

        } else if (intent.getAction().equals("com.daltalix.fhrinstruments.newmessage")) {
            // When the extra is absent, show is false.
            boolean show = intent.getBooleanExtra("show", false);
            activity.initNewMessage(show);
        } else if (intent.getAction().equals("com.daltalix.fhrinstruments.report.consult.page.leave")) {
            String leaveUrl = intent.getStringExtra("leaveUrl");
            // The URL is loaded only for a logged-in user (non-null user info) and only when it is
            // neither null nor empty.
            if (MyApp_.getInstance().getUserInfo() != null && !TextUtils.isEmpty(leaveUrl)) {
                // One WebView is created on first use with JavaScript turned on. Later broadcasts
                // reuse it, so each leave URL replaces the page loaded before it.
                if (activity.leaveWebView == null) {
                    activity.leaveWebView = new WebView(activity);
                    WebSettings webSettings = activity.leaveWebView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                }
                activity.leaveWebView.loadUrl(leaveUrl);
            }
        }
    }
}
