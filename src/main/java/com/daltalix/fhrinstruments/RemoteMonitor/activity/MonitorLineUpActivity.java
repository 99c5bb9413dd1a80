/*
 * Shows the user's place in a monitoring queue and polls it until the number reaches zero. init
 * reads the ids from the launching intent, sets up the top bar and calls refreshQueue. The reply
 * comes back through onResult as method "get_queue" and fills the three text views. If the number
 * is still above zero, onResult schedules another request on refreshHandler a minute later;
 * otherwise it opens the real-time monitor list for the same consumer and closes this screen.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ConsumerService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MonitorLineUpActivity extends TopBaseActivity {

  private int consumerId;
  private int recordId;

  @ViewById TextView queueNumberView, hospitalView, timeView;

  /**
   * Starts true and is cleared by the first successful queue reply, so only the first request
   * passes true as the third argument of requestQueue.
   */
  boolean firstLoad = true;
  @Bean ConsumerService queueService;
  private final Handler refreshHandler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // A null token removes every pending callback, which cancels any QueueRefreshTask still
    // waiting out its minute.
    refreshHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @AfterViews
  void init() {
    // Missing extras default to 0. recordId picks the queue to request; consumerId is only passed
    // on to the monitor list screen.
    consumerId = getIntent().getIntExtra("consumer_id", 0);
    recordId = getIntent().getIntExtra("record_id", 0);
    setBackOn();
    setTopTitle(getString(R.string.messagetipname));
    setRight(R.drawable.start, new HelpClickListener(this));
    refreshQueue();
  }

  final void refreshQueue() {
    queueService.requestQueue(recordId, 1, firstLoad);
  }

  @Override
  public void onResult(Result<?> result) {
    // Only msg 1 counts as success. Any other reply schedules no refresh, so polling stops.
    if (result.msg != 1)
      return;
    if ("get_queue".equals(result.method)) {
      QueueInfo info = ((QueueInfo) result.data.get(0));
      queueNumberView.setText(info.queueNumber + "");
      hospitalView.setText(info.hospital);
      timeView.setText(info.startTime + "-" + info.endTime);
      firstLoad = false;
      // For example, queueNumber 3 shows "3" and polls again after 60000 ms, while 0 or a negative
      // number ends the wait.
      if (info.queueNumber <= 0) {
        startActivity(new Intent(this, RealTimeMonitorListActivity_.class).putExtra("consumer_id", consumerId));
        finish();
      } else
        // 每分钟刷新一次排队信息
        refreshHandler.postDelayed(new QueueRefreshTask(this), 60000);
    }
  }

  @Override
  public boolean isNeedEventBus() {
    return true;
  }

  @Override
  public boolean isNeedInPut() {
    return false;
  }

}
