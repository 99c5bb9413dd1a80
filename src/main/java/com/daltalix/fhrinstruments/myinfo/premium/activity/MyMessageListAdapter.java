/*
 * ListView adapter that shows MyMessageBean items as MyMessageListItem rows. The constructor keeps
 * the list it is given, or an empty one for null. getView reuses the recycled row, or creates one
 * through MyMessageListItem_.create, and binds the message at that position. replaceMessages
 * refills the held list in place and then notifies the list view so it redraws.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyMessageListItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyMessageListItem_;

import java.util.ArrayList;
import java.util.List;

class MyMessageListAdapter
    extends BaseAdapter
{

    private Context context;
    private List<MyMessageBean> messages;
    final MyMessageListActivity activity;

    public Object getItem(int i) {
        return getMessageAt(i);
    }

    public MyMessageListAdapter(MyMessageListActivity activity, Context context, List entityList) {
        super();
        this.activity = activity;
        this.context = context;
        // The caller's list is held by reference, not copied. A later replaceMessages clears and
        // refills that same caller-owned list.
        messages = entityList;
        if (messages == null) {
            messages = new ArrayList(0);
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    public MyMessageBean getMessageAt(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int index) {
        // Row ids are just positions. After replaceMessages the same id may point to a different
        // message.
        return (long)index;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        getMessageAt(i);
        MyMessageListItem messageListItem;
        if (view == null) {
            messageListItem = MyMessageListItem_.create(context);
            view = messageListItem;
        } else {
            messageListItem = (MyMessageListItem) view;
        }
        messageListItem.setMessageListView(getMessageAt(i));
        return view;
    }

    /**
     * Passing this adapter's own list would clear it before addAll and leave it empty.
     */
    public void replaceMessages(ArrayList<MyMessageBean> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

}
