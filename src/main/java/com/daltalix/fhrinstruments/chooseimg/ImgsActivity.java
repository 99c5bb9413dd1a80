/*
 * Shows one folder's images in a grid. Checked images collect as thumbnails in a strip, and
 * confirming sends the chosen paths as "files" to the screen named in "from", then finishes.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The images of one folder; checked ones gather in a strip. Confirming hands the chosen paths as
 * "files" to the screen named in "from" (its onNewIntent).
 */
public class ImgsActivity extends Activity implements View.OnClickListener {

	GridView gridView;
	ImageAdapter imageAdapter;
	LinearLayout selectedLayout;
	TextView selectedCountText;
	ArrayList<String> selectedPaths = new ArrayList<String>();
	HashMap<Integer, ImageView> selectedViews = new HashMap<Integer, ImageView>();
	int maxCount;
	Util util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photogrally);
		util = new Util(this);
		// Without a "size" extra, maxCount defaults to 4.
		maxCount = getIntent().getIntExtra("size", 4);
		FileTraversal folder = getIntent().getParcelableExtra("data");
		gridView = (GridView) findViewById(R.id.gridView1);
		selectedLayout = (LinearLayout) findViewById(R.id.selected_image_layout);
		selectedCountText = (TextView) findViewById(R.id.button3);
		// folder comes from the "data" extra, so a missing extra makes this line throw
		// NullPointerException.
		imageAdapter = new ImageAdapter(this, folder.files, new ItemCheckHandler(this));
		gridView.setAdapter(imageAdapter);
		selectedCountText.setOnClickListener(this);
	}

	ImageView createSelectedImageView(String path, int position, CheckBox checkBox) throws FileNotFoundException {
		// If Util returns no bitmap, this method returns null and adds no thumbnail, so callers
		// must check the result.
		Bitmap bitmap = util.getBitmapFromUri(Uri.fromFile(new File(path)), 100, 100);
		if (bitmap == null) {
			return null;
		}
		ImageView imageView = new ImageView(this);
		// The thumbnail is a square one sixth of the screen width; for example, a 1080-pixel-wide
		// screen gives 180 by 180.
		int size = getResources().getDisplayMetrics().widthPixels / 6;
		imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageBitmap(bitmap);
		// Tapping the thumbnail hands the path and the grid checkbox to a listener, which can undo
		// that selection.
		imageView.setOnClickListener(new RemoveSelectedClickListener(this, path, checkBox));
		return imageView;
	}

	@Override
	public void onClick(View v) {
		String from = getIntent().getStringExtra("from");
		if (from != null) {
			// from must be a class name that this package can resolve as a component.
			Intent intent = new Intent().setComponent(new ComponentName(this, from));
			// With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in the task is
			// brought to the front and receives the paths through onNewIntent instead of being
			// created again.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putStringArrayListExtra("files", selectedPaths);
			startActivity(intent);
		}
		// Finishes even when from is null, in which case no result is delivered.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter's bitmaps are recycled only after the activity is destroyed, once the grid
		// no longer draws them.
		imageAdapter.recycleBitmaps();
	}
}
