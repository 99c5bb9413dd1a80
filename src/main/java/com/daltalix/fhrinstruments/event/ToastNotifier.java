/*
 * Passes its key straight to NamedKey and adds no state of its own.
 */
package com.daltalix.fhrinstruments.event;

import com.daltalix.fhrinstruments.model.NamedKey;

public class ToastNotifier extends NamedKey {

    public ToastNotifier(String key) {
        super(key);
    }
}
