/*
 * Loading event with optional text. The text is passed to the NamedKey constructor and also kept
 * in loadText. The no-argument form leaves loadText null.
 */
package com.daltalix.fhrinstruments.eventtype;

import com.daltalix.fhrinstruments.model.NamedKey;

/**
 * Notes: 显示loading
 */
public class ShowLoading extends NamedKey {
    public ShowLoading(String loadText) {
        super(loadText);
        this.loadText = loadText;
    }

    public ShowLoading() {
    }

    public String loadText;
}
