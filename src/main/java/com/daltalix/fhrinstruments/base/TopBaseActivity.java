/*
 * Abstract activity base that wraps each screen in the shared activity_base frame: a top bar with
 * a left button, a title, a right text and a right image button, above a FrameLayout for the
 * subclass's own content. onCreate installs the frame and caches the bar views. setContentView
 * then puts content into that container instead of replacing the frame. A loading overlay goes on
 * top only if the BackInterceptor passed to setLoadingViewInterface is set first and its
 * shouldIntercept returns true.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.LoadingView_;

public  abstract class TopBaseActivity  extends BaseActivity{
	ImageButton left;
	TextView close;
	
	/**
	 * Read only by setContentView(int) and addLoadingView; while null, no overlay is ever added.
	 */
	BackInterceptor mLoadingViewInterface;
	
	/**
	 * Stays null when no overlay was added, a case setLoadViewVisable handles by doing nothing.
	 */
	LoadingView loadingView;
	
	TextView tv;
	FrameLayout container_;
	ImageButton right;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass version rather than this class's override, because the override
		// adds into container_, which stays null until initView runs next.
		super.setContentView(R.layout.activity_base);

		initView();
	}
	private void initView() {
		left=(ImageButton) findViewById(R.id.left);
		tv =(TextView) findViewById(R.id.Title);
		container_ = (FrameLayout) findViewById(R.id.container_);		
		right = (ImageButton) findViewById(R.id.right);		
		close = (TextView) findViewById(R.id.title);
	}
	/**
	 * colorId must be a color resource ID, not a color value, because it is resolved through
	 * getColor.
	 */
	public void setBackgroud( int colorId){
		findViewById(R.id.base_layout).setBackgroundColor(getResources().getColor(colorId));
	}
	public ViewGroup getContentView() {
		return container_;
	}
	// 为Activity设置布局文件
		@Override
		public void setContentView(int layoutResID) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			// Passing container_ with attachToRoot false lets the layout root get FrameLayout
			// params while it inflates; the next line attaches it at full size.
			View root = LayoutInflater.from(this).inflate(layoutResID,
					container_, false);			
			container_.addView(root, lp);
			
			// The overlay is added after the content, so as the later FrameLayout child it draws
			// on top of it.
			if (mLoadingViewInterface != null && mLoadingViewInterface.shouldIntercept()) {
				if (getContentView() != null) {
					loadingView = LoadingView_.build(this);
					getContentView().addView(loadingView, lp);
				}
			}
		}
	// 为Activity设置布局文件
	@Override
	public void setContentView(View view) {
		// Unlike the layout-ID variant, this never adds the loading overlay; call addLoadingView
		// afterwards if one is needed.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		
		container_.addView(view, lp);
	}
	public void setTopTitle(String title) {
		tv.setText(title);
	}
	public void setTopTitle(int title) {
		tv.setText(getString(title));
	}
	public String getTopTitle(){
		return tv.getText().toString();
	}
	public void setBackOn() {
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new TopBackClickListener(this));
	}	  
	public void setLoadViewVisable(boolean b){
		if (loadingView != null) {
			loadingView.setVisibility(b ?  View.VISIBLE : View.GONE);
		}
	}
	public void setBackOn(OnClickListener listener) {
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(listener);
	}
	/**
	 * Sets the image as the button's background, whereas setLeft uses setImageResource.
	 */
	public void setBackOn(int backImageResId) {
		left.setVisibility(View.VISIBLE);
		left.setBackgroundResource(backImageResId);
		left.setOnClickListener(new FinishClickListener(this));
	}
    public void setRightText(String txt, OnClickListener listener){
		close.setVisibility(View.VISIBLE);
		close.setText(txt);
		close.setOnClickListener(listener);
    }
	
	public  TextView getRightText(){
		return close;
	}
  
    public void setRight(int imageResId,OnClickListener listener){
    	right.setVisibility(View.VISIBLE);
    	right.setImageResource(imageResId);
    	right.setOnClickListener(listener);
    }
    /**
     * Any click listener set earlier stays in place.
     */
    public void setRight(int imageResId){
    	right.setImageResource(imageResId);
    	right.setVisibility(View.VISIBLE);
    }

	public void setLeft(OnClickListener listener){
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(listener);
	}

    public void setLeft(int imageResId,OnClickListener listener){
    	left.setVisibility(View.VISIBLE);
    	left.setImageResource(imageResId);
    	left.setOnClickListener(listener);
    }
    public View getRightButton(){
		return right;
	}
	
	public void setLoadingViewInterface(BackInterceptor loadingViewInterface) {
		this.mLoadingViewInterface = loadingViewInterface;
	}
	
	/**
	 * Each call that passes the check adds one more overlay and points loadingView at the newest,
	 * so setLoadViewVisable can no longer reach the earlier ones.
	 */
	public void addLoadingView(){
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		if (mLoadingViewInterface != null && mLoadingViewInterface.shouldIntercept()) {
			if (getContentView() != null) {
				loadingView = LoadingView_.build(this);
				getContentView().addView(loadingView, lp);
			}
		}
		
	}

}
