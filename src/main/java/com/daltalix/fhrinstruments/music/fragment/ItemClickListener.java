/*
 * Handles a tap on a list row. It first hands the adapter's whole list to the service manager,
 * then asks the fragment to play the tapped position with that item's id.
 */
package com.daltalix.fhrinstruments.music.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class ItemClickListener implements View.OnClickListener {
    final MusicAdapter adapter;
    final int position;

    ItemClickListener(MusicAdapter musicAdapter, int i) {
        adapter = musicAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        MyApp_.getInstance().serviceManager.setMusicList(adapter.items);
        adapter.fragment.loadPage(position, adapter.items.get(position).id);
    }
}
