/*
 * Lists question categories loaded through the API service, both on start and again through
 * reloadData. The request call returns nothing here. The list arrives later in onResult, which
 * builds an adapter from the result data.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.CommentProblemAdapter;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CommentProblemActivity2 extends ErrorActivity {

	@ViewById
	ListView listView;
	CommentProblemAdapter adapter;
	@Bean
	ApiService service;
	
	@AfterViews
	void initView() {
		setBackOn();
		setTopTitle(R.string.comment_problem);
		loadProblemTypes();
	}

	@Override
	public void onResult(Result<?> result) {
		// Only a result with msg 1 and the question-type method name is used, and other results
		// reaching this activity are ignored. Each accepted result replaces the adapter, so a
		// reload shows the new data instead of appending to the old.
		if (result.msg == 1
				&& result.method
						.equals("jumper.medical.question.getalltype")) {
				ArrayList<?> list = result.data;
				adapter = new CommentProblemAdapter(this, (List) list);
				listView.setAdapter(adapter);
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
	public void reloadData() {
		loadProblemTypes();
	}
	
	private void loadProblemTypes(){
		service.getAllQuestionTypes();
	}

}
