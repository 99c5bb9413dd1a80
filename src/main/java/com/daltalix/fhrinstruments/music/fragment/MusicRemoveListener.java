/*
 * Removes a MusicInfo from the adapter's list, matched by equals, then refreshes the list;
 * MusicAdapter gives it only to rows on the downloaded page.
 */
package com.daltalix.fhrinstruments.music.fragment;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.widget.OnMusicSelectListener;

class MusicRemoveListener implements OnMusicSelectListener {
    final MusicAdapter adapter;

    MusicRemoveListener(MusicAdapter musicAdapter) {
        adapter = musicAdapter;
    }

    @Override
    public void onMusicSelected(MusicInfo musicList) {
        adapter.items.remove(musicList);
        adapter.notifyDataSetChanged();
    }
}
