/*
 * Expandable list adapter over two parallel lists: questions.get(i) is group i and answers.get(i)
 * holds its child rows, so both lists must have the same length and the same order. Groups and
 * children alike are shown as plain TextViews holding the string.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 门诊规则：问题为组，答案为子项
 */
class ExplainListAdapter extends BaseExpandableListAdapter {

    private Context context;
    final RemoteMonitorExplainActivity activity;
    private List<String> questions;
    private List<List<String>> answers;

    ExplainListAdapter(Context context, RemoteMonitorExplainActivity activity, List<String> questions, List<List<String>> answers) {
        this.context = context;
        this.activity = activity;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question index needs an entry in answers; a shorter answers list throws
        // IndexOutOfBoundsException.
        return answers.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return answers.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions; declared stable, they hold only while the lists keep their order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. every group's first child is 0;
        // BaseExpandableListAdapter combines them with the group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast holds because both view methods create only TextViews.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setText(getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are for reading only, so child rows cannot be selected.
        return false;
    }
}
