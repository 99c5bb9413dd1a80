/*
 * Shows one diary entry: text fields, a mood icon chosen from a numeric code, photos in a fixed
 * set of image slots, and delete and share icons. The icons' tags carry the entry's identity for
 * click listeners shared across rows. bindWithPrevious shows a group header only when the entry
 * starts a new group compared with the one before it, while bind always hides it. Fields are
 * assigned by the ItemMomDiary_ subclass after inflation.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemMomDiary extends LinearLayout {
    @ViewById
    TextView timeAgoView, contentView, addTimeView, groupView;
    @ViewById
    ImageView extraIcon, shareIcon;
    @ViewById
    ImageView moodImage;
    @ViewById
    MyLinearLayout imageContainer;
    @ViewById
    ImageView deleteIcon;
    @ViewById
    RelativeLayout groupHeader;

    public ItemMomDiary(Context context) {
        super(context);
    }

    public void bindWithPrevious(DiaryInfo diaryInfo, DiaryInfo previousInfo, int position) {
        addTimeView.setText(diaryInfo.addTime);
        timeAgoView.setText(diaryInfo.timeAgo);
        // Six leading spaces indent the first line of the content text.
        contentView.setText("      " + diaryInfo.content);
        // The delete tag packs id and position as "id;position", e.g. 42;3, so one shared listener
        // can tell which entry to delete and at which row. The share tag holds just the position.
        deleteIcon.setTag(diaryInfo.id + ";" + position);
        shareIcon.setTag(position);
        setMoodImg(diaryInfo);
        setImages(diaryInfo.imgUrl);
        groupView.setText(diaryInfo.group);
        if (previousInfo != null) {
            Logger.error("position" + position + "-----diaryInfo.group" + diaryInfo.group + "------------" + previousInfo.group);
        }
        // The first item (no previous) always gets a header; later items get one only when their
        // group differs. For groups A, A, B, rows 0 and 2 show headers. With a previous item,
        // diaryInfo.group must be non-null or equals throws.
        if (previousInfo == null || !diaryInfo.group.equals(previousInfo.group)) {
            groupHeader.setVisibility(VISIBLE);
        } else {
            groupHeader.setVisibility(GONE);
        }
    }

    private void setMoodImg(DiaryInfo diaryInfo) {
        // Codes 0 and 1 map to laughing, 4 to sad and 5 to angry. Every other value, such as 2 or
        // 3, falls back to smile.
        switch (diaryInfo.moodExpression) {
            case 0:
            case 1:
                moodImage.setImageResource(R.drawable.mood_laughing);
                break;
            case 4:
                moodImage.setImageResource(R.drawable.mood_sad);
                break;
            case 5:
                moodImage.setImageResource(R.drawable.mood_angry);
                break;
            default:
                moodImage.setImageResource(R.drawable.mood_smile);
                break;
        }
    }

    public void bind(DiaryInfo diaryInfo, int position) {
        addTimeView.setText(diaryInfo.addTime);
        timeAgoView.setText(diaryInfo.timeAgo);
        contentView.setText("      " + diaryInfo.content);
        setMoodImg(diaryInfo);
        deleteIcon.setTag(diaryInfo.id + ";" + position);
        shareIcon.setTag(position);
        setImages(diaryInfo.imgUrl);
        groupView.setText(diaryInfo.group);
        groupHeader.setVisibility(GONE);
    }

    public void setDelClcik(OnClickListener delClcik) {
        deleteIcon.setOnClickListener(delClcik);
    }

    public void setShareClcik(OnClickListener clickListener) {
        shareIcon.setOnClickListener(clickListener);
    }

    /**
     * The container's existing children act as a fixed pool of slots, and each must be an
     * ImageView for the cast. Slot i shows URL i if there is one and is removed otherwise: with 3
     * slots and 5 URLs only the first 3 show, and with 2 URLs the third is GONE. Each visible slot
     * gets a preview listener holding its index and the whole URL array.
     */
    public void setImages(final String[] imgUrls) {
        if (imgUrls == null || imgUrls.length == 0) {
            imageContainer.setVisibility(GONE);
        } else {
            imageContainer.setVisibility(VISIBLE);
            for (int i = 0; i < imageContainer.getChildCount(); i++) {
                ImageView imageView = (ImageView) imageContainer.getChildAt(i);
                if (i < imgUrls.length) {
                    imageView.setVisibility(VISIBLE);
                    loadImage(imgUrls[i], imageView);
                    imageView.setOnClickListener(new UMImagePreviewClickListener(this, i, imgUrls));
                } else {
                    imageView.setVisibility(GONE);
                }
            }
        }
        // Runs after the visibility and slot changes, so the container's measured size already
        // reflects the new photos before the next layout pass.
        measureView(imageContainer);
    }

    public void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
    }


    /**
     * For the width, getChildMeasureSpec with a zero parent spec gives EXACTLY for a fixed pixel
     * width, and an unconstrained spec for MATCH_PARENT or WRAP_CONTENT. The height is EXACTLY
     * when positive and unconstrained otherwise. Missing layout params default to MATCH_PARENT by
     * WRAP_CONTENT.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int w = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int h;
        int childHeight = layoutParams.height;
        if (childHeight > 0) {
            h = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        } else {
            h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(w, h);
    }
}
