/*
 * Concrete row view that inflates view_item_music into itself, binds the parent's view fields by
 * id, and moves the parent's work onto the right threads. The build methods construct an instance
 * and call onFinishInflate at once, so the returned view already has its children. init registers
 * the instance on its own notifier, so inflation triggers onViewChanged. downloadMusic and
 * deleteMusic are pushed to BackgroundExecutor, while onDownloadFinished and notifyListener are
 * posted to the main looper, so the parent's view updates land on the UI thread.
 */
package com.daltalix.fhrinstruments.music.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.CircleImageView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Music_View_ extends Item_Music_View implements
		HasViews, OnViewChangedListener {

	private boolean alreadyInflated = false;
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper rather than the caller's, because it is used from background tasks.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public Item_Music_View_(Context context) {
		super(context);
		init();
	}

	public Item_Music_View_(Context context, boolean local,
			OnMusicSelectListener listener) {
		super(context, local, listener);
		init();
	}

	public static Item_Music_View build(Context context) {
		Item_Music_View_ instance = new Item_Music_View_(context);
		instance.onFinishInflate();
		return instance;
	}

	public static Item_Music_View build(Context context, boolean local,
			OnMusicSelectListener listener) {
		Item_Music_View_ instance = new Item_Music_View_(context, local,
				listener);
		instance.onFinishInflate();
		return instance;
	}

	/**
	 * Temporarily swaps in this instance's notifier so the static register call attaches to it,
	 * then restores the previous one. Without the swap, the listener would be added to whatever
	 * notifier is current.
	 */
	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The guard keeps a repeated onFinishInflate call from adding the layout and notifying a
		// second time.
		if (!alreadyInflated) {
			alreadyInflated = true;
			inflate(getContext(), R.layout.view_item_music, this);
			viewNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		coverView = (CircleImageView) hasViews.findViewById(R.id.item_cover);
		titleText = (TextView) hasViews.findViewById(R.id.item_title);
		lengthText = (TextView) hasViews.findViewById(R.id.item_length);
		loadingView = (ImageView) hasViews.findViewById(R.id.item_loading);
		actionButton = (ImageButton) hasViews.findViewById(R.id.item_action);
		checkMark = (TextView) hasViews.findViewById(R.id.item_check_mark);
		// Only the action button is wired to onItemClick; taps elsewhere on the row do nothing
		// here.
		if (actionButton != null) {
			actionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Item_Music_View_.this.onItemClick();
				}
			});
		}
	}

	@Override
	public void onDownloadFinished(final boolean successful) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Item_Music_View_.super.onDownloadFinished(successful);
			}
		});
	}

	@Override
	public void notifyListener() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Item_Music_View_.super.notifyListener();
			}
		});
	}

	@Override
	public void deleteMusic() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					Item_Music_View_.super.deleteMusic();
				} catch (Throwable e) {
					// Any Throwable from the task, errors included, goes to the default
					// uncaught-exception handler.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void downloadMusic() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					Item_Music_View_.super.downloadMusic();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
