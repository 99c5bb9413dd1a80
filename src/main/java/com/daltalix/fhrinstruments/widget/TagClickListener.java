/*
 * Tag click listener for MultipleTextView that reports the tag's index to the item listener and,
 * when selection is enabled, moves the highlight style from the previous tag to the clicked one.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;

class TagClickListener implements View.OnClickListener {
    final MultipleTextView multipleTextView;

    TagClickListener(MultipleTextView multipleTextView) {
        this.multipleTextView = multipleTextView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Without an item listener a click changes nothing, not even the highlight.
        if (this.multipleTextView.itemClickListener != null) {
            Logger.debug("------------>" + (Integer) view.getTag());
            // The view's tag must be an Integer index into tagViews.
            this.multipleTextView.itemClickListener.onItemClick(view, ((Integer) view.getTag()).intValue());
            if (this.multipleTextView.selectable) {
                // The old tag is reset to the normal background and text color before
                // selectedIndex changes. For example, going from tag 0 to tag 2 unstyles tag 0 and
                // styles tag 2.
                this.multipleTextView.tagViews[this.multipleTextView.selectedIndex].setBackgroundResource(R.drawable.ic_tag_text_normal);
                this.multipleTextView.tagViews[this.multipleTextView.selectedIndex].setTextColor(this.multipleTextView.getResources().getColor(R.color.comment_text_normal));
                this.multipleTextView.selectedIndex = ((Integer) view.getTag()).intValue();
                this.multipleTextView.tagViews[this.multipleTextView.selectedIndex].setBackgroundResource(R.drawable.ic_tag_text_bg);
                this.multipleTextView.tagViews[this.multipleTextView.selectedIndex].setTextColor(this.multipleTextView.getResources().getColor(R.color.comment_text_selected));
            }
        }
    }
}
