/*
 * Forwards a click to the adapter's handler as a message whose what is 100 and whose arg1 is the
 * row position the listener was built with.
 */
package com.daltalix.fhrinstruments.adapter;

import android.os.Message;
import android.view.View;

class FoodHistoryClickListener implements View.OnClickListener {
    final FoodHistoryAdapter adapter;
    final int position;

    FoodHistoryClickListener(FoodHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message m = adapter.handler.obtainMessage();
        m.arg1 = position;
        m.what = 100;
        adapter.handler.sendMessage(m);
    }
}
