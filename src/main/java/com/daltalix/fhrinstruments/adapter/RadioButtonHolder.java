package com.daltalix.fhrinstruments.adapter;

import android.widget.RadioButton;

/**
 * Holds one radio button and is visible only inside this package.
 */
class RadioButtonHolder{
    RadioButton radioButton;
}
