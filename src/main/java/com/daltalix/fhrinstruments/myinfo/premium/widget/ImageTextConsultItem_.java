/*
 * Sets up an ImageTextConsultItem from code. The constructor attaches the item to a notifier it
 * owns, and create calls onFinishInflate. On the first call, onFinishInflate inflates the
 * consultation layout into the item and notifies, and onViewChanged then resolves one image and
 * six text fields by id. Until that happens the fields stay null, so setView must wait for create.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageTextConsultItem_ extends ImageTextConsultItem implements HasViews, OnViewChangedListener {
    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static ImageTextConsultItem create(Context context) {
        ImageTextConsultItem_ instance_ = new ImageTextConsultItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public ImageTextConsultItem_(Context context) {
        super(context);
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and binds, which keeps a second call from stacking another
        // copy of the layout; super.onFinishInflate runs on each call.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), R.layout.item_imagetextconsult_view, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // replaceNotifier hands back the notifier it displaced, and restoring it right after
        // registering keeps the registration on this item's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.feeText = ((TextView) hasViews.findViewById(R.id.feeText));
        this.majorText = ((TextView) hasViews.findViewById(R.id.majorText));
        this.image = ((ImageView) hasViews.findViewById(R.id.image));
        this.doctorText = ((TextView) hasViews.findViewById(R.id.doctorText));
        this.hospitalText = ((TextView) hasViews.findViewById(R.id.hospitalText));
        // statusText is resolved from the view with id statusText_2a5.
        this.statusText = ((TextView) hasViews.findViewById(R.id.statusText_2a5));
        this.orderNoText = ((TextView) hasViews.findViewById(R.id.orderNoText));
    }
}
