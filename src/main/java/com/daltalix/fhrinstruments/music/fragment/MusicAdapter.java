/*
 * Backs a music ListView with a list of MusicInfo that may start as null. getView builds or
 * recycles Item_Music_View rows, marks the row of the playing track and routes taps through
 * ItemClickListener. updateData appends to the list or replaces it, and on the downloaded page a
 * MusicRemoveListener lets rows remove themselves.
 */
package com.daltalix.fhrinstruments.music.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.widget.Item_Music_View;
import com.daltalix.fhrinstruments.music.widget.Item_Music_View_;
import com.daltalix.fhrinstruments.music.widget.OnMusicSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends BaseAdapter {
    List<MusicInfo> items;
    final MusicFragment fragment;
    /**
     * Holds the last row view built or bound by getView; each call overwrites it.
     */
    Item_Music_View itemView = null;
    public MusicAdapter(MusicFragment fragment,List items) {
        this.fragment = fragment;
        this.items = items;

    }

    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items==null?0:items.size();
    }

    public Object getItem(int position) {
        return getMusic(position);
    }

    public MusicInfo getMusic(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * Rows get this listener only on the downloaded page, so only there can a row remove itself.
     */
    OnMusicSelectListener listener = new MusicRemoveListener(this);

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            itemView = Item_Music_View_.build(fragment.getActivity(),fragment.downPage,fragment.downPage?listener:null);
            convertView = itemView;
        } else {
            itemView = (Item_Music_View) convertView;
        }
        itemView.setMusicList(getMusic(position));
        // Both checks are needed because every page shares one play index. A row is marked only
        // when its position equals the playing index and this fragment's type name equals the view
        // name stored for playback.
        if (position == MyApp_.getInstance().serviceManager.getPlayIndex()&&FragmentType.nameForValue(fragment.position).equals(MyApp_.getInstance().serviceManager.getViewName())) {
            itemView.setCheckMarkVisible(true);
        } else {
            itemView.setCheckMarkVisible(false);
        }
        convertView.setOnClickListener(new ItemClickListener(this,position));
        return convertView;
    }


    public void updateData(List<MusicInfo> result,boolean flush) {
        // The list is created here because the fragment builds the adapter with null. Flush clears
        // the old rows, so page 1 replaces them and page 2 appends.
        if (items==null){
            items = new ArrayList<MusicInfo>();
        }
        if (flush){
            items.clear();
        }
        this.items.addAll(result);
        notifyDataSetChanged();
    }



}
