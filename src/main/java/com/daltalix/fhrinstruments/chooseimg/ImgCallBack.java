/*
 * Callback contract that hands back a Bitmap together with its target ImageView.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImgCallBack {
    void resultImgCall(ImageView imgView, Bitmap bmp);
}
