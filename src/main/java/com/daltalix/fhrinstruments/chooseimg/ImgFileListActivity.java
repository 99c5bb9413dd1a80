package com.daltalix.fhrinstruments.chooseimg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;

import java.util.List;

/**
 * Picks an image folder; the folder's images open in ImgsActivity, which gets this screen's
 * extras ("size" free slots, "from" the screen that gets the chosen files).
 */
public class ImgFileListActivity extends Activity implements AdapterView.OnItemClickListener {

	ListView listView;
	List<FileTraversal> folders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imgfile_list);
		listView = (ListView) findViewById(R.id.listView1);
		folders = new Util(this).localImgFileList();
		listView.setAdapter(new FolderAdapter(this, folders));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImgsActivity.class);
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		intent.putExtra("data", folders.get(position));
		startActivity(intent);
		finish();
	}
}
