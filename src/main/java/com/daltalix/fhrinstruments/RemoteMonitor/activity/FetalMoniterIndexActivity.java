/*
 * Screen that shows the remote fetal monitoring offer for one hospital. onCreate reads hospitalId
 * from the launching intent. After the views are bound, initView2 sets up the top bar and calls
 * requestIndex, which sends the current user id and the hospital id. onResult takes the first
 * element of the returned data and passes it to showOrderIndex, which switches icons, counts and
 * click targets according to which services are open.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.FetalOrderIndexReq;
import com.daltalix.fhrinstruments.bean.response.FetalOrderIndex;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 胎心监护主页
 * 
 */
@EActivity
public class FetalMoniterIndexActivity extends TopBaseActivity {
	
	private int hospitalId;
	@ViewById RelativeLayout resultLayout;
	@ViewById RelativeLayout orderLayout;
	@ViewById TextView serviceTimeText;//监护时长
	@ViewById TextView realTimeCountText;//实时监护剩余次数
	@ViewById TextView descriptionText;//说明
	@ViewById TextView routineCountText;//常规监护剩余次数
	@ViewById ImageView realTimeIcon;//开通与未开通图标
	@ViewById ImageView routineIcon;//开通与未开通图标
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    Bundle extras = getIntent().getExtras();
	    // A missing key yields 0, and that 0 is then sent as the hospital id by requestIndex.
	    hospitalId = extras.getInt("hospitalId", 0);
	}
	
	@AfterViews
	void initView2(){
		setBackOn();
		setTopTitle("胎心监护");
		setRight(R.drawable.topbar_question, new HelpClickListener(FetalMoniterIndexActivity.this));

		// Sent only after the views are bound, because showOrderIndex writes into these view
		// fields once the response comes back.
		requestIndex();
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
		// Only the first element is used; an empty list leaves the layout's own defaults in place.
		if (!result.data.isEmpty()) {
			showOrderIndex((FetalOrderIndex) result.data.get(0));
		}
	}
	
	private void showOrderIndex(FetalOrderIndex data){

		// These defaults are written first; the routine branch below overwrites them when that
		// service is open.
		descriptionText.setText("自我监测，随时了解胎儿胎心");
		routineIcon.setImageResource(R.drawable.autonomy);

		// Set before the null check, so the order entry stays clickable even when data is null.
		orderLayout.setOnClickListener(new FetalActionClickListener(FetalMoniterIndexActivity.this, data));
		if (data != null) {
			resultLayout.setVisibility(View.VISIBLE);
			if (data.realTimeIsOpen) {
				String msg = serviceTimeText.getText().toString();
				// The layout's existing text becomes the second line; a serviceTime of "30 min"
				// shows as "30 min", a line break, then the old text.
				serviceTimeText.setText(data.serviceTime + "\n" + msg);
				realTimeIcon.setImageResource(R.drawable.actual_time);

				setCountText(realTimeCountText, data.realTimeLeftCount);

			} else {
				realTimeIcon.setImageResource(R.drawable.actual_time_grey);
				realTimeCountText.setText("暂未开通");
			}

			// Both the open flag and a positive count are needed; an open service with 0 left
			// keeps the defaults set above.
			if (data.routineIsOpen && data.routineLeftCount > 0) {
				routineIcon.setImageResource(R.drawable.common);

				descriptionText.setText("上传最近的监测数据，专业产科医生为你解答");

				setCountText(routineCountText, data.routineLeftCount);
			}
			resultLayout.setOnClickListener(new FetalActionClickListener(FetalMoniterIndexActivity.this, data));
		}
	}

	/**
	 * 设置剩余次数
	 */
	private void setCountText(TextView countText, int count) {
		// For count 3 the text is "医院服务剩余次数：3 次"; the prefix holds no digits, so indexOf finds the
		// count at 9 and the span covers positions 9 to 10.
		String countStr = count + "";
		String rs = String.format("医院服务剩余次数：%s 次", countStr);
		int startPos = rs.indexOf(countStr);
		int endPos = startPos + countStr.length();
		SpannableString spanString = new SpannableString(rs);
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.top_bg));
		spanString.setSpan(span, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countText.setText(spanString);
	}

	private void requestIndex() {
		UserInfo userInfo=MyApp_.getInstance().getUserInfo();
		// With no stored user the request is made with user id 0.
		int userId=userInfo==null? 0 :userInfo.id;
		FetalOrderIndexReq<FetalOrderIndex> orderRequest = new FetalOrderIndexReq<>(userId, hospitalId);
		// The type object from FetalOrderIndexType matches the FetalOrderIndex cast done in
		// onResult.
		orderRequest.requestInfo(false, true, false, false, false, new FetalOrderIndexType(FetalMoniterIndexActivity.this).getType());
	}
}
