/*
 * On a tap on a doctor-message image, notifies the owning view's listener first, then opens the
 * full-screen picture activity on that single image.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;

class DoctorPicClickListener implements View.OnClickListener {
    final Item_Adviroy_Detail_DoctorView doctorView;
    final String imagePath;

    DoctorPicClickListener(Item_Adviroy_Detail_DoctorView item_adviroy_detail_doctorview, String str) {
        this.doctorView = item_adviroy_detail_doctorview;
        this.imagePath = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.doctorView.listener.onClick(view);
        Intent intent = new Intent(this.doctorView.getContext(), ShowLargePictureActivity_.class);
        // Position 0 with a one-element path array, so the viewer gets only this image.
        intent.putExtra("position", 0);
        intent.putExtra("imgPath", new String[]{this.imagePath});
        this.doctorView.getContext().startActivity(intent);
    }
}
