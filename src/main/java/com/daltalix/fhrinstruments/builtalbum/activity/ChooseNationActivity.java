/*
 * Shows a pickable list filled from a server request chosen by the "state" intent extra: 0 asks
 * for "nation" data, any other value asks for "country" data. initView reads the state, sets the
 * title, wires the SideBar to the ListView and a floating letter tip, then calls loadData. The
 * reply arrives later through onResult, which builds the adapter. The tip is added straight to the
 * WindowManager, so onDestroy has to remove it.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.SideBar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ChooseNationActivity extends ErrorActivity{
	
	@ViewById
	SideBar sideBar;
	
	@ViewById
	ListView listView;
	
	@Bean
	ApiService httpService;
	
	/**
	 * 页面状态：0 加载 nation 数据，其他加载 country 数据
	 */
	private int state = 0;
 
	/** 弹出的对话框 */
	private TextView floatingTip;
	
	/** 窗口的管理器 */
	private WindowManager windowManager;
	
	/** 数据  */
	ArrayList<ChooseInterface> items;
	
	
	@SuppressWarnings("unchecked")
	@AfterViews
	void initView(){
		
		// A missing extra gives 0, the nation branch; values other than 0 and 1 load country data
		// but set no title.
		state = getIntent().getIntExtra("state", 0);
		
		setBackOn();
		
		if(state==0){
			setTopTitle(R.string.title_selectnation);
			
		}else if(state==1){
			setTopTitle(R.string.title_firstnation);
		}
		
		// 设置SideBar控件
		sideBar.setListView(listView);
		setupTipView();
		listView.setOnItemClickListener(new NationItemClickListener(this));
		loadData();
	}
	
	private void loadData(){
		// 按状态加载数据
		if(state==0){
			httpService.getPregnantData("nation");
		}else{
			httpService.getPregnantData("country", new NationResultType(this).getType());
		}
	}
	 
	/**
	 * 初始化侧边栏字母的浮动提示
	 */
	private void setupTipView() {
		
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int height = windowManager.getDefaultDisplay().getHeight();
		// Pads the sidebar letters by a 33rd of the display height, e.g. 1920 px gives 1920 / 33.0
		// = 58.18, cast to 58.
		sideBar.setTextPading((int)(height/33.0));
		
		LayoutInflater mInflater = LayoutInflater.from(this);
		floatingTip = (TextView) mInflater.inflate(R.layout.floating_tip, null);
		floatingTip.setVisibility(View.INVISIBLE);
		
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// The tip gets its own window that is neither touchable nor focusable, so touches pass
		// through to the list; it stays added until onDestroy.
		windowManager.addView(floatingTip, layoutParams);
		sideBar.setTextView(floatingTip);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Result<?> result) {
		
		// Only successful replies (msg == 1) for either method replace items and the adapter; any
		// other result leaves the list as it was.
		if(result.msg == 1 &&
				   ("nation".equals(result.method) || "country".equals(result.method))) {
				items = (ArrayList<ChooseInterface>) result.data;
				listView.setAdapter(new NationAdapter(this,this, items));
			}
	}
	
	/**
	 * 是否需要EventBus
	 */
	@Override
	public boolean isNeedEventBus() {
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// 移除浮动提示
		if (windowManager != null) {
			if (floatingTip != null) {
				// Removes the tip so its window does not outlive the activity; windowManager is
				// then nulled, so a second pass skips the removal.
				windowManager.removeView(floatingTip);
			}
			windowManager = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public void reloadData() {
		// Sends the same state-dependent request as the first load.
		loadData();
	}
}
