/*
 * Second step of the first-check form, for health items: builds rows from string arrays, prefills
 * them from the "info" extra passed by the previous step, checks ranges and lengths on submit and
 * sends the values. Row 0 opens a multiple-choice chooser; the chosen ids are kept both as an int
 * array, handed back on the next launch, and as comma-joined text, which is what gets sent. A
 * successful "userbook.addfirstcheckinfosecond" reply opens FirstCheckPreganatInformationActivity
 * with the next step's info when the server returns any. fillFields and submitForm reach rows 0 to
 * 8 by index, so the label array needs at least nine entries.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.request.FirstCheckSecond;
import com.daltalix.fhrinstruments.bean.response.FirstCheckSecondInfo;
import com.daltalix.fhrinstruments.bean.response.FirstCheckThirdInfo;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.InputLineView;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FirstCheckHealtyActivity extends BuiltalbumBaseActivity implements View.OnClickListener {
	@ViewById
	TextView titleView3;
	
	@ViewById
	LinearLayout container4;
	
	@ViewById
	Button nextButton;
	
	@Bean
	ApiService httpService;
	
	
	/**
	 * Null until fillFields or a chooser result sets it; sent as the "ids" extra each time the
	 * chooser opens.
	 */
	private int[] maternalHistoryIds; 				// 母方遗传病史的Ids
	/**
	 * This text, not row 0's display text, is what submit sends; it stays null until fillFields or
	 * a chooser result sets it.
	 */
	private String maternalHistoryIdsText; 			// 需要将几个id拼成一个传上去 表示遗传病史
	
	
	private BuiltAlbumInputView[] inputViews;
	
	/** 初检孕档  第二部分 健康状况 标题 */
	private String labels[];
	private String hints[];
	
	RequestSender<PregnantSecond> requestSender = new RequestSender<PregnantSecond>();
	

	/**   
	 * 初始化控件
	 */
	@AfterViews
	void initView(){
		setupTitle();
		setupInputs();
	}
	
	private void setupTitle(){
		setTopTitle(getString(R.string.create_two_title_format, getString(R.string.create_album_title_two)));
		setBackOn();
	}
	
	private void setupInputs(){
		hints = getResources().getStringArray(R.array.create_hints);
		titleView3.setText(getString(R.string.create_album_title_two));
		
		labels = getResources().getStringArray(R.array.create_headertwo_labels);	//初检 健康状况 标题
		String[] defaultValues = getResources().getStringArray(R.array.create_headertwo_labels_default);	//初检 健康状况 提示
		inputViews = new BuiltAlbumInputView[labels.length];
		InputLineView[] lines=new InputLineView[labels.length-1];
		for (int i = 0; i < labels.length; i++) {
			// Every row here passes false as the second create argument.
			inputViews[i] = BuiltAlbumInputView_.create(this, false);
			inputViews[i].setTexts(labels[i]);
			inputViews[i].setHint(defaultValues[i]);
			inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
			if(i==0){
				inputViews[i].showCheckBoxMode();
				inputViews[i].setCheckBoxOnclickListener(this);
			}
			
			// Rows 0 to 3, 7 and 8 take numbers only, while rows 4 to 6 stay free text and are
			// length-checked on submit; no length filter is set here.
			if((i>=0 && i < 4) || i == 7 || i == 8 ){
				inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			
			// Rows 3 to 6 get an action label whose listener keeps the row index.
			if(i >= 3 && i <= 6){
				inputViews[i].setActionLabel(true, null,new FirstCheckHealthyClickListener(this,i));
			}
			container4.addView(inputViews[i]);
			if(i<labels.length-1){
				lines[i] = new InputLineView(this);
				container4.addView(lines[i]);
			}
		}
		nextButton.setText("\u4e0b\u4e00\u6b65");
		
		// The previous step puts the server's reply here; without it every row keeps its hint.
		FirstCheckSecondInfo info = (FirstCheckSecondInfo) getIntent().getSerializableExtra("info");
		if(info != null){
			fillFields(info);
		}
	}
	
	private void fillFields(FirstCheckSecondInfo info){
		// 遗传病史
		inputViews[0].setCheckBoxText(info.maternalHistoryName);
		// 早孕反映时间
		inputViews[1].setEditTextString(formatValue(info.earlyPregnancyReactionTime));
		// 阴道出血时间
		inputViews[2].setEditTextString(formatValue(info.vaginalBleedingTime));
		// 胎动开始时间
		inputViews[3].setEditTextString(formatValue(info.fetalMoveBeginWeek));
		// 早孕期用药
		inputViews[4].setEditTextString(info.earlyPregnancyMedication);
		// 物理性有害物质
		inputViews[5].setEditTextString(info.physicsHarmfulSubstances);
		// 化学性有害物质
		inputViews[6].setEditTextString(info.chemicalSubstances);
		// 烟（支／天）
		inputViews[7].setEditTextString(formatValue(info.smoke));
		// 酒
		inputViews[8].setEditTextString(formatValue(info.drinking));
		
		// Restoring the array lets the chooser receive the earlier picks when it is reopened.
		maternalHistoryIds = info.maternalHistoryId;	// 恢复遗传病的id
		// Flattens the id array for upload, e.g. [3, 7, 12] becomes "3,7,12"; a null array gives "".
		maternalHistoryIdsText = maternalHistoryIds == null ? "" : Arrays.toString(maternalHistoryIds).replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");
	}
	
	/**
	 * 特殊处理一下，如果为-1填充hint
	 */
	private String formatValue(int i){
		// -1 marks an unfilled value: 5 gives "5", -1 gives "".
		return i == -1 ? "" : ("" + i);
	}
	
	/**
	 * 将逗号分隔的id文本还原为数组
	 */
	private int[] parseIds(String text){
		// Null or empty text gives an empty array; "3, 7" gives [3, 7] because each part is
		// trimmed, and a non-numeric part throws NumberFormatException.
		if(TextUtils.isEmpty(text)){
			return new int[0];
		}
		String[] parts = text.split(",");
		int[] ids = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			ids[i] = Integer.parseInt(parts[i].trim());
		}
		return ids;
	}
	
	void submit(FirstCheckSecond requestParam){
		// The reply is parsed with the type from FirstCheckThirdInfoTypeToken and comes back
		// through onResult under the same method name.
		requestSender.sendRequest("userbook.addfirstcheckinfosecond", requestParam, new FirstCheckThirdInfoTypeToken(this).getType());
	}
	
	/**
	 * 初检 健康状况下一步 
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
		
		// 早孕期反映时间
		if(!TextUtils.isEmpty(inputViews[1].getText())){
			// Numeric checks run only on rows holding text; an out-of-range value shows a toast
			// and returns, e.g. 61 fails the 0 to 60 check.
			int weekFirstCheck = DensityUtil.toInt(inputViews[1].getText());
			if(weekFirstCheck < 0||weekFirstCheck> 60 ){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u65e9\u5b55\u65f6\u95f4\u4e3a1-60");
				return;
			}	
		}
		
		// 阴道出血时间
		if(!TextUtils.isEmpty(inputViews[2].getText())){
			int InputView = DensityUtil.toInt(inputViews[2].getText());
			if(InputView<0||InputView > 15){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u9634\u9053\u51fa\u8840\u65f6\u95f4\u4e3a1-15");
				return;
			}	
		}
			
		// 胎动开始时间
		if(!TextUtils.isEmpty(inputViews[3].getText())){
			int InputView = DensityUtil.toInt(inputViews[3].getText());
			if(InputView<10||InputView > 25){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u80ce\u52a8\u5f00\u59cb\u65f6\u95f4\u4e3a10-25");
				return;
			}
		}
		
		//早孕期用药
		if(!TextUtils.isEmpty(inputViews[4].getText()) ){
			// The free-text rows 4 to 6 allow at most 60 characters, so a 61-character entry is
			// rejected.
			if(inputViews[4].getText().toString().length() > 60){
				MyApp_.getInstance().showToast("\u5b55\u65e9\u671f\u7528\u836f\u63cf\u8ff0\u4e0d\u5f97\u5927\u4e8e60\u5b57\u7b26");
				return;
			}
		}
		
		// 物理性有害物质
		if(!TextUtils.isEmpty(inputViews[5].getText())){
			if(inputViews[5].getText().toString().length() > 60){
				MyApp_.getInstance().showToast("\u7269\u7406\u6027\u6709\u5bb3\u7269\u8d28\u63cf\u8ff0\u4e0d\u5f97\u5927\u4e8e60\u5b57\u7b26");
				return;
			}	
		}
		
		// 化学性有害物质
		if(!TextUtils.isEmpty(inputViews[6].getText())){
			if(inputViews[6].getText().toString().length() > 60){
				MyApp_.getInstance().showToast("\u5316\u5b66\u6027\u6709\u5bb3\u7269\u8d28\u63cf\u8ff0\u4e0d\u5f97\u5927\u4e8e60\u5b57\u7b26");
				return;
			}	
		}
		
		// 烟（支／天）
		if(!TextUtils.isEmpty(inputViews[7].getText())){
			// Accepts 0 to 100, so 101 is rejected; the next row accepts 0 to 50.
			int InputView = DensityUtil.toInt(inputViews[7].getText());
			if(InputView <0||InputView > 100){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u70df\uff08\u652f/\u5929\uff09\u4e3a0-100");
				return;
			}
		}
		
		// 酒
		if(!TextUtils.isEmpty(inputViews[8].getText())){
			int InputView = DensityUtil.toInt(inputViews[8].getText());
			if(InputView<0||InputView > 50){
				MyApp_.getInstance().showToast("\u5408\u6cd5\u9152\uff08\u4e24/\u5929\uff09\u4e3a0-50");
				return;
			}	
		}
		// Row 0 is sent as maternalHistoryIdsText; rows 1 to 8 are sent as their edit text, in row
		// order.
		submit(new FirstCheckSecond(MyApp_.getInstance().getUserInfo().id, maternalHistoryIdsText,inputViews[1].getEditTextString(),inputViews[2].getEditTextString(),inputViews[3].getEditTextString(),
				inputViews[4].getEditTextString(),inputViews[5].getEditTextString(),inputViews[6].getEditTextString(),inputViews[7].getEditTextString(),inputViews[8].getEditTextString()));
	}

	@Override
	public void onResult(Result<?> result) {
		// Replies with msg other than 1, or for other methods, are ignored.
		if(result.msg == 1) {
			if("userbook.addfirstcheckinfosecond".equals(result.method)){
				Intent intent = new Intent(this, FirstCheckPreganatInformationActivity_.class);
				
				// With no data in the reply, the next screen starts without the "info" extra.
				if(!result.data.isEmpty()){
					intent.putExtra("info", (FirstCheckThirdInfo)result.data.get(0));
				}
				
				//倘若已经填写过，则传到下一页
				startActivity(intent);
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
	
	@Override
	public void onClick(View v) {
		// Case 0 is the view whose id is 4000; it opens the chooser with state 3 and the current
		// ids under request code 10, then clears row 0's check state.
		int viewid = v.getId() - 4000;
		switch (viewid) {
		case 0:
			
			startActivityForResult(new Intent(this, BuiltMultipleChoiceListActivity_.class).putExtra("state", 3).putExtra("ids", maternalHistoryIds), 10);
			inputViews[0].setCheck(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 10:
				// Both the text form and maternalHistoryIds are replaced, and that array is what the
				// next chooser launch receives.
				maternalHistoryIdsText = intent.getStringExtra("ids");
				// If the chooser returns no ids text, parseIds gives an empty array.
				maternalHistoryIds = parseIds(maternalHistoryIdsText);
				// Row 0 shows the names the chooser returns, while the ids are kept apart for
				// submission.
				inputViews[0].setCheckBoxText(intent.getStringExtra("name"));
				break;
			}
		} 
	}
	
	
	
}
