/*
 * Shows a selectable list of provinces or cities with a letter side bar and returns the pick to
 * the caller. The "flag" and "city" intent extras pick the title and the data source: flag 4
 * always asks ApiService for provinces, city mode with any other flag reads the city list cached
 * on MyApp_, and other flags ask ApiService as well. Results arrive through onResult, which either
 * fills the list or, for flag 4, rebuilds the shared city cache first. The letter overlay is a
 * separate window, added in initView and removed in onDestroy.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.BaseCityInfo;
import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.SideBar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 省份选择页面
 */
@EActivity
public class ChooseProvinceActivity extends ErrorActivity {

	@ViewById
	ListView listView;
	@ViewById
	SideBar sideBar;
	@Bean
	ApiService service;
	@AfterViews
	void initView() {
		// Both extras have defaults, so an intent without them gets flag -1 and province mode.
		flag = getIntent().getIntExtra("flag", -1);
		cityMode = getIntent().getBooleanExtra("city", false);
		setBackOn();
		if (cityMode) {
			if (flag == 4) {
				setTopTitle(R.string.deliver_addr);
			} else {
				setTopTitle(R.string.contry_code);
			}
		}else {
			setTopTitle(R.string.choose_province);
		}
		// The overlay and side bar must be set up before any adapter is attached, because
		// showCachedCities can fill the list right away.
		initLetterOverlay();
		listView.setOnItemClickListener(new ChooseProvinceItemClickListener(
				this));
		// The same branch is repeated in reloadData so a retry follows the first load's path.
		if (flag == 4){
			requestCityList();
		}
		else {
			showCachedCities();
		}
	}
	
	private void requestCityList(){
		service.getProvinceAndCity(flag);
	}

	/**
	 * Its id and name are added to the result when the request-code-7 screen returns.
	 */
	ProvinceInfo selectedProvince;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			// Keeps the extras that the returned screen sent, adds the province id under the key
			// "proviceId" and the name under "provinceName", then passes them all back and closes.
			case 7:
				Bundle bundle = data.getExtras();
				bundle.putInt("proviceId",selectedProvince.id);
				bundle.putString("provinceName", selectedProvince.province_name);
				setResult(RESULT_OK, new Intent().putExtras(bundle));
				finish();
				break;
			}
		}
	}


	ArrayList<BaseCityInfo> cities;
	/**
	 * Outside city mode nothing is cached here, so the list comes from a service request instead.
	 */
	private void showCachedCities() {
		if (cityMode) {
			setLoadViewVisable(false);
			cities = new ArrayList<BaseCityInfo>();
			// A null cache becomes an empty list, so the adapter gets zero rows rather than null.
			cities.addAll(MyApp_.getInstance().getCityList()==null?new ArrayList<BaseCityInfo>():MyApp_.getInstance().getCityList());
			listView.setAdapter(new CityListAdapter(this, this, cities));
			sideBar.setListView(listView);
		} else
			service.getProvinceAndCity(flag);
		
	}

	private int flag;
	boolean cityMode;
	private WindowManager windowManager;
	private TextView letterOverlay;
	/**
	 * Builds the large letter overlay that the side bar shows while it is used.
	 */
	private void initLetterOverlay() {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int hegiht = windowManager.getDefaultDisplay().getHeight();//高度
		// Spreads the letters over the screen height; for example a 1920 px display gives 1920 /
		// 33.0 = 58.18, so padding 58.
		double temp=hegiht/33.0;
		sideBar.setTextPading((int)temp);
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// The overlay window can neither take focus nor touches, so taps pass through to the list
		// beneath it.
		WindowManager.LayoutParams wmparams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, // 宽高可以自己设置
				WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
		windowManager.addView(letterOverlay, wmparams);
		sideBar.setTextView(letterOverlay);
	}

	@Override
	public void onResult(Result<?> result) {
		// Other methods' results are ignored; result.data is taken to be the province list.
		if ("prov_and_city".equals(result.method)) {
			cities = (ArrayList<BaseCityInfo>) result.data;
			// For flag 4 the provinces are not shown directly: each one's city_list is flattened
			// into one list, stored on MyApp_, and then shown through showCachedCities. When the
			// result is null or empty only an empty cache is stored, and the list is not
			// refreshed.
			if (flag==4) {
				if (cities == null||cities.size()==0) {
					MyApp_.getInstance().setCityList(new ArrayList<CityInfo>());
				}else {
					ArrayList<CityInfo> list = new ArrayList<CityInfo>();
					list.clear();
					for (BaseCityInfo city:cities) {
						list.addAll(((ProvinceInfo)city).city_list);
					}
					MyApp_.getInstance().setCityList(list);
					showCachedCities();
				}
			}else {
				listView.setAdapter(new CityListAdapter(this, this, cities));
				sideBar.setListView(listView);
			}
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay is removed before the manager reference is dropped, so the added window does
		// not outlive the activity.
		if (null != windowManager) {
			if (letterOverlay != null)
				windowManager.removeView(letterOverlay);

			windowManager = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public void reloadData() {
		if (flag==4) {
			requestCityList();
		}else{
			showCachedCities();
		}
	}
	
}
