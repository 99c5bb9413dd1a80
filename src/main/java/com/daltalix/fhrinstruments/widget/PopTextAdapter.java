/*
 * List adapter for the popup menu that reads parallel text and icon arrays from the owning PopView
 * and inflates item_pop_title rows with PopView's inflater. Row i shows itemTexts[i], with
 * itemIcons[i] as its left drawable.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

class PopTextAdapter extends BaseAdapter {
    final PopView popView;

    PopTextAdapter(PopView popView) {
        this.popView = popView;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getItemText(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // The count comes from the text array, so itemIcons needs at least as many entries.
        return this.popView.itemTexts.length;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    public String getItemText(int i) {
        return this.popView.itemTexts[i];
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            // Inflated against the parent for layout params but not attached, because an adapter
            // must return its view unattached.
            textView = (TextView) this.popView.inflater.inflate(R.layout.item_pop_title, viewGroup, false);
            view = textView;
        } else {
            textView = (TextView) view;
        }
        textView.setText(getItemText(i));
        // Left compound drawable at its intrinsic size; the top, right and bottom drawables are
        // cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(this.popView.itemIcons[i], null, null, null);
        return view;
    }
}
