/*
 * One row of a urine test result. bindItem sets the title, shows a "-" value as the fixed negative
 * label, and picks the reference hint and the highlight colour from the numeric item id. The text
 * views are bound in UrineItemView_, so rows come from its build method.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *	@describtion 尿常规结果列表item
 */
@EViewGroup(R.layout.urine_result_item)
public class UrineItemView extends LinearLayout{
	@ViewById
	TextView titleView,valueView,hintView;
	
	public UrineItemView(Context context) {
		super(context);
	}
	
	/**
	 * @param id:sg : ph等
	 */
	public void bindItem(String title,String value,int id){
		try {
			titleView.setText(title);
			if (value.equals("-")) {
				valueView.setText("阴性");
			} else {
				valueView.setText(value);
			}
			valueView.setTextColor(getResources().getColor(R.color.urine_value_color));
			/**以下为高亮处理**/
			/**只有阴阳性的项**/
			if (id >= 0 && id <=3 || id >= 5 && id <= 7 || id == 9){
				if (!value.equals("-")) {
					valueView.setTextColor(getResources().getColor(R.color.common_pink));
				} 
				hintView.setText("阴性");
			}else if (id == 4){
				if (!TextUtils.isEmpty(value) && !"-".equals(value)){
					valueView.setTextColor(getResources().getColor(R.color.common_pink));
				}
				hintView.setText("阴性");
				/**ph值**/
			}
			else if (id == 8){
				if (!TextUtils.isEmpty(value) && !"/".equals(value) && !"--".equals(value)){
					// Values below 5 or above 8.5 turn pink, for example 4.5 or 9.0, while the
					// bounds themselves do not. A non-numeric value throws, and the catch below
					// leaves the hint unset.
					if (Double.parseDouble(value) < 5 || Double.parseDouble(value) > 8.5){
						valueView.setTextColor(getResources().getColor(R.color.common_pink));
					}
				}
				hintView.setText("5~8.5");
				/**比重**/
			}else if (id == 10){
				if (!TextUtils.isEmpty(value) && !"/".equals(value) && !"--".equals(value)){
					// The range is inclusive. For example, 1.035 turns pink and 1.030 does not.
					if (Double.parseDouble(value) < 1 || Double.parseDouble(value) > 1.030){
						valueView.setTextColor(getResources().getColor(R.color.common_pink));
					}
				}
				hintView.setText("1.000~1.030");
			}
			/**无检测时恢复默认颜色**/
			if ("--".equals(value)){
				// Runs last, so a "--" value ends in the default colour whatever branch ran,
				// undoing the pink that ids 0–3, 5–7 and 9 set for it.
				valueView.setTextColor(getResources().getColor(R.color.urine_value_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
