/*
 * Collects a feedback text and an optional QQ number or email address and sends them through
 * ApiService. The screen closes when a successful "user_feedback" result arrives.
 */
package com.daltalix.fhrinstruments.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FeedBackActivity extends TopBaseActivity {

	@ViewById
	EditText contentEdit,contactEdit;
	@ViewById
	Button submitButton;
	@Bean
	ApiService service;
	
	
	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle(R.string.feed_back);
	}
	
	
	@Click
	void submit(){
		// The contact field is optional: if it is blank it skips the format check, but if it is
		// filled in it must pass either the QQ check or the email check. The content check comes
		// only after the contact check.
		if (!TextUtils.isEmpty(contactEdit.getText().toString())&&!DensityUtil.isQQ(contactEdit.getText().toString())&&!DensityUtil.isEmail(contactEdit.getText().toString())) {
			MyApp_.getInstance().showToast("QQ或邮箱地址有误");
		}else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			MyApp_.getInstance().showToast("请填写您的建议");
		}else{
			service.submitFeedback(contentEdit.getText().toString(),contactEdit.getText().toString());
		}
	}
	
	@Override
	public void onResult(Result<?> result) {
		// The screen stays open when msg is not 1, so the user can edit and submit again.
		if (result.msg==1&&"user_feedback".equals(result.method)) {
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
}
