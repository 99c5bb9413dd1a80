/*
 * Base for dialogs that fill the screen width and sit at the bottom of the window. Subclasses
 * supply the layout through getLayoutId, which onCreate uses before it widens the window. The
 * default style is DialogStyleTop.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.daltalix.fhrinstruments.R;

public abstract class BaseDialog extends Dialog {
	public BaseDialog(Context context, int style) {
		super(context, style);
	}

	public BaseDialog(Context context) {
		this(context, R.style.DialogStyleTop);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The subclass layout is set first, then the window width is changed, so subclasses
		// calling super.onCreate can find their views right after it.
		setContentView(getLayoutId());
		setDialogWidth();
	}

	public abstract int getLayoutId();

	public void setDialogWidth() {
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Takes the full display width in pixels and anchors the window to the bottom edge.
		p.width = d.getWidth();
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p);
	}
}
