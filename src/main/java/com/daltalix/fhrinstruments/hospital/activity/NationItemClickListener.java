/*
 * Starts EletronicDetailActivity_ for a new entry of the tapped type. It bundles the NationInfo's
 * id and name with isAdd true and launches from the adapter's activity. NationListAdapter.getView
 * binds one instance to each row.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.NationInfo;

class NationItemClickListener implements android.view.View.OnClickListener {
    final NationListAdapter adapter;
    final NationInfo nation;

    NationItemClickListener(NationListAdapter adapter, NationInfo nation) {
        this.adapter = adapter;
        this.nation = nation;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", nation.getId());
        bundle.putString("name", nation.getName());
        bundle.putBoolean("isAdd", true);
        adapter.activity.startActivity((new Intent(adapter.activity, com.daltalix.fhrinstruments.hospital.activity.EletronicDetailActivity_.class)).putExtras(bundle));
    }
}
