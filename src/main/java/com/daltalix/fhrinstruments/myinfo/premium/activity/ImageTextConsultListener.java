/*
 * Handles a successful image-text consult list response for MyOrderDataActivity. onResponse casts
 * the Volley object to Result<ImageTextConsultBean>. handleImageTextConsult posts a
 * RequestFinishedEvent in every case. Only when msg is 1 does it replace the activity's list with
 * the returned data and pass that list to the adapter.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;

class ImageTextConsultListener
    implements Response.Listener
{

    final MyOrderDataActivity activity;

    ImageTextConsultListener(MyOrderDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handleImageTextConsult(((Result<ImageTextConsultBean>) x0));
    }

    public void handleImageTextConsult(Result<ImageTextConsultBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // Any other msg keeps the earlier list displayed and gives the user no message.
        if (result.msg == 1) {
            activity.imageTextConsults.clear();
            activity.imageTextConsults = result.data;
            activity.imageTextAdapter.replaceItems(activity.imageTextConsults);
        }
    }
}
