/*
 * Collects a remote-monitoring booking: a hospital chosen on a separate screen, one or more
 * monitoring projects, one fixed time slot, and a date from a week calendar that runs from today
 * to one month ahead. Submitting checks that all three choices were made, then sends them through
 * the data service, and the reply arrives in onResult. A hospital with a price leads to a payment
 * screen launched for a result. A free hospital, or a payment that returns RESULT_OK, finishes
 * this screen with RESULT_OK for its caller.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MonitorProjectViewAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.widget.MyGridView;
import com.wefika.calendar.CollapseCalendarView;
import com.wefika.calendar.manager.CalendarManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.joda.time.LocalDate;

@EActivity(R.layout.activity_remote_monitor_application)
public class RemonteMoniterApplicationActivity extends TopBaseActivity implements CollapseCalendarView.OnDateSelect{
	
	private static final int RequeseCode = 14;
	private static final int RequeseCode_pay = 15;
	@ViewById
	CollapseCalendarView CalendarView;
	
	@ViewById
	MyGridView myGridViewProject;
	
	@ViewById
	MyGridView myGridViewTime;
	
	@ViewById
	TextView hospital_choose;
	
	@ViewById
	TextView hospital_money;
	
    @Bean
    DataSerVice dataSerVice;
	private MonitorProjectViewAdapter mAdapter;
	private MonitorProjectViewAdapter monitorProjectViewAdapter;
	/**
	 * Labels for the time grid; the selected label also builds the submitted time string in
	 * getMoniterTime.
	 */
	private String[] titmes = {"09:00","10:00","11:00","13:30","14:30","15:30","16:30"};
	/**
	 * Starts as the date from Tools and is replaced by each calendar pick.
	 */
	private String date="";
	private int hospitalId;
	private String monitor_time;
	private String price;
	
	
	@AfterViews
	void afterViews(){
		initTopView();
		initContentView();
	}
	
	private void initContentView() {
		String [] monitorProject = getResources().getStringArray(R.array.home_text_arrays);
		date = Tools.getDataString__();
		
		// Project grid allows several checked items, read back as one id string by getCheckIds;
		// the time grid below holds a single position, -1 when none is chosen.
		mAdapter = new MonitorProjectViewAdapter(this,monitorProject,true);
		myGridViewProject.setAdapter(mAdapter);
		myGridViewProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mAdapter.setCheck(position);
			}
		});
		
		 monitorProjectViewAdapter = new MonitorProjectViewAdapter(this,titmes,false);
		myGridViewTime.setAdapter(monitorProjectViewAdapter);
		myGridViewTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				monitorProjectViewAdapter.setPosition(position);
			}
		});
	}
	
	
	
	@Click
	void hospital_choose(){
		startActivityForResult(new Intent(this,HospitalListActivity_.class), RequeseCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hospital picker reply: only the request code and a non-null intent are checked, not the
		// result code. The price extra sets the label, e.g. "20" shows "20元" and "0" shows the
		// free text.
		if(requestCode == RequeseCode && data != null){
			hospitalId = data.getIntExtra("id", 0);
			hospital_choose.setText(data.getStringExtra("name"));
			price = data.getStringExtra("price");
			if(Float.parseFloat(price) > 0.00f){
				hospital_money.setText(price+"元");
			}else{
				hospital_money.setText("免费");
			}
		}
		
		else if(requestCode==RequeseCode_pay&&resultCode==RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	

	private void initTopView() {
		setBackOn();
		setTopTitle(R.string.romnteMonitor_title);
		
	}

	@Click
	void submit(){
		// Checks run in this order and stop at the first missing choice: hospital id 0 means none
		// picked, an empty id string means no project is checked, and position -1 means no time
		// slot.
		if(hospitalId == 0){
			MyApp_.getInstance().showToast("请选择医院");
		}else if(TextUtils.isEmpty(mAdapter.getCheckIds())){
			MyApp_.getInstance().showToast("请选择监控项目");
		}else if(monitorProjectViewAdapter.getPosition() == -1 ){
			MyApp_.getInstance().showToast("请选择监控时间");
		}else{
			addData();
		}
	}
	
	void addData(){
		dataSerVice.monitoring_add(MyApp_.getInstance().getUserInfo().id, hospitalId, getMoniterTime(), mAdapter.getCheckIds(),price);
	}

	
	@Override
	public void onResult(Result<?> result) {
		if(result.msg==1&&"monitoring_add".equals(result.method)){
			// The price string from the hospital picker decides whether payment is needed; the
			// order id for the payment screen comes from the first item of the result data.
			if(Float.parseFloat(price) > 0.00f){
				ReservationOrderId order=(ReservationOrderId)result.data.get(0);
				startActivityForResult(new Intent(this, PrivatePayActivity_.class).putExtra("isRemote", true).putExtra("priceWeek", price).putExtra("orderId", order.orderId),RequeseCode_pay);
			}else{
				setResult(RESULT_OK);
				finish();
			}
			
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
	
   /**
    * A second AfterViews method; it sets up only the calendar, apart from afterViews above.
    */
   @AfterViews
   void afterView(){
   	initCalendarView();
   }
   private void  initCalendarView(){
	CalendarManager manager = new CalendarManager(LocalDate.now(),
				CalendarManager.State.WEEK, LocalDate.now(),
				LocalDate.now().plusMonths(1));
	
		CalendarView.init(manager);
		CalendarView.setListener(this);
	}
	
	@Override
	public void onDateSelected(LocalDate date) {
		this.date = date.toString();
		L.d("data----->"+date.toString());
		
	}
	
	private String getMoniterTime(){
		// Joins the date text, a space, the slot label and seconds; slot position 3 gives "13:30",
		// so the string ends in " 13:30:00". A slot must be selected, which submit checks before
		// addData runs.
		return date +" "+ titmes[monitorProjectViewAdapter.getPosition()] + ":00";
	}
}
