/*
 * Receives the notification button broadcasts for MediaService and acts on the integer FLAG extra,
 * not on the action. Flag 1 toggles play and pause, 2 and 3 move through the playlist, and 5
 * removes the notification.
 */
package com.daltalix.fhrinstruments.music.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ControlReceiver extends BroadcastReceiver {
    final MediaService service;

    ControlReceiver(MediaService mediaService) {
        service = mediaService;
    }

    public void onReceive(Context context, Intent intent) {
        // Any exception thrown while handling the broadcast is caught and ignored.
        try {
            // A missing FLAG gives -1, which matches no case.
            int i = intent.getIntExtra("FLAG", -1);
            switch (i) {
                case 1:
                    // The toggle follows the service's playing flag rather than asking the player.
                    if (service.playing) {
                    service.musicControl.pause();
                        service.playing = false;
                    } else {
                        // Passing the current index and music id makes playMusic take its
                        // same-track branch, which starts the player without preparing again.
                        service.musicControl.playMusic(service.musicControl.getIndex(), service.musicControl.getCurrentMusicId(), service.musicControl.getViewName(), service.musicControl.getViewName());
                        service.playing = true;
                    }
                    break;
                case 2:
                    service.musicControl.playNext();
                    break;
                case 3:
                    service.musicControl.playPrevious();
                    break;
                case 5:
                    service.hideNotification();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
