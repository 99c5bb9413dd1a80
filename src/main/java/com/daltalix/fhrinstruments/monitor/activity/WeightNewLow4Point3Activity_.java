/*
 * Generated subclass that wires the annotated activity. It injects the service before the base
 * onCreate runs, binds the pager and topic button whenever content is set, and sends annotated
 * calls to the right thread. showValues and handleMessage are posted to a main-looper Handler,
 * while loadValues and downloadJs run on BackgroundExecutor. Each override reaches the base method
 * through a private super-call helper.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class WeightNewLow4Point3Activity_
    extends WeightNewLow4Point3Activity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so posted calls run on the UI thread whatever thread calls them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of onCreate, so listeners registered in
        // init_ attach to this activity's notifier, and then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, whose request calls use this service.
        service = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners, which runs onViewChanged and binds the
        // pager before the base onCreate uses it.
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, the first back key press calls onBackPressed before normal key
        // handling.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((VerticalViewPager) hasViews.findViewById(R.id.pager));
        View view_topic = hasViews.findViewById(R.id.btn_topic);
        // The topic button may be absent from the layout, so its click wiring is skipped when it
        // is not found.
        if (view_topic!= null) {
            view_topic.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WeightNewLow4Point3Activity_.this.openTopicList();
                }

            }
            );
        }
    }

	@Override
	public void showValues(final IndicatorItem[] items) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				superShowValues(items);
			}

		});
	}

	@Override
	public void handleMessage(final Message msg) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				superHandleMessage(msg);
			}

		});
	}

	@Override
	public void loadValues() {
		// The empty id, zero delay and empty serial let the task run on the executor without delay
		// or ordering constraints.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				superLoadValues();
			}

		});
	}

	@Override
	public void downloadJs(final String url) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				superDownloadJs(url);
			}

		});
	}

	private void superLoadValues() {
		super.loadValues();
	}

	private void superHandleMessage(Message msg) {
		super.handleMessage(msg);
	}

	private void superDownloadJs(String url) {
		super.downloadJs(url);
	}

	private void superShowValues(IndicatorItem[] items) {
		super.showValues(items);
	}

	public static class IntentBuilder_
	    extends ActivityIntentBuilder<IntentBuilder_>
	{

	    public IntentBuilder_(Context context) {
	        super(context, WeightNewLow4Point3Activity_.class);
	    }

	    @Override
	    public void startForResult(int requestCode) {
	        // With an Activity context, the request code is delivered through
	        // startActivityForResult; any other context starts the activity plainly, and no result
	        // comes back.
	        if (context instanceof Activity) {
	            ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
	        } else {
	            context.startActivity(intent, lastOptions);
	        }
	    }

	}
}
