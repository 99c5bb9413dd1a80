/*
 * User-side entry of an advisory conversation. It fills the abstract hooks of
 * Item_Adviroy_Detail_View with its own avatar, name, content, image and voice-time views. Those
 * views are bound after construction by Item_Adviroy_Detail_UserView_. setUserInfo chooses between
 * two forms: a voice entry hands the URL to the base class's play button, and a picture entry
 * loads the image and opens it on click.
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
public class Item_Adviroy_Detail_UserView extends Item_Adviroy_Detail_View {
    @ViewById
    ImageView image;

    @ViewById
    CircleImageView userIcon;

    @ViewById
    TextView nameText;

    @ViewById
    TextView contentText;

    @ViewById
    TextView voiceText;

    public Item_Adviroy_Detail_UserView(Context context) {
        super(context);
        // The left padding is the base getPadding value, 35 dp converted to pixels; the other
        // three sides are zero.
        initPadding();
    }

    private void initPadding() {
        setPadding(getPadding(), 0, 0, 0);
    }

    @Override
    public void setNameAndContent(String userName, String content) {
        // An empty or null name hides the name view with GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(userName)) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(userName);
        }
        contentText.setText(content);
    }

    @Override
    public void setUserInfo(String userPic, String voiceUrlOrPicUrl, boolean isVoice) {
        // With no avatar URL the built-in user avatar is shown directly. Otherwise the URL is
        // loaded with default type 0, which uses that same avatar while loading and on failure.
        if (TextUtils.isEmpty(userPic)) {
            userIcon.setImageResource(R.drawable.avatar_me);
        } else {
            loadImageWithDefault(userPic, userIcon, 0);
        }

        // A voice entry hides the name and turns the image view into a play button. A picture
        // entry first clears any padding that bindPlayButton put on the image view, then hides the
        // duration text.
        if (isVoice) {
            nameText.setVisibility(View.GONE);
            bindPlayButton(voiceUrlOrPicUrl);
        } else {
            image.setPadding(0, 0, 0, 0);
            voiceText.setVisibility(View.GONE);
            // An empty picture URL hides the image view instead of showing a placeholder.
            if (TextUtils.isEmpty(voiceUrlOrPicUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setVisibility(View.VISIBLE);
                loadImage(voiceUrlOrPicUrl, image, imageLoadListener);
                image.setOnClickListener(new UserPicClickListener(Item_Adviroy_Detail_UserView.this,
                        voiceUrlOrPicUrl));
            }
        }
    }

    @Override
    public ImageView getUserIconImageView() {
        return userIcon;
    }

    @Override
    public TextView getVoiceTextView() {
        return voiceText;
    }

    @Override
    public boolean isUserSide() {
        // Returning true makes the base class use the right-side voice animation and the user
        // voice icons.
        return true;
    }

    @Override
    public ImageView getImageView() {
        return image;
    }
}
