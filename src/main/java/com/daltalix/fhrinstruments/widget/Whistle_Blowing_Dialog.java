/*
 * A full-width dialog at the bottom of the screen with a whistle_blowing row and a cancel row. The
 * whistle_blowing row passes its view to the LeaveMyDialogListener given to the constructor and
 * leaves the dialog open, so the caller decides when to close it. The cancel row only cancels.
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

public class Whistle_Blowing_Dialog extends Dialog implements View.OnClickListener{
	private LeaveMyDialogListener listener;
	RelativeLayout whistle_blowing,cancel;
	
	public Whistle_Blowing_Dialog(Context context,LeaveMyDialogListener listener) {
		super(context,R.style.myDialogAnimation);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_whistle_blowing);
		windowDeploy();
		whistle_blowing = (RelativeLayout) findViewById(R.id.whistle_blowing);
		cancel = (RelativeLayout) findViewById(R.id.cancel);
		whistle_blowing.setOnClickListener(this);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}
	// 设置窗口显示

	public void windowDeploy() {
		// Stretches the window to the display width and anchors it at the bottom of the screen.
		Display displays = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		wlp.width = displays.getWidth();
		wlp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wlp);
	}
	
	public interface LeaveMyDialogListener {
		public void onClick(View view);
	}

	/**
	 * Forwards clicks from the whistle_blowing row, the only view this handler is attached to.
	 */
	@Override
	public void onClick(View v) {
		listener.onClick(v);	
	}
	 
}
