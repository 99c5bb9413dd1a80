/*
 * Abstract base for one entry of an advisory conversation. Subclasses supply the views and the
 * side through the abstract getters, and the base uses them to size voice entries, load images and
 * drive voice playback. A voice entry is set up by bindPlayButton, whose click listener leads to
 * play. play uses the AudioPlayer from setPlayer, sets playStatus to 1 and installs a
 * RecordStateAdapter callback. startVoiceAnimation and stopVoiceAnimation switch the image view
 * between an animated drawable and a static icon. setPlayer must therefore come before any play
 * call.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.AudioPlayer;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public abstract class Item_Adviroy_Detail_View extends RelativeLayout {
    /**
     * Holds the drawable started by startVoiceAnimation so that stopVoiceAnimation can stop it; it
     * stays null until the first start.
     */
    private AnimationDrawable animation = null;
    /**
     * One listener per view, built around this view and passed to loadImage for picture entries.
     */
    com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadListener = new ImageSizeListener(this);

    public Item_Adviroy_Detail_View(Context context) {
        super(context);
    }

    /**
     * 设置控件的用户名和内容
     *
     * @param userName
     *            用户名
     * @param content
     *            内容
     */
    public abstract void setNameAndContent(String userName, String content);

    /**
     * 设置控件中用户的信息
     *
     * @param userPic
     *            用户头像的地址
     * @param voiceUrlOrPicUrl
     *            语音或图片的地址
     * @param isVoice
     *            是否是语音信息
     */
    public abstract void setUserInfo(String userPic, String voiceUrlOrPicUrl, boolean isVoice);

    public abstract ImageView getUserIconImageView();

    public abstract TextView getVoiceTextView();

    public abstract boolean isUserSide();

    public abstract ImageView getImageView();

    /**
     * Shows the seconds followed by a fixed suffix, then resizes the image view and reveals the
     * duration text. The new LinearLayout params replace any params the image view had. Example:
     * 15 gives 30 + 60 = 90 dp before conversion.
     */
    public void setTimeLength(int timeLength) {
        getVoiceTextView().setText(timeLength + "’’");

        // Width grows with the length: 10 gives 20, and 20 or more is capped at 40. 60 is added
        // and the sum is passed through dip2px once.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            DensityUtil.dip2px(getContext(),
                (timeLength >= 20 ? 40f : (timeLength * 2)) + 60), LayoutParams.WRAP_CONTENT);
        getImageView().setLayoutParams(params);
        getVoiceTextView().setVisibility(View.VISIBLE);
    }

    /**
     * 35 dp converted to pixels for the current display; the user-side entry uses it as its left
     * padding.
     */
    public int getPadding() {
        return DensityUtil.dip2px(getContext(), 35f);
    }

    /**
     * Set to 1 when playback starts; no other value is assigned in this class.
     */
    int playStatus;
    AudioPlayer player;


    public void setPlayer(AudioPlayer player) {
        this.player = player;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    OnClickListener listener;

    /**
     * Requires a player from setPlayer. The data source and the callback are both set before
     * startPlayback is called.
     */
    final void play(String uri) {
        playStatus = 1;
        player.setDataSource(uri);
        player.setCallback(new RecordStateAdapter(this));
        player.startPlayback();
    }

    protected void loadImage(String url, ImageView imageView, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        // Cached in memory and on disk, with default_pic shown while loading, on failure and for
        // an empty URL. Decoding at power-of-two sample sizes in RGB_565 keeps the bitmaps small.
        ImageLoader.getInstance().displayImage(url, imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic)
            .showImageForEmptyUri(R.drawable.default_pic).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565).build(), listener);
    }

    /**
     * defaultType 0 uses the user avatar for the empty-URL, failure and loading cases, and any
     * other value uses the doctor avatar. No loading listener is attached here, unlike loadImage.
     */
    protected void loadImageWithDefault(String url, ImageView imageView, int defaultType) {
        ImageLoader.getInstance().displayImage(url, imageView, new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).showImageForEmptyUri(defaultType == 0 ? R.drawable.avatar_me : R.drawable.avatar_doc)
            .showImageOnFail(defaultType == 0 ? R.drawable.avatar_me : R.drawable.avatar_doc)
            .showImageOnLoading(defaultType != 0 ? R.drawable.avatar_doc : R.drawable.avatar_me)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565).build());
    }

    /**
     * The cast requires the drawable resource set just before to be an AnimationDrawable. The
     * drawable is kept in the field so that stopVoiceAnimation can stop it.
     */
    final void startVoiceAnimation() {
        if (isUserSide()) {
            getImageView().setImageResource(R.drawable.anim_chat_voice_right);
        } else {
            getImageView().setImageResource(R.drawable.anim_chat_voice_left);
        }
        animation = (AnimationDrawable) getImageView().getDrawable();
        animation.start();
    }

    /**
     * 语音消息播放结束后关闭动画
     * */

    final void stopVoiceAnimation() {
        if (isUserSide()) {
            getImageView().setImageResource(R.drawable.chat_user_voice_3);
        } else {
            getImageView().setImageResource(R.drawable.chat_doctor_voice_3);
        }
        // The null check covers a stop before any start; the static icon is set in either case.
        if (animation != null) {
            animation.stop();
        }
    }

    /**
     * The user side aligns the icon to the end with 8 dp right padding, and the other side aligns
     * it to the start with 8 dp left padding. Each call replaces the click listener with one bound
     * to the new uri.
     */
    protected void bindPlayButton(final String uri) {
        if (isUserSide()) {
            getImageView().setScaleType(ImageView.ScaleType.FIT_END);
            getImageView().setPadding(0, 0, DensityUtil.dip2px(getContext(), 8f), 0);
            getImageView().setImageResource(R.drawable.chat_user_voice_3);
        } else {
            getImageView().setScaleType(ImageView.ScaleType.FIT_START);
            getImageView().setPadding(DensityUtil.dip2px(getContext(), 8f), 0, 0, 0);
            getImageView().setImageResource(R.drawable.chat_doctor_voice_3);
        }
        getImageView().setVisibility(View.VISIBLE);
        getImageView().setOnClickListener(new ToggleRecordClickListener(this, uri));
    }

}
