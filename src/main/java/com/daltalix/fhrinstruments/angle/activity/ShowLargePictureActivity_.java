/*
 * Subclass of ShowLargePictureActivity that binds the pager, index text and image view after the
 * showimg layout is set, then calls init. It also reroutes three base methods. hideLoading and
 * showLoadingDialog post tasks to a main-looper handler, and saveImageToGallery hands a task to
 * BackgroundExecutor. saveImage, onRefreshClick and onLoading reach the superclass bodies directly
 * and bypass these overrides.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import com.daltalix.fhrinstruments.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.HackyViewPager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowLargePictureActivity_ extends ShowLargePictureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread calls
     * hideLoading or showLoadingDialog.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; the overrides below still
        // notify viewChangedNotifier directly.
        setContentView(R.layout.activity_showimg);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        viewPager = ((HackyViewPager) hasViews.findViewById(R.id.viewPager));
        indexText = ((TextView) hasViews.findViewById(R.id.indexText));
        imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
        {
            View view = hasViews.findViewById(R.id.imageView);
            if (view != null) {
                // Only the image view gets a click listener, and only when the layout contains it.
                view.setOnClickListener(new ShowLargePictureClickListener(this));
            }
        }
        init();
    }

    @Override
    void hideLoading() {
        // Returns at once; the task runs later on the main thread.
        handler_.post(new ShowLargePictureRefreshTask(this));
    }

    @Override
    void showLoadingDialog(final String msg) {
        // msg is passed to the task and used when it runs, not when this method returns.
        handler_.post(new ShowLargePictureLoadTask(this, msg));
    }

    @Override
    void saveImageToGallery() {
        // The save runs on BackgroundExecutor instead of the calling thread, so a call from the UI
        // thread does not wait for it.
        BackgroundExecutor.execute(new ShowLargePictureBackgroundTask(this, "", 0, ""));
    }

    /**
     * Calls the superclass body directly; calling saveImageToGallery here would reach the override
     * again and queue another background task each time.
     */
    void saveImage() {
        super.saveImageToGallery();
    }

    void onRefreshClick() {
        // super.hideLoading skips the override, which would only post another task.
        super.hideLoading();
    }

    void onLoading(String msg) {
        // super.showLoadingDialog skips the override, which would only post another task.
        super.showLoadingDialog(msg);
    }
}
