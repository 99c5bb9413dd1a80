/*
 * Runnable that carries a loaded list and hands it to EletronicDetailActivity_.onLoad when run, so
 * delivery can be queued and run later on whatever thread executes it.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import java.util.ArrayList;

class ElectronicDetailListRunnable implements Runnable {
    final EletronicDetailActivity_ activity;
    final ArrayList items;

    ElectronicDetailListRunnable(final EletronicDetailActivity_ activity, final ArrayList list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void run() {
        activity.onLoad(items);
    }
}
