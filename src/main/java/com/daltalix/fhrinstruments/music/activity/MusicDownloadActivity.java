/*
 * Shows a song list through DownloadAdapter next to player controls that drive the
 * application-wide ServiceManager. initViews builds the list, registers DownloadReceiver and reads
 * the current player state once. After that, the receiver keeps playIndex, musicId and viewName
 * current for the controls, and onDestroy unregisters it.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.fragment.FragmentType;
import com.daltalix.fhrinstruments.music.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MusicDownloadActivity extends TopBaseActivity {

    @ViewById
    ListView songListView;

    @ViewById
    CheckBox playModeCheckBox;

    @ViewById
    TextView titleText;

    @ViewById
    ImageButton stopButton;

    @ViewById
    ImageButton pauseButton;

    @ViewById
    ImageButton playButton;

    /**
     * The adapter is built with no list, so addMusics creates the adapter's own list and copies
     * the items in; later changes to musicList are not seen.
     */
    DownloadAdapter adapter;
    private List<MusicInfo> musicList;

    ServiceManager serviceManager = null;
    /**
     * Stays null until the service reports a current track or a broadcast carries VIEWNAME; while
     * it is null, the stop button uses the down-page name.
     */
    String viewName = null;
    String frontViewName = null;
    /**
     * playIndex is read from the service at start. musicId is read only when a track is loaded,
     * and otherwise stays 0 until a broadcast sets it.
     */
    int playIndex;
    int musicId;
    private DownloadReceiver downloadReceiver;

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("我的下载");
        adapter = new DownloadAdapter(MusicDownloadActivity.this,null);
        musicList = new ArrayList<>();
        // Seeds the list with one fixed entry before the adapter is attached.
        MusicInfo musicInfo = new MusicInfo(1, "小苹果", "20", "2:30", "");
        musicList.add(musicInfo);
        adapter.addMusics(musicList);
        songListView.setAdapter(adapter);
        downloadReceiver = new DownloadReceiver(this);
        IntentFilter filter = new IntentFilter("com.daltalix.fhrinstruments.music.broadcast");
        filter.addAction("com.daltalix.fhrinstruments.music.broadcast");
        this.registerReceiver(downloadReceiver, filter);
        // Runs after the views and receiver exist, since it writes to the buttons, the checkbox
        // and the title.
        refreshPlayState();
    }

    @UiThread
    void updatePlayInfo(MusicInfo musicImage, String musicName) {
        // Shows the pause button whatever the service state; DownloadReceiver calls this only for
        // state 2.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        titleText.setText(musicName);
    }

    private void refreshPlayState() {
        // Takes the manager from the application on each call. playIndex, musicId and viewName
        // come from the service here and from broadcasts later.
        serviceManager = MyApp_.getInstance().serviceManager;
        playIndex = serviceManager.getPlayIndex();
        if (serviceManager != null) {
            int state = serviceManager.getPlayState();
            int playMode = serviceManager.getPlayMode();
            if (state == 2) {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
            // Any mode other than 0 checks the box, and if that flips it, the checkbox listener
            // writes mode 3 back; for example, mode 1 becomes 3 when the box was unchecked.
            if (playMode == 0) {
                playModeCheckBox.setChecked(false);
            } else {
                playModeCheckBox.setChecked(true);
            }
            // The title, musicId and viewName change only when a track is loaded; otherwise they
            // keep their earlier values.
            if (MyApp_.getInstance().serviceManager.getCurrentMusic() != null) {
                titleText.setText(MyApp_.getInstance().serviceManager.getCurrentMusic().name);
                musicId = MyApp_.getInstance().serviceManager.getCurrentMusic().id;
                viewName = serviceManager.getViewName();
            }
        }
    }


    @CheckedChange(R.id.playModeCheckBox)
    void onPlayModeChanged(CompoundButton b, boolean v) {
        if (!v) {
            serviceManager.setPlayMode(0);
        } else {
            serviceManager.setPlayMode(3);
        }
    }

    @Click({R.id.playButton, R.id.pauseButton, R.id.stopButton})
    void onControlClick(View view) {
        switch (view.getId()) {
            case R.id.playButton:
                serviceManager.resume();
                break;
            case R.id.pauseButton:
                serviceManager.pause();
                break;
            case R.id.stopButton:
                // With viewName null, the name for position 4 is used, for example before any
                // broadcast when no track was loaded.
                serviceManager.playMusic(playIndex, musicId, viewName != null ? viewName : FragmentType.nameForValue(4), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(Result<?> event) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadReceiver != null) {
            this.unregisterReceiver(downloadReceiver);
        }
    }
}
