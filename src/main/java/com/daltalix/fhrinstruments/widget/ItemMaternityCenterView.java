/*
 * Fills one row of a hospital list from a MaternityCenterItemInfo. The hospital picture is loaded
 * through the Universal Image Loader, with a hospital icon as the placeholder. The name, count,
 * times and price are written as text, and a recommendation badge is shown or removed. Its fields
 * are set by the ItemMaternityCenterView_ subclass after inflation, so setView needs an instance
 * from that subclass.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 产检中心Item
 */
@EViewGroup
public class ItemMaternityCenterView extends RelativeLayout {

    @ViewById
    ImageView recommendBadge;
    @ViewById
    ImageView hospitalImage;
    @ViewById
    TextView nameView, numsView, timesView, moneyView;

    public ItemMaternityCenterView(Context context) {
        super(context);
    }

    public void setView(MaternityCenterItemInfo info) {
        ImageLoader.getInstance().displayImage(info.hospital_image, hospitalImage, new DisplayImageOptions.Builder().cacheOnDisk(true)
                .cacheInMemory(true).showImageForEmptyUri(R.drawable.maternitycenter_icon_hospital).showImageOnFail(R.drawable.maternitycenter_icon_hospital).showImageOnLoading(R.drawable.maternitycenter_icon_hospital).build());

        nameView.setText(info.hospital_name);
        // Unit suffixes are appended here: 人 after the count and 元/次 after the price. For example,
        // money 200 shows as 200元/次.
        numsView.setText(info.nums + "人");
        timesView.setText(info.times);
        moneyView.setText(info.money + "元/次");
        if (info.is_recommend) {
            recommendBadge.setVisibility(VISIBLE);
        } else {
            recommendBadge.setVisibility(GONE);
        }

    }


}
