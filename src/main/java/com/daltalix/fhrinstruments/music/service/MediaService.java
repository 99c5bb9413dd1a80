/*
 * Runs music playback as a bound service. onCreate builds a MusicControl, which owns the player,
 * and registers a ControlReceiver for the notification actions. onBind hands out a MusicBinder
 * that forwards calls to that control. showNotification builds a foreground notification whose
 * buttons send FLAG broadcasts back to the receiver, and hideNotification leaves the foreground
 * state and cancels the notification. ControlReceiver shares the playing flag and flips it on each
 * play or pause tap.
 */
package com.daltalix.fhrinstruments.music.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.R;

public class MediaService extends Service {

    /**
     * Every client gets this same binder instance.
     */
    private final IBinder binder = new MusicBinder(this);
    MusicControl musicControl;
    private NotificationManager notificationManager;
    private RemoteViews notificationView;
    /**
     * The id is fixed, so each showNotification replaces the same notification and
     * hideNotification cancels it.
     */
    private int notificationId = 1;
    /**
     * Starts as true, so the first FLAG 1 broadcast pauses.
     */
    boolean playing = true;
    private ControlReceiver receiver;
    @Override
    public void onCreate() {
        super.onCreate();
        musicControl = new MusicControl(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        receiver = new ControlReceiver(this);
        // All five actions reach the same receiver, which branches on the FLAG extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.daltalix.fhrinstruments.music.pause.broadcast");
        filter.addAction("com.daltalix.fhrinstruments.music.next.broadcast");
        filter.addAction("com.daltalix.fhrinstruments.music.pre.broadcast");
        filter.addAction("com.daltalix.fhrinstruments.music.play.broadcast");
        filter.addAction("com.daltalix.fhrinstruments.music.canle.broadcast");
        registerReceiver(receiver, filter);
    }

    /**
     * Rebuilds the whole notification on each call. name becomes the ticker text, and id is
     * written into the music name text view.
     */
    final void showNotification(Bitmap bm, String name, String id) {

        Intent intent = new Intent(getApplicationContext(), MainActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. CLEAR_TOP brings back a running MainActivity_ instead of stacking another.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationView = new RemoteViews(getPackageName(),
                R.layout.music_notification);
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
                getApplicationContext());
        Notification notification = builder.setContent(notificationView).build();
        // bigContentView and priority exist from API 16 on, so older versions get only the small
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = notificationView;
            notification.priority = Notification.PRIORITY_MAX;
        }
        notification.contentIntent = pIntent;
        notification.icon = R.drawable.app_icon_small;
        notification.tickerText = name;
        // The ongoing flag keeps the notification from being swiped away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        if (bm != null)
            notificationView.setImageViewBitmap(R.id.iv_item_musicpic, bm);
        else
            notificationView.setImageViewResource(R.id.iv_item_musicpic, R.drawable.music_icon);

        notificationView.setTextViewText(R.id.tv_music_name, id);
        // State 2 means playing, so the pause button shows while playing and the play button shows
        // otherwise.
        if (musicControl.getState() == 2) {
            notificationView.setViewVisibility(R.id.music_btn_pause, View.VISIBLE);
            notificationView.setViewVisibility(R.id.music_btn_play, View.GONE);
        } else {
            notificationView.setViewVisibility(R.id.music_btn_pause, View.GONE);
            notificationView.setViewVisibility(R.id.music_btn_play, View.VISIBLE);
        }
        //设置意图
        Intent intent2 = new Intent("com.daltalix.fhrinstruments.music.pause.broadcast");
        intent2.putExtra("FLAG", 1);
        PendingIntent intent_paly = PendingIntent.getBroadcast(this, 1, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(
                R.id.music_btn_pause, intent_paly);
        // The pause and play buttons both send FLAG 1, which toggles. Request codes 1 and 2 keep
        // their PendingIntents apart even though the intents are equal.
        intent2.putExtra("FLAG", 1);
        PendingIntent intent_play_de = PendingIntent.getBroadcast(this, 2, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.music_btn_play,
                intent_play_de);
        //下一首
        Intent intent3 = new Intent("com.daltalix.fhrinstruments.music.next.broadcast");
        intent3.putExtra("FLAG", 2);
        // Request codes 3, 4 and 5 keep next, previous and close separate from each other and from
        // the toggles.
        PendingIntent intent__desktop_lyric = PendingIntent.getBroadcast(this, 3, intent3,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.music_btn_next, intent__desktop_lyric);

        //上一首
        Intent intent5 = new Intent("com.daltalix.fhrinstruments.music.pre.broadcast");
        intent5.putExtra("FLAG", 3);
        PendingIntent intent_last = PendingIntent.getBroadcast(this, 4, intent5,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.music_btn_prev, intent_last);

        Intent intent6 = new Intent("com.daltalix.fhrinstruments.music.canle.broadcast");
        intent6.putExtra("FLAG", 5);
        PendingIntent intent_exit = PendingIntent.getBroadcast(this, 5, intent6,
                0);
        notificationView.setOnClickPendingIntent(R.id.music_btn_colse, intent_exit);


        // Shows the notification and marks the service as foreground in one call.
        startForeground(notificationId, notification);
    }

    final void hideNotification() {
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
        notificationManager.cancel(notificationId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
