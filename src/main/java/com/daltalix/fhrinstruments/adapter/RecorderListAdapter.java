/*
 * Lists recordings as Item_Recorder_View rows. Each row shows a name taken from the file path,
 * together with the add time, the average value, the state and the mode. upData replaces the whole
 * list in place.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.Recorders;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View_;

import java.util.ArrayList;
import java.util.List;

public class RecorderListAdapter extends BaseAdapter {

    Context context;
    List<Recorders> recorderlist;

    public RecorderListAdapter(Context context, List<Recorders> recorderlist) {
        super();
        this.context = context;
        this.recorderlist = recorderlist;

        if (this.recorderlist == null) {
            this.recorderlist = new ArrayList<Recorders>();
        }
    }

    @Override
    public int getCount() {
        return recorderlist.size();
    }

    @Override
    public Recorders getItem(int position) {
        return recorderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Item_Recorder_View view;
        if (convertView == null) {
            view = Item_Recorder_View_.build(context);
            convertView = view;
        } else {
            view = (Item_Recorder_View) convertView;
        }

        Recorders info = getItem(position);
        // The name is the text after the last "/" minus the final four characters, so
        // "/rec/abc.wav" gives "abc". A path with no "/" starts from index 0.
        view.setTimeText(info.path.substring(info.path.lastIndexOf("/") + 1, info.path.length() - 4), info.addTime);
        view.setAverageFHR(info.average);
        view.setstate(info.state);
        view.setFhrMode(info.type);

        return convertView;
    }

    /**
     * Clears and refills the list held since construction, so the caller's original list changes
     * too.
     */
    public void upData(List<Recorders> recorderlist) {
        this.recorderlist.clear();
        this.recorderlist.addAll(recorderlist);
        notifyDataSetChanged();
    }

}
