/*
 * Base for fragments that must provide loadData and reloadData; showMessage posts the text as a
 * LabeledText on the app's event bus instead of showing it directly.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.model.LabeledText;

public abstract class VolleyFragment extends TopBaseFragment {
    public abstract void reloadData();
    public abstract void loadData();
    void showMessage(String msg) {
        MyApp_.getInstance().eventBus.post(new LabeledText(msg));
    }
}
