/*
 * Maps the checked mood radio button to the activity's selectedIndex, which the submit step
 * requires.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

class WriteDiaryMoodListener implements RadioGroup.OnCheckedChangeListener {
    final WriteDiaryActivity activity;

    WriteDiaryMoodListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // The checked id is read from the group instead of from checkId; both name the newly
        // checked button.
        int id = group.getCheckedRadioButtonId();
        switch (id) {
            case R.id.content_emotion_great:
                // The values used are 1, 2, 4 and 5; 3 is never set here, and an unlisted id
                // leaves the previous value.
                activity.selectedIndex = 1;
                break;
            case R.id.content_emotion_good:
                activity.selectedIndex = 2;
                break;
            case R.id.content_emotion_bad:
                activity.selectedIndex = 4;
                break;
            case R.id.content_emotion_great_bad:
                activity.selectedIndex = 5;
                break;
        }
    }
}
