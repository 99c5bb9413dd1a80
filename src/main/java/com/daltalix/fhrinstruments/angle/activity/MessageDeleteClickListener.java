/*
 * Turns each tap into the plain string event "Delete" posted on the application's shared event
 * bus, so whichever subscribers listen for that string carry out the deletion.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.daltalix.fhrinstruments.MyApp_;

class MessageDeleteClickListener implements OnClickListener {
  final MyMessageActivity activity;

  MessageDeleteClickListener(MyMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MyApp_.getInstance().eventBus.post("Delete");
  }
}
