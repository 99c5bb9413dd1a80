/*
 * A full-width dialog at the bottom of the screen with three choice rows (rubbish, sensitivity and
 * obscenity) plus a cancel row. All three choice rows share this dialog's onClick, which passes
 * the tapped view to the listener, so the listener can tell the rows apart by view id. The dialog
 * stays open after a choice; only the cancel row cancels it.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;

public class Whistle_Blowing_Dialog2 extends Dialog implements View.OnClickListener{
	private LeaveMyDialogListener listener;
	RelativeLayout rubbish,sensitivity,obscenity,cancel;
	
	public Whistle_Blowing_Dialog2(Context context,LeaveMyDialogListener listener) {
		super(context,R.style.myDialogAnimation);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_whistle_blowing2);
		windowDeploy();
		rubbish = (RelativeLayout) findViewById(R.id.rubbish);
		sensitivity = (RelativeLayout) findViewById(R.id.sensitivity);
		obscenity = (RelativeLayout) findViewById(R.id.obscenity);
		cancel = (RelativeLayout) findViewById(R.id.cancel);
		rubbish.setOnClickListener(this);
		sensitivity.setOnClickListener(this);
		obscenity.setOnClickListener(this);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}
	// 设置窗口显示

	public void windowDeploy() {
		// Widens the window to the display width and pins it to the bottom edge.
		Display displays = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		wlp.width = displays.getWidth();
		wlp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wlp);
	}
	
	public interface LeaveMyDialogListener {
		public void onClick(View view);
	}

	@Override
	public void onClick(View v) {
		// The listener from the constructor is called for every choice row, never for cancel.
		listener.onClick(v);	
	}
	 
    
}
