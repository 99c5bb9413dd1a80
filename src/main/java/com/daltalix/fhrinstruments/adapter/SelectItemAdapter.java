/*
 * Lists electronic types as ItemEletronicTypeView rows. addFalseData appends a placeholder entry
 * and marks it with isFalseData. The next upData removes that last entry before replacing or
 * appending real data. delete removes one row by position.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.EletronicType;
import com.daltalix.fhrinstruments.widget.ItemEletronicTypeView;
import com.daltalix.fhrinstruments.widget.ItemEletronicTypeView_;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends BaseAdapter {

    private Context context;
    private List<EletronicType> list;
    /**
     * True while the last entry is a placeholder from addFalseData.
     */
    private boolean isFalseData;

    public SelectItemAdapter(Context context, List<EletronicType> list) {
        this.context = context;
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<EletronicType>();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public EletronicType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemEletronicTypeView itemView;
        if (convertView == null) {
            itemView = ItemEletronicTypeView_.build(context);
            convertView = itemView;
        } else {
            itemView = (ItemEletronicTypeView) convertView;
        }
        itemView.setItemViews(getItem(position));

        return convertView;
    }

    public void upData(List<EletronicType> dataList, boolean isFirst) {
        if (list == null) {
            list = new ArrayList<EletronicType>();
        }
        // 删除尾部模拟数据
        if (isFalseData) {
            // Removal comes before the optional clear, so with isFirst false, [x, placeholder]
            // plus [y] becomes [x, y].
            list.remove(list.size() - 1);
            isFalseData = false;
        }
        if (isFirst) {
            list.clear();
        }
        list.addAll(dataList);
        notifyDataSetChanged();

    }

    /**
     * The placeholder shows as an ordinary row until upData removes it.
     */
    public void addFalseData(EletronicType data) {
        if (list == null) {
            list = new ArrayList<EletronicType>();
        }
        list.add(data);
        isFalseData = true;
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // Positions after the removed row shift down by one, and the list redraws.
        if (list != null) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

}
