/*
 * Shows a hospital's header image, address and tabbed pages, and offers dial, consult and
 * mark-as-common actions. initView reads the hospital id, sets up the top bar and a ViewPager
 * whose adapter records the first two tab fragments on the activity, then requests details.
 * Successful responses come back through onResult, which fills the header and hands description
 * lists to those recorded fragments by tab index. The mark-as-common response is posted as a
 * CodeMessage on the app's event bus.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStripForDouble;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.HospitalDescription;
import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.daltalix.fhrinstruments.fragment.FragmentDepartmentFeatureAndEnvironment;
import com.daltalix.fhrinstruments.service.ApiService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.daltalix.fhrinstruments.fragment.FragmentDepartmentFeatureAndEnvironment_;
import com.daltalix.fhrinstruments.fragment.FragmentDoctorDes_;

@EActivity
public class MaternityCentersActivity extends TopBaseFragmentActivity
		implements View.OnClickListener {

	@ViewById
	ImageView headerImage;
	@ViewById
	PagerSlidingTabStripForDouble tabStrip;
	@ViewById
	public ViewPager viewPager;
	@ViewById
	TextView addressText;
	@ViewById
	TextView phoneButton;
	@ViewById
	LinearLayout footerLayout;
	@ViewById
	TextView consultButton;

	@Bean
	ApiService hospitalService;

	/**
	 * Read from the "id" extra (0 if absent); the adapter passes it to every tab fragment after
	 * the first.
	 */
	int hospitalId;

	private HospitalDetailInfo hospitalDetail;

	/**
	 * Set by MyPagerAdapter for tabs 0 and 1 so onResult can reach the live fragments; null until
	 * the pager creates them.
	 */
	Fragment featureFragment;
	Fragment environmentFragment;

	@AfterViews
	void initView() {
		hospitalId = getIntent().getIntExtra("id", 0);
		initTopBar();
		initViewPager();
		loadHospitalDetail();
	}

	private void initTopBar() {
		setTopTitle(R.string.maternityTitle);
		setRight(R.drawable.selector_top_collection, this);
		setBackOn();
	}

	private MyPagerAdapter pagerAdapter;

	private void initViewPager() {
		pagerAdapter = new MyPagerAdapter(this, getSupportFragmentManager());

		tabStrip.setOnPageChangeListener(new MaternityPageChangeListener(this));
		tabStrip.setDividerColor(Color.WHITE);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setTextColorResource(R.color.news_tab_color_d);
		tabStrip.setIndicatorColorResource(R.color.top_bg);
		tabStrip.setIndicatorHeight(5);

		// 设置缓存页面数量
		viewPager.setOffscreenPageLimit(3);
		// 设置ViewPager的适配器
		viewPager.setAdapter(pagerAdapter);
		// 将ViewPager与PagerSlidingTabStrip绑定在一起
		tabStrip.setViewPager(viewPager);

		int width = getResources().getDisplayMetrics().widthPixels;
		// The header keeps a 640:240 ratio, so a width of 1080 gives a height of 405.
		int height = (int) (width * 1.0f / 640 * 240);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		headerImage.setLayoutParams(params);

		phoneButton.setOnClickListener(this);
		consultButton.setOnClickListener(this);
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			if ("hospital_getdetail".equals(result.method)) {
				// Only the first item is used, cast directly to HospitalDetailInfo.
				hospitalDetail = (HospitalDetailInfo) result.data.get(0);
				// featureFragment must already have been created by the pager, since it receives
				// the description list as tab 0.
				if (hospitalDetail != null) {
					ImageLoader
							.getInstance()
							.displayImage(hospitalDetail.image,
									headerImage,
									new DisplayImageOptions.Builder()
											.cacheInMemory(true)
											.cacheOnDisk(true)
											.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
											.bitmapConfig(Bitmap.Config.RGB_565).build(), null);

					((FragmentDepartmentFeatureAndEnvironment) featureFragment)
							.showDescriptions(hospitalDetail.description, 0);
					addressText.setText(hospitalDetail.address);
				}
			} else if ("hospital_gethospitaldescription"
					.equals(result.method)) {
				// The environment list goes to tab 1 only if that fragment exists; otherwise the
				// response is dropped.
				if (environmentFragment != null) {

					((FragmentDepartmentFeatureAndEnvironment) environmentFragment)
							.showDescriptions(
									(ArrayList<HospitalDescription>) result.data, 1);
				}
			} else if ("hospital_setcommon".equals(result.method)) {
				// The set-common result is announced on the app event bus with a new CodeMessage.
				MyApp_.getInstance().eventBus.post(new CodeMessage());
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

	public void loadHospitalDetail() {
		// getUserInfo() is dereferenced, so user info must be loaded before this request.
		hospitalService.getHospitalDetail(hospitalId, MyApp_.getInstance().getUserInfo().id);
	}

	private void setCommonHospital() {
		hospitalService.setCommonHospital(MyApp_.getInstance().getUserInfo().id, hospitalId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.consultButton:
			startActivity(new Intent(this, AdvisoryActivity_.class));
			break;
		case R.id.phoneButton:
			// Before the detail arrives the phone button does nothing; an empty number shows a
			// toast, and otherwise the dialer opens with the number filled in but does not place
			// the call.
			if (hospitalDetail != null) {
				if (TextUtils.isEmpty(hospitalDetail.phone)) {
					MyApp_.getInstance().showToast("暂无医院电话");
				} else {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri
							.parse("tel:" + hospitalDetail.phone)));
				}
			}
			break;
		// The top-bar right button, registered with this listener in initTopBar, marks the
		// hospital as common.
		case R.id.right:
			setCommonHospital();
			break;
		}
	}

	public static class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * One title per tab; its length sets the page count.
		 */
		private String[] titles;
		final MaternityCentersActivity activity;

		public MyPagerAdapter(MaternityCentersActivity activity,
				FragmentManager fm) {
			super(fm);
			this.activity = activity;
			titles = activity.getResources().getStringArray(
					R.array.hospital_maternity_centers);
		}

		/**
		 * tab标题
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		/**
		 * 页面数量
		 */
		@Override
		public int getCount() {
			return titles.length;
		}

		/**
		 * 返回对应位置的Fragment
		 */
		@Override
		public Fragment getItem(final int position) {
			Fragment fragment;
			if (position == 0) {
				// Tab 0 gets no arguments, while tab 1 and later tabs get the hospital id.
				activity.featureFragment = Fragment.instantiate(activity,
						getFragmentClassName(position), null);
				fragment = activity.featureFragment;
			} else if (position == 1) {
				activity.environmentFragment = Fragment.instantiate(activity,
						getFragmentClassName(position), createArgs(position));
				fragment = activity.environmentFragment;
			} else {
				fragment = Fragment.instantiate(activity,
						getFragmentClassName(position), createArgs(position));
			}

			return fragment;
		}

		/**
		 * FragmentPagerAdapter reuses a fragment already held by the FragmentManager without
		 * calling getItem, for example after the activity is recreated, so the references are
		 * refreshed here as well.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			if (position == 0) {
				activity.featureFragment = (Fragment) item;
			} else if (position == 1) {
				activity.environmentFragment = (Fragment) item;
			}
			return item;
		}

		private String getFragmentClassName(int position) {
			String className = null;
			// Tabs 0 and 1 share one fragment class and are told apart by the index passed to
			// showDescriptions; every other tab uses FragmentDoctorDes_.
			switch (position) {
			case 0:
			case 1:
				className = FragmentDepartmentFeatureAndEnvironment_.class
						.getName();
				break;
			default:
				className = FragmentDoctorDes_.class.getName();
				break;
			}

			return className;
		}

		private Bundle createArgs(int position) {
			Bundle arguments = new Bundle();

			// Position 0 never carries the id; getItem passes null for it anyway.
			if (position != 0) {
				arguments.putInt("id", activity.hospitalId);
			}

			return arguments;
		}

	}
}
