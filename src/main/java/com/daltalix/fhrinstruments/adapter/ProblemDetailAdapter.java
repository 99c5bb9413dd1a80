/*
 * Shows a conversation of UserProblemListItemInfo messages. Entries whose talker is 0 get one row
 * layout and all others get another, and getItemViewType decides both the view class and which
 * avatar URL is used. Every row shares one AudioPlayer created with the adapter, plus the click
 * listener passed in. Rows whose first file ends in mp3 are bound as audio with a length. Avatar
 * URLs come from setAvatarUrls and are read on each bind. addInfos appends or replaces messages
 * and then notifies the list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.UserProblemListItemInfo;
import com.daltalix.fhrinstruments.util.AudioPlayer;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_DoctorView_;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_UserView_;
import com.daltalix.fhrinstruments.widget.Item_Adviroy_Detail_View;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetailAdapter extends BaseAdapter {
    private List<UserProblemListItemInfo> infos;
    private Context context;
    private String userAvatarUrl;
    private String doctorAvatarUrl;
    private View.OnClickListener clickListener;
    /**
     * One player is handed to every row, so all rows play through the same instance. stopPlayer
     * and resumePlayer act on it.
     */
    private AudioPlayer player;
    // 0 is user
    // 1 is doctor
    private int viewTypeCount = 2;

    @Override
    public Object getItem(int position) {
        return getInfo(position);
    }

    public ProblemDetailAdapter(Context context, List<UserProblemListItemInfo> infos, View.OnClickListener clickListener) {
        this.context = context;
        this.infos = infos;
        this.clickListener = clickListener;
        player = new AudioPlayer();
    }

    public void setAvatarUrls(String userAvatarUrl, String doctorAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
        this.doctorAvatarUrl = doctorAvatarUrl;
    }

    public String getUserImage() {
        return userAvatarUrl;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    public UserProblemListItemInfo getInfo(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // talker 0 maps to type 0. Any other value, such as 2, maps to type 1.
        return getInfo(position).talker == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_Adviroy_Detail_View viewUserOrDoctor;
        // Because getViewTypeCount and getItemViewType are overridden, a recycled view comes from
        // the same type bucket, so the cast below matches the row's type.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                viewUserOrDoctor = Item_Adviroy_Detail_UserView_.create(context);
            } else {
                viewUserOrDoctor = Item_Adviroy_Detail_DoctorView_.create(context);
            }
            convertView = viewUserOrDoctor;
        } else {
            if (getItemViewType(position) == 0) {
                viewUserOrDoctor = (Item_Adviroy_Detail_UserView_) convertView;
            } else {
                viewUserOrDoctor = (Item_Adviroy_Detail_DoctorView_) convertView;
            }
        }

        UserProblemListItemInfo info = getInfo(position);
        viewUserOrDoctor.setNameAndContent(info.content, info.created_time);
        viewUserOrDoctor.setListener(clickListener);
        viewUserOrDoctor.setPlayer(player);

        // Only the first attached file is used. A null or empty array leaves fileUrl null.
        String fileUrl = null;
        if (info.file_url != null && info.file_url.length > 0) {
            fileUrl = info.file_url[0];
        }

        String avatarUrl;
        if (getItemViewType(position) == 0) {
            avatarUrl = this.userAvatarUrl;
        } else {
            avatarUrl = this.doctorAvatarUrl;
        }

        if (fileUrl != null) {
            // A URL ending in mp3 is bound as audio and also gets its length shown. Any other file
            // is passed with false.
            if (fileUrl.endsWith("mp3")) {
                viewUserOrDoctor.setUserInfo(avatarUrl, fileUrl, true);
                viewUserOrDoctor.setTimeLength(info.length);
            } else {
                viewUserOrDoctor.setUserInfo(avatarUrl, fileUrl, false);
            }
        } else {
            viewUserOrDoctor.setUserInfo(avatarUrl, fileUrl, false);
        }
        return convertView;
    }

    /**
     * add problem list items to data
     * @param list 适配器需要数据
     * @param isReplace  是否用新数据替换原有数据
     */
    public void addInfos(List<UserProblemListItemInfo> list, boolean isReplace) {
        // A null list is created on first use, so the adapter can be built with null and filled
        // later. The list argument itself must not be null.
        if (infos == null) {
            infos = new ArrayList<UserProblemListItemInfo>();
        }
        if (isReplace) {
            infos.clear();
        }

        infos.addAll(list);
        notifyDataSetChanged();
    }

    public void resumePlayer() {
        if (player != null) {
            player.releasePlayer();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.cancelPlayback();
        }
    }

}
