/*
 * Lists CommentProblem entries, one Item_CommentProblem_View each, and reuses recycled rows. The
 * list from the constructor is held by reference and may be null, in which case the adapter
 * reports no rows.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.CommentProblem;
import com.daltalix.fhrinstruments.widget.Item_CommentProblem_View;
import com.daltalix.fhrinstruments.widget.Item_CommentProblem_View_;

import java.util.List;

public class CommentProblemAdapter extends BaseAdapter{
    private Context context;
    private List<CommentProblem> problems;

    public CommentProblemAdapter(Context context, List<CommentProblem> problems){
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getProblem are never reached for it.
        return problems==null ? 0 : problems.size();
    }

    public CommentProblem getProblem(int position){
        return problems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getProblem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_CommentProblem_View view;
        if(convertView==null){
            // A new row is built only when none is offered for recycling; recycled rows are cast
            // and rebound.
            view = Item_CommentProblem_View_.build(context);
            convertView=view;
        }else{
            view = (Item_CommentProblem_View) convertView;
        }

        view.setCommentProblem(getProblem(position));

        return convertView;
    }
}
