/*
 * Exposes the fragment's forms list to a list view. It reads the field on each call, so a list
 * that the refresh listener reassigns is picked up without a new adapter. Each row is an
 * ItemMyFormView, built only when no recycled view is supplied and then filled from the form at
 * that position.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FormInfo;
import com.daltalix.fhrinstruments.widget.ItemMyFormView;
import com.daltalix.fhrinstruments.widget.ItemMyFormView_;

class FormNowAdapter extends BaseAdapter {
    final FragmentFormNow fragment;

    FormNowAdapter(FragmentFormNow _fragment) {
        fragment = _fragment;
    }

    @Override
    public Object getItem(int position) {
        return getFormInfo(position);
    }

    @Override
    public int getCount() {
        return fragment.forms.size();
    }

    public FormInfo getFormInfo(int position) {
        return fragment.forms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ItemMyFormView formView;
        if (itemView == null) {
            formView = ItemMyFormView_.build(fragment.getActivity());
        } else {
            // The cast expects the list to recycle only views this adapter built.
            formView = (ItemMyFormView) itemView;
        }
        formView.setViews(getFormInfo(position));
        return formView;
    }
}
