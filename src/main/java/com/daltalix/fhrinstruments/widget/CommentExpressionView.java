/*
 * Row with an icon, a text and a check mark whose visibility the caller controls. Its @ViewById
 * fields must be bound before either setter is used.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class CommentExpressionView extends RelativeLayout {

    @ViewById
    ImageView icon;

    @ViewById
    TextView contentText;

    @ViewById
    ImageView checkMark;

    public CommentExpressionView(Context context) {
        super(context);
    }

    public void setContent(int iconId, int textId) {
        // Both arguments are resource ids: a string resource for the text and a drawable resource
        // for the icon.
        contentText.setText(textId);
        icon.setImageResource(iconId);
    }

    public void setChecked(int checked) {
        // The int is passed straight to setVisibility, so callers should pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        checkMark.setVisibility(checked);
    }
}
