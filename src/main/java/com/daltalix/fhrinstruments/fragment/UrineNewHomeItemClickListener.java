/*
 * Turns a tap on a urine item row into the state for manual entry and opens the ruler for it;
 * manual entry is refused while the device is connected. Each tap resets timestamp, itemNames and
 * rulerType, and then the row position picks the UrineItem. Most rows fill itemNames with grade
 * choices, while positions 5 (PH) and 10 (SG) pick a ruler type and read the row's current value.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.UrineItem;
import com.daltalix.fhrinstruments.widget.ItemUrineView;

class UrineNewHomeItemClickListener implements AdapterView.OnItemClickListener {
    final UrineNewHomeFragment fragment;

    UrineNewHomeItemClickListener(UrineNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Checked before any state changes, so a refused tap leaves the current item, the choices
        // and the selection intact.
        if (fragment.activity.isConnected()) {
            MyApp_.getInstance().showToast("设备已连接，不允许手动输入");

            return;
        }
        // The tapped row view, whatever the list's scroll position.
        ItemUrineView itemView = (ItemUrineView) view;
        // The ruler animation listener logs the delay from this stamp to the start of the
        // animation.
        fragment.timestamp = System.currentTimeMillis();
        // Cleared first so choices never carry over from the previously tapped item; ruler rows
        // leave it empty.
        fragment.itemNames.clear();
        fragment.rulerType = RulerType.NOTRULER;
        switch (position) {
            case 0:
                fragment.currentItem = UrineItem.LEU;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                break;
            case 1:
                fragment.currentItem = UrineItem.NIT;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+");
                break;
            case 2:
                fragment.currentItem = UrineItem.GLU;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                fragment.itemNames.add("+4");
                break;
            case 3:
                fragment.currentItem = UrineItem.BIL;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                break;
            case 4:
                fragment.currentItem = UrineItem.VC;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                break;
            case 5:
                fragment.currentItem = UrineItem.PH;
                // PH and SG use a ruler, so itemNames stays empty and rulerValue seeds the ruler
                // with the row's current value.
                fragment.rulerType = RulerType.RULER_PH;
                fragment.rulerValue = itemView.getValue();
                break;
            case 6:
                fragment.currentItem = UrineItem.BLD;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                break;
            case 7:
                fragment.currentItem = UrineItem.KET;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                fragment.itemNames.add("+4");
                break;
            case 8:
                fragment.currentItem = UrineItem.UBG;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                break;
            case 9:
                fragment.currentItem = UrineItem.PRO;
                fragment.itemNames.add("-");
                fragment.itemNames.add("+-");
                fragment.itemNames.add("+1");
                fragment.itemNames.add("+2");
                fragment.itemNames.add("+3");
                fragment.itemNames.add("+4");
                break;
            case 10:
                fragment.currentItem = UrineItem.SG;
                fragment.rulerType = RulerType.RULER_SG;
                fragment.rulerValue = itemView.getValue();
                break;
        }
        // Position 11 matches no case and is excluded here, so tapping it selects no item and
        // opens no ruler, although timestamp, itemNames and rulerType have already been reset.
        if (position != 11) {
            fragment.itemAdapter.setSelectedIndex(position);

            // Reopen the ruler for the same item only when it is neither shown nor animating
            if (fragment.index == position) {
                // Both flags come from the animation listeners: loading is true while the ruler
                // animation runs, and rulerEnabled becomes true once it has ended.
                if (!fragment.rulerEnabled && !fragment.loading) {
                    fragment.openRuler();
                    fragment.index = position;
                }
            } else {
                // A different row always reopens the ruler, even during an animation, and index
                // records that row for the next tap's comparison.
                fragment.openRuler();
                fragment.index = position;
            }
        }
    }
}
