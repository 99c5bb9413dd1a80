/*
 * Lists OrderListInfo purchase orders in a ListView, inflating item_order_list once per row and
 * keeping its views in an OrderViewHolder stored as the row's tag. getView fills the text fields
 * and shows or hides the real-time and remaining-count rows. applyOrderState then styles the
 * action button for the order's state. The button carries its order as its tag and uses the click
 * listener given at construction, so one listener serves every row. The list may be null until
 * replaceData creates it, and getCount reports 0 meanwhile.
 */
package com.daltalix.fhrinstruments.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<OrderListInfo> orders;
    private LayoutInflater inflater;
    private Activity activity;
    private View.OnClickListener clickListener;
    boolean enabled = true;

    public OrderListAdapter(Activity context, List<OrderListInfo> orders, View.OnClickListener clickListener) {
        this.activity = context;
        this.orders = orders;
        inflater = activity.getLayoutInflater();
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list, null);
            holder = new OrderViewHolder();
            holder.headerRow = (LinearLayout) convertView.findViewById(R.id.order_header_row);
            holder.typeText = (TextView) convertView.findViewById(R.id.order_type_text);
            holder.hospitalText = (TextView) convertView.findViewById(R.id.hospital_text);
            holder.buyTimeText = (TextView) convertView.findViewById(R.id.buy_time_text);
            holder.countText = (TextView) convertView.findViewById(R.id.monitor_count_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            holder.actionButton = (TextView) convertView.findViewById(R.id.order_action_button);
            holder.realtimeRow = (LinearLayout) convertView.findViewById(R.id.monitor_time_rowd);
            holder.monitorTimeText = (TextView) convertView.findViewById(R.id.monitor_time_text);
            holder.leftRow = (LinearLayout) convertView.findViewById(R.id.left_row);
            holder.leftCountText = (TextView) convertView.findViewById(R.id.left_count_text);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderListInfo info = orders.get(position);
        holder.hospitalText.setText(info.hospitalName);
        holder.buyTimeText.setText(info.buyTime);
        // Counts and money are shown as numbers followed by a unit, e.g. monitorCount 5 gives "5次"
        // and money 30 gives "30元".
        holder.countText.setText(info.monitorCount + "次");
        holder.priceText.setText(info.money + "元");
        holder.leftCountText.setText(info.leftCount + "");
        // monitorType 0 selects the routine label and hides the monitor time row; any other value
        // selects the real-time label and shows that row.
        holder.typeText.setText(info.monitorType == 0 ? "常规监测" : "实时监测");

        holder.realtimeRow.setVisibility(info.monitorType == 0 ? View.GONE : View.VISIBLE);

        holder.monitorTimeText.setText(info.monitorTime);

        // The remaining-count row is hidden only for a state-0 order with nothing left; leftCount
        // 0 with orderState 2, for example, still shows it.
        if (info.leftCount <= 0 && info.orderState == 0) {
            holder.leftRow.setVisibility(View.GONE);
        } else {
            holder.leftRow.setVisibility(View.VISIBLE);
        }
        // The order is stored on the button so the shared listener can read which order was
        // clicked from the view's tag.
        holder.actionButton.setTag(info);
        applyOrderState(info.orderState, holder.actionButton);
        holder.actionButton.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Always replaces the whole contents; data must not be null.
     */
    public void replaceData(List<OrderListInfo> data) {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        orders.clear();
        orders.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Each listed state sets text, size, colour, background and enabled flag together, because the
     * button may be recycled from a row in another state. State 0 gives an enabled button; states
     * 1 and 2 give a disabled grey one with different labels. Any other state changes nothing.
     */
    private void applyOrderState(int state, TextView actionButton) {
        switch (state) {
            case 0:
                actionButton.setText("开始监测");
                actionButton.setTextSize(16);
                actionButton.setTextColor(activity.getResources().getColor(R.color
                        .white));
                actionButton.setBackgroundResource(R
                        .drawable.button_login_submit_background);
                actionButton.setEnabled(true);
                break;
            case 1:
                actionButton.setText("已退费");
                actionButton.setTextSize(18);
                actionButton.setTextColor(activity.getResources().getColor(R.color
                        .gray_word));
                actionButton.setBackgroundResource(R
                        .drawable.tagview_bg_loading);
                actionButton.setEnabled(false);
                break;
            case 2:
                actionButton.setText("已消费");
                actionButton.setTextSize(18);
                actionButton.setTextColor(activity.getResources().getColor(R.color
                        .gray_word));
                actionButton.setBackgroundResource(R
                        .drawable.tagview_bg_loading);
                actionButton.setEnabled(false);
                break;
        }
    }
}
