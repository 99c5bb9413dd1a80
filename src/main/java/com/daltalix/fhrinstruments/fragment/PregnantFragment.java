/*
 * Collects pregnancy details for AddDataActivity by one of two paths. The user either picks an
 * expected due date, or taps the first step to reach a second step where the last period date,
 * period length and cycle length are entered and the due date is derived from them. On confirm the
 * entries are checked, the due date is stored in preferences under expectedInfo together with
 * isHasBaby 0, and finishOrNext either opens MainActivity_ for the liuliukan flow or passes the
 * data to host.sendRegist. Which path is active is decided by whether expectedDateView is GONE.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.AddDataActivity;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 孕妇基本信息
 */
public class PregnantFragment extends Fragment implements View.OnClickListener {

	LinearLayout firstStepLayout, secondStepLayout;
	TextView expectedDateView, lastPeriodView;
	EditText periodDaysInput, cycleLengthInput;

	Button confirmButton;
	AddDataActivity host;
	View rootView;

	private int dateYear, dateMonth, dateDay;
	// 是否为 liuliukan 流程
	private boolean isLiuliukanFlow;
	// 是否登记基本资料
	private boolean hasLoginData;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (AddDataActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pregnant, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getArguments must be non-null here, or these calls throw NullPointerException; a missing
		// key reads as false.
		isLiuliukanFlow = getArguments().getBoolean("liuliukan");
		hasLoginData = getArguments().getBoolean("loginSetData");

		firstStepLayout = (LinearLayout) rootView.findViewById(R.id.firstStep_ll);
		secondStepLayout = (LinearLayout) rootView.findViewById(R.id.secondStep_ll);
		expectedDateView = (TextView) rootView.findViewById(R.id.expected_date);
		lastPeriodView = (TextView) rootView.findViewById(R.id.last_period);
		periodDaysInput = (EditText) rootView.findViewById(R.id.period_days);
		cycleLengthInput = (EditText) rootView.findViewById(R.id.cycle_length);
		confirmButton = (Button) rootView.findViewById(R.id.confirm_btn);

		firstStepLayout.setOnClickListener(this);
		expectedDateView.setOnClickListener(this);
		lastPeriodView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// The label is 下一步 only outside the liuliukan flow, when loginSetData is true and the user
		// has a name and age; every other case shows 完成.
		if (isLiuliukanFlow) {
			confirmButton.setText("完成");
		} else {
			if (hasLoginData) {
				UserInfo user = MyApp_.getInstance().getUserInfo();
				if (user != null && user.hasNameAndAge()) {
					confirmButton.setText("下一步");
				} else {
					confirmButton.setText("完成");
				}
			} else {
				confirmButton.setText("完成");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expected_date:
			// The argument tells the host which field was tapped: 0 for the expected date, 1 for
			// the last period.
			host.showDatePicker(0);
			break;
		case R.id.last_period:
			host.showDatePicker(1);
			break;

		case R.id.confirm_btn:
            // expectedDateView is GONE only after firstStep_ll was tapped, so this branch is the
            // last-period path.
            if (expectedDateView.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(lastPeriodView.getText().toString().trim())) {
                    MyApp_.getInstance().showToast("请选择末次月经的时间");
                    // break leaves the whole switch, so nothing is stored when a check fails.
                    break;
                }

                // Both day counts are optional and are checked only when entered; for example, 1
                // or 21 is rejected for period days, while 2 and 20 pass.
                if (!TextUtils.isEmpty(periodDaysInput.getText().toString())) {
                    int menstrual_days = DensityUtil.parseInt(periodDaysInput.getText().toString());
                    if (menstrual_days < 2 || menstrual_days > 20) {
                        MyApp_.getInstance().showToast("合法月经经期天数为2-20天");
                        break;
                    }
                }

                if (!TextUtils.isEmpty(cycleLengthInput.getText().toString())) {
                    int menstrual = DensityUtil.parseInt(cycleLengthInput.getText().toString());
                    // The range is inclusive, so 20 and 36 pass and 19 or 37 is rejected.
                    if (menstrual < 20 || menstrual > 36) {
                        MyApp_.getInstance().showToast("合法月经周期天数为20-36天");
                        break;
                    }
                }

                // calculateDueDate returns null when the text does not parse as yyyy-MM-dd, and
                // that null is what gets stored.
                String dueDate = calculateDueDate(lastPeriodView.getText().toString());
                PrefsUtils.putString(host, "expectedInfo", dueDate);
                PrefsUtils.putInt(getActivity(), "isHasBaby", 0);

                finishOrNext();
            } else {
                if (TextUtils.isEmpty(expectedDateView.getText().toString())) {
                    MyApp_.getInstance().showToast("您还未选择预产期");
                    break;
                }

                // The picked text is stored as-is, without date parsing; unlike the last-period
                // check, it is not trimmed before the empty test.
                PrefsUtils.putString(host, "expectedInfo", expectedDateView.getText().toString());
                PrefsUtils.putInt(getActivity(), "isHasBaby", 0);

                finishOrNext();
            }

			break;
		case R.id.firstStep_ll:
			// This switches to the last-period path; no code in this class turns it back, and
			// confirm and saveAndReturn both branch on this visibility.
			expectedDateView.setVisibility(View.GONE);
			firstStepLayout.setVisibility(View.GONE);
			secondStepLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void finishOrNext() {
        if (isLiuliukanFlow) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("liuliukan", true);
            startActivity(new Intent(getActivity(), MainActivity_.class).putExtras(bundle));
            getActivity().finish();
        }

        else {
            if (hasLoginData) {
                saveAndReturn(hasLoginData);
            } else {
                saveAndReturn(hasLoginData);
            }
        }
    }

	public void saveAndReturn(boolean hasLoginSetFamilyInfo) {
		// This mirrors the confirm branch: the longer call sends an empty due date with the raw
		// last-period inputs, and the shorter call sends only the chosen due date.
		if (expectedDateView.getVisibility() == View.GONE) {
            host.sendRegist("", lastPeriodView.getText().toString(),
                    periodDaysInput.getText().toString(), cycleLengthInput.getText().toString(), hasLoginSetFamilyInfo);
        } else {
            host.sendRegist(expectedDateView.getText().toString(), hasLoginSetFamilyInfo);
        }

	}

	/**
	 * 计算预产期
	 */
	public static String calculateDueDate(String date) {

		String dueDate = null;

		try {
			// 设置开始日期
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// format.parse throws on text that does not match yyyy-MM-dd; after parsing,
			// Calendar.add carries the extra days over into later months and years as needed.
			Date startDate = format.parse(date);
			// 获取日历实例
			Calendar calendar = Calendar.getInstance();
			// 设置起始日期
			calendar.setTime(startDate);
			// 末次月经的280天后即为预产期
			calendar.add(Calendar.DAY_OF_MONTH, 280);
			// 转化到字符串
			return DateUtil.formatCalendar(calendar);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This is reached only when parsing or formatting threw, so the result is null.
		return dueDate;
	}


	public void setExpectedDate(String expectedDate){
		expectedDateView.setText(expectedDate);
	}

	public void setLastPeriodDate(String dateText, int year, int month, int day) {
		// Only the text is displayed; the year, month and day are kept in fields alongside it.
		lastPeriodView.setText(dateText);
        this.dateYear = year;
        this.dateMonth = month;
        this.dateDay = day;
	}
}
