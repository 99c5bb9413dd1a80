/*
 * Subclass that inflates R.layout.layout_lipid_edit_item into the item and binds name, subtitle,
 * result and input button by id. Each of the three constructors registers onViewChanged with a
 * private notifier. onFinishInflate inflates the layout once and then fires that notifier. With no
 * build method here, the fields stay null until onFinishInflate runs, which the framework calls
 * after inflating the view from XML.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LipidItemView_
    extends LipidItemView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public LipidItemView_(Context context) {
        super(context);
        init_();
    }

    public LipidItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LipidItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Guards against adding the layout twice if onFinishInflate runs more than once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_lipid_edit_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subtitleView = ((TextView) hasViews.findViewById(R.id.lipid_item_subtitle));
        nameView = ((TextView) hasViews.findViewById(R.id.lipid_item_name));
        resultView = ((TextView) hasViews.findViewById(R.id.lipid_result));
        inputButton = ((Button) hasViews.findViewById(R.id.btn_lipid_input));
    }

}
