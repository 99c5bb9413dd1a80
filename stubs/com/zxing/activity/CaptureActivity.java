// Stand-in for com.zxing.activity.CaptureActivity (the QR scan screen; its camera can't be had here): the scanned text
// is typed into the field (prefilled from the system property "zxing.scan.result" when set) and returned as the
// String extra "result". With the extra needStartActivity=true it opens the electrocardio device list with that
// "result" instead. The extra "title" names the screen.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

	public static final String RESULT_PROPERTY = "zxing.scan.result";
	static final String DEVICE_LIST_ACTIVITY = "com.daltalix.fhrinstruments.hospital.activity.ElectrocardioDeviceListActivity_";

	private EditText resultInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		resultInput = new EditText(this);
		resultInput.setId(android.R.id.input);
		resultInput.setText(System.getProperty(RESULT_PROPERTY, ""));
		Button confirm = new Button(this);
		confirm.setId(android.R.id.button1);
		confirm.setText("确定");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onScanned(resultInput.getText().toString().trim());
			}
		});
		layout.addView(resultInput);
		layout.addView(confirm);
		setContentView(layout);
	}

	void onScanned(String result) {
		if (TextUtils.isEmpty(result)) {
			return;
		}
		if (getIntent().getBooleanExtra("needStartActivity", false)) {
			startActivity(new Intent().setClassName(this, DEVICE_LIST_ACTIVITY).putExtra("result", result));
		} else {
			setResult(RESULT_OK, new Intent().putExtra("result", result));
		}
		finish();
	}
}
