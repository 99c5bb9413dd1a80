// Stand-in for com.artifex.mupdfdemo.MuPDFActivity (the MuPDF viewer, a renderer that can't be had here): opened with
// ACTION_VIEW and the document's Uri, it shows the document's name and size instead of rendering its pages.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		Uri uri = getIntent().getData();
		if (uri == null) {
			view.setText("无法打开文件");
		} else {
			String path = uri.getPath() != null ? uri.getPath() : uri.toString();
			File file = new File(path);
			setTitle(file.getName());
			view.setText(file.exists() ? file.getName() + " (" + file.length() + " bytes)" : "无法打开文件: " + path);
		}
		setContentView(view);
	}
}
