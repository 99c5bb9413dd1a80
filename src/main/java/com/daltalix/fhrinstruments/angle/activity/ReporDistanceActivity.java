/*
 * Shows a remote report as an image. After the views are bound, it reads the report id from the
 * intent and requests the report through the API service. When a successful result for the report
 * method arrives, it loads the first item's image URL into the image view. reloadData sends the
 * same request again with the stored id.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.ReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ReporDistanceActivity extends ErrorActivity{
	@Bean
	ApiService reportService;
	@ViewById
    ImageView reportImage;
	private int reportId;
	
	@AfterViews
	void initView(){
		setBackOn();
		setTopTitle("远程报告单");
		// A missing reportid extra gives 0, and that value is still sent in the request.
		reportId = getIntent().getIntExtra("reportid", 0);
		reportService.getMonitorReport(reportId);
	}

	@Override
	public void onResult(Result<?> result) {
		if(result.msg == 1) {
            if(result.method.equals("jumper.monitor.monitoring.getreport")) {
                ReportInfo ret = (ReportInfo) result.data.get(0);
                // The first data element must be a ReportInfo. The image is cached in memory and
                // on disk, downsampled by powers of two, and decoded as RGB_565, which uses two
                // bytes per pixel instead of four.
                ImageLoader.getInstance().displayImage(ret.img_url, reportImage, new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build());
            } 
        } 
	}
	
	@Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

	@Override
	public void reloadData() {
		reportService.getMonitorReport(reportId);
	}

}
