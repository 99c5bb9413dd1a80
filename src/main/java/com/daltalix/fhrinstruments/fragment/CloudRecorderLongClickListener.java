/*
 * A long press on a cloud list row opens a confirmation dialog for deleting that row's record. The
 * confirm button receives the record and its position; the cancel button only closes the dialog.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class CloudRecorderLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final RecorderCloudListFragment fragment;

	CloudRecorderLongClickListener(RecorderCloudListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final Recorders recorders = (Recorders) parent.getItemAtPosition(position);
		new AlertDialog.Builder(fragment.getActivity())
				.setTitle("长按删除")
				.setMessage("你确定删除掉此条记录吗？")
				.setPositiveButton("确定", new ConfirmDeleteListener(this, recorders, position))
				.setNegativeButton("取消", new CancelDeleteListener(this)).create().show();
		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}
	
}
