/*
 * Lists DestationCatalogue entries with each title and introduction joined on one line in an
 * Item_destation_intro row, and reuses recycled rows. A null list shows zero rows.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DestationCatalogue;
import com.daltalix.fhrinstruments.widget.Item_destation_intro;
import com.daltalix.fhrinstruments.widget.Item_destation_intro_;

import java.util.List;

public class DestationIntroAdapter extends BaseAdapter {

    private List<DestationCatalogue> catalogues;
    private Context context;

    public DestationIntroAdapter(List<DestationCatalogue> catalogues, Context context){
        this.catalogues = catalogues;
        this.context = context;
    }

    @Override
    public int getCount() {
        return catalogues==null? 0 : catalogues.size();
    }

    public DestationCatalogue getCatalogue(int position){
        return catalogues.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCatalogue(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_destation_intro view;
        if (convertView==null){
            // A new row is built when nothing is recycled; in both branches the returned view is
            // the row itself.
            view = Item_destation_intro_.create(context);
        }else{
            view = (Item_destation_intro) convertView;
        }

        DestationCatalogue catalogue = getCatalogue(position);
        // The two parts are joined with a full-width colon, so title "A" and intro "B" show as
        // "A：B".
        view.setTitle(catalogue.title + "："+ catalogue.introduct);

        return view;
    }
}
