/*
 * Shows one music entry as a row with a cover, title, length and an action button whose icon
 * reflects its state: local entries offer delete, and remote entries offer download or show as
 * already selected. setMusicList fills the row and sets the downloaded flag from whether the file
 * exists on disk. Clicks then go to deleteMusic or downloadMusic, whose work is meant to run off
 * the main thread. Their results come back through onDownloadFinished and notifyListener, which
 * touch views. The busy and downloaded flags together keep a row from starting a second download.
 */
package com.daltalix.fhrinstruments.music.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.MusicListStore;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Music_View extends RelativeLayout {

	@ViewById
	CircleImageView coverView;
	@ViewById
	TextView titleText;
	@ViewById
	TextView lengthText;
	@ViewById
	ImageView loadingView;
	@ViewById
	ImageButton actionButton;
	@ViewById
	TextView checkMark;

	private Animation loadingAnimation = null;

	private boolean busy;
	private boolean downloaded;
	private MusicInfo musicInfo;
	private boolean local;
	private String url;
	/**
	 * Receives the removed entry after a local delete; the one-argument constructor leaves it
	 * null, and then notifyListener does nothing.
	 */
	private OnMusicSelectListener listener;

	public Item_Music_View(Context context) {
		super(context);
	}

	public Item_Music_View(Context context, boolean local,
			OnMusicSelectListener listener) {
		super(context);
		this.local = local;
		this.listener = listener;
	}

	/**
	 * Needs the child views to be bound already, so call it only after the view has been inflated.
	 */
	public void setMusicList(MusicInfo musicInfo) {
		titleText.setText(musicInfo.name);
		lengthText.setText(musicInfo.length);

		ImageLoader.getInstance().displayImage(
				musicInfo.coverUrl,
				coverView,
				new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.background_loading_2)
						.showImageOnFail(R.drawable.background_loading_2)
						.showImageOnLoading(R.drawable.background_loading_2)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.build());

		this.musicInfo = musicInfo;
		url = musicInfo.url;
		String imageName = null;
		// The file name is the text after the last slash, so a url ending in /songs/a.mp3 gives
		// a.mp3. With no slash, lastIndexOf returns -1 and the whole url is used; an empty or null
		// url leaves the name null.
		if (!TextUtils.isEmpty(musicInfo.url)) {
			imageName = musicInfo.url.substring(musicInfo.url.lastIndexOf("/") + 1);
			
		} 
		File file = new File(FileUtil.getMusicFilePath(imageName));
		
		// Local rows always show the trash icon and never set the downloaded flag. For remote rows
		// the flag must match the file's presence, because onItemClick skips the download when it
		// is true.
		if (local) {
			actionButton.setImageResource(R.drawable.activity_music_icon_trash);
		} else if (file.exists()) {
			downloaded = true;
			actionButton.setImageResource(R.drawable.activity_music_icon_select);
		} else {
			downloaded = false;
			actionButton.setImageResource(R.drawable.activity_music_icon_download);
		}

	}

	@Click
	void onItemClick() {
		if (local) {
			deleteMusic();
		} else {
			// busy is set before the asynchronous download starts, so repeated taps during a
			// download do nothing; a remote row already on disk ignores taps.
			if (!busy && !downloaded) {
				busy = true;
				showLoading();
				downloadMusic();
			}
		}
	}

	public TextView getMusic_info() {
		return lengthText;
	}

	public void setMusic_info(TextView music_info) {
		this.lengthText = music_info;
	}
	public void setCheckMarkVisible(boolean isShow){
		if(isShow){
			checkMark.setVisibility(VISIBLE);
		}else{
			checkMark.setVisibility(INVISIBLE);
		}
	}
	private void showLoading() {
		actionButton.setImageResource(R.drawable.activity_music_icon_loading);
		loadingView.setVisibility(VISIBLE);
		loadingAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotate);
		if (loadingAnimation != null) {
			loadingView.startAnimation(loadingAnimation);
		}
	}

	private void hideLoading() {
		if (loadingAnimation != null) {
			loadingView.clearAnimation();
			loadingAnimation = null;
		}
		loadingView.setVisibility(GONE);
	}

	/**
	 * Success means FileUtil returned a non-empty path, and only then is the entry saved to the
	 * stored list. onDownloadFinished runs on both outcomes, so busy is cleared either way.
	 */
	@Background
	public void downloadMusic() {
		busy = true;
		boolean successful = false;
		if (!TextUtils.isEmpty(url)) {
			String imageName = url.substring(url.lastIndexOf("/") + 1);
			String music = FileUtil.getImagePathOrDownload(getContext(),
					imageName, url, true, true);
			if (!TextUtils.isEmpty(music)) {
				successful = true;
				MusicListStore.saveMusicInfo(musicInfo);
			}
		}
		onDownloadFinished(successful);
	}

	/**
	 * The listener is called only after the entry has been removed from the stored list.
	 */
	@Background
	public void deleteMusic() {
		MusicListStore.removeMusicInfo(musicInfo);
		notifyListener();
	}

	@UiThread
	public void notifyListener() {
		if (listener != null) {
			listener.onMusicSelected(musicInfo);
		}
	}

	/**
	 * On failure downloaded stays false and the download icon returns, so the next tap retries.
	 */
	@UiThread
	void onDownloadFinished(boolean successful) {
		busy = false;
		hideLoading();
		if (successful) {
			actionButton.setImageResource(R.drawable.activity_music_icon_select);
			downloaded = true;
		} else {
			actionButton.setImageResource(R.drawable.activity_music_icon_download);
		}
	}
}
