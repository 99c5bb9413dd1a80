/*
 * Lets the user rate a consultation with one of three expressions, add text, and submit it through
 * ApiService. onCreate reads the problem id and the hospital-consult flag from the intent. Once
 * views are bound, initViews builds the expression row and the text watcher. onSubmitClick blocks
 * submission while selectedIndex is 0 and otherwise sends addComment. The reply is handled in
 * onResult.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.CommentExpressionView;
import com.daltalix.fhrinstruments.widget.CommentExpressionView_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 评论界面
 *
 */
@EActivity
public class AddDoctorCommentActivity extends TopBaseActivity {

	/**
	 * Icons and texts are paired by position, so the two arrays must stay the same length;
	 * expressionViews is sized from the icon array.
	 */
	private final static int[] EXPRESSION_ICONS = { R.drawable.comment_good,
			R.drawable.comment_normal, R.drawable.comment_bad };
	private final static int[] EXPRESSION_TEXTS = {
			R.string.comment_content_satisfied,
			R.string.comment_content_notbad, R.string.comment_content_bad };
	@ViewById
	LinearLayout expressionContainer;
	@ViewById
	EditText commentInput;
	@ViewById
	TextView countText;

	@Bean
	ApiService commentService;
	private int problemId;
	CommentExpressionView[] expressionViews = new CommentExpressionView[EXPRESSION_ICONS.length];

	/**
	 * onSubmitClick treats 0 as no rating chosen and refuses to submit.
	 */
	int selectedIndex = 0;
	private boolean isHospitalConsult = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing problemId extra falls back to 0.
		problemId = getIntent().getIntExtra("problemId", 0);
		isHospitalConsult = getIntent().getBooleanExtra("isHospitalConresult",false);
	}

	@AfterViews
	void initViews() {
		setTopTitle(R.string.comment_title);
		setBackOn();
		countText.setText(String.format("%s/60", 0));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT,
		        ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.gravity = 1;

		// Each view is tagged with its index, 0 to 2, and gets its own listener instance; all of
		// them are added with the same weight-1 params.
		for (int i = 0; i < EXPRESSION_ICONS.length; i++) {
			expressionViews[i] = CommentExpressionView_
					.create(AddDoctorCommentActivity.this);
			expressionViews[i].setContent(EXPRESSION_ICONS[i],
					EXPRESSION_TEXTS[i]);
			expressionViews[i].setTag(i);
			expressionViews[i]
					.setOnClickListener(new AddDoctorCommentTagClickListener(
							AddDoctorCommentActivity.this));
			expressionContainer.addView(expressionViews[i], params);
		}
		commentInput.addTextChangedListener(new CommentTextWatcher(
				AddDoctorCommentActivity.this));
	}

	@Click
	void onSubmitClick() {
		if(selectedIndex==0){
			MyApp_.getInstance().showToast("请选择满意度");
		}else{
			submitComment();
		}
	}

	private void submitComment() {

			// Sends the problem id, the current user's id, the selected index, the raw text, a
			// fixed 0 and the consult flag; no result is awaited here.
			commentService.addComment(problemId,
					MyApp_.getInstance().getUserInfo().id, selectedIndex,
					commentInput.getText().toString(), 0,isHospitalConsult);

	}

	/**
	 * Only a successful addComment result is handled: it broadcasts "com.daltalix.advisory.comment",
	 * then closes the screen.
	 */
	@Override
	public void onResult(Result<?> result) {
		// Other methods, or a msg other than 1, are ignored and leave the screen open.
		if (result.msg == 1
				&& "addComment".equals(result.method)) {
			Intent intent = new Intent("com.daltalix.advisory.comment");
			sendBroadcast(intent);
			finish();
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

}
