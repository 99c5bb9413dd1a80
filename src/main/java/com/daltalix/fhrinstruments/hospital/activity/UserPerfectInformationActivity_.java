/*
 * Subclass of UserPerfectInformationActivity that loads the profile-completion layout and injects
 * its views. onCreate installs its own notifier, registers itself as the listener and fetches the
 * ApiService singleton. setContentView then fires notifyViewChanged, and onViewChanged assigns
 * every view field and calls setupViews. Each setContentView overload notifies, so the fields are
 * filled whichever overload is used.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserPerfectInformationActivity_
        extends UserPerfectInformationActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // during init_ land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier swap, and the overridden setContentView then
        // binds the views.
        setContentView(R.layout.activity_user_perfect_information);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below the Eclair SDK level, the back key is routed to onBackPressed by hand, and only
        // for the first press, not for repeats.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    if ((event.getRepeatCount() == 0)) {
                        onBackPressed();
                    }
                    break;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found by id. setupViews must run after all of them are assigned, because it
        // dereferences these fields.
        this.lastPeriodLayout = ((LinearLayout) hasViews.findViewById(R.id.period_layout));
        this.nameView = ((TextView) hasViews.findViewById(R.id.name));
        this.skipView = ((TextView) hasViews.findViewById(R.id.skip));
        this.stateView = ((TextView) hasViews.findViewById(R.id.status));
        this.dateView = ((TextView) hasViews.findViewById(R.id.birth_date));
        this.bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.bottom_layout));
        this.labelView = ((TextView) hasViews.findViewById(R.id.label));
        this.statusLayout = ((LinearLayout) hasViews.findViewById(R.id.status_layout));
        this.avatarView = ((ImageView) hasViews.findViewById(R.id.avatar));
        this.lastPeriodGroup = ((RadioGroup) hasViews.findViewById(R.id.period_group));
        this.identityGroup = ((RadioGroup) hasViews.findViewById(R.id.identity_group));
        this.dateLayout = ((LinearLayout) hasViews.findViewById(R.id.date_layout));
        this.nameLayout = ((LinearLayout) hasViews.findViewById(R.id.name_layout));
        this.ageLayout = ((LinearLayout) hasViews.findViewById(R.id.age_layout));
        this.ageView = ((TextView) hasViews.findViewById(R.id.age));
        this.nextButton = ((TextView) hasViews.findViewById(R.id.next));
        setupViews();
    }

}
