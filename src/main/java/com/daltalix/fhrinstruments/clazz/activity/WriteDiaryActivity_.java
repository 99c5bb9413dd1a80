/*
 * Subclasses WriteDiaryActivity to assign apiService and seven view fields before initView runs,
 * and to move two superclass methods onto the main thread. onCreate makes this instance's notifier
 * current while init_ registers the listener and fetches the service. It then runs the superclass
 * onCreate, restores the prior notifier and inflates activity_writediary. Every setContentView
 * overload notifies, so onViewChanged binds the views and calls initView. addDiaryWithImage and
 * clearList do not do the work themselves. They post a WriteDiaryTextTask or WriteDiaryImageTask
 * to mainHandler, and those tasks call back into showAddImage or showImagePath, which invoke the
 * superclass versions.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteDiaryActivity_ extends WriteDiaryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so tasks posted from any thread run on the UI thread in the order
     * they were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ targets the current notifier, so this instance's
        // notifier is made current around init_ and the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after super.onCreate; the overloads notify onViewChangedNotifier_ directly, so
        // initView still runs even though the previous notifier is current again.
        setContentView(R.layout.activity_writediary);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not dispatch onBackPressed by themselves
        if (((SdkVersionHelper.getSdkInt()) < (Build.VERSION_CODES.ECLAIR)) && (keyCode == (KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            // The repeat-count check keeps a held back key from calling onBackPressed more than
            // once.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        coverImage = ((ImageView) hasViews.findViewById(R.id.coverImage_2d8));
        contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        countText = ((TextView) hasViews.findViewById(R.id.countText));
        imageContainer = ((LinearLayout) hasViews.findViewById(R.id.imageContainer));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_258));
        initView();
    }

    // Runs the superclass implementation on the main thread
    @Override
    public void addDiaryWithImage(final String imageUrl) {
        // Returns before the superclass method runs. A caller already on the main thread still
        // sees the work deferred until its current message finishes.
        mainHandler.post(new WriteDiaryTextTask(this, imageUrl));
    }

    // Runs the superclass implementation on the main thread
    @Override
    public void clearList(final ArrayList<String> dataSelectPathList) {
        // Tasks on the same handler run in posting order, so a clearList posted after
        // addDiaryWithImage runs after it.
        mainHandler.post(new WriteDiaryImageTask(this, dataSelectPathList));
    }

    // Called by WriteDiaryTextTask and WriteDiaryImageTask on the main thread
    void showAddImage(String imageUrl) {
        // Calls super directly, because calling addDiaryWithImage here would hit the override
        // above and post another task instead of doing the work.
        super.addDiaryWithImage(imageUrl);
    }

    /**
     * Package-private so the task classes in this package can reach it; super.clearList bypasses
     * the posting override, so the work is not posted again.
     */
    void showImagePath(ArrayList<String> dataSelectPathList) {
        super.clearList(dataSelectPathList);
    }

}
