/*
 * Handles a tap on a search result. Any non-zero tagType returns the hospital to the caller, while
 * tagType 0 asks for confirmation first.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class HospitalSearchItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalChooseSearchActivity activity;

    HospitalSearchItemClickListener(final HospitalChooseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The row object is cast to ChooseInterface to read its id and name, so adapter items must
        // implement it.
        ChooseInterface info = (ChooseInterface) parent.getItemAtPosition(position);
        if (activity.tagType != 0) {
            // Result extras use the keys hospital_id and hospital_name with RESULT_OK, and then
            // the screen closes.
            Intent intent = new Intent();
            intent.putExtra("hospital_id", info.getId());
            intent.putExtra("hospital_name", info.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // The dialog's request code carries the hospital id, so the confirm callback can
            // identify the chosen row.
            SimpleDialogFragment.createBuilder(activity,
                    activity.getSupportFragmentManager()).setNegativeButtonText(R.string.no).setPositiveButtonText(
                    R.string.yes).setMessage(R.string.check_item_hint).setRequestCode(
                    info.getId()).setCenterGravity(true).show();
        }

    }
}
