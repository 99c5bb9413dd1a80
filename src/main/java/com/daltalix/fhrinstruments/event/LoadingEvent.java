/*
 * Passes its key straight to NamedKey and adds no state of its own.
 */
package com.daltalix.fhrinstruments.event;

import com.daltalix.fhrinstruments.model.NamedKey;

public class LoadingEvent extends NamedKey {

    public LoadingEvent(String key) {
        super(key);
    }
}
