/*
 * Lists meal history records through generated item views and tells each view whether it starts a
 * new pregnant_week value. A click on a row's meals container becomes a message, carrying the row
 * position, on the handler the caller passed in. More records can be appended to the same list
 * later.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.widget.v4.FoodHistoryViewGroup;
import com.daltalix.fhrinstruments.widget.v4.FoodHistoryViewGroup_;

import java.util.ArrayList;

public class FoodHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-private so that FoodHistoryClickListener can post messages to it.
     */
    Handler handler;
    private ArrayList<FoodHistoryInfo> historyList;

    public FoodHistoryAdapter(Context context, Handler handler, ArrayList<FoodHistoryInfo> historyList) {
        this.context = context;
        this.handler = handler;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        // The constructor keeps the given list as it is, so that list must not be null.
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    public FoodHistoryInfo getHistoryItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodHistoryViewGroup view;
        if (convertView == null) {
            view = FoodHistoryViewGroup_.build(context);
        } else {
            view = (FoodHistoryViewGroup) convertView;
        }
        view.bindInfo(getHistoryItem(position), isFirstOfWeek(position));
        // A fresh listener on each bind holds the current position, so a recycled row reports the
        // right row.
        view.mealsContainer.setOnClickListener(new FoodHistoryClickListener(this, position));
        return view;
    }

    public void appendHistory(ArrayList<FoodHistoryInfo> historyList) {
        this.historyList.addAll(historyList);
        notifyDataSetChanged();
    }

    /**
     * True for row 0 and for any row whose pregnant_week differs from the row above. For example,
     * weeks 12, 12, 13 give true, false, true. The value must be non-null for equals.
     */
    private boolean isFirstOfWeek(int position) {
        boolean isFirst = false;
        if (position == 0) {
            isFirst = true;
        } else if (!getHistoryItem(position).pregnant_week.equals(getHistoryItem(position - 1).pregnant_week)) {
            isFirst = true;
        }

        return isFirst;
    }

}
