/*
 * Flow layout of tags: setTextViews builds one padded TextView per string and adds it as a child.
 * onMeasure and onLayout place the children left to right and start a new row when the next child
 * would pass the inner width, with spacing between items and between rows. Both passes use the
 * same wrap rule, so the rows that were measured match the rows that are drawn. The selection
 * state and the callback live in package fields for the click listener.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import java.util.List;

/**
 * Lays out one tag TextView per string in rows that wrap at the view's width. A tap goes to the
 * OnItemClickCallback with the tag's index; when selectable, the tapped tag is also drawn as the
 * selected one.
 */
public class MultipleTextView extends ViewGroup {
    /**
     * Kept in step with the children by setTextViews; it is replaced, not grown, on each call.
     */
    TextView[] tagViews = new TextView[0];
    /**
     * Index of the tag drawn as selected; reset to 0 by each setTextViews.
     */
    int selectedIndex = 0;
    OnItemClickCallback itemClickListener;
    boolean selectable = true;
    private final int spacing;

    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, used as the gap between tags and between rows; at density 2.0 it is 16
        // px.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setTextViews(List<String> texts) {
        removeAllViews();
        selectedIndex = 0;
        tagViews = new TextView[texts.size()];
        // With spacing 16 px, the padding is 24 px on each side and 8 px above and below.
        int padH = spacing * 3 / 2;
        int padV = spacing / 2;
        for (int i = 0; i < texts.size(); i++) {
            TextView tagView = new TextView(getContext());
            tagView.setText(texts.get(i));
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(padH, padV, padH, padV);
            // The tag's own index is stored on the view, so a click can be traced back to its
            // position.
            tagView.setTag(Integer.valueOf(i));
            tagView.setOnClickListener(new TagClickListener(this));
            // With selectable on, the first tag (index 0) starts as the selected one; with it off,
            // every tag gets the normal look.
            boolean selected = selectable && i == selectedIndex;
            tagView.setBackgroundResource(selected ? R.drawable.ic_tag_text_bg : R.drawable.ic_tag_text_normal);
            tagView.setTextColor(getResources().getColor(selected ? R.color.comment_text_selected : R.color.comment_text_normal));
            tagViews[i] = tagView;
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnMultipleTVItemClickListener(OnItemClickCallback listener) {
        itemClickListener = listener;
    }

    /**
     * false draws every tag alike and keeps no selection.
     */
    public void setNeedColor(boolean needColor) {
        selectable = needColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width available to the tags.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit to wrap against, so all tags go on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row's first tag is never wrapped, even when it is wider than the limit. Example:
            // maxWidth 300, spacing 16, widths 120, 120, 100: x goes to 136, then 272, and 272 +
            // 100 > 300 starts a second row.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x already includes a trailing spacing, so it is taken off for the row's real width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no children only the padding
        // remains.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // With no limit, the width is the widest row plus padding.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measured as an offset from paddingLeft, this gives the same limit as maxWidth in
        // onMeasure when the view gets its measured width, so the rows wrap at the same tags.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps unless the tag is the first on its row, like onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
