package com.daltalix.fhrinstruments.angle.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextChanged event listener
 */
class AdvisoryTextWatcher implements TextWatcher {

    /**
     * Its activity owns subtitleText, which shows the running length of the input.
     */
    final AdvisoryActivity activity;

    /**
     * Constructor
     */
    AdvisoryTextWatcher(AdvisoryActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs before text has been modified
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    		/* Do nothing here */
    }


    /**
     * Runs while the text is being modified
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    		/* Do nothing here */
    }


    /**
     * Runs after the text has been modified; shows the character count
     */
    @Override
    public void afterTextChanged(Editable e) {
        // The count is shown against a fixed 180, so 25 characters reads "25/180". This only
        // displays the count and does not limit input.
        this.activity.subtitleText.setText(e.length() + "/180");
    }
}
