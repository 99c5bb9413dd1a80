/*
 * Lists the activity's typeList as tappable names. The list is read live from the activity, so the
 * count and the items follow its current contents. Each row keeps a NationViewHolder in its view
 * tag.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NationInfo;

class NationListAdapter extends BaseAdapter {
    final EletronicActivity activity;

    NationListAdapter(EletronicActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.typeList.size();
    }

    public Object getItem(int i) {
        return activity.typeList.get(i);
    }

    public long getItemId(int i) {
        // Every item reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        NationViewHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.eletronic_type_layout,
                    null);
            holder = new NationViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.nation_name);
            view.setTag(holder);
        } else {
            holder = (NationViewHolder) view.getTag();
        }
        final NationInfo nation = activity.typeList.get(position);
        holder.nameView.setText(activity.typeList.get(position)
                .getEletronicTypeText());
        // The listener is replaced on each bind. Without this, a recycled row would open the type
        // it showed before.
        holder.nameView.setOnClickListener(new NationItemClickListener(this, nation));
        return view;
    }
}
