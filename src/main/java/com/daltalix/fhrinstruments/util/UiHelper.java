/*
 * UI shortcuts: loading images through Universal Image Loader, opening order detail and help pages
 * in CommonWebActivity_, and greying out a view. The two page openers build an Intent against the
 * application context but start it from the caller's context.
 */
package com.daltalix.fhrinstruments.util;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.ui.h5.IUrlAppend;
import com.daltalix.fhrinstruments.bean.ui.h5.UrlAppendOrders;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
public class UiHelper {

	/** 图片加载 */
	public static void displayImage(String url, ImageView view, int res) {
        // The single res drawable serves the loading, empty-URI and failure states; images are
        // cached on disk and in memory.
        ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
                .showImageForEmptyUri(res).showImageOnFail(res)
                .showImageOnLoading(res).build());
	}

	/**
	 * 打开订单详情页
	 *
	 */
	public static void openOrderDetail(Context context, String orderType, String type, String status,
									   String help) {
		String time_stamp = "swich_times_tamp";
		String value = PrefsUtils.getString(context, time_stamp);
		IUrlAppend append = new UrlAppendOrders(value, orderType, MyApp_.getInstance().getUserInfo().id, type,
				status, true);
		String url = null;
		// If the URL cannot be built, a toast is shown and no page opens.
		try {
			url = append.getUrl();
		} catch (Exception e) {
			MyApp_.getInstance().showToast("数据异常");
			return;
		}

		// The extras carry the page title, the detail URL and the help URL, with isNeedHelp set.
		Intent intent = new Intent(context.getApplicationContext(), CommonWebActivity_.class).putExtra("isNeedHelp", true).putExtra("title", "详情")
				.putExtra("url", url).putExtra("helpUrl", help);
		context.startActivity(intent);
	}

	public static void openHelp(Context context, String helpUrl) {
		Intent intent = new Intent(context.getApplicationContext(), CommonWebActivity_.class).putExtra("isHelp", true).putExtra("title","使用帮助")
				.putExtra("url", helpUrl);
		context.startActivity(intent);
	}

	public static void disableView(View view) {
		// Nothing here re-enables the view or restores its background.
		view.setEnabled(false);
		view.setBackgroundResource(R.drawable.shape_dark_corner);
	}
}
