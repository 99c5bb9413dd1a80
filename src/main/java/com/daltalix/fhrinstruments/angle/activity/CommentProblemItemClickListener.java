/*
 * Opens CommentProblemDetailActivity2_ for the tapped row, passing the row's title and detailsUrl
 * as the title and urlHtml extras.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.CommentProblemList;

class CommentProblemItemClickListener implements AdapterView.OnItemClickListener {

    final CommentProblemListActivity2 activity;


    /**
     * Constructor
     */
    CommentProblemItemClickListener(CommentProblemListActivity2 arch) {
        activity = arch;
    }


    /**
     * OnItemClick event listener
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long lid) {
        // The row comes through the adapter's getItem rather than a direct list index, so it
        // follows whatever adapter the AdapterView holds; that item must be a CommentProblemList.
        CommentProblemList _problemList = (CommentProblemList) adapterView.getItemAtPosition(pos);
        String url = _problemList.detailsUrl;
        activity.startActivity(new Intent(activity, CommentProblemDetailActivity2_.class).putExtra("title", _problemList.title).putExtra("urlHtml", url));
    }
}
