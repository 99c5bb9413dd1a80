/*
 * Collects the health step of the pregnancy record: two short numeric fields and three picker
 * rows, which can be prefilled from a PregnantFourth intent extra. The menstruation row opens a
 * bottom dialog of fixed options. The past and genetic history rows open
 * BuiltMultipleChoiceListActivity, which returns comma-separated ids and names. Each history
 * choice is kept twice, once as text for submission and once as an int array handed back to the
 * picker for preselection. onNextClicked checks the numeric ranges and submits
 * userbook.addpregnantfourth, and a successful reply opens BuiltAlbumActivity and finishes this
 * screen.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.PregnantUserBookForth;
import com.daltalix.fhrinstruments.bean.response.PregnantFourth;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BuiltAlbumHealthyActivity extends TopBaseActivity implements View.OnClickListener {
	@ViewById
	TextView titleView;
	@ViewById
	LinearLayout container;
	@ViewById
	Button submitButton;
	@Bean
	ApiService service;

	BuiltAlbumInputView[] inputViews;

	private String[] labels;
	private String[] menstruationOptions;
	/**
	 * -1 means no option has been chosen, and it is submitted unchanged.
	 */
	int menstruationIndex = -1;
	private String pastHistoryText = "";// 既往史选择的id
	private String  geneticHistoryText = "";// 遗传史选择的id

	/**
	 * These hold the parsed form of the two id texts above and go to the picker as the "ids"
	 * extra. They stay null until a prefill or a pick sets them.
	 */
	private int[] pastHistoryIds = null;
	private int[] geneticHistoryIds = null;

	RequestSender<PregnantSecond> requestSender = new RequestSender<PregnantSecond>();

	BottomChooseDailog chooseDialog = null;

	@AfterViews
	void initViews() {
		setupTitle();
		initInputs();
	}

	private void setupTitle() {
		setTopTitle(getString(R.string.title_template, getString(R.string.pregnant_fourth_healthy_info)));
		setBackOn();

	}

	private void initInputs() {
		menstruationOptions = getResources().getStringArray(R.array.pregnant_sencond_menstruations);
		titleView.setText(getString(R.string.pregnant_fourth_healthy_info));
		labels = getResources().getStringArray(R.array.pregnant_fourth_healthy_info);
		String[] hints = getResources().getStringArray(R.array.builtalbum_healty_hint);
		inputViews = new BuiltAlbumInputView[labels.length];
		InputLineView[] lineViews = new InputLineView[labels.length - 1];
		for (int i = 0; i < labels.length; i++) {
			inputViews[i] = BuiltAlbumInputView_.create(this, false);
			inputViews[i].setTexts(labels[i]);
			inputViews[i].setHint(hints[i]);
			inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
			// Rows 2 and above are picker rows whose taps reach onClick, while rows 0 and 1 stay
			// typed text.
			if (i > 1) {
				inputViews[i].showCheckBoxMode();
				inputViews[i].setCheckBoxOnclickListener(this);
			}
			if (i == 0 || i == 1) {
				inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
				// With two digits at most, typed values run from 0 to 99 before onNextClicked
				// narrows them.
				inputViews[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
			}
			if( i== 0){
				inputViews[i].setHint("初潮年龄");
			}else if(i == 1){
				inputViews[i].setHint("月经周期是多少天");
			}
			container.addView(inputViews[i]);
			if (i < labels.length - 1) {
				lineViews[i] = new InputLineView(this);
				container.addView(lineViews[i]);
			}
		}
		submitButton.setText("提交");
		PregnantFourth healthInfo = (PregnantFourth) getIntent().getSerializableExtra("info");
		if (healthInfo != null) {
			fillForm(healthInfo);
		}

	}

	private void fillForm(PregnantFourth healthInfo) {
		// A stored -1 shows as a blank field. The menstruation value, for example 1, indexes
		// menstruationOptions directly, so any value other than -1 must be a valid index.
		inputViews[0].setEditTextString(healthInfo.menarche == -1 ? "" : "" + healthInfo.menarche);
		inputViews[1].setEditTextString(healthInfo.week == -1 ? "" : "" + healthInfo.week);
		inputViews[2].setCheckBoxText(healthInfo.menstruation == -1 ? "" : menstruationOptions[healthInfo.menstruation]);
		inputViews[3].setCheckBoxText(healthInfo.pastHistory);
		inputViews[4].setCheckBoxText(healthInfo.geneticHistory);
		pastHistoryIds = healthInfo.pastHistoryIds;
		geneticHistoryIds =healthInfo.geneticHistoryIds;
		// Turns an id array into the comma form the picker returns, e.g. [3, 7] -> "3,7". A null
		// array gives an empty text.
		pastHistoryText = pastHistoryIds == null ? "" : Arrays.toString(pastHistoryIds).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll(" ", "");
		geneticHistoryText = geneticHistoryIds == null ? "" : Arrays.toString(geneticHistoryIds).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll(" ", "");
		Logger.debug("pastString------->" + pastHistoryText);
		Logger.debug("geneticString---->" + geneticHistoryText);
		// Keeping the stored index means a resubmit without opening the dialog sends the same
		// value.
		menstruationIndex = healthInfo.menstruation;
	}

	/**
	 * 将逗号分隔的id文本还原为数组，下次打开选择页时预选
	 */
	private int[] parseIds(String text) {
		// Null or "" gives an empty array, not null. "3, 7" gives [3, 7] because each part is
		// trimmed. A non-numeric part makes parseInt throw NumberFormatException.
		if (TextUtils.isEmpty(text)) {
			return new int[0];
		}
		String[] parts = text.split(",");
		int[] ids = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			ids[i] = Integer.parseInt(parts[i].trim());
		}
		return ids;
	}

	void submitRequest(PregnantUserBookForth entity) {
		// onResult matches on this same method name.
		requestSender.sendRequest("userbook.addpregnantfourth", entity, new HealthyResultType(this).getType());
	}

	AdapterView.OnItemClickListener itemClickListener = new HealthyItemClickListener(this);

	@Click
	void onNextClicked() {
		for (int i = 0; i < inputViews.length; i++) {
			if (inputViews[i].getStarState()) {
				if (inputViews[i].isInputEmpty()) {
					MyApp_.getInstance().showToast("请确认必填项填写完整");
					return;
				}
			}
		}
		
		// Ranges are checked only for filled fields. For example, an age of "35" fails the 0 to 30
		// range, and a cycle of "28" passes the 0 to 31 range.
		if(!TextUtils.isEmpty(inputViews[0].getText())){
			 int age = DensityUtil.toInt(inputViews[0].getText());
			 if(age<0||age>30){
				 MyApp_.getInstance().showToast("合法初潮年龄为0-30");
				 return;
			 }
		}
		if(!TextUtils.isEmpty(inputViews[1].getText())){
			 int age = DensityUtil.toInt(inputViews[1].getText());
			 if(age<0||age>31){
				 MyApp_.getInstance().showToast("合法月经周期为0-31");
				 return;
			 }
		}
		// The numeric fields are sent as raw text, so a blank one goes as an empty string. The
		// histories go as their comma-separated id texts.
		submitRequest(new PregnantUserBookForth(MyApp_.getInstance().getUserInfo().id, inputViews[0].getText().toString(), inputViews[1].getText().toString(), menstruationIndex, pastHistoryText, geneticHistoryText));
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1 && "userbook.addpregnantfourth".equals(result.method)) {
			// The toast is skipped once the album counts as committed, but the navigation happens
			// either way.
			if (!MyApp_.getInstance().isAlbumCommitted())
				MyApp_.getInstance().showToast("添加个人基本信息成功");
			startActivity(new Intent(this, BuiltAlbumActivity_.class));
			finish();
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

	private void showChooseDialog() {
		// The dialog is built once and reused, so its options and listeners are fixed at first
		// use. The checks below keep it from showing twice or showing on a finishing activity.
		if (chooseDialog == null) {
			chooseDialog = new BottomChooseDailog(this, menstruationOptions, itemClickListener);
			chooseDialog.setOnCancelListener(new HealthyCancelListener(this));
		}
		if (!isFinishing() && !chooseDialog.isShowing()) {
			chooseDialog.show();
		}

	}

	@Override
	public void onClick(View v) {
		// The row index is the view id minus 4000, which matches the ids set in initInputs.
		switch (v.getId() - 4000) {
		case 2:
			showChooseDialog();
			break;
		case 3:
			// Request codes 10 and 11 tell the two history pickers apart, and state 0 or 1 chooses
			// which list the picker loads.
			startActivityForResult(new Intent(this, BuiltMultipleChoiceListActivity_.class).putExtra("state", 0).putExtra("ids", pastHistoryIds),
					10);
			inputViews[3].setCheck(false);
			break;
		case 4:
			startActivityForResult(new Intent(this, BuiltMultipleChoiceListActivity_.class).putExtra("state", 1).putExtra("ids", geneticHistoryIds),
					11);
			inputViews[4].setCheck(false);
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 10:
				// The text is kept for submission and parsed for the next preselection, while the
				// name text is only displayed.
				pastHistoryText = data.getStringExtra("ids");
				pastHistoryIds = parseIds(pastHistoryText);
				inputViews[3].setCheckBoxText(data.getStringExtra("name"));
				break;
			case 11:
				geneticHistoryText = data.getStringExtra("ids");
				geneticHistoryIds = parseIds(geneticHistoryText);
				inputViews[4].setCheckBoxText(data.getStringExtra("name"));
				break;
			}
		}
	}

}
