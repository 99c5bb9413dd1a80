/*
 * Row with an avatar, name, title, hospital, major and one action button, used for two kinds of
 * entries: a collected doctor and a channel. Each setViews overload loads the avatar with a fixed
 * fallback and sets the button's text and background from the item's flag. The Channel form hides
 * title and major and shows the channel description in the hospital view. The button's tag and
 * click listener are set separately by the caller.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_CollectionDoc_View extends RelativeLayout {

    @ViewById
    public TextView hospitalText;

    @ViewById
    public TextView nameText;

    @ViewById
    public TextView titleText;

    @ViewById
    public TextView majorText;

    @ViewById
    CircleImageView avatar;

    @ViewById
    public TextView actionButton;

    public Item_CollectionDoc_View(Context context) {
        super(context);
    }

    /**
     * The same female avatar serves as the placeholder for loading, failure and an empty URL; the
     * image is cached in memory and on disk.
     */
    public void setViews(CollectionDocInfo collection) {
        ImageLoader.getInstance().displayImage(collection.img, avatar,
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.avatar_female)
                .showImageOnFail(R.drawable.avatar_female).showImageOnLoading(R.drawable.avatar_female)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());
        nameText.setText(collection.name);
        titleText.setText(collection.title);
        hospitalText.setText(collection.hospital);
        majorText.setText(collection.major);
        // isCollection false shows the add text with the bt_doit background; true shows the
        // already-collected text with bt_already.
        if (!collection.isCollection) {
            actionButton.setText(getResources().getString(R.string.collection_add));
            actionButton.setBackgroundResource(R.drawable.bt_doit);
        } else {
            actionButton.setText(getResources().getString(R.string.collection_hava));
            actionButton.setBackgroundResource(R.drawable.bt_already);
        }
    }

    public void setViews(Channel collection) {
        ImageLoader.getInstance().displayImage(collection.imgUrl, avatar,
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.avatar_female).showImageOnFail(R.drawable.avatar_female)
                .showImageOnLoading(R.drawable.avatar_female).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        nameText.setText(collection.name);
        // The channel form has no title or major, so both are hidden with GONE, and the hospital
        // view carries the channel description instead.
        titleText.setVisibility(View.GONE);
        hospitalText.setText(collection.channelDesc);
        majorText.setVisibility(View.GONE);
        // The button follows the same rule as the doctor form, but uses the channel strings and
        // reads isSubscribe.
        if (!collection.isSubscribe) {
            actionButton.setText(getResources().getString(R.string.channel_add));
            actionButton.setBackgroundResource(R.drawable.bt_doit);
        } else {
            actionButton.setText(getResources().getString(R.string.channel_hava));
            actionButton.setBackgroundResource(R.drawable.bt_already);
        }
    }

    /**
     * The followType string is stored on the button rather than on the row, so the listener set by
     * setMyOnClickListener can read it from the clicked view.
     */
    public void setTagForTv(String followType) {
        actionButton.setTag(followType);
    }

    public void setMyOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
