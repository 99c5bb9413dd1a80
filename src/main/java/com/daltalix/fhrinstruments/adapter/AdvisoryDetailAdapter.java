/*
 * List adapter that shows a consultation thread as two row kinds. Rows with isreply 0 are user
 * messages; any other value is a doctor reply. Each row shows the message content, an avatar, and
 * an image or voice attachment. Tapping a doctor's avatar opens that doctor's detail screen.
 * upData either replaces the list for a first page or appends later pages.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.bean.UserProblemInfo;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_DoctorView_;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_UserView_;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_View;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryDetailAdapter extends BaseAdapter {
	/**
	 * Must equal the number of distinct values getItemViewType returns (USERTYPE 0 and DOCTORTYPE
	 * 1), because ListView keeps one recycle pool per type.
	 */
	private int count = 2;
	private List<UserProblemInfo> list;
	private Context context;
	private static final int USERTYPE = 0;
	private static final int DOCTORTYPE = 1;

	public AdvisoryDetailAdapter(Context context, List<UserProblemInfo> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list, possible when one is passed to the constructor, shows as an empty list
		// until upData creates one.
		return list == null ? 0 : list.size();
	}

	@Override
	public UserProblemInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Only isreply == 0 counts as a user message, so values such as 1 or 2 both render as
		// doctor rows.
		return getItem(position).isreply == 0 ? USERTYPE : DOCTORTYPE;
	}

	@Override
	public int getViewTypeCount() {
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_Adviroy_Detail_View itemView;
		// ListView passes back only a convertView from the same type's pool, so the cast below
		// matches the row kind.
		if (convertView == null) {
			if (getItemViewType(position) == USERTYPE) {
				itemView = Item_Adviroy_Detail_UserView_.create(context);
			} else {
				itemView = Item_Adviroy_Detail_DoctorView_.create(context);
			}
			convertView = itemView;
		} else {
			if (getItemViewType(position) == USERTYPE) {
				itemView = (Item_Adviroy_Detail_UserView_) convertView;
			} else {
				itemView = (Item_Adviroy_Detail_DoctorView_) convertView;
			}
		}
		final UserProblemInfo userProblemInfo = getItem(position);
		// The name argument is always null here; only the message content is set.
		itemView.setNameAndContent(null, userProblemInfo.content);
		String url = "";
		if (getItemViewType(position) == USERTYPE) {
			// User rows show the logged-in user's avatar from the app singleton, or an empty URL
			// when no user info is loaded.
			url = MyApp_.getInstance().getUserInfo() == null ? "" : MyApp_
					.getInstance().getUserInfo().user_img;
			itemView.getImageView().setOnClickListener(null);
		} else {
			// Doctor rows take the avatar from the message itself and make it clickable.
			url = userProblemInfo.user_img;
			itemView.getImageView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent= new Intent (context,DoctorDetailActivity_.class);
					// The detail screen receives the doctor id under "id" and the name under
					// "doctor_name".
					intent.putExtra("id", userProblemInfo.doc_id);
					intent.putExtra("doctor_name", userProblemInfo.doc_name);
					context.startActivity(intent);
				}
			});
		}
		// 以mp3结尾的为语音消息
		if (userProblemInfo.img_url != null&&userProblemInfo.img_url.endsWith("mp3")) {
			// The true flag marks the attachment as voice, and only voice rows get a duration set.
			itemView.setUserInfo(url, userProblemInfo.img_url,true);
			itemView.setTimeLength(userProblemInfo.length);
		} else {
			itemView.setUserInfo(url, userProblemInfo.img_url,false);
		}
		return convertView;
	}

	/**
	 * With isFrist true the current rows are replaced; otherwise the page is appended. For
	 * example, 10 rows plus a page of 10 with isFrist false gives 20 rows.
	 */
	public void upData(List<UserProblemInfo> infos, boolean isFrist) {
		if (list == null)
			list = new ArrayList<UserProblemInfo>();
		if (isFrist) {
			list.clear();
		}
		list.addAll(infos);
		notifyDataSetChanged();
	}

}
