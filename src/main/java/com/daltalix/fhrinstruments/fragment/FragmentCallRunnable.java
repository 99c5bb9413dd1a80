/*
 * Holds a key and a value so that a later run, by whatever executes this Runnable, calls
 * handleStateEvent on the fragment with them.
 */
package com.daltalix.fhrinstruments.fragment;

class FragmentCallRunnable implements Runnable {
    final LipidDataShowFragment_ fragment;
    final String key;
    final Object value;

    FragmentCallRunnable(LipidDataShowFragment_ fragment, String key, Object value) {
        this.fragment = fragment;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.handleStateEvent(key, value);
    }
}
