/*
 * Row for one past food search, where the text shows the term and the image takes clicks.
 * setTagForTv stores the term on the image, and setMyOnClickListener attaches the handler to that
 * image. The handler can then read the clicked term from the view's tag.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHistorySearchFood extends LinearLayout
{
    @ViewById
    TextView textView;//名称
    @ViewById
    ImageView imageView;//图片

    public ItemHistorySearchFood(Context context)
    {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.item_bg));
    }

    public void setView(String foodItem)
    {
        textView.setText(foodItem);
    }

    /**
     * Despite the method's name, the tag goes on imageView, which is the view that receives
     * clicks.
     */
    public void setTagForTv(String foodItem)
    {
        imageView.setTag(foodItem);
    }

    public void setMyOnClickListener(View.OnClickListener onClickListener)
    {
        imageView.setOnClickListener(onClickListener);
    }
}
