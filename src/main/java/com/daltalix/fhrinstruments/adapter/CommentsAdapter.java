/*
 * Lists comments, one Itme_Comment_View row each, and passes the anonymous flag fixed at
 * construction to every row. addComments either appends a page or replaces the list. Before
 * adding, it drops the trailing entry when the loadingMore flag is set.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.widget.Itme_Comment_View;
import com.daltalix.fhrinstruments.widget.Itme_Comment_View_;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseAdapter {
    private Context context;
    private List<CommentsInfo> comments;
    private boolean anonymousFlag;
    private boolean loadingMore;

    public CommentsAdapter(Context context, List<CommentsInfo> comments, boolean anonymousFlag){
        this.context = context;
        this.comments = comments;
        this.anonymousFlag = anonymousFlag;
        if(this.comments ==null){
            this.comments = new ArrayList<CommentsInfo>();
        }
    }

    @Override
    public int getCount() {
        return comments==null ? 0 : comments.size();
    }

    public CommentsInfo getComment(int position){
        return comments.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Itme_Comment_View auditPanelView;
        // A recycled TextView is not a comment row, so a new row is made instead of casting.
        if (convertView==null || (convertView instanceof TextView)){
            auditPanelView = Itme_Comment_View_.newInstance(context);
            convertView=auditPanelView;
        }else{
            auditPanelView = (Itme_Comment_View) convertView;
        }

        // The same anonymousFlag applies to every comment; changing it means building a new
        // adapter.
        auditPanelView.setComment(getComment(position), anonymousFlag);

        return convertView;
    }

    public void addComments(List<CommentsInfo> newComments , boolean clear){
        if(comments ==null){
            comments = new ArrayList<CommentsInfo>();
        }
        // When loadingMore is set, the last entry is removed before adding, and the flag is
        // cleared so this happens once per load; the list must then hold at least one entry.
        if(loadingMore){
            comments.remove(comments.size()-1);
            loadingMore = false;
        }
        // Clearing runs after the removal, so clear true leaves only newComments.
        if(clear) {
            comments.clear();
        }
        comments.addAll(newComments);

        notifyDataSetChanged();
    }
}
