/*
 * First step of a first-check record form: builds one input row per label from string arrays,
 * prefills the rows from the server, checks ranges on submit and sends the values. setupInputs
 * ends with fetchInfo, whose reply comes back through onResult as "getfirstcheckinfofirst" and
 * goes to fillFields. A successful "userbook.addfirstcheckinfofrist" reply opens
 * FirstCheckHealtyActivity and passes the returned second-step info when there is any. Row clicks
 * reach onClick, which opens a date dialog or starts chooser screens whose results come back in
 * onActivityResult under request codes 10 and 11. Rows are reached by fixed index 0 to 6, so the
 * label array needs at least seven entries.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_;
import com.daltalix.fhrinstruments.bean.request.FirstCheckFirst;
import com.daltalix.fhrinstruments.bean.response.FirstCheckFirstInfo;
import com.daltalix.fhrinstruments.bean.response.FirstCheckSecondInfo;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FirstCheckBaseInformationActivity extends BuiltalbumBaseActivity implements View.OnClickListener {
	
	@ViewById
	TextView titleView2;
	

	@ViewById
	LinearLayout container3;
	
	@ViewById
	Button nextButton;
	
	@Bean
	ApiService httpService;
	
	/**
	 * Set only in onActivityResult from the chooser extras, with 0 when an extra is missing.
	 */
	private int nationId;			// 国家ID
	private int hospitalId;			// 医院ID
	
	BuiltAlbumInputView[] inputViews;
	
	/** 初检孕档的 基本信息 标题 */
	private String labels[];
	private String hints[];
	
	/**
	 * Built on the first showDatePicker call and reused by later calls.
	 */
	TimeDailog datePicker=null;
	
	RequestSender<PregnantSecond> requestSender = new RequestSender<PregnantSecond>();
	
	/**
	 * Created when the field is initialised, before any view exists; picked dates go to
	 * FirstCheckPickerListener, which holds this activity.
	 */
	DateTimeSelectionListener dateSetListener = new FirstCheckPickerListener(this);
	
	@AfterViews
	void initView(){
		setupTitle();
		setupInputs();
	}
	
	private void setupTitle(){
		setTopTitle(getString(R.string.create_two_title_format, getString(R.string.create_album_title_one)));
		setBackOn();
	}
	
	private void setupInputs(){
		hints = getResources().getStringArray(R.array.create_hints);
		titleView2.setText(getString(R.string.create_album_title_one));
		
		labels = getResources().getStringArray(R.array.create_headerone_labels);	//初检 基本信息 标题
		String[] defaultValues = getResources().getStringArray(R.array.create_headerone_labels_default);	//初检 基本信息 提示
		
		inputViews = new BuiltAlbumInputView[labels.length];
		// One divider fewer than rows, because a line is added only between two neighbouring rows.
		InputLineView[] lines=new InputLineView[labels.length-1];
		for (int i = 0; i < labels.length; i++) {
			
			// Only rows 0 and 1 pass true as the second create argument.
			boolean withDate = (i==0 || i==1);
			inputViews[i] = BuiltAlbumInputView_.create(this, withDate);
			inputViews[i].setTexts(labels[i]);
			inputViews[i].setHint(defaultValues[i]);
			// Each row gets an id derived from its index; onClick subtracts 4000 from a clicked
			// view's id to choose its case.
			inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
			if(i==0){
				inputViews[i].showCheckBoxMode();
				inputViews[i].setCheckBoxOnclickListener(this);
			}
			
			// Every row after the first takes digits only, capped at two characters, so values
			// above 99 cannot be typed.
			if(i>=1 && i<=labels.length-1){
				inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
				InputFilter[] filters = {new InputFilter.LengthFilter(2)}; 
				inputViews[i].setFilters(filters);
			}
			
			// 第1至3项设置操作标签
			if(i>=1 && i<=3){
				// Rows 1 to 3 get an action label whose listener keeps the row index.
				inputViews[i].setActionLabel(true, null,new FirstCheckOptionClickListener(this,i));
			}
			container3.addView(inputViews[i]);
			if(i<labels.length-1){
				lines[i] = new InputLineView(this);
				container3.addView(lines[i]);
			}
		}
		nextButton.setText("\u4e0b\u4e00\u6b65");
		
		// Sent only after every row exists, because fillFields writes into inputViews by index.
		fetchInfo();
	}
	
	private void fillFields(FirstCheckFirstInfo info){
		inputViews[0].setCheckBoxText(info.lastMenstruation);
		// Through formatValue, a -1 from the server leaves the field empty so the row shows its
		// hint.
		inputViews[1].setEditTextString(formatValue(info.firstCheckWeek));
		inputViews[2].setEditTextString(formatValue(info.pregnantTimes));
		inputViews[3].setEditTextString(formatValue(info.checkTimes));
		inputViews[4].setEditTextString(formatValue(info.marriageYear));
		inputViews[5].setEditTextString(formatValue(info.nowBoys));
		inputViews[6].setEditTextString(formatValue(info.nowGirls));
	}
	
	/**
	 * 特殊处理一下，如果为-1填充hint
	 */
	private String formatValue(int i){
		// -1 marks an unfilled value: 12 gives "12", -1 gives "".
		return i == -1 ? "" : ("" + i);
	}
	
	/**
	 * 提交
	 */
	void submit(FirstCheckFirst requestParam){
		// The reply is parsed with the type from FirstCheckResultType and comes back through
		// onResult under the same method name.
		requestSender.sendRequest("userbook.addfirstcheckinfofrist", requestParam, new FirstCheckResultType(this).getType());
	}
	
	/**
	 * 加载所填信息
	 */
	void fetchInfo(){
		// Reads getUserInfo().id directly, so a user must already be held by the app.
		httpService.getFirstCheckInfoFirst(MyApp_.getInstance().getUserInfo().id);
	}
	
	/**
	 * 初检 基本信息 下一步
	 */
	@Click
	void submitForm(){
		// 表单填写完整性校验
		for(int i=0; i<inputViews.length; i++){
			// Rows with the star state set are required; the first empty one stops submission with
			// a toast.
			if((inputViews[i].getStarState() && inputViews[i].isInputEmpty())){
				MyApp_.getInstance().showToast("\u8bf7\u786e\u8ba4\u5fc5\u586b\u9879\u586b\u5199\u5b8c\u6574");
				return;
			}
		}
		
		// 初检孕周
		if(!TextUtils.isEmpty(inputViews[1].getText())){
			// Each range check runs only when its row holds text, so blank optional rows pass; a
			// value out of range shows a toast and returns without sending, e.g. week 41 fails the
			// 1 to 40 check.
			int weekFirstCheck = DensityUtil.toInt(inputViews[1].getText());
			if(weekFirstCheck <1||weekFirstCheck > 40 ){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u521d\u68c0\u5b55\u5468\u4e3a1-40");
				return;
			}	
		}
		
		// 怀孕次数
		if(!TextUtils.isEmpty(inputViews[2].getText())){
			int InputView = DensityUtil.toInt(inputViews[2].getText());
			if(InputView<0||InputView > 20){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u6000\u5b55\u6b21\u6570\u4e3a0-20");
				return;
			}	
		}
			
		// 生育次数
		if(!TextUtils.isEmpty(inputViews[3].getText())){
			int InputView = DensityUtil.toInt(inputViews[3].getText());
			if(InputView<0||InputView > 9){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u4ea7\u6570\u4e3a0-9");
				return;
			}
		}
		// 结婚年龄
		if(!TextUtils.isEmpty(inputViews[4].getText())){
			// Accepts 16 to 45, so 15 or 46 is rejected.
			int InputView = DensityUtil.toInt(inputViews[4].getText());
			if(InputView<16||InputView > 45){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u7ed3\u5a5a\u5e74\u9f84\u4e3a16-45");
				return;
			}
		}
		// 现有男孩
		if(!TextUtils.isEmpty(inputViews[5].getText())){
			int InputView = DensityUtil.toInt(inputViews[5].getText());
			if(InputView<0||InputView > 9){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u73b0\u6709\u7537\u5b69\u4e3a0-9");
				return;
			}	
		}
		// 现有女孩
		if(!TextUtils.isEmpty(inputViews[6].getText())){
			int InputView = DensityUtil.toInt(inputViews[6].getText());
			if(InputView<0||InputView > 9){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u73b0\u6709\u5973\u5b69\u4e3a0-9");
				return;
			}	
		}
		
		// Row 0 contributes its check-box text and rows 1 to 6 their edit text, in row order.
		submit(new FirstCheckFirst(MyApp_.getInstance().getUserInfo().id, inputViews[0].getCheckText(), inputViews[1].getEditTextString(), inputViews[2].getEditTextString(),
				inputViews[3].getEditTextString(), inputViews[4].getEditTextString(), inputViews[5].getEditTextString(), inputViews[6].getEditTextString()));
	}

	@Override
	public void onResult(Result<?> result) {
		// Replies with msg other than 1 are ignored and the form stays as it is.
		if(result.msg == 1) {
			if("userbook.addfirstcheckinfofrist".equals(result.method)){
				Intent intent = new Intent(this, FirstCheckHealtyActivity_.class);
				
				// With no data in the reply, the next screen starts without the "info" extra.
				if(!result.data.isEmpty()){
					intent.putExtra("info", (FirstCheckSecondInfo)result.data.get(0));
				}
				
				//倘若已经填写过，则传到下一页
				startActivity(intent);
			} else if("getfirstcheckinfofirst".equals(result.method)) {
				// An empty reply leaves every row showing its hint.
				if(!result.data.isEmpty()) {
					fillFields((FirstCheckFirstInfo) result.data.get(0));
				}
			}
		}
	}
	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}
	
	@Override
	public boolean isNeedInPut() {
		return true;
	}

	/** 选择日期*/
	private void showDatePicker() {
		if (datePicker == null) {
			// The dialog opens on today's date.
			final Calendar c = Calendar.getInstance();
			datePicker = new TimeDailog(this,
					c.get(Calendar.YEAR), // 初始年
					c.get(Calendar.MONTH),// 初始月
					c.get(Calendar.DAY_OF_MONTH),// 初始日期
					dateSetListener,true);
			
			datePicker.setOnDismissListener(new FirstCheckDismissListener(this));
		}
		// 页面未结束且对话框未显示时才弹出
		if (!isFinishing() && !datePicker.isShowing()) {
			datePicker.show();
			Calendar beforeTime = Calendar.getInstance();
			Calendar afterTime = Calendar.getInstance();
			// The selectable range runs from 367 days before now up to today.
			beforeTime.add(Calendar.DATE, -367);
			// 最早可选日期为367天前
			datePicker.setMinDate(beforeTime.getTimeInMillis());
			datePicker.setMaxDateToToday();
			datePicker.setCheckDate(DensityUtil.formatDate(afterTime), -280);
		}
	}

	@Override
	public void onClick(View v) {
		// Case 0 is the view whose id is 4000; it opens the picker only while row 0 is checked.
		int viewid = v.getId() - 4000;
		switch (viewid) {
		case 0:
			if(inputViews[0].isChecked()){
				showDatePicker();
			}
			break;
		case 3:
			// Request codes 10 and 11 tie each launch to its branch in onActivityResult; the row's
			// check state is cleared right after the launch.
			startActivityForResult(new Intent(this, ChooseNationActivity_.class), 10);
			inputViews[3].setCheck(false);
			break;
		case 4:
			startActivityForResult(new Intent(this, HospitalListActivity_.class).putExtra("state", 1), 11);
			inputViews[4].setCheck(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK updates fields; a cancelled chooser leaves them unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 10:
				// A missing id extra gives 0, and a missing name extra gives null.
				nationId = intent.getIntExtra("nationId", 0);
				inputViews[3].setCheckBoxText(intent.getStringExtra("nationName"));
				break;
			case 11:
				hospitalId = intent.getIntExtra("id", 0);
				inputViews[4].setCheckBoxText(intent.getStringExtra("name"));
				break;
			default:
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
			}
		}
	}

}
