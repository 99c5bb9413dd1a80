/*
 * Subclass that binds the views, supplies the order service and turns the countdown into timed
 * ticks. onCreate installs its own notifier, registers itself and the service, runs the base
 * onCreate, restores the notifier and sets the layout, which fires onViewChanged and then
 * initViews. startCountdown is overridden to post a MonitorCheckRunnable after one second on the
 * main thread; callSuperStartCountdown and superStartCountdown give outside code a way to run the
 * base tick logic. onDestroy clears the handler so no tick runs after the screen is gone.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorCheckActivity_ extends MonitorCheckActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MonitorCheckActivity_()
    {
    }

    /**
     * Static bridge that lets code outside this class reach the private superStartCountdown.
     */
    static void callSuperStartCountdown(MonitorCheckActivity_ activity)
    {
        activity.superStartCountdown();
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before the base onCreate and before any click listener exists, so orderService
        // is ready for the first button press.
        orderService = ServiceSingleton.getInstance(this);
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_monitor_check);
    }

    public void onViewChanged(HasViews hasViews)
    {
        sendCodeButton = (Button)hasViews.findViewById(R.id.sendCodeButton);
        agreementText = (TextView)hasViews.findViewById(R.id.agreementText);
        hotlineText = (TextView)hasViews.findViewById(R.id.hotlineText);
        phoneInput = (EditText)hasViews.findViewById(R.id.phoneInput);
        codeInput = (EditText)hasViews.findViewById(R.id.codeInput);
        hintText = (TextView)hasViews.findViewById(R.id.hintText);
        submitButton = (Button)hasViews.findViewById(R.id.submitButton);
        // Runs after all views are assigned, since initViews sets listeners and text on them.
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies, so a layout change rebinds the views and reruns initViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

	@Override
	public void startCountdown() {
		// The one-second delay sets the tick rate; each base tick calls this again while seconds
		// remain, forming a chain of delayed posts.
		mainHandler.postDelayed(new MonitorCheckRunnable(this), 1000L);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message, which stops the countdown
		// chain.
		mainHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void superStartCountdown() {
		// Calls the base tick logic directly, bypassing this class's delaying override.
		super.startCountdown();
	}

}
