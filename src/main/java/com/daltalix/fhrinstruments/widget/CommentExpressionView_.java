/*
 * Supplies CommentExpressionView's layout and view binding. The constructor registers this
 * instance as a listener on its own notifier. onFinishInflate inflates layout_comment_expression
 * into the view once and fires that notifier, which calls onViewChanged to look up checkMark, icon
 * and contentText. create calls onFinishInflate itself, so a view built in code gets its children
 * without XML inflation.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentExpressionView_ extends CommentExpressionView
    implements HasViews, OnViewChangedListener

{

    /**
     * Set on the first onFinishInflate, so a later call does not inflate the layout a second time.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CommentExpressionView_(Context context)
    {
        super(context);
        registerNotifier();
    }

    public static CommentExpressionView create(Context context)
    {
        CommentExpressionView_ commentexpressionview_ = new CommentExpressionView_(context);
        commentexpressionview_.onFinishInflate();
        return commentexpressionview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            inflate(getContext(), R.layout.layout_comment_expression, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier()
    {
        // The static current notifier is swapped for this view's own one only during registration,
        // so the listener lands on notifier and the previous notifier is restored for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Until onFinishInflate has run, these fields stay null.
        checkMark = (ImageView)hasViews.findViewById(R.id.checkMark);
        icon = (ImageView)hasViews.findViewById(R.id.icon);
        contentText = (TextView)hasViews.findViewById(R.id.contentText_1cb);
    }
}
