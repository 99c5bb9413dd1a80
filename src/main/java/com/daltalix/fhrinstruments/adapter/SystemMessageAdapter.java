/*
 * Shows SystemMessage records as Item_System_Message rows, reusing a recycled row and passing the
 * whole message to setTitle. updateData replaces or extends the list in place and refreshes the
 * list view.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.SystemMessage;
import com.daltalix.fhrinstruments.widget.Item_System_Message;
import com.daltalix.fhrinstruments.widget.Item_System_Message_;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {

    private List<SystemMessage> messages;
    private Context context;

    public SystemMessageAdapter(Context context, List<SystemMessage> messages) {
        this.context = context;
        this.messages = messages;
        if (this.messages == null) {
            messages = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Reports 0 while messages is null; in that case updateData creates the list on first use.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public SystemMessage getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_System_Message item;
        if (convertView == null) {
            item = Item_System_Message_.build(context);
            convertView = item;
        } else {
            item = (Item_System_Message_) convertView;
        }

        SystemMessage info = getMessage(position);
        item.setTitle(info);

        return convertView;
    }

    /**
     * refresh true clears the list first and false appends; data must not be null, since addAll
     * throws NullPointerException on null.
     */
    public void updateData(List<SystemMessage> data, boolean refresh) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (refresh) {
            messages.clear();
        }
        messages.addAll(data);
        notifyDataSetChanged();
    }
}
