/*
 * Callback for a save-file dialog: cancel, or save with the entered text.
 */
package com.daltalix.fhrinstruments.widget;

public interface SaveFileCallback {
    void onCancel();

    void onSave(String str);
}
