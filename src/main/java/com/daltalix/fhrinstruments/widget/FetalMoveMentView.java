/*
 * Holds a set of text views and a message banner that slides in from the top. showMessage sets the
 * banner text and starts the slide-in only when the banner was not visible, so a message arriving
 * while it shows just replaces the text. hideMessage removes the banner and is marked to run on
 * the UI thread. The getters and setters give callers the text views.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class FetalMoveMentView extends LinearLayout
{

    @ViewById
    TextView connect;
    @ViewById
    TextView timer;
    @ViewById
    TextView numbers;
    @ViewById
    TextView viewStart;
    @ViewById
    TextView viewAdd;
    @ViewById
    TextView messageView;
    /**
     * Loaded once after the views are bound and shared by every showMessage call; it is null until
     * then.
     */
    Animation moveAnimation;

    public FetalMoveMentView(Context context)
    {
        super(context);
    }

    @AfterViews
    void initAnimation()
    {
        moveAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        // This duration replaces the one in the animation resource.
        moveAnimation.setDuration(700L);
        moveAnimation.setAnimationListener(new MoveAnimationListener(this));
    }

    public void showMessage(String s)
    {
        // Animating only from the hidden state avoids restarting the slide-in on each text change.
        if (messageView.getVisibility() == View.VISIBLE)
        {
            messageView.setText(s);
        } else
        {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(s);
            messageView.startAnimation(moveAnimation);
        }
    }

    @UiThread
    void hideMessage()
    {
        // GONE lets the layout reclaim the banner's space.
        messageView.setVisibility(View.GONE);
    }

    public TextView getConnect()
    {
        return connect;
    }

    public void setConnect(TextView textView)
    {
        // Replacing a field does not change the layout; it only changes which view the getter
        // returns.
        connect = textView;
    }

    public TextView getTimer()
    {
        return timer;
    }

    public void setTimer(TextView textView)
    {
        timer = textView;
    }

    public TextView getNumbers()
    {
        return numbers;
    }

    public void setNumbers(TextView textView)
    {
        numbers = textView;
    }

    public TextView getViewStart()
    {
        return viewStart;
    }

    public TextView getViewAdd()
    {
        return viewAdd;
    }

}
