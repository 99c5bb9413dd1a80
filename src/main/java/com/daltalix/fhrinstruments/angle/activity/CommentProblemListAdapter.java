/*
 * Backs the comment-problem list view with the activity's problems list. Every call reads that
 * list live, so the activity edits it and then calls notifyDataSetChanged. getView inflates a row
 * only when no recycled view is offered. It keeps the row's three child views in a
 * CommentProblemViewHolder stored as the row's tag, then fills in the title, introduction and
 * image for the position.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

class CommentProblemListAdapter extends BaseAdapter {

    final CommentProblemListActivity2 activity;

    private LayoutInflater inflater;


    /**
     * Returns the CommentProblemList at pos, which CommentProblemItemClickListener casts back from
     * getItemAtPosition.
     */
    @Override
    public Object getItem(int pos) {
        return getListItem(pos);
    }


    /**
     * Constructor
     */
    public CommentProblemListAdapter(CommentProblemListActivity2 arch) {
        this.activity = arch;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return activity.problems.size();
    }

    public CommentProblemList getListItem(int pos) {
        return activity.problems.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parentView) {
        CommentProblemViewHolder holder;
        if (convertView == null) {
            holder = new CommentProblemViewHolder(activity);
            convertView = inflater.inflate(R.layout.comment_problem_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.comment_problem_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.comment_problem_title);
            holder.introView = (TextView) convertView.findViewById(R.id.comment_problem_intro);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, so the child view lookups are
            // not repeated.
            holder = (CommentProblemViewHolder) convertView.getTag();
        }
        holder.titleView.setText(activity.problems.get(pos).title);
        holder.introView.setText(activity.problems.get(pos).introduction);
        // The options are built anew for each row. Images are cached in memory and on disk and
        // decoded with power-of-two downsampling in RGB_565. pic_default_inquiry shows while
        // loading, on failure and for an empty URL.
        ImageLoader.getInstance().displayImage(activity.problems.get(pos).imgUrl, holder.imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.pic_default_inquiry).showImageOnFail(R.drawable.pic_default_inquiry).showImageOnLoading(R.drawable.pic_default_inquiry).build());
        return convertView;
    }
}
