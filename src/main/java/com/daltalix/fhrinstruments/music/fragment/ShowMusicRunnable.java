/*
 * A Runnable that passes its stored list to MusicFragment_.callSuperShowMusic for its fragment
 * when run.
 */
package com.daltalix.fhrinstruments.music.fragment;

import java.util.ArrayList;

class ShowMusicRunnable implements Runnable {
    final MusicFragment_ fragment;
    final ArrayList list;

    ShowMusicRunnable(MusicFragment_ musicFragment_, ArrayList arrayList) {
        fragment = musicFragment_;
        list = arrayList;
    }

    @Override
    public void run() {
        MusicFragment_.callSuperShowMusic(fragment, list);
    }
}
