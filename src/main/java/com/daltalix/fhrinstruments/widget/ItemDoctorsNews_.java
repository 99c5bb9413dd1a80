/*
 * Subclass of ItemDoctorsNews that inflates R.layout.item_doctor_detail into itself and assigns
 * its nine view fields. The constructor registers the instance with a private
 * OnViewChangedNotifier. create then calls onFinishInflate, which inflates once and fires that
 * notifier. onViewChanged looks up each view by id, so serviceContainer and every TextView are set
 * before setViews runs.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemDoctorsNews_ extends ItemDoctorsNews implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate from inflating the layout again and adding duplicate
     * children.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemDoctorsNews_(Context context) {
        super(context);
        init_();
    }

    public static ItemDoctorsNews create(Context context) {
        ItemDoctorsNews_ instance = new ItemDoctorsNews_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Attaches the inflated children to this RelativeLayout itself rather than returning a
            // separate tree.
            inflate(getContext(), R.layout.item_doctor_detail, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration and then restores the previous
        // notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Many ids differ from field names: serviceContainer is R.id.services, openServiceLabel is
        // R.id.service_label, comprehensiveView is R.id.doc_comprehensive. The name, avatar, title
        // and major views use the suffixed ids nameView_25a, avatarView_477, titleView_25b and
        // majorView_2e1.
        serviceContainer = (LinearLayout) hasViews.findViewById(R.id.services);
        nameView = (TextView) hasViews.findViewById(R.id.nameView_25a);
        openServiceLabel = (TextView) hasViews.findViewById(R.id.service_label);
        avatarView = (SelectableRoundedImageView) hasViews.findViewById(R.id.avatarView_477);
        titleView = (TextView) hasViews.findViewById(R.id.titleView_25b);
        majorView = (TextView) hasViews.findViewById(R.id.majorView_2e1);
        comprehensiveView = (TextView) hasViews.findViewById(R.id.doc_comprehensive);
        skilledView = (TextView) hasViews.findViewById(R.id.skilledView);
        hospitalView = (TextView) hasViews.findViewById(R.id.hospital);
    }
}
