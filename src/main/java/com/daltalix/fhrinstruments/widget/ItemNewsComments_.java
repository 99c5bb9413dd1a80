package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemNewsComments_ extends ItemNewsComments
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemNewsComments_(Context context) {
        super(context);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        // This flag keeps the layout from being inflated twice when build() and the framework both
        // call onFinishInflate.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), 2130903395, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns a view that is already inflated and bound, because the constructor alone does
     * neither.
     */
    public static ItemNewsComments build(Context context) {
        ItemNewsComments_ view = new ItemNewsComments_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        childTimeView = (TextView)hasViews.findViewById(2131559704);
        childPraiseCountView = (TextView)hasViews.findViewById(2131559706);
        addPraiseView = (TextView)hasViews.findViewById(2131559699);
        timeView = (TextView)hasViews.findViewById(2131559697);
        avatarView = (CircleImageView)hasViews.findViewById(2131559543);
        addCommentView = (ImageView)hasViews.findViewById(2131559698);
        childNickNameView = (TextView)hasViews.findViewById(2131559702);
        childContentView = (TextView)hasViews.findViewById(2131559703);
        childContainer = (RelativeLayout)hasViews.findViewById(2131559700);
        contentView = (TextView)hasViews.findViewById(2131559545);
        childAvatarView = (CircleImageView)hasViews.findViewById(2131559701);
        nickNameView = (TextView)hasViews.findViewById(2131559430);
        praiseIconView = (ImageView)hasViews.findViewById(2131559705);
        // Runs last so the @AfterViews method sees fields that are already bound.
        applyBackground();
    }
}
