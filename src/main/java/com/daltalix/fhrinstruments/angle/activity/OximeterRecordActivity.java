/*
 * Shows the signed-in user's blood-oxygen and heart-rate records for a day picked on a collapsible
 * week calendar, and opens a chart for a tapped record. Record requests go out through the data
 * service and come back later in onResult, which refills the list instance the adapter was built
 * on. A tap first looks for both of the record's files in local storage. If both are there, the
 * chart opens at once; otherwise a loading indicator is posted, the files are fetched on a
 * background thread, and the chart is opened from the UI thread with the returned paths.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.OximeterRecordAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.eventtype.CancelLoading;
import com.daltalix.fhrinstruments.eventtype.ShowLoading;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.FileTools;
import com.daltalix.fhrinstruments.tools.Tools;
import com.wefika.calendar.CollapseCalendarView;
import com.wefika.calendar.manager.CalendarManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.joda.time.LocalDate;

/**
 * 血氧记录界面
 */

@EActivity(R.layout.activity_oximeter_record)
public class OximeterRecordActivity extends TopBaseActivity{

	@ViewById
	CollapseCalendarView CalendarView;
	
	@ViewById
	ListView list_hostory;
	
	@Bean
	DataSerVice dataSerVice;
	OximeterRecordAdapter mAdapter;
	List<OximeterRecord> lists;
	
	@AfterViews
	void afterView() {
		setBackOn();
		setTopTitle("血氧/心率历史记录");
		
		initCalendarView();
		
		// The list is created before the adapter, so the adapter and onResult share this one
		// instance; onResult only clears and refills it and never replaces it.
		if(lists == null || lists.isEmpty()){
			lists = new ArrayList<OximeterRecord>();
		}
		
		// Requests the start-up day's records; the answer arrives later through onResult, not as a
		// return value.
		getListData(Tools.getDataString__());
		
		list_hostory.setOnItemClickListener(new MyOnItenClick());
		
		 mAdapter = new OximeterRecordAdapter(lists ,this);
		 list_hostory.setAdapter(mAdapter);
	}
	
	private class MyOnItenClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			OximeterRecord info = lists.get(position);
			
			// Keeps the text after the last slash as the local file name, e.g. "x/y/a.json" gives
			// "a.json"; with no slash, lastIndexOf returns -1, so the whole string is kept.
			String oxy_jsonName = info.oxygen_file.substring(info.oxygen_file.lastIndexOf("/") + 1);
			String bmp_jsonName = info.plus_file.substring(info.plus_file.lastIndexOf("/") + 1);
			
			// Both files must exist locally and be non-empty; if either one fails, both are
			// downloaded again.
			if(checkFile(oxy_jsonName) && checkFile(bmp_jsonName)){
				startActivity(new Intent(OximeterRecordActivity.this, OximeterChartActivity_.class)
				.putExtra("oxyjson", FileTools.getFilePath(oxy_jsonName))
				.putExtra("bmpjson", FileTools.getFilePath(bmp_jsonName)));
			}else{

				MyApp_.getInstance().eventBus.post(new ShowLoading("下载文件中"));
				downLoadFile(info, oxy_jsonName, bmp_jsonName);
			}
		}
	
	}
	
	boolean checkFile(String name){
		File file = new File(FileTools.getFilePath(name));
		if(file.exists() && file.length() > 0){
			return true;
		}
		return false;
	}
	
	/**
	 * Runs off the UI thread and does the two downloads one after the other; toPlayActivity then
	 * switches back to the UI thread and clears the loading indicator posted by the click handler.
	 */
	@Background
	void downLoadFile(OximeterRecord info, String oxy_jsonName,String bmp_jsonName){
		
		String jsonPath_oxy = FileTools.downPicFile(this, oxy_jsonName, info.oxygen_file);
		String jsonPath_bmp = FileTools.downPicFile(this, bmp_jsonName, info.plus_file);
		toPlayActivity(info, jsonPath_oxy, jsonPath_bmp);
	}
	
	@UiThread
	void toPlayActivity(OximeterRecord info, String jsonPath_oxy, String jsonPath_bmp){
		MyApp_.getInstance().eventBus.post(new CancelLoading());
		
		MyApp_.getInstance().showToast("文件完成。");
		
		startActivity(new Intent(this, OximeterChartActivity_.class).putExtra("oxyjson", jsonPath_oxy).putExtra("bmpjson", jsonPath_bmp));		
}
	
	private void getListData(String time){
		dataSerVice.get_list_oxygen( MyApp_.getInstance().getUserInfo().id, time);
	}
	
	private void  initCalendarView(){
		// Week view covering the last ten years up to today; picking a date requests that day
		// using the yyyy-MM-dd text of the Joda LocalDate.
		CalendarManager manager = new CalendarManager(LocalDate.now(),
				CalendarManager.State.WEEK, LocalDate.now().plusYears(-10),
				LocalDate.now());
	
		CalendarView.init(manager);
		CalendarView.setListener(new CollapseCalendarView.OnDateSelect() {
			@Override
			public void onDateSelected(LocalDate date) {
			    getListData(date.toString());
			}
			
		});
	}
	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
	
	
	@Override
	public void onResult(Result<?> result) {
		// Only msg 1 updates the list; an empty result still clears the old rows after the toast.
		if(result.msg == 1){
			List<OximeterRecord> list = (List<OximeterRecord>)result.data;
			if(list.size() ==0 ){
				MyApp_.getInstance().showToast("没有血氧监测记录");
			}
			lists.clear();
			lists.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
	}

}
