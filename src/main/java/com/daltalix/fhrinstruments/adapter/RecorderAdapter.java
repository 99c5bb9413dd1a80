/*
 * Lists saved recordings in Item_Recorder_View_new rows, each showing a title, counts, upload
 * state and mode. The adapter itself handles every row's upload button: onClick reads the row
 * position from the button's tag and forwards it to the upload listener, which by default is a
 * RecorderUploadListener that works on this adapter's list. The held list is changed in place by
 * the set, update and remove methods and by updateRecorderState.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View_new;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View_new_;

import java.util.ArrayList;
import java.util.List;

public class RecorderAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	List<Recorders> recorders;
	private OnUploadClickListener uploadListener;

	public RecorderAdapter(Context context, List<Recorders> recorders) {
		this.context = context;
		this.recorders = recorders;
		if (this.recorders == null) {
			this.recorders = new ArrayList<Recorders>();
		}
		setUploadListener(new RecorderUploadListener(this, context));
	}

	@Override
	public int getCount() {
		return recorders.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecorder(position);
	}

	public Recorders getRecorder(int position) {
		return recorders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_Recorder_View_new recorderView;
		if (convertView == null) {
			recorderView = Item_Recorder_View_new_.build(context);
			convertView = recorderView;
		} else {
			recorderView = (Item_Recorder_View_new) convertView;
		}
		Recorders recorders = getRecorder(position);
		String title = recorders.title;
		// With no title, the name comes from the file path: for "/data/rec/a1.wav" the text after
		// the last slash, minus the final four characters, gives "a1", so the path must end with a
		// four-character suffix.
		recorderView.setTitleText(
				TextUtils.isEmpty(title) ? recorders.path.substring(
								recorders.path.lastIndexOf("/") + 1,
								recorders.path.length() - 4) : title,
				recorders.addTime);
		recorderView.setCountText(recorders.average,
				recorders.fetal_move_count);
		recorderView.setUploadButton(recorders.state, position, this);
		recorderView.setFhrMode(recorders.type);
		return convertView;
	}

	public void setRecorders(List<Recorders> recorderList) {
		// The incoming list's items are copied into the held list, so the caller's list object is
		// not kept.
		recorders.clear();
		recorders.addAll(recorderList);
		notifyDataSetChanged();
	}

	public void updateRecorders(List<Recorders> recordersList, boolean update) {
		if (update) {
			recorders.clear();
		}
		recorders.addAll(recordersList);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_upload_rs) {
			if (uploadListener != null) {
				uploadListener.onUploadClick((Integer)v.getTag());
			}
		}
	}

	public void removeRecorderAt(int position) {
		recorders.remove(position);
		notifyDataSetChanged();
	}

	public void removeRecorder(Recorders recorder) {
		recorders.remove(recorder);
		notifyDataSetChanged();
	}

	public void updateRecorderState(Recorders recorder) {
		if (recorders != null) {
			for (Recorders recorder2 : recorders) {
				// Matching is by id, so every entry that shares that id gets the new state.
				if (recorder2.id == recorder.id) {
					recorder2.state = recorder.state;
				}
			}
			notifyDataSetChanged();
		}
	}

	public void setUploadListener(OnUploadClickListener uploadListener) {
		this.uploadListener = uploadListener;
	}
}
