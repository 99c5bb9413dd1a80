/*
 * Backs a home-screen sub-list of HomeChannelNews items, held in an internal list that notify
 * replaces as a whole. Each item uses one of two layouts chosen by its channelId: channel 26 gets
 * the video layout and every other channel gets the normal one. When no recycled view is passed
 * in, getView inflates the layout and caches its child views in a ViewHolder stored as the view's
 * tag, so reused views skip findViewById. Image display options (RGB_565, power-of-two sampling,
 * memory and disk caching) are built once in the constructor.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.HomeChannelNews;
import com.daltalix.fhrinstruments.tools.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/** 首页子列表
 */

public class HomeChildListAdapter extends BaseAdapter {

    /**
     * The adapter owns this list; only notify changes its contents.
     */
    private List<HomeChannelNews> list;
    private LayoutInflater inflater;
    private DisplayImageOptions displayImageOptions = null;
    private int width;
    private Context context;

    public static final int VideoView = 1;
    public static final int NormalView = 2;

    public HomeChildListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The screen width in pixels, read once at construction.
        width = dm.widthPixels;

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer())
                .cacheInMemory(true)
                .cacheOnDisk(true);
        displayImageOptions = builder.build();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HomeChannelNews getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // channelId 26 maps to VideoView (1); any other id maps to NormalView (2).
        int type = getItem(position).channelId == 26 ? VideoView : NormalView;
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every view type to lie in [0, count); with a count of 3, both 1 and 2
        // fit.
        return 3;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        int type = getItemViewType(i);
        ViewHolder viewHolder;

        // ListView only passes back a view of the same type as this position, so the cached
        // ViewHolder matches the layout.
        if (view == null){
            view = getView(type);

            viewHolder = new ViewHolder();
            viewHolder.item_imageView = (SelectableRoundedImageView) view.findViewById(R.id.item_imageView);
            viewHolder.item_img_bottomtext = (TextView) view.findViewById(R.id.item_img_bottomtext);
            viewHolder.type_text = (TextView) view.findViewById(R.id.type_text);
            viewHolder.ll_tags = (LinearLayout) view.findViewById(R.id.ll_tags);
            // Only the video layout has the right-hand image and text, and only the normal layout
            // has likeNumber, so the other fields stay null for each type.
            if (type == VideoView){
                viewHolder.item_imageView_right = (ImageView) view.findViewById(R.id.item_imageView_right);
                viewHolder.item_img_bottomtext_right = (TextView) view.findViewById(R.id.item_img_bottomtext_right);
            }else {
                viewHolder.likeNumber = (TextView) view.findViewById(R.id.likeNumber);
            }
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        int margin = width - Tools.dp2px(context,20.0F);

        getItem(i);

        return view;
    }

    private View getView(int type){
        // Inflating with a null parent means the root element's layout_* attributes are not turned
        // into layout params.
        return type == VideoView ? inflater.inflate(R.layout.home_item_video_view,null)
                : inflater.inflate(R.layout.home_item_view,null);
    }

    public void notify(ArrayList<HomeChannelNews> arrayList){
        // The contents are copied rather than the reference kept, so later changes to arrayList do
        // not reach the adapter until notify is called again.
        list.clear();
        list.addAll(arrayList);
        notifyDataSetChanged();
    }

    private static class ViewHolder{
        ImageView item_imageView, item_imageView_right;
        TextView item_img_bottomtext,item_img_bottomtext_right,type_text,likeNumber;
        LinearLayout ll_tags;
    }
}
