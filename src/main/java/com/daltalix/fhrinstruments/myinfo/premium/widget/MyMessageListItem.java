/*
 * Renders one message-list entry in a shape chosen by the bean's type. Types 0 and 1 are plain
 * messages showing a title, time and content. Types 2 (refunded) and 3 (refund rejected) show
 * product, handling time and order number rows instead. setMessageListView dispatches to the
 * matching show method. Each show method sets the visibility of the same nine views, so a reused
 * item keeps no rows from its earlier shape.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class MyMessageListItem extends LinearLayout {


    @ViewById
    TextView titleText,timeText,
            feeText,tipText,
            productText,refundWayText,
            dealTimeText,orderNoLabel,
            orderNoText,contentText;
    @ViewById
    LinearLayout feeRow,refundWayRow,dealTimeRow,orderNoRow;
    @ViewById
    RelativeLayout footerRow;

    public MyMessageListItem(Context context) {
        super(context);
    }


    public void setMessageListView(MyMessageBean data) {
        // Any type other than 0 to 3 falls to default and changes nothing, leaving whatever the
        // item showed before.
        switch (data.type) {
            case 0:
            case 1:
                showMessage(data);
                break;
            case 2:
                //已退款
                showRefunded(data);
                break;
            case 3:
                //拒绝退款
                showRefundRejected(data);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the order and handling time but hides the fee and refund-way rows; feeText and
     * refundWayText are not written, so they keep earlier text while hidden.
     */
    private void showRefundRejected(MyMessageBean data) {
        timeText.setText(data.msgTime);
        titleText.setText("拒绝退款");
        feeRow.setVisibility(GONE);
        tipText.setVisibility(GONE);
        productText.setVisibility(VISIBLE);
        productText.setText(data.product);
        refundWayRow.setVisibility(GONE);
        dealTimeRow.setVisibility(VISIBLE);
        dealTimeText.setText(data.dealTime);
        orderNoRow.setVisibility(VISIBLE);
        orderNoText.setText(data.orderNo);
        orderNoLabel.setVisibility(VISIBLE);
        contentText.setVisibility(GONE);
        footerRow.setVisibility(VISIBLE);
    }

    private void showRefunded(MyMessageBean data) {
        timeText.setText(data.msgTime);
        titleText.setText("已退款");
        feeRow.setVisibility(VISIBLE);
        feeText.setText("\u00a5 " + data.fee);
        tipText.setVisibility(GONE);
        productText.setVisibility(VISIBLE);
        productText.setText(data.product);
        refundWayRow.setVisibility(VISIBLE);
        refundWayText.setText(data.refundWay);
        dealTimeRow.setVisibility(VISIBLE);
        dealTimeText.setText(data.dealTime);
        orderNoRow.setVisibility(VISIBLE);
        orderNoText.setText(data.orderNo);
        orderNoLabel.setVisibility(VISIBLE);
        contentText.setVisibility(GONE);
        footerRow.setVisibility(VISIBLE);
    }

    /**
     * Type 1 takes its title from a string resource and type 0 from the hospital name. The time
     * comes from addTime here, whereas both refund shapes use msgTime.
     */
    private void showMessage(MyMessageBean data) {
        if (data.type == 1) {
            titleText.setText(R.string.my_message_system);
        } else if (data.type == 0) {
            titleText.setText(data.hospitalName);
        }
        timeText.setText(data.addTime);
        contentText.setVisibility(VISIBLE);
        contentText.setText(data.content);
        tipText.setVisibility(GONE);
        orderNoLabel.setVisibility(GONE);
        productText.setVisibility(GONE);
        refundWayRow.setVisibility(GONE);
        dealTimeRow.setVisibility(GONE);
        orderNoRow.setVisibility(GONE);
        feeRow.setVisibility(GONE);
        footerRow.setVisibility(GONE);
    }
}
