/*
 * The doctor-side message bubble in an advisory detail list. It extends Item_Adviroy_Detail_View
 * and supplies its own image, voice and avatar views, reports that it is not on the user side, and
 * fills the name, content, avatar and either a voice control or an attached picture. The view
 * fields come from the generated subclass, so every setter needs the layout inflated first.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Adviroy_Detail_DoctorView extends Item_Adviroy_Detail_View {

    @ViewById
    TextView titleText;

    @ViewById
    TextView voiceText;

    @ViewById
    ImageView contentImage;
    @ViewById
    CircleImageView userIconImage;

    @ViewById
    TextView contentText;

    public Item_Adviroy_Detail_DoctorView(Context context) {
        super(context);
        // Only the right edge gets padding, using the inherited getPadding value.
        initPadding();
    }

    private void initPadding() {
        setPadding(0, 0, getPadding(), 0);
    }

    @Override
    public ImageView getImageView() {
        return contentImage;
    }

    @Override
    public TextView getVoiceTextView() {
        return voiceText;
    }

    @Override
    public ImageView getUserIconImageView() {
        return userIconImage;
    }

    /**
     * Returns false, marking this bubble as the doctor's side for the shared parent logic.
     */
    @Override
    public boolean isUserSide() {
        return false;
    }

    @Override
    public void setNameAndContent(String name, String content) {
        // An empty or null name hides the title instead of showing a blank line; the content text
        // is set either way.
        if (TextUtils.isEmpty(name)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(name);
        }
        contentText.setText(content);
    }

    @Override
    public void setUserInfo(String iconUrl, String imageUrl, boolean isVoiceRecord) {
        // An empty or null icon URL falls back to the avatar_doc drawable without any network
        // load.
        if (TextUtils.isEmpty(iconUrl)) {
            userIconImage.setImageResource(R.drawable.avatar_doc);
        } else {
            loadImageWithDefault(iconUrl, userIconImage, 1);
        }
        // For a voice record the title is hidden and imageUrl goes to bindPlayButton; calling
        // setNameAndContent afterwards with a non-empty name shows the title again, so the order
        // of calls decides the result.
        if (isVoiceRecord) {
            titleText.setVisibility(GONE);
            bindPlayButton(imageUrl);
        } else {
            // Resets image padding and hides the voice text, so a row reused after showing a voice
            // record doesn't keep that layout.
            contentImage.setPadding(0, 0, 0, 0);
            voiceText.setVisibility(View.GONE);
            // Without an image URL the picture is hidden; otherwise it is shown fit to centre,
            // loaded with the inherited imageLoadListener and given a DoctorPicClickListener built
            // from this view and the URL.
            if (TextUtils.isEmpty(imageUrl)) {
                contentImage.setVisibility(View.GONE);
            } else {
                contentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                contentImage.setVisibility(View.VISIBLE);
                loadImage(imageUrl, contentImage, imageLoadListener);
                contentImage.setOnClickListener(new DoctorPicClickListener(this, imageUrl));
            }
        }
    }
}
