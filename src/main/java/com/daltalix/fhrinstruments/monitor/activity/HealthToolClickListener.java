/*
 * Turns a tap on a health tool button into a request to close or open that tool for the current
 * user. The button's tag holds semicolon-separated fields, and the first one is the tool code. The
 * result listener gets the same code and the new state, 0 for close and 1 for open.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;

/** 关闭/启动工具 */
class HealthToolClickListener implements View.OnClickListener {
	final HealthToolsActivity activity;

	HealthToolClickListener(HealthToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String toolcodestate = (String) v.getTag();
		// Only the first field is read, and the id sent is that code plus one, so code "2" is sent
		// as 3.
		String[] toolcodestates = toolcodestate.split(";");
		// The button text picks the action. Text equal to the delete string closes the tool, and
		// anything else opens it.
		if (((TextView) v).getText().toString()
				.equals(activity.getString(R.string.delete)))
			activity.toolService.closeTool(MyApp_.getInstance().getUserInfo().id,
					DensityUtil.toInt(toolcodestates[0]) + 1,
					new HealthToolSubmitListener(activity, toolcodestates[0], 0),
					new HealthToolErrorListener(activity));
		else
			activity.toolService.openTool(MyApp_.getInstance().getUserInfo().id,
					DensityUtil.toInt(toolcodestates[0]) + 1,
					new HealthToolSubmitListener(activity, toolcodestates[0], 1),
					new HealthToolErrorListener(activity));
		// The refresh flag is set as soon as the request is sent, before any reply.
		activity.needRefresh = true;
	}
}
