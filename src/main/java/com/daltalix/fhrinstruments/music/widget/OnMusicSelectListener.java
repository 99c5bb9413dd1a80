package com.daltalix.fhrinstruments.music.widget;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

/**
 * Item_Music_View calls this only after deleting a local item.
 */
public interface OnMusicSelectListener {
	/**
	 * Called after a local music item has been removed.
	 * 
	 * @param musicInfo
	 *            The removed music item.
	 */
	public abstract void onMusicSelected(MusicInfo musicInfo);
}
