/*
 * Draws the letters A to Z in a vertical strip and turns touches into a letter. While a finger is
 * down or moving, the letter under it is shown in the optional overlay TextView and passed to the
 * list adapter's SectionIndexer to scroll the ListView. Letter height either comes from
 * setTextPading or is an even share of the view's height. That same height drives measuring,
 * drawing and touch mapping, so touches line up with the drawn letters.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Vertical A-Z index beside a list. Touching a letter shows it in the overlay TextView and scrolls
 * the list to the first entry of that letter, as the list adapter's SectionIndexer reports it.
 */
public class SideBar extends View {
    private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private TextView overlay;
    private int textPadding;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTextView(TextView overlay) {
        this.overlay = overlay;
    }

    /**
     * Height given to each letter, in pixels.
     */
    public void setTextPading(int padding) {
        textPadding = padding;
        requestLayout();
    }

    /**
     * Uses the fixed height when it is set. Otherwise the view height is split over 26 letters,
     * for example 520 px gives 20 px per letter.
     */
    private float letterHeight() {
        if (textPadding > 0) {
            return textPadding;
        }
        return getHeight() / (float) LETTERS.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a fixed letter height and no exact height from the parent, the view asks for
        // exactly 26 letters' worth, for example 20 px × 26 = 520 px.
        if (textPadding > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), textPadding * LETTERS.length);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with 20 px letters y = 45 gives index 2, 'C'. The clamp maps touches above
        // the top to 'A' and below the bottom to 'Z'.
        int index = (int) (event.getY() / letterHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                char letter = LETTERS[index];
                if (overlay != null) {
                    overlay.setVisibility(VISIBLE);
                    overlay.setText(String.valueOf(letter));
                }
                scrollTo(letter);
                // Returning true for every action keeps the whole gesture on this view, so it goes
                // on receiving MOVE and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overlay != null) {
                    overlay.setVisibility(INVISIBLE);
                }
                return true;
            default:
                return true;
        }
    }

    private void scrollTo(char letter) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof SectionIndexer) {
            // The char is widened to its character code and passed as the section index. A result
            // of -1 leaves the list where it is.
            int position = ((SectionIndexer) adapter).getPositionForSection(letter);
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = letterHeight();
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is capped at 70% of both the letter height and the width, so letters fit a
        // narrow strip as well as a short one.
        paint.setTextSize(Math.min(height * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            // Each letter is centred across the width, with its baseline at 80% of its own slot.
            // For example, with 20 px slots 'B' sits at y = 36.
            canvas.drawText(String.valueOf(LETTERS[i]), getWidth() / 2f, height * i + height * 0.8f, paint);
        }
    }
}
