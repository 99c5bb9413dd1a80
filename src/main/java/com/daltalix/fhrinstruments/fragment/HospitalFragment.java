/*
 * Shows the hospital tab: four menu rows built at runtime, several shortcut links, and a looping
 * banner of ads fetched from the server. onActivityCreated builds the rows and then calls
 * initViewpager, which sizes the pager and either requests ads or rebinds an adapter that already
 * exists. The fragment itself is the Volley success and error listener: onResponse shows or hides
 * the banner block and passes non-empty data to loadImage, which creates the adapter once and
 * binds it and the circle indicator. Because the adapter is a field, a later initViewpager on the
 * same instance skips the network call.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.MyViewPagerAdapter;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.angle.activity.RemoteMonitoringListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.response.HomeAdvertising;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.eventtype.CancelLoading;
import com.daltalix.fhrinstruments.hospital.activity.DoctorListActivity_;
import com.daltalix.fhrinstruments.hospital.activity.DoctorRegisterActivity_;
import com.daltalix.fhrinstruments.hospital.activity.EletronicActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.NewsSearchActivity_;
import com.daltalix.fhrinstruments.hospital.activity.ToolBoxActivity_;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.unit.UrlAdr;
import com.daltalix.fhrinstruments.widget.LoopViewPager;
import com.daltalix.fhrinstruments.widget.hospital.ItemHospitalView;
import com.daltalix.fhrinstruments.widget.hospital.ItemHospitalView_;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 医院碎片界面
 * name：HospitalFragment 
 * description:医院界面主要使用TopBaseFragment作为基类
 */
@EFragment
public class HospitalFragment extends TopBaseFragment implements View.OnClickListener,Response.Listener<Result<HomeAdvertising>>,Response.ErrorListener {

	@ViewById LoopViewPager loopViewPager;
	@ViewById CirclePageIndicator indicator;		
	@ViewById TextView search_text;	
	@ViewById RelativeLayout viewpager_layout;
	@ViewById LinearLayout center_list_layout;
	@Bean DataSerVice dataService;
	
	/**每个listview列表**/
	private ItemHospitalView[] views = new ItemHospitalView[4];
	private MyViewPagerAdapter LooperViewAdapter;	
	/**资源文件**/
	private int[]drawables = new int[] {
		R.drawable.obstetrics_center,
		R.drawable.registering,
		R.drawable.consult,
		R.drawable.find_doctor
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated layout is stored in contentView before delegating, so the base class's
		// onCreateView has it when it builds the returned view.
		contentView = inflater.inflate(R.layout.fragment_hospital, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTopTitle(R.string.home_nav_2);
		// Both arrays must hold at least four entries or the loop below throws
		// ArrayIndexOutOfBoundsException.
		String [] titles = getResources().getStringArray(R.array.hospital_item_list);
		String [] subTitls = getResources().getStringArray(R.array.hospital_item_list_string);
		// With COMPLEX_UNIT_PX applyDimension returns the value unchanged, so the gap is exactly
		// 10 pixels on every screen density.
		int marginBottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10,getResources().getDisplayMetrics());
		L.d("this is the marginBottom----->"+marginBottom);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, marginBottom);
		for(int i =0;i<views.length;i++)
		{
			views[i] = ItemHospitalView_.newInstance(getActivity());
			views[i].setText(drawables[i], titles[i],subTitls[i],false);
			// The tag carries the row index that onClick switches on; it is boxed as an Integer,
			// so the cast there holds.
			views[i].setTag(i);
			views[i].setOnClickListener(this);
			center_list_layout.addView(views[i],lp);
		}
		search_text.setText(R.string.search_hospital);
		initViewpager();
	}
	@Override
	public void onClick(View v) {
		// Every row requires a signed-in user; otherwise the login screen opens instead and no row
		// action runs.
		if(!MyApp_.getInstance().isLogin())
		{
			startActivity(new Intent(getActivity(), LoginActivity_.class));
			return ;
		}
		// Only tags 0 to 3 are handled; any other value starts nothing.
		switch((Integer)v.getTag())
		{
		case 0://专科中心
			startActivity(new Intent(getActivity(),HospitalChooseActivity_.class));
			break;
		case 1://预约挂号
			startActivity(new Intent(getActivity(),DoctorRegisterActivity_.class));
			break;
		case 2://在线咨询
			startActivity(new Intent(getActivity(),AdvisoryActivity_.class));
			break;
		case 3://医生查询
			startActivity(new Intent(getActivity(),DoctorListActivity_.class));
			break;
		}
		
	}
	
	/**
	 * 初始化viewpager
	 */
	void initViewpager(){		
		int width = getResources().getDisplayMetrics().widthPixels;
		// Keeps a 640:240 aspect ratio at full screen width, e.g. width 1080 gives 1080 / 640 ×
		// 240 = 405 pixels.
		int height = (int) ((width * 1.0f) / 640 * 240);
		loopViewPager.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		// A missing or empty adapter means no ads are held yet, so they are fetched; otherwise the
		// existing adapter is rebound to the freshly created view.
		if(LooperViewAdapter==null||LooperViewAdapter.getCount()==0)
			getImages();
		else 
			addViewPagerListener();	
	}
	
	/**
	 * 设置适配器和指示器
	 */
	private void addViewPagerListener(){
		
		loopViewPager.setAdapter(LooperViewAdapter);
		// The indicator reads the adapter from the pager, so the adapter must be set first.
		indicator.setViewPager(loopViewPager);
	}
	
	/**
	 * Runs on the UI thread so the adapter and indicator are touched only there.
	 */
	@UiThread
	void loadImage(ArrayList<HomeAdvertising> list){
		if(list!=null&&!list.isEmpty()){
			// The adapter is built from the first non-empty list only; later lists are not applied
			// to an existing adapter.
			if(LooperViewAdapter==null)
				LooperViewAdapter = new MyViewPagerAdapter(list, getActivity(), 240);
			addViewPagerListener();
		}
	}
	
	/**
	 * 从服务器上获取图片
	 */
	void getImages(){
		
		// The fragment is passed as both the success and error listener, so the result arrives in
		// onResponse or onErrorResponse.
		GsonListRequest<Result<HomeAdvertising>> mRequest = new GsonListRequest<Result<HomeAdvertising>>(UrlAdr.jumper_hospital_doctor_getAd(2), new TypeToken<Result<HomeAdvertising>>(){}.getType(),  this, this, true);		
		MyApp_.getInstance().requestQueue.add(mRequest);
	}
	@Click
	void search_text(){
		startActivity(new Intent(getActivity(),NewsSearchActivity_.class));
	}
	@Click
	void text_check_report(){
		if(!MyApp_.getInstance().isLogin())
		{
			startActivity(new Intent(getActivity(), LoginActivity_.class));
			return ;
		}
		startActivity(new Intent(getActivity(), EletronicActivity_.class));
	}
	@Click
	void text_find_doctor(){
		if(!MyApp_.getInstance().isLogin())
		{
			startActivity(new Intent(getActivity(), LoginActivity_.class));
			return ;
		}
		startActivity(new Intent(getActivity(),RemoteMonitoringListActivity_.class));
	}
	
	@Click 
	void text_encyclopedia(){//医院百科
		startActivity(new Intent(getActivity(),ToolBoxActivity_.class));
	}
	
	@Override
	public void onResponse(Result<HomeAdvertising> response) {
		// Posted first in both callbacks, whatever the outcome of the request.
		MyApp_.getInstance().eventBus.post(new CancelLoading());
		// The banner is shown only when the result is present, msg equals 1 and the data list is
		// non-empty; any other response hides the whole banner block.
		if (response != null && response.data != null&& response.msg == 1 && !response.data.isEmpty())
		{
			viewpager_layout.setVisibility(View.VISIBLE);
			loadImage(response.data);
		}
		else {
			viewpager_layout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		MyApp_.getInstance().eventBus.post(new CancelLoading());
		viewpager_layout.setVisibility(View.GONE);
	}
}
