/*
 * Shows a dialog for entering a file name, docked to the bottom at full display width and
 * prefilled from DensityUtil.getFileName. onCreate sets the layout, sizes the window, binds the
 * views and gives the OK and cancel buttons listener objects that receive this dialog. The back
 * key and outside touches do not close it. cancel hides the soft keyboard before closing.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;

public class SaveFileDialog extends Dialog{
	/**
	 * Null until onCreate runs. cancel() uses it, so the dialog must have been created before
	 * cancel is called.
	 */
	InputMethodManager inputMethodManager = null;
	SaveFileCallback callback;
	TextView okView,cancelView;
	EditText inputText;
	
	public SaveFileDialog(Context context) {
		super(context,R.style.dialog_style);
	}
	
	public SaveFileDialog(Context context, SaveFileCallback callback){
		this(context);
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_file_dialog);
		setupWindow();
		inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		inputText = (EditText) findViewById(R.id.inputText);
		okView = (TextView) findViewById(R.id.button_ok);
		cancelView = (TextView) findViewById(R.id.button_cancel);
		inputText.setText(DensityUtil.getFileName());
		okView.setOnClickListener(new SaveFileConfirmListener(this));
		cancelView.setOnClickListener(new SaveFileCancelListener(this));
	}
	
	/**重置为默认文件名**/
	public void resetText(){
		// inputText is bound in onCreate, so this call needs the dialog to have been created.
		inputText.setText(DensityUtil.getFileName());
	}
	
	
	@Override
	public void cancel() {
		// Hides the keyboard before super.cancel() while the input still has its window token.
		inputMethodManager.hideSoftInputFromWindow(inputText.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		super.cancel();
	}
	

	/**
	 * Called from onCreate after setContentView. It stretches the window to the display width and
	 * pins it to the bottom edge.
	 */
	public void setupWindow(){
		Display d = getWindow().getWindowManager().getDefaultDisplay();
	    WindowManager.LayoutParams p = getWindow().getAttributes();
	    p.width = d.getWidth(); 
	    p.gravity = Gravity.BOTTOM;
	    getWindow().setAttributes(p);
	}
	
}
