/*
 * Handles a tap on a hospital row. The activity's tagType decides the outcome: return the pick to
 * the caller, ask for confirmation, or open MaternityCentersActivity_.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class HospitalChooseItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalChooseActivity activity;

    HospitalChooseItemClickListener(final HospitalChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows come from the adapter and must implement ChooseInterface, or this cast fails.
        ChooseInterface info = (ChooseInterface) parent.getItemAtPosition(position);
        // For tagType 1, 2 or 5, the id and name go back as hospital_id and hospital_name with
        // RESULT_OK, and the screen closes.
        if (activity.tagType == 1 || activity.tagType == 2 || activity.tagType == 5) {
            Intent intent = new Intent();
            intent.putExtra("hospital_id", info.getId());
            intent.putExtra("hospital_name", info.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.tagType == 0) {
            // For tagType 0, a yes/no dialog is shown whose request code is the hospital id, so
            // the dialog's answer callback can tell which row was picked.
            SimpleDialogFragment.createBuilder(activity,
                    activity.getSupportFragmentManager()).setNegativeButtonText(R.string.no).setPositiveButtonText(
                    R.string.yes).setMessage(R.string.check_item_hint).setRequestCode(
                    info.getId()).setCenterGravity(true).show();
        } else {
            // Any other tagType, such as 3 or 4, opens the centers screen for the row's id.
            activity
                    .startActivity(new Intent(activity, MaternityCentersActivity_.class)
                            .putExtra("id", info.getId()));
        }

    }
}
