/*
 * Subclass of ItemNewsComments that inflates item_news_comments into itself and assigns the
 * thirteen inherited view fields. The constructor registers this instance on its own
 * OnViewChangedNotifier, and onFinishInflate fires it after inflating. onViewChanged then looks up
 * the views and calls applyBackground. build runs this whole sequence at once, so the bind methods
 * can be used on the view it returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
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
        // Inflation and the lookup happen once per instance, no matter how often onFinishInflate
        // is called.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_news_comments, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // This instance's notifier is current only while the listener registers, then the previous
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ItemNewsComments build(Context context) {
        ItemNewsComments_ view = new ItemNewsComments_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Some ids differ from the field names: addPraiseView is item_community_comment_praise,
        // addCommentView is item_community_comment_comment, timeView is timeView_511 and
        // avatarView is avatarView_477.
        childTimeView = (TextView)hasViews.findViewById(R.id.childTimeView);
        childPraiseCountView = (TextView)hasViews.findViewById(R.id.childPraiseCountView);
        addPraiseView = (TextView)hasViews.findViewById(R.id.item_community_comment_praise);
        timeView = (TextView)hasViews.findViewById(R.id.timeView_511);
        avatarView = (CircleImageView)hasViews.findViewById(R.id.avatarView_477);
        addCommentView = (ImageView)hasViews.findViewById(R.id.item_community_comment_comment);
        childNickNameView = (TextView)hasViews.findViewById(R.id.childNickNameView);
        childContentView = (TextView)hasViews.findViewById(R.id.childContentView);
        childContainer = (RelativeLayout)hasViews.findViewById(R.id.childContainer);
        contentView = (TextView)hasViews.findViewById(R.id.contentView);
        childAvatarView = (CircleImageView)hasViews.findViewById(R.id.childAvatarView);
        nickNameView = (TextView)hasViews.findViewById(R.id.nickNameView);
        praiseIconView = (ImageView)hasViews.findViewById(R.id.praiseIconView);
        // The background is applied last, after all the views exist.
        applyBackground();
    }
}
