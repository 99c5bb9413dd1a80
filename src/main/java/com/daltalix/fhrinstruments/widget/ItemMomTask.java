/*
 * Binds one row of a task list. bindTask writes the task name, sets the action button's text,
 * background and enabled state from whether the task is finished, and styles the row by its
 * position. The first row gets a heading look with no button or connector; the last row hides the
 * connector and paints an end marker; rows in between show the connector line. The name's
 * first-seen text size and colours are cached so reused rows can be restored after heading
 * styling.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.TaskInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemMomTask extends RelativeLayout {
    @ViewById
    ImageView statusIcon, connectorLine, startMarker, endMarker;
    @ViewById
    TextView taskName, actionButton;
    private float defaultTextSize;
    private ColorStateList defaultTextColors;

    public ItemMomTask(Context context) {
        super(context);
    }

    public void bindTask(Object item, int position, int count) {
        TaskInfo task = (TaskInfo) item;
        // Captures the default size and colours once, on the first bind and before any styling. A
        // recycled view that was row 0 is then restored from these values.
        if (defaultTextColors == null) {
            defaultTextColors = taskName.getTextColors();
            defaultTextSize = taskName.getTextSize();
        }
        taskName.setText(task.name);
        // The task id travels on the button tag, so a listener set through setMyOnClick can tell
        // which task was tapped.
        actionButton.setTag(task.id);
        // 设置任务完成状态
        if (task.finish) {
            actionButton.setText(getResources().getString(R.string.task_finished));
            actionButton.setBackgroundResource(R.drawable.bt_already);
            actionButton.setEnabled(false);
        } else {
            actionButton.setText(getResources().getString(R.string.task_needfinish));
            actionButton.setBackgroundResource(R.drawable.bt_doit);
            actionButton.setEnabled(true);
        }
        // 任务按钮图标
        startMarker.setBackgroundResource(0);
        // Both markers are cleared first because views are reused; otherwise a marker painted for
        // an earlier position would stay.
        endMarker.setBackgroundResource(0);
        if (position == 0) {
            taskName.setTextSize(DensityUtil.dp2px(getContext(), 6.0F));
            taskName.setTextColor(getResources().getColor(R.color.text_color_black_666666));
            statusIcon.setImageResource(R.drawable.docoration01);
            connectorLine.setVisibility(GONE);
            actionButton.setVisibility(GONE);
            startMarker.setBackgroundResource(R.color.white_color);
        } else {
            statusIcon.setImageResource(R.drawable.docoration02);
            taskName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            taskName.setTextColor(defaultTextColors);
            actionButton.setVisibility(VISIBLE);
            // 显示结束符号
            if (position + 1 == count) {
                connectorLine.setVisibility(GONE);
                endMarker.setBackgroundColor(getResources().getColor(R.color.white_color));
            } else {
                connectorLine.setVisibility(VISIBLE);
            }
        }
    }

    public void setMyOnClick(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
