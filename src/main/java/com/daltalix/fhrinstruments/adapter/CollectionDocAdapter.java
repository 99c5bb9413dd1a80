/*
 * Shows collected doctors as a stack of rounded cards, each an Item_CollectionDoc_View bound to
 * one CollectionDocInfo and sharing one click listener. Rows are tagged with their position and
 * doc id, so the listener can find the tapped entry and update it through setCollected. The
 * background depends on row position, so any change redraws every row. addDocs either appends a
 * page or replaces everything.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View_;

import java.util.ArrayList;
import java.util.List;

public class CollectionDocAdapter extends BaseAdapter {
    private Context context;
    private List<CollectionDocInfo> collectionDocs;
    View.OnClickListener clickListener;

    public CollectionDocAdapter(Context context, List<CollectionDocInfo> collectionDocs, View.OnClickListener clickListener){
        this.context = context;
        this.collectionDocs=collectionDocs;
        this.clickListener = clickListener;
        if(this.collectionDocs ==null){
            this.collectionDocs = new ArrayList<CollectionDocInfo>();
        }
    }

    @Override
    public int getCount() {
        return collectionDocs.size();
    }

    public CollectionDocInfo getDoc(int position){
        return collectionDocs.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDoc(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_CollectionDoc_View view;
        // A recycled TextView cannot be cast to the card type, so a new card is made in its place.
        if(convertView==null ||  (convertView instanceof TextView)){
            view = Item_CollectionDoc_View_.create(context);
            convertView=view;
        }else{
            view = (Item_CollectionDoc_View) convertView;
        }

        view.setViews(getDoc(position));
        // Tag format is "position,id"; for example "0,42" marks the first row, whose doc id is 42.
        view.setTagForTv(position + "," + getDoc(position).id);
        view.setMyOnClickListener(clickListener);

        // With 2 or more rows, the first gets the top corners, the last gets the bottom ones and
        // the rest are plain; a single row gets the full-corner background.
        if(collectionDocs.size()>1) {
            //第一个
            if (position == 0) {
                view.setBackgroundResource(R.drawable.bg_button_white_top_corner);
            }else if(position+1 == collectionDocs.size()){//最后一个
                view.setBackgroundResource(R.drawable.bg_button_white_bottom_corner);
            }else {
                view.setBackgroundResource(R.drawable.bg_button_white);
            }
        }else{
            //单独一个
            view.setBackgroundResource(R.drawable.bg_button_white_full_corner);
        }

        return convertView;
    }

    public void setCollected(int position,boolean flag) {
        // Position is the adapter index, the first part of the row tag.
        collectionDocs.get(position).isCollection=flag;
        notifyDataSetChanged();
    }

    public void addDocs(List<CollectionDocInfo> newDocs , boolean clear) {
        if(collectionDocs ==null){
            collectionDocs = new ArrayList<CollectionDocInfo>();
        }
        // With clear true the new docs replace the list; with false they are appended, as for
        // paging.
        if(clear){
            collectionDocs.clear();
        }
        collectionDocs.addAll(newDocs);
        notifyDataSetChanged();
    }
}
