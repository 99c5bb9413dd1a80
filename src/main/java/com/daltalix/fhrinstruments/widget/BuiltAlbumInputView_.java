/*
 * Binding subclass for the form row that inflates item_recorded_list into itself, assigns every
 * child field and then calls initState. Both constructors register the instance with its own
 * notifier. create() then triggers onFinishInflate, which inflates once and notifies, and
 * onViewChanged binds the fields.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuiltAlbumInputView_ extends BuiltAlbumInputView implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate from adding another copy of the layout.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BuiltAlbumInputView_(Context context) {
        super(context);
        registerViewListener();
    }

    public BuiltAlbumInputView_(Context context, boolean starred) {
        super(context, starred);
        // The superclass constructor stores starred before registration, so initState sees the
        // right value when binding happens.
        registerViewListener();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflating into this view attaches the layout's children to it directly, and the
            // fields are then found among those children.
            inflate(getContext(), R.layout.item_recorded_list, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // Registration goes through a static current notifier, so the instance's notifier is
        // installed only while registering and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BuiltAlbumInputView create(Context context, boolean starred) {
        // Only the starred factory exists here, so rows made in code always pass the star flag.
        BuiltAlbumInputView_ view = new BuiltAlbumInputView_(context, starred);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews view) {
        checkBox = ((CheckedTextView) view.findViewById(R.id.check_box));
        starMark = ((TextView) view.findViewById(R.id.star_mark));
        title = ((TextView) view.findViewById(R.id.title));
        actionLabel = ((TextView) view.findViewById(R.id.action_label));
        firstRadio = ((RadioButton) view.findViewById(R.id.first));
        radioGroup = ((RadioGroup) view.findViewById(R.id.radioGroup));
        secondRadio = ((RadioButton) view.findViewById(R.id.second));
        inputRow = ((RelativeLayout) view.findViewById(R.id.input_row));
        input = ((EditText) view.findViewById(R.id.input));
        // initState runs last because it touches starMark and the input controls, which must
        // already be assigned.
        initState();
    }
}
