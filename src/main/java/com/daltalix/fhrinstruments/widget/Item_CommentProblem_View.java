/*
 * Shows one comment problem: its name, and its types as tags in a MultipleTextView. A
 * ProblemItemClickListener built with this view is attached once the views are bound. typeList
 * keeps the problem's type objects in the same order as the tag names.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.CommentProblem;
import com.daltalix.fhrinstruments.bean.response.CommentProbletype;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_CommentProblem_View extends LinearLayout {

    @ViewById
    TextView problemText;

    @ViewById
    MultipleTextView tagsView;

    ArrayList<CommentProbletype> typeList;

    private ArrayList<String> typeNames = new ArrayList<>();

    public Item_CommentProblem_View(Context context) {
        super(context);
    }

    public void setCommentProblem(CommentProblem problem) {
        problemText.setText(problem.name);
        typeList = problem.typeList;
        // The name list is cleared first, so a view filled a second time shows only the latest
        // types, in typeList order.
        typeNames.clear();
        for(CommentProbletype type : typeList){
            typeNames.add(type.name);
        }
        tagsView.setNeedColor(false);
        tagsView.setTextViews(typeNames);
    }

    /**
     * Runs after the annotated views are bound, so tagsView is non-null when the listener is
     * attached; this happens once per instance.
     */
    @AfterViews
    void bindListeners() {
        tagsView.setOnMultipleTVItemClickListener(new ProblemItemClickListener(this));
    }

}
