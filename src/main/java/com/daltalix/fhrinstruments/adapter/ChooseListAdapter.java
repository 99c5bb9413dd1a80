/*
 * Backs a single-line pick list whose entries all implement ChooseInterface, showing each entry's
 * name in an inflated row. Each row caches its views in a ChooseViewHolder stored as the row's
 * tag. Several feed methods take different hospital types, and all of them fill the one choices
 * list, so both kinds share the same row layout. Each change triggers a redraw.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.HospitalInfoFor160;
import com.daltalix.fhrinstruments.bean.response.RemoteMonitorHospitalInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<ChooseInterface> choices =null;

    public ChooseListAdapter(Context context, List<ChooseInterface> choices){
        // The inflater is fetched once here and reused for every new row.
        inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(choices==null) {
            this.choices = new ArrayList<ChooseInterface>();
        }else{
            this.choices = choices;
        }
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    public ChooseInterface getChoice(int position){
        return choices.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getChoice(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseViewHolder holder;
        if(convertView==null){
            holder=new ChooseViewHolder(this);
            // The row is inflated with a null parent, so it is not attached here; the list
            // attaches the returned view itself.
            convertView = this.inflater.inflate(R.layout.item_content_list_word, null);
            holder.badgeView=(TextView) convertView.findViewById(R.id.tv_badge_choose);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_medi_name);
            // Caching the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        }else{
            holder=(ChooseViewHolder) convertView.getTag();
        }
        // The badge is hidden on every bind, recycled rows included.
        holder.badgeView.setVisibility(View.GONE);
        holder.nameView.setText(choices.get(position).getName());
        return convertView;
    }

    public void addChoices(ArrayList<ChooseInterface> newChoices , boolean clear) {
        if(clear) {
            choices.clear();
        }
        choices.addAll(newChoices);
        notifyDataSetChanged();
    }

    public void clearChoices(){
        choices.clear();
        notifyDataSetChanged();
    }

    /**
     * 追加HospitalInfoFor160类型的医院
     */
    public void addHospitalsFor160(List<HospitalInfoFor160> newHospitals , boolean clear){
        if(clear){
            choices.clear();
        }
        // HospitalInfoFor160 entries are accepted into the List<ChooseInterface>; with clear false
        // they are added after the existing choices.
        choices.addAll(newHospitals);
        notifyDataSetChanged();
    }

    /**
     * 替换远程监护接入医院
     */
    public void replaceRemoteHospitals(List<RemoteMonitorHospitalInfo> newHospitals){
        // This always replaces the whole list, unlike the add methods, which can append.
        choices.clear();
        choices.addAll(newHospitals);
        notifyDataSetChanged();
    }
}
