/*
 * Binding subclass for the check box row that inflates item_checkbox_list into itself and assigns
 * the check box, label and secondary texts. There are two factories: create uses type 0, and
 * createWithType passes a type to the superclass constructor. Each factory calls onFinishInflate,
 * which inflates the layout and notifies the instance's own notifier so that onViewChanged binds
 * the fields.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckBoxView_ extends CheckBoxView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen only on the first onFinishInflate call.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CheckBoxView_(Context context) {
        super(context);
        // Both constructors register right away so that the later notification reaches
        // onViewChanged.
        registerViewListener();
    }

    public CheckBoxView_(Context context, int type) {
        super(context, type);
        registerViewListener();
    }

    public static CheckBoxView create(Context context) {
        CheckBoxView_ view = new CheckBoxView_(context);
        // Rows made in code get no framework onFinishInflate, so the factory calls it to inflate
        // and bind before returning.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.item_checkbox_list, this);
            // The notification is sent only after the children have been added by inflate.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // Puts the instance's notifier in place as the static current one for the registration,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CheckBoxView createWithType(Context context, int type) {
        CheckBoxView_ view = new CheckBoxView_(context, type);
        // type has no setter, so this factory is the only way to get a row with a non-zero type.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews view) {
        // The label field is bound to check_label, and the check box to item_check_box.
        label = ((TextView) view.findViewById(R.id.check_label));
        tertiaryText = ((TextView) view.findViewById(R.id.tertiary_text));
        secondaryText = ((TextView) view.findViewById(R.id.secondary_text));
        checkBox = ((CheckBox) view.findViewById(R.id.item_check_box));
    }
}
