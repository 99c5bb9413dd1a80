/*
 * When a problem-type index is selected, opens the comment problem list screen for that type and
 * passes its name and id.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.CommentProblemListActivity2_;

class ProblemItemClickListener implements OnItemClickCallback {
    final Item_CommentProblem_View problemView;

    ProblemItemClickListener(Item_CommentProblem_View item_commentproblem_view) {
        this.problemView = item_commentproblem_view;
    }

    @Override // com.daltalix.fhrinstruments.widget.OnItemClickCallback
    public void onItemClick(View view, int i) {
        // The index must be valid for problemView.typeList; the entry at that index supplies both
        // extras.
        this.problemView.getContext().startActivity(new Intent(this.problemView.getContext(), CommentProblemListActivity2_.class).putExtra("problemName", this.problemView.typeList.get(i).name).putExtra("problemtypeId", this.problemView.typeList.get(i).id));
    }
}
