/*
 * Supplies FetalMoveMentView's layout and view binding, and makes hiding the message wait. The
 * constructor builds a Handler on the main looper, then registers on its private notifier.
 * onFinishInflate inflates layout_fetalmovement_topview once and fires that notifier, whose
 * onViewChanged binds six text views and then loads the animation. hideMessage is overridden to
 * run the parent's hide 4000 ms after the call instead of at once.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetalMoveMentView_ extends FetalMoveMentView
    implements HasViews, OnViewChangedListener
{

    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so a posted hide runs on the UI thread whichever thread calls
     * hideMessage.
     */
    private Handler handler;

    public FetalMoveMentView_(Context context)
    {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        registerNotifier();
    }

    public static FetalMoveMentView create(Context context)
    {
        FetalMoveMentView_ fetalmovementview_ = new FetalMoveMentView_(context);
        fetalmovementview_.onFinishInflate();
        return fetalmovementview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            inflate(getContext(), R.layout.layout_fetalmovement_topview, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // connect binds to the valueText id, while viewAdd and viewStart bind to add and start.
        connect = (TextView)hasViews.findViewById(R.id.valueText);
        timer = (TextView)hasViews.findViewById(R.id.timer);
        messageView = (TextView)hasViews.findViewById(R.id.messageView);
        viewAdd = (TextView)hasViews.findViewById(R.id.add);
        viewStart = (TextView)hasViews.findViewById(R.id.start);
        numbers = (TextView)hasViews.findViewById(R.id.numbers);
        // Runs after the lookups, as the step marked @AfterViews.
        initAnimation();
    }

    @Override
    public void hideMessage()
    {
        // Hide the message on the main thread after a delay
        handler.postDelayed(new Runnable() {

            @Override
            public void run()
            {
                // Each call posts its own hide. A showMessage made within 4000 ms after a
                // hideMessage call is still hidden when that delay ends.
                FetalMoveMentView_.super.hideMessage();
            }

        }, 4000L);
    }

}
