/*
 * Bottom navigation tab. The three-argument constructor inflates tab_button_botton, gives it full
 * width, weight 1 and centred gravity, and adds it as the only child. It sets the icon background
 * and the label from the given resource ids and keeps the message dot view for
 * setMessagePointVisable.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

/**
 *@describtion 底部导航栏按钮
 */
public class TabButtonBottom extends LinearLayout{
	
	ImageView messagePointView;
	
	/**
	 * Adds no child and leaves messagePointView null, so setMessagePointVisable works only on tabs
	 * built with the three-argument constructor.
	 */
	public TabButtonBottom(Context context) {
		super(context);
	}
	
	public TabButtonBottom(Context context,int buttonId,int textId){
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.tab_button_botton, null);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		lp.gravity = Gravity.CENTER;
		v.setLayoutParams(lp);
		addView(v);
		messagePointView = (ImageView) v.findViewById(R.id.imageView_message_point);
		((ImageView)v.findViewById(R.id.imageView_tabbar)).setBackgroundResource(buttonId);
		((TextView)v.findViewById(R.id.textView_tabbar)).setText(textId);
	}
	
	public void setMessagePointVisable(boolean isShow){
		messagePointView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

}
