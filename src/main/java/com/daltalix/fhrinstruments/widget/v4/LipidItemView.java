/*
 * One row of a blood lipid form, with a name, a subtitle, a result text and an input button.
 * setItemType chooses the labels for types 1 to 5 and resets the result to "0". setView writes a
 * result and picks its color, and getResult, getResultDouble and hasValue read it back from the
 * text view. setOnClickListener hands the listener to all four children.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class LipidItemView extends LinearLayout {
	@ViewById
	TextView nameView;
	@ViewById
	TextView subtitleView;
	@ViewById
	TextView resultView;
	@ViewById
	Button inputButton;
	
	public LipidItemView(Context context) {
		super(context);
	}

	public LipidItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LipidItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setItemType(int type){
		this.setTag(type);
		
		String name = "";
		String subtitle = "";
		// Types outside 1 to 5 leave the name and subtitle empty; type 3 also underlines the name.
		switch (type) {
		case 1:
			name ="CHOL";
			subtitle = "(胆固醇)";
			break;
		case 2:
			name ="TRIG";
			subtitle = "(甘油三酯)";
			break;
		case 3:
			name ="CHOL";
			subtitle = "HDL";
			nameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			nameView.getPaint().setAntiAlias(true);
			break;
		case 4:
			name ="LDL";
			subtitle = "(低密度脂蛋白)";
			break;
		case 5:
			name ="HDL";
			subtitle = "(高密度脂蛋白)";
			break;
		}
		
		nameView.setText(name);
		subtitleView.setText(subtitle);
		
		setView("0");
		
	}
	
	public double getResultDouble() {
		double fResult = -2;
		// Gives -1 when the text is a suffix of "--" (such as "--", "-" or empty). Otherwise "<"
		// and ">" are stripped, so "<0.5" gives 0.5, and text that still fails to parse keeps -2.
		if("--".endsWith(getResult())) {
			fResult = -1;
		} else {
			try {
				fResult = Double.parseDouble(getResult().replaceAll("<", "").replaceAll(">", ""));
		     } catch (NumberFormatException e) {
		     }
		}
		return fResult;
	}
	
	public String getResult() {
		return resultView.getText().toString();
	}
	
	public boolean hasValue() {
		// False only for the exact strings "--", "0" and "0.00"; any other text, including "0.0"
		// or "NA", returns true.
		return !("--".equals(getResult()) || "0".equals(getResult()) || "0.00".equals(getResult())); 
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// One ItemClickListener, built from this view and l, is set on all four children, so none
		// of them gets l directly.
		ItemClickListener itemClick = new ItemClickListener(this, l);
		inputButton.setOnClickListener(itemClick);
		nameView.setOnClickListener(itemClick);
		subtitleView.setOnClickListener(itemClick);
		resultView.setOnClickListener(itemClick);
	}
	
	public void setInputVisable(int visable){
		inputButton.setVisibility(visable);
	}
	
	public void setView(String result){
		
		resultView.setText(result);
		
		// The zero forms and "NA" are shown in text_gray_2; any other text is shown in
		// text_gray_15.
		if("0.00".equals(result) || "0.0".equals(result) || "0".equals(result) || "NA".equals(result)){
			resultView.setTextColor(getResources().getColor(R.color.text_gray_2));
		} else {
			resultView.setTextColor(getResources().getColor(R.color.text_gray_15));
		}
	}
	
}
