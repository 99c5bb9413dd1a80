/*
 * Asks whether the baby has been born and for its birthday, inside an AddDataActivity host whose
 * date picker it opens. On "next" it saves the birthday and a has-baby flag to preferences. In the
 * "liuliukan" flow it then opens the main activity; in every other flow it hands the data to the
 * host's sendRegist. The arguments "liuliukan" and "loginSetData" must be present, because they
 * are read in onActivityCreated and decide the button label and the path taken.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.AddDataActivity;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.PrefsUtils;

public class HavababyFragment extends Fragment implements View.OnClickListener{

	Button yesButton,noButton,nextButton;
	
	TextView birthdayText;
	
	View rootView;
	
	AddDataActivity addDataActivity;
	
	LinearLayout backLayout; 
	
	private boolean fromLiuliukan, isLoginSetData;
	
	@Override  
	public void onAttach(Activity activity) {  
		super.onAttach(activity);
		// The host must be an AddDataActivity; any other activity makes this cast throw.
		addDataActivity = (AddDataActivity)activity;
	}  
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =  inflater.inflate(R.layout.fragment_havebaby, container,false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fromLiuliukan = getArguments().getBoolean("liuliukan");
		isLoginSetData = getArguments().getBoolean("loginSetData");
		yesButton = (Button)rootView.findViewById(R.id.btn_yes);
		noButton = (Button)rootView.findViewById(R.id.btn_no);
		nextButton = (Button)rootView.findViewById(R.id.btn_next);
		birthdayText = (TextView)rootView.findViewById(R.id.txt_birthday);
		backLayout = (LinearLayout)rootView.findViewById(R.id.back_linear);
    	
    	nextButton.setOnClickListener(this);
    	yesButton.setOnClickListener(this);
    	noButton.setOnClickListener(this);
    	birthdayText.setOnClickListener(this);
    	backLayout.setOnClickListener(this);
    	// The label reads "下一步" only in the login setup flow when the stored user has a name and
    	// age. Every other case reads "完成".
    	if(fromLiuliukan){
    		nextButton.setText("完成");
    	}else{
    		if(isLoginSetData){
    			UserInfo userInfo = MyApp_.getInstance().getUserInfo();
    			if(userInfo!=null && userInfo.hasNameAndAge()){
    				nextButton.setText("下一步");
    			}else{
    				nextButton.setText("完成");
    			}
    		}else{
    			nextButton.setText("完成");
    		}
    	}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Yes and no act as a toggle: the disabled button marks the current choice. Before any
		// tap, both are enabled.
		case R.id.btn_yes:{
			yesButton.setEnabled(false);
			noButton.setEnabled(true);
			break;
		}
		case R.id.btn_no:{
			yesButton.setEnabled(true);
			noButton.setEnabled(false);
			break;
		}
		case R.id.btn_next:{
			// An empty birthday stops here with a toast, so nothing is saved or submitted.
			if(TextUtils.isEmpty(birthdayText.getText().toString())){
				MyApp_.getInstance().showToast("请选择宝宝生日");
				return;
			}
			PrefsUtils.putString(addDataActivity, "expectedInfo", birthdayText.getText().toString());
			PrefsUtils.putInt(getActivity(), "isHasBaby", 1);
			goNext();
			break;
		}
		case R.id.txt_birthday:
		// Tapping the birthday or back both open the host's birthday picker (type 2).
		case R.id.back_linear:{
			// Type 2 selects the birthday variant of the host's picker.
			addDataActivity.showDatePicker(2);
			break;
		}
		default:
			break;
		}
	}

	public void submitBirthday() {
		// The flag is 1 only when yes is disabled, meaning "yes" was picked. If "no" was picked or
		// neither was touched, it sends 0.
		addDataActivity.sendRegist(birthdayText.getText().toString(), yesButton.isEnabled()?0:1, isLoginSetData);
	}

	/**
	 * Writes the chosen date into the field that btn_next later validates and submits.
	 */
	public void setBirthday(String birthday) {
		birthdayText.setText(birthday);
	}
	
	private void goNext() {
		if(!fromLiuliukan){
			if(isLoginSetData){
				submitBirthday();
			} else {
				submitBirthday();
			}
		}else{
			// The activity is finished after MainActivity_ starts, so it leaves the back stack.
			Bundle bundle = new Bundle();
			bundle.putBoolean("liuliukan", true);
			startActivity(new Intent(getActivity(), MainActivity_.class).putExtras(bundle));
			getActivity().finish();
		}
	}
}
