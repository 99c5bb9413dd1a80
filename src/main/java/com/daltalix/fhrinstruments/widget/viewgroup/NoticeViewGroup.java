/*
 * A notice bar that slides in and out from above and stores the shown notice's priority in
 * noticeText's tag. showHomeInfo and showText both route through showNotice, which also wires the
 * icon to NoticeDismissListener and the bar to NoticeUploadListener. The @UiThread and @Background
 * annotations take effect in the AndroidAnnotations subclass of this view, which also binds the
 * @ViewById fields.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.bean.db.RecordsDaoHelper;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;

import java.sql.SQLException;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class NoticeViewGroup extends RelativeLayout {

    @ViewById
    ImageView noticeIcon;
    @ViewById
    TextView noticeText;

    public NoticeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public NoticeViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground();
    }

    private void applyBackground() {
        setBackgroundColor(Color.parseColor("#FEF8C8"));
    }

    /**
     * The tag of noticeText holds the priority of the shown notice;
     * a notice with a lower priority does not replace it.
     */
    @UiThread
    public void showHomeInfo(HomeInfoV4 homeInfo) {
        // Resetting the tag to 2 lets this priority-2 notice replace any current one, even one of
        // higher priority.
        noticeText.setTag(2);
        showText(2, (homeInfo == null) ? null : homeInfo.notice);
    }

    public void showText(int priority, String text) {
        showNotice(priority, text, null);
    }

    @UiThread
    public void showNotice(int priority, String text, Recorders recorders) {
        // Null or empty text hides the bar and resets the stored priority to 2. Afterwards a
        // priority-1 notice is still refused.
        if (TextUtils.isEmpty(text)) {
            setVisibilityAnimation(View.GONE);
            noticeText.setTag(2);
        } else {
            // Example: with 2 stored, priority 1 returns here and leaves the text and listeners
            // unchanged, while priority 3 passes and is stored. A null tag accepts any priority.
            if (noticeText.getTag() != null && priority < (Integer) noticeText.getTag()) {
                return;
            }
            noticeText.setTag(priority);

            // The bar slides in only from GONE, so a bar already shown just has its text replaced.
            if (this.getVisibility() == View.GONE) {
                setVisibilityAnimation(View.VISIBLE);
            }

            noticeIcon.setOnClickListener(new NoticeDismissListener(this, recorders));
            noticeText.setVisibility(VISIBLE);
            noticeText.setSelected(true);
            noticeText.setText(text);
        }

        // This runs on the hide branch too, so a hide call with recorders still installs the
        // upload click. Null recorders clear it.
        if (recorders != null) {
            setOnClickListener(new NoticeUploadListener(this, recorders));
        } else {
            setOnClickListener(null);
        }
    }

    @Background
    protected void deleteRecorders(Recorders recorders) {
        // Only recorders with a negative state are deleted. Anything else is a no-op.
        if (recorders != null && recorders.state < 0) {
            Dao<RemoteRecorders, Integer> dao = RecordsDaoHelper.getRemoteRecordersDao(getContext());
            if (dao != null) {
                try {
                    dao.delete((RemoteRecorders) recorders);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // The helper is released whether or not a DAO came back or the delete succeeded.
            OpenHelperManager.releaseHelper();
        }
    }

    final void setVisibilityAnimation(int visibility) {
        animateVisibility(visibility, false);
    }

    private void animateVisibility(int visibility, boolean isImmediate) {
        int height = getHeight();
        // Before the first layout the height is 0, so the view measures itself with a spec of 0
        // (unspecified) to get a slide distance.
        if (height == 0) {
            measure(0, 0);
            height = getMeasuredHeight();
        }

        if (isImmediate) {
            setTranslationY(height);
        }

        int translateFrom = 0;
        int translateTo = 0;

        // Example: with a height of 120, showing slides from -120 to 0 and hiding slides from 0 to
        // -120, each over 500 ms.
        if (visibility == VISIBLE) {
            translateFrom = -height;
            translateTo = 0;
        } else {
            translateFrom = 0;
            translateTo = -height;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", translateFrom, translateTo);
        animator.setDuration(500);
        animator.addListener(new NoticeAnimationListener(this, visibility));
        animator.start();
    }
}
