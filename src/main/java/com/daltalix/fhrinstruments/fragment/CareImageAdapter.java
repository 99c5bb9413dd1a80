/*
 * Adapter that shows one ImageView per drawable id in CareFragment.itemIcons. The count, the items
 * and the images all read that array directly.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class CareImageAdapter extends BaseAdapter {
    final CareFragment fragment;

    CareImageAdapter(CareFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public int getCount() {
        return this.fragment.itemIcons.length;
    }

    public Object getItem(int position) {
        return this.fragment.itemIcons[position];
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to an icon if the array changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Recycled views come only from this adapter, which creates nothing but ImageViews, so the
        // cast holds.
        if (convertView == null) {
            imageView = new ImageView(this.fragment.getActivity());
            convertView = imageView;
        } else {
            imageView = (ImageView) convertView;
        }

        // Layout params are reset on every bind: full width, with the height following the image.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(this.fragment.itemIcons[position]);
        return convertView;
    }
}
