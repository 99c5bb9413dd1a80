/*
 * Adapter for choosing photos, where each item shows a thumbnail and a check box for one path.
 * Each position's view is inflated once and kept in views, so getView returns the cached view and
 * ignores convertView. Thumbnails are decoded asynchronously through Util, and
 * PositionBitmapCallback stores them in bitmaps so later calls reuse them. Clicks reach the
 * ItemCheckListener through ItemClickListener, and recycleBitmaps frees the cached bitmaps.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter
{
  Context context;
  ItemCheckListener listener;
  /**
   * Highest position inflated so far, or -1 before any. Positions at or below it are served from
   * views, whose list index must equal the position.
   */
  private int lastInflated = -1;
  Util loader;
  List<String> paths;
  List<View> views;
  public Bitmap[] bitmaps;

  public ImageAdapter(Context context, List<String> paths, ItemCheckListener listener)
  {
    this.context = context;
    this.paths = paths;
    this.listener = listener;
    this.bitmaps = new Bitmap[paths.size()];
    this.loader = new Util(context);
    this.views = new ArrayList();
  }

  @Override
  public int getCount()
  {
    return this.paths.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.paths.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    ItemViewHolder itemViewHolder;
    // Each position is inflated once; later calls reuse the cached view.
    if (position == this.lastInflated || position <= this.lastInflated)
    {
      itemViewHolder = (ItemViewHolder)this.views.get(position).getTag();
      view = this.views.get(position);
    }
    else
    {
      this.lastInflated = position;
      view = LayoutInflater.from(this.context).inflate(R.layout.adapter_photochoose_photo_item, null);
      itemViewHolder = new ItemViewHolder(this);
      itemViewHolder.thumbnail = ((ImageView)view.findViewById(R.id.photo_choose_thumbnail));
      itemViewHolder.checkBox = ((CheckBox)view.findViewById(R.id.photo_choose_photo_chbox));
      view.setTag(itemViewHolder);
      this.views.add(view);
    }

    // A null slot means the thumbnail is not decoded yet. PositionBitmapCallback fills the slot
    // when the load finishes, so later calls skip decoding.
    if (this.bitmaps[position] == null)
      this.loader.loadBitmap(itemViewHolder.thumbnail, new PositionBitmapCallback(this, position), this.paths.get(position));
    else
      itemViewHolder.thumbnail.setImageBitmap(this.bitmaps[position]);

    // A new listener is set on each call, so the click carries this position and its check box to
    // the listener.
    view.setOnClickListener(new ItemClickListener(this, position, itemViewHolder.checkBox));
    return view;
  }

  public void recycleBitmaps()
  {
    for (int i = 0; i < this.bitmaps.length; ++i)
      BitmapUtils.recycle(this.bitmaps[i]);
  }
}
