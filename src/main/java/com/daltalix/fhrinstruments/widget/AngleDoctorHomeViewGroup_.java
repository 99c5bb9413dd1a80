/*
 * Binding subclass for the home row that inflates item_angle_doctor_home into itself and assigns
 * the title, subtitle, badge and icon. It registers with its own notifier in the constructor. The
 * first onFinishInflate inflates the layout and notifies, and onViewChanged then looks each child
 * up by id.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AngleDoctorHomeViewGroup_ extends AngleDoctorHomeViewGroup implements HasViews, OnViewChangedListener {
    /**
     * Makes onFinishInflate inflate at most once per instance, whether it is called from create()
     * or by the framework.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public AngleDoctorHomeViewGroup_(Context context) {
        super(context);
        registerViewListener() ; 
    }

    public static AngleDoctorHomeViewGroup create(Context context) {
        AngleDoctorHomeViewGroup_ instance = new AngleDoctorHomeViewGroup_(context);
        // A row built in code receives no onFinishInflate from the framework, so this call
        // inflates and binds before the row is handed out.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.item_angle_doctor_home, this);
            // onViewChanged can find the children only after inflate has added them.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // OnViewChangedNotifier registers against a static current notifier, so this instance's
        // notifier is swapped in only for the registration and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews view) {
        subtitle = ((TextView) view.findViewById(R.id.subtitle));
        badge = ((ImageView) view.findViewById(R.id.badge));
        // The title field is bound to the view with id content_text.
        title = ((TextView) view.findViewById(R.id.content_text));
        icon = ((ImageView) view.findViewById(R.id.icon));
    }
}
