/*
 * Fills MultipleTextView with three tags and checks the selection. The first tag starts in the
 * selected colour. A tap on the third tag reports index 2 exactly once and moves the selected
 * colour from the first tag to the third.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Check-item and B-scan tags: a tap reports the tag's index and moves the selection to it. */
@RunWith(RobolectricTestRunner.class)
public class MultipleTextViewTest {

    @Test
    public void tapReportsIndexAndMovesSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleTextView tags = new MultipleTextView(activity);
        activity.setContentView(tags);
        final List<Integer> taps = new ArrayList<Integer>();
        tags.setTextViews(Arrays.asList("NT", "Down screening", "Glucose test"));
        tags.setOnMultipleTVItemClickListener(new OnItemClickCallback() {
            @Override
            public void onItemClick(View view, int i) {
                taps.add(i);
            }
        });
        // Both colours are read from the app's resources, so the assertions follow any change to
        // those two values.
        int selected = activity.getResources().getColor(R.color.comment_text_selected);
        int normal = activity.getResources().getColor(R.color.comment_text_normal);
        assertEquals(selected, ((TextView) tags.getChildAt(0)).getCurrentTextColor());

        // The test takes the child views to be the tags in list order, so child 2 is "Glucose
        // test".
        MeTestSupport.tap(tags.getChildAt(2));

        assertEquals(Arrays.asList(2), taps);
        assertEquals(normal, ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        assertEquals(selected, ((TextView) tags.getChildAt(2)).getCurrentTextColor());
    }
}
