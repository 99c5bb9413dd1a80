/*
 * Adds view binding to AdvisoryListHeader: it inflates fragment_advisory_detail_header into itself
 * and assigns the superclass's child-view fields. The constructor registers the instance with its
 * own OnViewChangedNotifier. The first onFinishInflate call, from create() or from the framework,
 * inflates the layout and fires that notifier, which runs onViewChanged to look up each child by
 * id. Any code that reads those fields must run after that first call, or it sees null.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvisoryListHeader_ extends AdvisoryListHeader implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate, so any later call skips inflating the layout a second time
     * and only runs the superclass hook.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public AdvisoryListHeader_(Context context) {
        super(context);
        // Registration has to happen in the constructor, before any onFinishInflate call, or the
        // notification would reach no listener.
        registerViewListener() ; 
    }

    public static AdvisoryListHeader create(Context context) {
        AdvisoryListHeader_ view = new AdvisoryListHeader_(context);
        // A view built in code never gets the framework's onFinishInflate call, so create() makes
        // that call itself to inflate and bind at once.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.fragment_advisory_detail_header, this);
            notifier.notifyViewChanged(this);
        }
        // On the first call this runs after binding, so superclass code in onFinishInflate can use
        // the fields.
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // OnViewChangedNotifier keeps a static current notifier, so this swaps in the instance's
        // own notifier, registers against it, and puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // A missing id leaves the field null, and a view of another type throws
        // ClassCastException.
        noDoctorText = ((TextView) view.findViewById(R.id.no_doctor_text));
        doctorView = ((AdvisoryDoctorViewGroup) view.findViewById(R.id.doctor_view_group));
        questionContainer = ((RelativeLayout) view.findViewById(R.id.question_container));
        doctorContainer = ((RelativeLayout) view.findViewById(R.id.current_doctor_container));
        serviceText = ((TextView) view.findViewById(R.id.service_text));
        fileContainer = ((LinearLayout) view.findViewById(R.id.file_container));
        contentView = ((TextView) view.findViewById(R.id.content_text));
        createdTimeView = ((TextView) view.findViewById(R.id.created_time));
        avatarView = ((CircleImageView) view.findViewById(R.id.profile_avatar));
        doctorContentText = ((TextView) view.findViewById(R.id.doctor_content_text));
    }
}
