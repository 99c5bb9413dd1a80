/*
 * Square-based layout that, after the normal layout pass, moves its lipid item children into
 * positions worked out from half its own width and a 15dp margin. The children are matched by view
 * id, and any child with another id keeps the position super.onLayout gave it. The last child is
 * never moved; it serves as the width reference for the item_chol child.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.SqureRelativlayout;

public class LipidRelativelayout extends SqureRelativlayout {
	public LipidRelativelayout(Context context) {
		super(context);

	}

	public LipidRelativelayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LipidRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
        Logger.debug("l----->" + l);
        Logger.debug("r----->" + r);
		// E.g. r - l = 600 gives halfWidth 300. At density 2 the margin is 30px, so a 100px-wide
		// item_dcer gets left = (300 - 100) / 2 - 30 = 70.
		int halfWidth = (r-l)/2;
        Logger.debug("halfWidth--->" + halfWidth);
		int raioMarging = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
						.getDisplayMetrics());

		// Re-positions the item views relative to half of this layout's width; the last child is left as laid out.
		int count = getChildCount();
		// Stops before the last child, which is read below as the reference width and is not
		// itself moved.
		for (int i = 0; i < count - 1; i++) {
			View v = getChildAt(i);
			if (v instanceof LipidItemView) {
				LipidItemView itemView = (LipidItemView) v;
				int width = itemView.getWidth();
				int height = itemView.getHeight();
				int top = itemView.getTop();
				int left = itemView.getLeft();
				int right = itemView.getRight();
				int bottom = itemView.getBottom();
				int id = itemView.getId();
				
				
				switch (id) {
				case R.id.item_dcer:
					left=(halfWidth-width)/2-raioMarging;
					right=left+width;
					itemView.layout(left, top, right, bottom);
					break;
				case R.id.item_tg:
					// Half the width is used as the vertical span: a 100px-tall item with
					// halfWidth 300 and a 30px margin gets top = 100 + 30 = 130.
					top = (halfWidth-height)/2+raioMarging;
					itemView.layout(left, top, right, top+height);
					break;
				case R.id.item_hdl:
					// Mirrors item_dcer within the right half: centered there, then pushed outward
					// by the margin.
					right = getWidth()-(halfWidth-width)/2+raioMarging;
					left = right-width;
					itemView.layout(left, top, right, bottom);
					break;
				case R.id.item_chol:
					// Shifts the item right by half the width difference, e.g. a 200px last child
					// and a 100px item move it 50px, which centers it on that child if both start
					// at the same left edge.
					int childWidth = getChildAt(count-1).getWidth();
					int offset = (childWidth-width)/2;
					itemView.layout(left+offset, top, right+offset, bottom);
					break;

				default:
					break;
				}
			}
		}
	}

}
