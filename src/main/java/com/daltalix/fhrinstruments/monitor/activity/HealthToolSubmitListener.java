/*
 * Handles the server's reply to opening or closing a health tool. Network errors and server
 * messages are posted as error events. Otherwise a placeholder event is posted, and when the
 * reply's msg is 1, the adapter row at the tool code takes the requested state.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.NetErrorB;
import com.daltalix.fhrinstruments.model.PlaceholderB;
import com.daltalix.fhrinstruments.util.DensityUtil;

class HealthToolSubmitListener implements Response.Listener<Result<?>> {
	final HealthToolsActivity activity;
	public String toolCode;
	public int state;

	@Override
	public void onResponse(Result<?> response) {
		handleResult(response);
	}

	public HealthToolSubmitListener(HealthToolsActivity activity, String name,
			int state) {
		super();
		this.activity = activity;
		this.toolCode = name;
		this.state = state;
	}

	public void handleResult(Result<?> result) {
		if (DensityUtil.isNetError(result))
			MyApp_.getInstance().eventBus.post(new NetErrorB());
		else if (DensityUtil.hasErrorMessage(result))
			MyApp_.getInstance().eventBus.post(new NetErrorB(result.msgbox));
		else {
			MyApp_.getInstance().eventBus.post(new PlaceholderB());
			if (result.msg == 1) {
				// The tool code is used directly as the list position, while the id sent to the
				// server was that code plus one.
				activity.adapter.setToolState(DensityUtil.toInt(toolCode), state);
			}
		}
	}
}
