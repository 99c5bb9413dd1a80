/*
 * Routes a tap on a home advertisement by its numeric type: web-page types open the shop activity,
 * one type opens a video detail, and the rest do nothing.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.MumShopActivity_;
import com.daltalix.fhrinstruments.bean.response.HomeAdvertising;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;

class HomeAdClickListener implements View.OnClickListener {
    final HomeAdvertising advertising;
    final Item_Home_View view;

    HomeAdClickListener(Item_Home_View item_Home_View, HomeAdvertising homeAdvertising) {
        this.view = item_Home_View;
        this.advertising = homeAdvertising;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Types 1 and 3 send title and web_url, and type 5 sends objId as the video id; types 2
        // and 4 and any other value are ignored, e.g. type 7 returns without starting anything.
        switch (this.advertising.type) {
            case 1:
            case 3:
                this.view.getContext().startActivity(new Intent(this.view.getContext(), MumShopActivity_.class).putExtra("title", this.advertising.title).putExtra("url", this.advertising.web_url));
                return;
            case 2:
            case 4:
            default:
                return;
            case 5:
                this.view.getContext().startActivity(new Intent(this.view.getContext(), VideoDetailActivity_.class).putExtra("id", this.advertising.objId));
                return;
        }
    }
}
