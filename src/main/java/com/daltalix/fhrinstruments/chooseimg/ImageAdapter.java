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

/**
 * Grid adapter over image paths. It keeps every inflated row in views and decoded thumbnails in
 * bitmaps, both indexed by position.
 */
public class ImageAdapter extends BaseAdapter
{
  Context context;
  ItemCheckListener listener;
  private int lastInflated = -1;
  Util loader;
  List<String> paths;
  List<View> views;
  public Bitmap[] bitmaps;

  public ImageAdapter(Context paramContext, List<String> paramList, ItemCheckListener paramItemCheckListener)
  {
    this.context = paramContext;
    this.paths = paramList;
    this.listener = paramItemCheckListener;
    // bitmaps is sized from the list at construction, so paths must not grow afterwards.
    this.bitmaps = new Bitmap[paramList.size()];
    this.loader = new Util(paramContext);
    this.views = new ArrayList();
  }

  @Override
  public int getCount()
  {
    return this.paths.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.paths.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localObject;
    ItemViewHolder itemViewHolder;
    // Each position is inflated once; later calls reuse the cached view.
    if (paramInt == this.lastInflated || paramInt <= this.lastInflated)
    {
      itemViewHolder = (ItemViewHolder)this.views.get(paramInt).getTag();
      localObject = this.views.get(paramInt);
    }
    else
    {
      this.lastInflated = paramInt;
      localObject = LayoutInflater.from(this.context).inflate(R.layout.adapter_photochoose_photo_item, null);
      itemViewHolder = new ItemViewHolder(this);
      itemViewHolder.thumbnail = ((ImageView)localObject.findViewById(R.id.photo_choose_thumbnail));
      itemViewHolder.checkBox = ((CheckBox)localObject.findViewById(R.id.photo_choose_photo_chbox));
      localObject.setTag(itemViewHolder);
      // The index in views equals the position only when new positions arrive in order 0, 1, 2, …
      // without gaps.
      this.views.add(localObject);
    }

    // A cached thumbnail is shown at once. Otherwise an async load fills bitmaps[position] through
    // the callback.
    if (this.bitmaps[paramInt] == null)
      this.loader.loadBitmap(itemViewHolder.thumbnail, new PositionBitmapCallback(this, paramInt), this.paths.get(paramInt));
    else
      itemViewHolder.thumbnail.setImageBitmap(this.bitmaps[paramInt]);

    // A new listener is made on each bind. It forwards the tap with this row's checkbox.
    localObject.setOnClickListener(new ItemClickListener(this, paramInt, itemViewHolder.checkBox));
    return localObject;
  }

  /**
   * Recycles every cached thumbnail. Call it only once the grid no longer shows them.
   */
  public void recycleBitmaps()
  {
    for (int i = 0; i < this.bitmaps.length; ++i)
      BitmapUtils.recycle(this.bitmaps[i]);
  }
}
