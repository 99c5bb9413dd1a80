/*
 * Shows an empty or error state: an icon, a title, an optional lower text and an optional action
 * button. setView chooses between a network-error look and a no-data look. Text set earlier
 * through setText or setDownText survives the no-data look, because two flags stop setView from
 * resetting it.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ErrorView extends LinearLayout
{
    @ViewById
    TextView actionButton;
    @ViewById
    ImageView iconView;
    @ViewById
    TextView titleView;
    @ViewById
    TextView downTextView;
    /**
     * Set by setDownText and never cleared; while set, the no-data look keeps downTextView's
     * visibility as it is.
     */
    private boolean downTextOverridden;
    /**
     * Set by setText and never cleared; while set, the no-data look keeps the caller's title.
     */
    private boolean textOverridden;

    public ErrorView(Context context)
    {
        super(context);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * This runs from every constructor, so children are centered and stacked.
     */
    private void initView()
    {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.all_bg)));
    }

    public void setView(ErrorType errorType)
    {
        // The network look ignores both flags: it resets the title, shows the lower text and hides
        // the action button.
        if (errorType == ErrorType.NetWork)
        {
            actionButton.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.no_net);
            downTextView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.no_network_tips);
        } else
        {
            // This branch leaves actionButton's visibility unchanged, so a button added with
            // setActionButton stays visible.
            iconView.setImageResource(R.drawable.not_found);
            if (!textOverridden)
                titleView.setText(R.string.no_data_tips);
            if (!downTextOverridden)
                downTextView.setVisibility(View.GONE);
        }
    }

    public void showStateWithText(ErrorType errorType, String s)
    {
        setView(errorType);
        // The title is set after setView, so s replaces whatever setView chose; textOverridden is
        // not changed.
        titleView.setText(s);
    }

    public void setText(String s)
    {
        textOverridden = true;
        titleView.setText(s);
    }

    public void setDownText(String s)
    {
        downTextOverridden = true;
        downTextView.setText(s);
    }

    public void setActionButton(String s, View.OnClickListener listener)
    {
        actionButton.setText(s);
        actionButton.setOnClickListener(listener);
        // The button is shown only here, and hidden again only by the network look of setView.
        actionButton.setVisibility(View.VISIBLE);
    }
}
