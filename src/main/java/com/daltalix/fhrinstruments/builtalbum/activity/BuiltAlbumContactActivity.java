/*
 * Collects the contact details of the pregnancy record in eight stacked input rows, which can be
 * prefilled from an intent extra, and submits them as the third booking step. The city and
 * district rows open picker screens through onClick. onActivityResult writes each picked name into
 * its row and each picked id into the four id fields, and onNextClicked later sends those ids with
 * the typed text. A successful userbook.addpregnantthird reply opens BuiltAlbumHealthyActivity and
 * passes it the first returned item as prefill data. A district picker opens only once its city
 * has an id.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.PregnantUserBookThird;
import com.daltalix.fhrinstruments.bean.response.PregnantFourth;
import com.daltalix.fhrinstruments.bean.response.PregnantThrid;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.InputLineView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BuiltAlbumContactActivity extends TopBaseActivity implements View.OnClickListener {
	@ViewById
	TextView titleView;
	@ViewById
	LinearLayout container;
	@ViewById
	Button nextButton;

	@Bean
	ApiService service;

	/**
	 * One row per label, in label order. fillForm, onClick and onNextClicked reach rows by fixed
	 * indexes 0 to 7, so the label array needs at least eight entries.
	 */
	private BuiltAlbumInputView[] inputViews;
	private String[] labels;

	// 选择的市区县的id
	private int nowStayCityId, nowStayDistrictId, postpartumCityId, postpartumDistrictId;

	/**
	 * Typed for PregnantFourth because the reply to this step carries the next screen's prefill
	 * data, which onResult forwards.
	 */
	RequestSender<PregnantFourth> requestSender = new RequestSender<PregnantFourth>();

	@AfterViews
	void initViews() {
		setupTitle();
		initInputs();
	}

	private void setupTitle() {
		setTopTitle(getString(R.string.title_template, getString(R.string.pregnant_fourth_contact_info)));
		setBackOn();
	}

	private void initInputs() {
		titleView.setText(getString(R.string.pregnant_fourth_contact_info));
		labels = getResources().getStringArray(R.array.pregnant_fourth_contact_info);
		String[] hints = getResources().getStringArray(R.array.builtalbum_next_contact_hints);
		inputViews = new BuiltAlbumInputView[labels.length];
		// Separator lines go only between rows, so there is one fewer than there are rows.
		InputLineView[] lineViews = new InputLineView[labels.length - 1];
		for (int i = 0; i < labels.length; i++) {
			// True for rows 0, 1 and 2 and for the last row. With eight labels that means the stay
			// city, the stay district, the stay address and the phone.
			boolean flags = i < 3 || i == labels.length - 1 ? true : false;
			inputViews[i] = BuiltAlbumInputView_.create(this, flags);
			inputViews[i].setTexts(labels[i]);
			inputViews[i].setHint(hints[i]);
			// onClick subtracts 4000 from this id to get the row back, so its cases match only if
			// offsetCode(i) is 4000 + i.
			inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
			// Rows 0, 1, 4 and 5 are the city and district pickers. They become tappable selectors
			// that report to onClick instead of taking free text.
			if (i < 2 || i == 4 || i == 5) {
				inputViews[i].showCheckBoxMode();
				inputViews[i].setCheckBoxOnclickListener(this);
			}
			if (i == labels.length - 1) {
				inputViews[i].setInputType(InputType.TYPE_CLASS_PHONE);
			}
			container.addView(inputViews[i]);
			if (i < labels.length - 1) {
				lineViews[i] = new InputLineView(this);
				container.addView(lineViews[i]);
			}
		}
		nextButton.setText("下一步");
		// Without this extra the form starts empty and all four ids stay 0.
		PregnantThrid contactInfo = (PregnantThrid) getIntent().getSerializableExtra("info");
		if (contactInfo != null) {
			fillForm(contactInfo);
		}
	}

	private void fillForm(PregnantThrid contactInfo) {
		inputViews[0].setCheckBoxText(contactInfo.nowStayCityName);
		inputViews[1].setCheckBoxText(contactInfo.nowStayDistrictName);
		inputViews[2].setEditTextString(contactInfo.nowStayAddress);
		inputViews[3].setEditTextString(contactInfo.workUnit);
		inputViews[4].setCheckBoxText(contactInfo.postpartumCultivationCityName);
		inputViews[5].setCheckBoxText(contactInfo.postpartumCultivationDistrictName);
		inputViews[6].setEditTextString(contactInfo.postpartumCultivationAddress);
		inputViews[7].setEditTextString(contactInfo.contactPhone);
		nowStayCityId = contactInfo.nowStayCityId;
		nowStayDistrictId = contactInfo.nowStayDistrictId;
		postpartumCityId = contactInfo.postpartumCultivationCityId;
		postpartumDistrictId = contactInfo.postpartumCultivationDistrictId;
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1 && "userbook.addpregnantthird".equals(result.method)) {
			// The first returned item prefills the health screen, and an empty list opens it
			// blank. This screen is not finished, so it stays under the next one.
			if (!result.data.isEmpty()) {
				startActivity(new Intent(this, BuiltAlbumHealthyActivity_.class).putExtra("info", (PregnantFourth) result.data.get(0)));

			} else {
				startActivity(new Intent(this, BuiltAlbumHealthyActivity_.class));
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

	@Override
	public void onClick(View v) {
		switch (v.getId() - 4000) {
		case 0:
			// 选择省市
			startActivityForResult(new Intent(this, ChooseProvinceActivity_.class), 9);
			inputViews[0].setCheck(false);
			break;
		case 1:
			// 选择地区
			if (nowStayCityId > 0) {
				startActivityForResult(new Intent(this, HospitalListActivity_.class).putExtra("state", 2).putExtra("cityid", nowStayCityId), 11);
			} else {
				MyApp_.getInstance().showToast("请先选择城市");
			}
			inputViews[1].setCheck(false);
			break;
		case 4:
			startActivityForResult(new Intent(this, ChooseProvinceActivity_.class), 10);
			inputViews[4].setCheck(false);
			break;
		case 5:
			if (postpartumCityId > 0) {
				startActivityForResult(new Intent(this, HospitalListActivity_.class).putExtra("state", 2).putExtra("cityid", postpartumCityId), 12);
			} else {
				MyApp_.getInstance().showToast("请先选择城市");
			}
			inputViews[5].setCheck(false);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Bundle result;
			switch (requestCode) {
			case 9:
				if (data != null) {
					result = data.getExtras();
					inputViews[0].setCheckBoxText(result.getString("provinceName") + result.getString("cityName"));
					int id =result.getInt("cityid");
					// Only a different city resets the district. For example, with stay city 12
					// and district 305, picking city 15 blanks the district row and sets its id to
					// -1. Picking city 12 again keeps 305.
					if(id != nowStayCityId){
						nowStayCityId = id;
						inputViews[1].setCheckBoxText("");
						nowStayDistrictId = -1;
					}
					
				}
				break;
			case 10:
				if (data != null) {
					result = data.getExtras();
					inputViews[4].setCheckBoxText(result.getString("provinceName") + result.getString("cityName"));
					int id = result.getInt("cityid");
					if(postpartumCityId != id){
						postpartumCityId = id;
						inputViews[5].setCheckBoxText("");
						postpartumDistrictId = -1;
					}
					
				}
				break;
			case 11:
				inputViews[1].setCheckBoxText(data.getStringExtra("name"));
				nowStayDistrictId = data.getIntExtra("id", 0);
				break;
			case 12:
				inputViews[5].setCheckBoxText(data.getStringExtra("name"));
				postpartumDistrictId = data.getIntExtra("id", 0);
				break;
			}
		}

	}

	// 提交请求
	void submitRequest(PregnantUserBookThird entity) {
		requestSender.sendRequest("userbook.addpregnantthird", entity, new ContactResultType(this).getType());
	}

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
		if (DensityUtil.containsSpecialChar(inputViews[2].getText())) {
			MyApp_.getInstance().showToast("现住地址含有特殊字符");
		} else if (DensityUtil.containsSpecialChar(inputViews[3].getText())) {
			MyApp_.getInstance().showToast("工作单位含有特殊字符");
		} else if (DensityUtil.containsSpecialChar(inputViews[6].getText())) {
			MyApp_.getInstance().showToast("地址含有特殊字符");
		} else if (!TextUtils.isEmpty(inputViews[7].getText()) && !DensityUtil.isPhoneNumber(inputViews[7].getText())) {
			MyApp_.getInstance().showToast("手机号输入不合法");
		} else {
			// The stay city id goes as an int and the other three ids as strings, so an unpicked
			// district is sent as "0", or as "-1" after a city change.
			submitRequest(new PregnantUserBookThird(MyApp_.getInstance().getUserInfo().id, nowStayCityId, nowStayDistrictId +"", inputViews[2].getText().toString(), inputViews[3].getText().toString(), postpartumCityId+"",
					postpartumDistrictId +"", inputViews[6].getText().toString(), inputViews[7].getText().toString()));
		}
	}

}
