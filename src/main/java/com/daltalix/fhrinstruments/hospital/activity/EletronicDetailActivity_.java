/*
 * Attaches EletronicDetailActivity to activity_eletronic_detail and moves two of its calls onto
 * the main thread. onCreate sets eletronicService and the content view. onViewChanged finds the
 * record type, time, result, advice, image and submit views, attaches four click listeners that
 * each get this activity, and calls initView. clearList and submitRecord are overridden to post
 * runnables to a main-looper handler, while onLoad and showToast call the parent's versions
 * directly.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EletronicDetailActivity_ extends EletronicDetailActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * The handler is bound to the main looper, so posted runnables run on the UI thread whatever
     * thread calls clearList or submitRecord.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_eletronic_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        eletronicService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recordTypeText = ((TextView) hasViews.findViewById(R.id.recordTypeText));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        resultEdit = ((EditText) hasViews.findViewById(R.id.resultEdit));
        adviceEdit = ((EditText) hasViews.findViewById(R.id.adviceEdit));
        firstImage = ((ImageView) hasViews.findViewById(R.id.firstImage));
        secondImage = ((ImageView) hasViews.findViewById(R.id.secondImage));
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        // These views are used without a null check, so the time, submit and both image ids must
        // exist in the layout.
        firstImage.setOnClickListener(new ElectronicDetailSubmitClickListener(this));
        secondImage.setOnClickListener(new ElectronicDetailReloadClickListener(this));
        timeText.setOnClickListener(new ElectronicDetailRefreshClickListener(this));
        submitButton.setOnClickListener(new ElectronicDetailCancelClickListener(this));
        // initView runs only after all seven fields and the four listeners are set.
        initView();
    }

    @Override
    void clearList(final ArrayList<String> paths) {
        // Returns at once. The posted runnable runs later on the UI thread, so the caller cannot
        // assume the list work is done when this returns.
        handler_.post(new ElectronicDetailListRunnable(this, paths));
    }

    void onLoad(ArrayList paths) {
        // Calls the parent's clearList straight through, skipping the posting override above.
        super.clearList(paths);
    }

    @Override
    void submitRecord(final String upImages) {
        // Same as clearList: the upload string is captured in the runnable and handled later on
        // the UI thread.
        handler_.post(new ElectronicDetailMessageRunnable(this, upImages));
    }

    void showToast(String upImages) {
        // Calls the parent's submitRecord directly, with no handler post.
        super.submitRecord(upImages);
    }
}
