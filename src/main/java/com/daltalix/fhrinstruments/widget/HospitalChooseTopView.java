/*
 * A header for choosing a hospital, showing a city name, a hospital title, a hospital name and a
 * choose-other link. setHospital fills the name and id from a chosen item or a plain string, and
 * getId and getName read them back.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HospitalChooseTopView extends LinearLayout
{

	@ViewById
	TextView cityNameView;
	@ViewById
	TextView chooseOtherView;
	@ViewById
	TextView hiddenView;
	@ViewById
	TextView hospitalNameView;
	@ViewById
	TextView hospitalTitleView;
	private int hospitalId;

	public HospitalChooseTopView(Context context)
	{
		super(context);
	}

	public void setCityName(String s)
	{
		cityNameView.setText(s);
	}

	public void setChooseOhterListener(View.OnClickListener listener)
	{
		chooseOtherView.setOnClickListener(listener);
		hospitalNameView.setOnClickListener(listener);
	}

	public void setChooseOtherText(String s)
	{
		chooseOtherView.setText(s);
	}

	public void setHospitalTitle(String s)
	{
		hospitalTitleView.setText(s);
	}

	public void setHospitalName(String s)
	{
		hospitalNameView.setText(s);
	}

	public void setHospital(ChooseInterface choose, String s)
	{
		// When both are given, the name from choose wins because it is set second: s of "A" with a
		// choice named "B" leaves "B" shown, along with the choice's id. A string alone changes
		// the name but keeps the old id.
		if (choose != null || s != null)
		{
			if (s != null)
			{
				setHospitalName(s);
			}
			if (choose != null)
			{
				setHospitalName(choose.getName());
				setHospitalId(choose.getId());
			}
		}
	}

	public void setHospitalId(int i)
	{
		hospitalId = i;
	}

	/**
	 * Returns the stored hospital id, which is 0 until set, instead of the view id.
	 */
	@Override
	public int getId()
	{
		return hospitalId;
	}

	public String getName()
	{
		return hospitalNameView.getText().toString();
	}

	public void hideHospitalFields(boolean flag)
	{
		if (flag)
		{
			hiddenView.setVisibility(View.GONE);
			hospitalNameView.setVisibility(View.GONE);
		}
	}
}
