/*
 * Adapts a list of FileTraversal folders to rows that show the folder name, its file count and a
 * thumbnail of its first file. Thumbnails are cached in bitmaps by position; a cache miss asks
 * Util to load the image with a callback bound to this adapter and that position.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import java.io.File;
import java.util.List;

/**
 * One row per image folder: the first image, the folder name and its image count.
 */
public class FolderAdapter extends BaseAdapter {

	Context context;
	List<FileTraversal> folders;
	Util loader;
	public Bitmap[] bitmaps;

	public FolderAdapter(Context context, List<FileTraversal> folders) {
		this.context = context;
		this.folders = folders;
		// Sized to the folder count at construction, with one slot per position.
		this.bitmaps = new Bitmap[folders.size()];
		this.loader = new Util(context);
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its holder is stored as a tag; a recycled row reuses the
		// holder instead of looking the views up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.imgfile_adapter, parent, false);
			holder = new ViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.filephoto_imgview);
			holder.firstText = (TextView) convertView.findViewById(R.id.filephoto_name);
			holder.secondText = (TextView) convertView.findViewById(R.id.filephoto_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FileTraversal folder = folders.get(position);
		// Shows only the last path segment; for example, a path ending in DCIM/Camera shows
		// Camera.
		holder.firstText.setText(new File(folder.path).getName());
		holder.secondText.setText(folder.files.size() + "");
		// folder.files.get(0) requires at least one file; an empty folder would throw
		// IndexOutOfBoundsException here.
		if (bitmaps[position] == null) {
			loader.loadBitmap(holder.imageView, new ArrayBitmapCallback(this, position), folder.files.get(0));
		} else {
			holder.imageView.setImageBitmap(bitmaps[position]);
		}
		return convertView;
	}
}
