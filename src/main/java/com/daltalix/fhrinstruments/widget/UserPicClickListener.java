/*
 * On a tap on a user-message image, runs the user view's own listener and then opens the
 * large-picture viewer on that one image.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;

class UserPicClickListener implements View.OnClickListener {
    final Item_Adviroy_Detail_UserView userView;
    final String imagePath;

    UserPicClickListener(Item_Adviroy_Detail_UserView item_adviroy_detail_userview, String str) {
        this.userView = item_adviroy_detail_userview;
        this.imagePath = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The view's listener runs first, with the same clicked view, before the viewer starts.
        this.userView.listener.onClick(view);
        Intent intent = new Intent(this.userView.getContext(), ShowLargePictureActivity_.class);
        intent.putExtra("position", 0);
        // Wrapped in a one-element array with position 0, in the same way as the doctor-image
        // listener.
        intent.putExtra("imgPath", new String[]{this.imagePath});
        this.userView.getContext().startActivity(intent);
    }
}
