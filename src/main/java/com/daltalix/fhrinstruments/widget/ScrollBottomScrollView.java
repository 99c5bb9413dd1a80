/*
 * Reports the bottom state on every scroll change, calling onConfirm at the bottom and onDismiss
 * elsewhere. setScrollBottomListener must be called before any scrolling.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ScrollView;

import com.daltalix.fhrinstruments.util.Logger;

/**
 *@describtion 滑动到底部时通知监听的scrollView
 */
public class ScrollBottomScrollView extends ScrollView{
	private DialogCallback scrollListener;
	public ScrollBottomScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The bottom is reached when the visible height plus the scroll offset covers the content
		// range. For example, height 800 with t 1200 reaches a range of 2000.
		if ((getHeight() + t) >= computeVerticalScrollRange()) {
			scrollListener.onConfirm();
			Logger.error("ScrollView滑动到底部了");
		}else{
			scrollListener.onDismiss();
			Logger.error("ScrollView滑动没到底部");
		}
	}
	
	public void setScrollBottomListener(DialogCallback listener){
		this.scrollListener = listener;
	}
}
