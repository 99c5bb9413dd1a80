/*
 * Shows detection report records (EletronicInfo) in a ListView. It inflates
 * item_listview_electronic_report once per row and caches the row's views in an
 * ElectronicViewHolder stored as the row's tag. Each bind sets the result, a shortened test time
 * and the doctor's advice, then shows up to two report images loaded through Universal Image
 * Loader from the semicolon-separated URL field. The caller's list is kept by reference;
 * updateData and removeItem change it in place and refresh the list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
/**
 * 检测报告adapter
 */


public class ElectronicReportAdapter extends BaseAdapter {

    private List<EletronicInfo> items;
    private Context context;

    public ElectronicReportAdapter(Context context, List<EletronicInfo> list) {
        this.context = context;
        this.items = list;
        if (this.items == null) {
            ArrayList<EletronicInfo> arrayList = new ArrayList<>();
            this.items = arrayList;
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();

    }

    @Override
    public Object getItem(int position) {
        return getInfo(position);
    }

    public EletronicInfo getInfo(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ElectronicViewHolder holder;
        if (convertView == null) {
            holder = new ElectronicViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_electronic_report, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
            holder.resultText = (TextView) convertView.findViewById(R.id.textview_result);
            holder.timeText = (TextView) convertView.findViewById(R.id.textview_time);
            holder.extraText = (TextView) convertView.findViewById(R.id.textview_extra);
            holder.adviceText = (TextView) convertView.findViewById(R.id.textview_advice);
            holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.report_image_layout);
            convertView.setTag(holder);
        } else {
            holder = (ElectronicViewHolder) convertView.getTag();
        }

        final EletronicInfo info = getInfo(position);
        String resultContent = info.getResultContent();
        holder.resultText.setText(resultContent);
        String time = info.getTestTime();
        // A value longer than 9 characters is cut before its last space, e.g. "aaaa bbbb cc"
        // becomes "aaaa bbbb". Shorter values, and values without a space, are shown whole.
        if (!TextUtils.isEmpty(time)&&time.length()>9&&time.lastIndexOf(" ")>=0){
            time=time.substring(0,time.lastIndexOf(" "));
        }
        holder.timeText.setText(time);
        holder.adviceText.setText(info.doctorAdvice);
        //先隐藏,后显示
        holder.imageContainer.getChildAt(1).setVisibility(View.GONE);
        holder.imageContainer.getChildAt(2).setVisibility(View.GONE);
        int count = 0;
        String imgUlrs[] = null;
        // Splitting on ";" drops trailing empty pieces, so a value such as ";" yields an empty
        // array and shows no image, which the length check below handles.
        if (!TextUtils.isEmpty(info.getResultImgUrl())) {
            imgUlrs = info.getResultImgUrl().split(";");
        }
        if ( imgUlrs!= null && imgUlrs.length > 0) {
            // At most two images fit, because only children 1 and 2 are image slots: "a;b;c" gives
            // count 2 and shows a and b, while "a" gives count 1 and leaves child 2 hidden.
            if (imgUlrs.length > 2) {
                count = 2;
            } else {
                count = imgUlrs.length;
            }
            //图片从第二个子视图开始
            for (int i = 0; i < count; i++) {
                ImageView imageView = (ImageView) holder.imageContainer.getChildAt(i + 1);
                imageView.setVisibility(View.VISIBLE);
                // Each image is cached in memory and on disk, downsampled by a power of two and
                // decoded as RGB_565. The same drawable is shown while loading, on failure and for
                // an empty URI.
                ImageLoader.getInstance().displayImage(imgUlrs[i], imageView,
                        new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageForEmptyUri(R.drawable.img_loading_icon_middle)
                        .showImageOnFail(R.drawable.img_loading_icon_middle)
                        .showImageOnLoading(R.drawable.img_loading_icon_middle).build());
            }
        }

        holder.rootLayout.setBackgroundResource(R.drawable.logo_center_button);

        return convertView;
    }

    /**
     * refresh true clears the list first and false appends; data must not be null.
     */
    public void updateData(List<EletronicInfo> data, boolean refresh) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (refresh) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Later items shift down one position after the removal.
     */
    public void removeItem(int deletePos) {
        if (items != null) {
            items.remove(deletePos);
            notifyDataSetChanged();
        }
    }
}
