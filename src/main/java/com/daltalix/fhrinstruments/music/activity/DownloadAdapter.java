/*
 * Feeds MusicInfo rows to a list view, each drawn by an Item_Music_View that is reused when the
 * list recycles a row. The backing list may start null, which gives a count of zero, and addMusics
 * creates it on first use, appends the given items and tells observers to redraw.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.widget.Item_Music_View;
import com.daltalix.fhrinstruments.music.widget.Item_Music_View_;

import java.util.ArrayList;
import java.util.List;

class DownloadAdapter extends BaseAdapter {

    final MusicDownloadActivity activity;
    private List<MusicInfo> musicList;

    @Override
    public Object getItem(int position) {
        return getMusicAt(position);
    }

    /**
     * Keeps the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public DownloadAdapter(MusicDownloadActivity activity, List musicList) {
        this.activity = activity;
        this.musicList = musicList;
    }

    @Override
    public int getCount() {
        return musicList  == null ? 0 : musicList .size();
    }

    public MusicInfo getMusicAt(int position) {
        return musicList .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        Item_Music_View itemView = null;
        if (convertView == null) {
            itemView = Item_Music_View_.build(activity);
            convertView = itemView;
        } else {
            // Every recycled row was built by this method, so the cast holds.
            itemView = (Item_Music_View) convertView;
        }
        itemView.setMusicList(getMusicAt(i));

        return convertView;
    }

    public void addMusics(List<MusicInfo> bannerInfoList) {
        if (musicList  == null) {
            musicList = new ArrayList<>();
        }
        musicList.addAll(bannerInfoList);
        notifyDataSetChanged();
    }
}
