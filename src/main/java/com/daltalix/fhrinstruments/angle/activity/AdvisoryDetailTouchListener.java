/*
 * Runs press-and-hold voice recording on the activity's voice button. Pressing starts the recorder
 * and an AdvisoryDetailRecordRunnable timer thread. Dragging above cancelThreshold swaps in the
 * cancel visuals. Releasing ends as too short, as cancelled, or as completed with an upload. The
 * listener and the timer thread share the activity's recordStep and lastTouchY. recordStep is 11
 * while the button is held, 12 after a completed release and 10 after any other ending. The timer
 * grows lastTouchY as elapsed seconds.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.daltalix.fhrinstruments.R;

class AdvisoryDetailTouchListener implements View.OnTouchListener {

    /**
     * Activity whose recorder, views and recording fields this listener changes directly; the
     * timer thread reaches them through this listener.
     */
    final AdvisoryDetailActivity activity;


    /**
     * Moving above this y position cancels the recording
     */
    int cancelThreshold;


    /**
     * Constructor
     */
    AdvisoryDetailTouchListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
        // getY is relative to the touched view, so -50 means the finger is more than 50 pixels
        // above the view's top edge: y = -60 counts as cancel, y = -40 does not.
        this.cancelThreshold = -50;
    }


    /**
     * Touch event listener
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only these four action values change state; other values, such as extra-pointer events,
        // match no case and are still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("ACTION_DOWN", "ACTION_DOWN");
                try {
                    view.setPressed(true);
                    activity.emptyView.setText("松开结束");
                    // Both fields are set before the timer thread starts, because its loop runs
                    // only while recordStep is 11 and counts up from lastTouchY.
                    activity.recordStep = 11;
                    activity.lastTouchY = 0;
                    activity.recorder.startRecording();
                    // The timer thread starts only once recording has started.
                    new Thread(new AdvisoryDetailRecordRunnable(this)).start();
                    activity.recordingPanel.setVisibility(View.VISIBLE);
                    activity.voiceButton.setImageResource(R.anim.voice_anim);
                    ((AnimationDrawable) activity.voiceButton.getDrawable()).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("ACTION_UP", "ACTION_UP");
                view.setPressed(false);
                activity.emptyView.setText("按住说话");
                // Duration is checked first. A lastTouchY at or under 1 means about five timer
                // ticks or fewer, so a release after 0.8 s lands here even when the finger is
                // above the threshold.
                if (activity.lastTouchY <= 1) {
                    Toast.makeText(activity, "录音时间过短", Toast.LENGTH_SHORT).show();
                    activity.recordStep = 10;
                    activity.lastTouchY = 0;
                    activity.recordingPanel.setVisibility(View.INVISIBLE);
                    activity.recorder.stopRecording();
                } else if (event.getY() < cancelThreshold) {
                    // A release more than 50 pixels above the view, after over a second of
                    // recording, discards the recording without uploading.
                    Toast.makeText(activity, "放弃录音", Toast.LENGTH_SHORT).show();
                    activity.recordStep = 10;
                    activity.lastTouchY = 0;
                    activity.recordingPanel.setVisibility(View.INVISIBLE);
                    try {
                        activity.recorder.stopRecording();
                        if (activity.voiceButton.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) activity.voiceButton.getDrawable()).stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activity.recordStep == 11) {
                    // Setting 12 ends the timer loop at its next check and makes the check after
                    // these branches start the upload.
                    activity.recordStep = 12;
                    try {
                        activity.recorder.stopRecording();
                        ((AnimationDrawable) activity.voiceButton.getDrawable()).stop();
                        activity.recordingPanel.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Within this method only the completed branch sets 12; the too-short and
                // cancelled releases set 10 and so skip the upload.
                if (activity.recordStep == 12) {
                    activity.uploadVoice();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果滑动到上方, 则取消
                try {
                    if (event.getY() < cancelThreshold) {
                        activity.headerTitle.setText(R.string.records_cancel);
                        if (activity.voiceButton.getDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) activity.voiceButton.getDrawable()).stop();
                        }
                        activity.voiceButton.setImageResource(R.drawable.advisory_voice_cancel);
                        activity.emptyView.setText(R.string.records_cancel);
                    } else {
                        activity.headerTitle.setText(R.string.records_nomal);
                        activity.emptyView.setText("松开结束");
                        // Once the cancel image is shown, the drawable is no longer an animation,
                        // so moving back reloads and restarts it; an animation already running is
                        // left alone so move events do not restart its frames.
                        if (!(activity.voiceButton.getDrawable() instanceof AnimationDrawable)
                                || !((AnimationDrawable) activity.voiceButton.getDrawable()).isRunning()) {
                            activity.voiceButton.setImageResource(R.anim.voice_anim);
                            if (activity.voiceButton.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) activity.voiceButton.getDrawable()).start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A system-cancelled gesture resets like a discard: step 10, timer value cleared,
                // panel hidden, with no toast and no upload.
                activity.recordStep = 10;
                activity.lastTouchY = 0;
                activity.recordingPanel.setVisibility(View.INVISIBLE);
                try {
                    activity.recorder.stopRecording();
                    ((AnimationDrawable) activity.voiceButton.getDrawable()).stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture's later move
        // and up events coming to this listener.
        return true;
    }
}
