/*
 * Lists catalogue entries by title only, one Item_destation_catalogue row each, and reuses
 * recycled rows. The list is held by reference and may be null, which shows as zero rows.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DestationCatalogue;
import com.daltalix.fhrinstruments.widget.Item_destation_catalogue;
import com.daltalix.fhrinstruments.widget.Item_destation_catalogue_;

import java.util.List;

public class DestationCatalogueAdapter extends BaseAdapter {

    private List<DestationCatalogue> catalogues;
    private Context context;

    public DestationCatalogueAdapter(List<DestationCatalogue> catalogues, Context context){
        this.catalogues = catalogues;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null catalogue list reads as empty.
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
        Item_destation_catalogue view;
        if (convertView==null){
            // A new row is created when nothing is recycled; in both branches the row itself is
            // returned, so convertView need not be reassigned.
            view = Item_destation_catalogue_.create(context);
        }else{
            view = (Item_destation_catalogue) convertView;
        }

        DestationCatalogue catalogue = getCatalogue(position);
        // Only the title field is shown in this row.
        view.setTitle(catalogue.title);

        return view;
    }
}
