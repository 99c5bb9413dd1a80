/*
 * Shows one order entry as an icon and a name: setView sets the icon from the bean's drawable
 * resource id and the name as text.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class MyOrderItem extends LinearLayout {

    @ViewById
    ImageView icon;
    @ViewById
    TextView nameText;

    public MyOrderItem(Context context) {
        super(context);
    }

    public void setView(MyOrderBean bean) {
        icon.setImageResource(bean.imageResource);
        nameText.setText(bean.name);
    }
}
