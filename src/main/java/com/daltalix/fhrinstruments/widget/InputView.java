/*
 * A labeled text field made of a title and an EditText, with setters for the label, the text, the
 * input type and the allowed characters, and getText to read what was typed.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class InputView extends LinearLayout
{

	@ViewById
	EditText editView;
	@ViewById
	TextView titleView;

	public InputView(Context context)
	{
		super(context);
	}

	public void setTitleName(String s)
	{
		titleView.setText(s);
	}

	public void setInputType(int i)
	{
		editView.setInputType(i);
	}

	public String getText()
	{
		return editView.getText().toString();
	}

	public void setEditText(String s)
	{
		editView.setText(s);
	}

	public void setEditDigits(String s)
	{
		// Limits typed input to the characters in s; for example, "0123456789" allows digits only.
		editView.setKeyListener(DigitsKeyListener.getInstance(s));
	}

}
