/*
 * Shows a list of cities or provinces with a pinyin header above the first row of each run of
 * equal pinyin. It also works as a SectionIndexer that maps a letter to the first row whose pinyin
 * starts with that letter. Rows reuse recycled views through CityViewHolder.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BaseCityInfo;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.ArrayList;
import java.util.List;

class CityListAdapter extends BaseAdapter implements SectionIndexer {
    final ChooseProvinceActivity activity;
    /**
     * This field is never null after construction; a null argument is replaced by an empty list.
     */
    private List<BaseCityInfo> cities = null;
    private LayoutInflater inflater;

    /**
     * The list is raw, but every element must be a BaseCityInfo, or getCity fails on the cast.
     */
    public CityListAdapter(ChooseProvinceActivity chooseProvinceActivity, Context context, List cities) {
        this.activity = chooseProvinceActivity;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cities = cities;
        if (this.cities == null) {
            this.cities = new ArrayList();
        }
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int i) {
        return getCity(i);
    }

    public BaseCityInfo getCity(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        CityViewHolder holder;
        // A new row stores its holder in the view tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new CityViewHolder(this.activity);
            view = this.inflater.inflate(R.layout.item_choose_layout, null);
            holder.pinyinView = (TextView) view.findViewById(R.id.pinyin);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CityViewHolder) convertView.getTag();
        }

        String py = this.getCity(position).getPY();
        // The first row always shows its header.
        if (position == 0) {
            // Hidden headers are GONE, so they take no space.
            holder.pinyinView.setVisibility(View.VISIBLE);
            holder.pinyinView.setText(py);
        } else {
            // The header is hidden only when both pinyin values are non-null and equal. For
            // example, "B" after "B" hides it, while a null on either side shows it.
            String previousPy = this.cities.get(position - 1).getPY();
            if (previousPy != null && py != null
                    && py.equals(previousPy)) {
                holder.pinyinView.setVisibility(View.GONE);
            } else {
                holder.pinyinView.setVisibility(View.VISIBLE);
                holder.pinyinView.setText(py);
            }
        }

        holder.nameView.setText(this.cities.get(position).getName());
        return view;
    }

    @Override
    public int getPositionForSection(int section) {
        Logger.debug("Char----->" + ((char) section));
        Logger.debug("list.size----->" + this.cities.size());

        int index = 0;

        int position;
        while (true) {
            position = -1;
            // Gives -1 when the list is empty or nothing matches. A null or empty pinyin throws
            // before this point is reached.
            if (index >= this.cities.size()) {
                break;
            }

            String py = this.cities.get(index).getPY();
            Logger.debug("l---->" + py);
            if (py.toUpperCase().charAt(0) == section) {
                position = index;
                break;
            }

            ++index;
        }

        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0, and getSections gives no array; only
        // getPositionForSection does a real lookup.
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
