/*
 * Abstract fragment-activity base that installs the shared activity_base frame, caches its top-bar
 * views and sends setContentView into the frame's content container, so subclasses keep the bar.
 * The setters show, hide and wire the left button, title, right text and right image button. A
 * loading overlay goes over the content only if the BackInterceptor from setLoadingViewInterface
 * is set first and its shouldIntercept returns true; setLoadViewVisable then shows or hides it.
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

public  abstract class TopBaseFragmentActivity  extends BaseFragmentActivity{
	ImageButton leftButton;
    ImageButton rightButton;
    TextView rightTextView;
    /**
     * Read only when content is set by layout ID or addLoadingView runs; setting it later does not
     * add an overlay by itself.
     */
    BackInterceptor loadingViewInterface;

    TextView titleView;
	FrameLayout container;

	LoadingView loadingView;

    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Calls the superclass version, not this class's override, because the override needs
		// container, which is assigned only by initView.
		super.setContentView(R.layout.activity_base);

		initView();
	}
	private void initView() {
		leftButton=(ImageButton) findViewById(R.id.left);
		titleView=(TextView) findViewById(R.id.Title);
		rightTextView=(TextView) findViewById(R.id.title);
		rightButton=(ImageButton) findViewById(R.id.right);
		container = (FrameLayout) findViewById(R.id.container_);
	}

	public void setBackgroundColorRes( int colorId){
		findViewById(R.id.base_layout).setBackgroundColor(getResources().getColor(colorId));
	}
	public ViewGroup getContainer() {
		return container;
	}
    @Override
    public void setContentView(int layoutResID) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The container supplies FrameLayout params during inflation but is not attached yet; the
        // next line adds the view at full size.
        View root = LayoutInflater.from(this).inflate(layoutResID,
                container, false);
        container.addView(root, lp);
        // 监听对象不为空且获取持有对象
        if (loadingViewInterface != null && loadingViewInterface.shouldIntercept()) {
            // Added after the content, the overlay is the later FrameLayout child and draws above
            // it.
            if (getContainer() != null) {
                loadingView = LoadingView_.build(this);
                getContainer().addView(loadingView, lp);
            }
        }
    }
    @Override
    public void setContentView(View view) {
        // This variant never adds a loading overlay; addLoadingView can add one afterwards.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(view, lp);
    }
	public void setTopTitle(String title) {
        titleView.setText(title);
    }
	public void setTopTitle(int title) {
        titleView.setText(getString(title));
    }
    public void setBackOn() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new ActivityFinishClickListener(this));
    }
    
    public void emptyHook(){
    	
    }
    public void setBackOn(OnClickListener listener) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
    }
    public void setRightText(String txt, OnClickListener listener){
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(txt);
        rightTextView.setOnClickListener(listener);    	
    }
    
	public void hideRight() {
		// INVISIBLE keeps the button's space in the bar, whereas setRightVisible(false) uses GONE
		// and frees it.
		rightButton.setVisibility(View.INVISIBLE);
	}
	
    public void setLoadViewVisable(boolean b){
        if (loadingView != null) {
            loadingView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }
    public void setLoadingViewInterface(BackInterceptor loadingViewInterface) {
        this.loadingViewInterface = loadingViewInterface;
    }
    public void setRight(int imageResId,OnClickListener listener){
    	rightButton.setVisibility(View.VISIBLE);
    	rightButton.setImageResource(imageResId);
    	rightButton.setOnClickListener(listener);
    }
    /**
     * Has the same effect as setRightText.
     */
    public void setRightText2(String txt, OnClickListener listener){
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(txt);
        rightTextView.setOnClickListener(listener);
    }
    
    public void setRightTextVisible(boolean visible){
        // GONE means the hidden text takes no space in the bar.
        rightTextView.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    
	public void setRightImage(int imageResId) {
		// Only the image changes; the button's visibility is left as it was.
		rightButton.setImageResource(imageResId);
	}
	
	public void setRightVisible(boolean visible) {
		rightButton.setVisibility(visible?View.VISIBLE:View.GONE);
	}
    public void setBackOn2(OnClickListener listener) {
    	// Has the same effect as setBackOn(OnClickListener).
    	leftButton.setVisibility(View.VISIBLE);
    	leftButton.setOnClickListener(listener);
    }

    public View getRightButton(){
        return rightButton;
    }
    
	/**
	 * Each call that passes the check adds one more overlay and points loadingView at it, so
	 * earlier overlays are no longer toggled.
	 */
	public void addLoadingView(){
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		if (loadingViewInterface != null && loadingViewInterface.shouldIntercept()) {
			if (getContainer() != null) {
				loadingView = LoadingView_.build(this);
				getContainer().addView(loadingView, lp);
			}
		}	
	}
}
