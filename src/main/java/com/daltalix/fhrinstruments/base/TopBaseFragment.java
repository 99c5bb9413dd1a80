/*
 * Fragment base whose view is the fixed fragment_top_base layout: a top bar with title and left
 * and right buttons over a FrameLayout container. onCreateView inflates it and caches those views.
 * If a subclass has already set the public contentView, onViewCreated moves it into the container
 * through showContent. The setters configure the bar, and openActivity starts other activities
 * from the fragment.
 */
package com.daltalix.fhrinstruments.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class TopBaseFragment extends Fragment{
	private RelativeLayout headerLayout;
	private FrameLayout container;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private TextView titleView;

	/**
	 * Must be set before the view is created for onViewCreated to place it; the field outlives the
	 * fragment's view, so on a later view it may still sit in the old container.
	 */
	public View contentView;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_top_base, container, false);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(contentView!=null){
			// A View can have only one parent, and addView throws if it already has one, so it is
			// first detached from any earlier container.
			if(contentView.getParent() instanceof ViewGroup){
				((ViewGroup)contentView.getParent()).removeView(contentView);
			}
			showContent(contentView);
		}
	}
	/**
	 * 获取Fragment容器
	 * @return FrameLayout fragmen容器
	 */
	public FrameLayout getContainer(){
		return container;
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(View root){
		container = (FrameLayout)findViewInView(root, R.id.top_fragment_container);
		leftButton = (ImageButton)findViewInView(root, R.id.left);
		rightButton = (ImageButton)findViewInView(root, R.id.right);
		titleView = (TextView)findViewInView(root, R.id.Title);
		headerLayout = (RelativeLayout)findViewInView(root, R.id.topbar);
	}
	
	private View findViewInView(View root, int id){
		return root.findViewById(id);
	}
	
	protected void showContent(View content){
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Clearing first keeps exactly one content view in the container, however often this is
        // called.
        container.removeAllViews();
        container.addView(content, lp);
	}
	

	/**
	 * 设置页面标题
	 * @param title 标题内容
	 */
	public void setTopTitle(String title){
		titleView.setText(title);
	}
	
	public void disableTitleFocus() {
		titleView.setFocusableInTouchMode(false);
		titleView.setFocusable(false);
		// A title too long for the bar is cut off with an ellipsis at its end.
		titleView.setEllipsize(TextUtils.TruncateAt.END);
	}
	
	/**
	 * 设置页面标题
	 * @param titleId 标题内容资源ID
	 */
	public void setTopTitle(int titleId){
		titleView.setText(getString(titleId));
	}

	/**
	 * 显示返回按钮
	 */
	public void setBackOn() {
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new FragmentBackClickListener(this));
	}

	/**
	 * 获取右边的按钮
	 */
	public View getRightButton(){
		return rightButton;	
	}
	
	/**
	 * Changes only the image; visibility and click listener stay as they were.
	 */
	public void setRightImage(int imageResId) {
		rightButton.setImageResource(imageResId);
	}
	
	/**
	 * 设置右边的按钮
	 */
	public void setRight(int imageResId,OnClickListener listener){
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(imageResId);
		rightButton.setOnClickListener(listener);
	}
	
	public RelativeLayout getHeaderLayout(){
		return headerLayout;
	}

	/**
	 * 打开一个新的Activity
	 * @param clazz ACTIVITY 类
	 * @param bundle 需要传入数据
	 */
	public void openActivity(Class<?> clazz, Bundle bundle) {
        // A null bundle just adds no extras; getActivity() must be non-null here, so call this
        // only while the fragment is attached.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
	}
}
