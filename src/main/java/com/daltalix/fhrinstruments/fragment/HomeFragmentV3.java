/*
 * Builds the home screen: a scrolling page with a header image, baby-change figures and a row of
 * overlapping period tabs tied to a ViewPager of child fragments. onCreate reads the period labels
 * and the liuliukan flag. onActivityCreated sizes the header, builds the tabs, and then either
 * fetches home data or redraws from the HomeInfo it already holds. getHomeData sends a Volley GET,
 * decrypts, URL-decodes and parses the reply, stores the raw reply in the JsonCache table keyed by
 * the request URL, and calls initView; on failure getNoData replays the stored reply.
 * onScrollChanged fades the top bar in and pins floatView once the page scrolls past view_notflow.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.bean.HomeInfo;
import com.daltalix.fhrinstruments.bean.JsonCache;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.clazz.activity.BabyMomPlanActivity_;
import com.daltalix.fhrinstruments.clazz.activity.MomChangeActivityV3_;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.unit.DES;
import com.daltalix.fhrinstruments.unit.UrlAdr;
import com.daltalix.fhrinstruments.widget.CustomViewPager;
import com.daltalix.fhrinstruments.widget.ObservableScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.sql.SQLException;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class HomeFragmentV3 extends Fragment implements View.OnClickListener, ObservableScrollView.Callbacks {
	
	/**
	 * Bundle key under which onDestroyView saves the tab strip's horizontal offset, for
	 * fixHroScroll to restore.
	 */
	public static final String HorizontalScroll = "hs";
	@ViewById
	FrameLayout tab_layout;
	@ViewById
	LinearLayout babychange;
	@ViewById
	TextView bottom_text;
	@ViewById
	TextView textViewData;
	@ViewById
	TextView textViewWeight;
	@ViewById
	LinearLayout floatView;
	@ViewById
	View rightView_flow;
	@ViewById
	CustomViewPager viewpager;
	@ViewById
	HorizontalScrollView hs;
	@ViewById
	View leftView_flow;
	@ViewById
	RelativeLayout top_bar_layout;
	@ViewById
	ImageView home_top_image;
	@ViewById
	TextView textViewWidth;
	private ObservableScrollView mObservableScrollView;
	/**
	 * Alpha gained per pixel of scroll; 0 means not yet computed, so onScrollChanged works it out
	 * on its first call.
	 */
	private float mAddColor;
	/**
	 * Period labels from R.array.perid_array; their count sets both the number of tab buttons and
	 * the number of pager pages, so tab index and page index match.
	 */
	private String[] text = null;
	/**
	 * Outlives view destruction for as long as the fragment instance lives; it holds only the
	 * saved tab scroll offset.
	 */
	Bundle bundle = null;
	private Button[] buttons;
	/**
	 * Tab currently drawn as selected, so that onPageSelected can clear it before marking the new
	 * one.
	 */
	private int lastSelectPosition;
	private int selectPosition;
	/**
	 * Root view kept across onCreateView calls, so a returning fragment reuses it instead of
	 * inflating again.
	 */
	private View view;
	/**
	 * First entry of the last live or cached response; non-null means onActivityCreated redraws
	 * without a network call.
	 */
	private HomeInfo info;
	@ViewById
	LinearLayout view_notflow;
	/**
	 * Read from the "liuliukan" argument and false when it is absent; when true, the home request
	 * is built from stored preferences instead of the user's id.
	 */
	private boolean liuliuKan;
	@OrmLiteDao(helper = DBHelper.class, model = JsonCache.class)
	Dao<JsonCache, String> DaoJsonCache;
	/**
	 * URL of the latest request; it is the JsonCache primary key both when the reply is stored and
	 * when it is read back.
	 */
	private String reqestUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = getResources().getStringArray(R.array.perid_array);
		if (getArguments() != null)
			liuliuKan = getArguments().getBoolean("liuliukan");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A kept view may still be attached to its old container, and adding a view that has a
		// parent throws, so it is detached first.
		if (null != view) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (null != parent) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_home_v3, null);
			mObservableScrollView = (ObservableScrollView) view.findViewById(R.id.mObservableScrollView);
			mObservableScrollView.setCallbacks(this);
			// Runs on every global layout pass, so the top bar and floating view match the current
			// scroll before the user has scrolled.
			mObservableScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					onScrollChanged(mObservableScrollView.getScrollY());
				}
			});
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int width = getResources().getDisplayMetrics().widthPixels;
		// The header image spans the screen width at a 2:1 ratio; for example, 1080 px wide gives
		// 540 px tall.
		RelativeLayout.LayoutParams image_lp = new RelativeLayout.LayoutParams(width, width / 2);
		home_top_image.setLayoutParams(image_lp);
		leftView_flow.setOnClickListener(this);
		rightView_flow.setOnClickListener(this);
		viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectPosition = position;
				buttons[lastSelectPosition].setSelected(false);
				buttons[selectPosition].setSelected(true);
				lastSelectPosition = selectPosition;
				bringtoFront(selectPosition);
				tab_layout.invalidate();
				int w = hs.getWidth();
				int l = buttons[selectPosition].getLeft();
				int tab_w = buttons[selectPosition].getWidth();
				// Offset that centres the selected tab: tab left minus half the strip width plus
				// half the tab width; for example, a 720 px strip with a tab at 600 px that is 200
				// px wide gives 600 - 360 + 100 = 340.
				int smoth_length = l - w / 2 + tab_w / 2;
				hs.smoothScrollTo(smoth_length, hs.getScrollY());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// onActivityCreated runs again each time the view is recreated, so buttons from the
		// earlier pass are removed before a fresh set is built.
		if (buttons != null)
			for (Button b : buttons)
				tab_layout.removeView(b);
		buttons = new Button[text.length];
		for (int i = 0; i < text.length; i++) {
			buttons[i] = (Button) getActivity().getLayoutInflater().inflate(R.layout.home_radiogroup, null);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			buttons[i].setText(text[i]);
			// Ids start at 1 so that MyOnClickListener can map an id back to its index by
			// subtracting 1.
			buttons[i].setId(i + 1);
			buttons[i].setOnClickListener(new MyOnClickListener());
			// Tab i is shifted right by (background minimum width - 30) * i, so tabs step 30 px
			// short of the background width and overlap; with a 120 px background, tab 2 starts at
			// 180 px.
			lp.leftMargin = (buttons[i].getBackground().getMinimumWidth() - 30) * i;
			tab_layout.addView(buttons[i], lp);
		}
		lastSelectPosition = selectPosition = 0;
		// Tab 0 starts selected and on top of the stack, matching the pager's first page.
		buttons[selectPosition].bringToFront();
		buttons[selectPosition].setSelected(true);
		babychange.setOnClickListener(this);
		// A first load asks for period 0; after the view is recreated, the held info is redrawn
		// instead.
		if (info == null)
			getHomeData(0);
		else
			initView();
	}

	private void getHomeData(int period) {
		String url;
		// In liuliukan mode the user id and period are sent empty, with the baby flag and expected
		// info read from preferences; otherwise the user's id and the given period are sent with 0
		// and null.
		if (liuliuKan) {
			url = UrlAdr.home_getHomePage("", "", PrefsUtils.getInt(getActivity(), "isHasBaby"), PrefsUtils.getString(getActivity(), "expectedInfo"));
		} else {
			url = UrlAdr.home_getHomePage(MyApp_.getInstance().getUserInfo().id + "", period + "", 0, null);
		}
		reqestUrl = url;
		StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {
					if (!TextUtils.isEmpty(response)) {
						// The reply is DES-decrypted and then URL-decoded as UTF-8 before Gson
						// parses it into Result<HomeInfo>.
						String descrpt = DES.Decrypt(response, "<DES_KEY>");
						String json = URLDecoder.decode(descrpt, "utf-8");
						L.d("response---->" + json);
						Type type = new TypeToken<Result<HomeInfo>>() {
						}.getType();
						Result<HomeInfo> resultInfo = null;
						resultInfo = new Gson().fromJson(json, type);
						// Only a non-empty data list is cached and shown; an empty list leaves the
						// screen unchanged and does not fall back to the cache.
						if (resultInfo.data != null && !resultInfo.data.isEmpty()) {
							// The still-encrypted reply is stored, so getNoData has to decrypt and
							// decode it the same way when reading it back.
							DaoJsonCache.createOrUpdate(new JsonCache(reqestUrl, response));
							info = resultInfo.data.get(0);
							initView();
						}
					} else {
						// An empty body falls back to the stored reply for this URL; so does any
						// exception thrown while handling the reply, and so does a Volley error.
						getNoData();
					}
				} catch (SQLException e) {
					getNoData();
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					getNoData();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				getNoData();
			}
		});
		// Queued on the app-wide Volley queue; the listeners run later on the main thread, so info
		// and the views are filled asynchronously.
		MyApp_.getInstance().requestQueue.add(sr);
	}

	/**
	 * Decodes the stored reply for reqestUrl exactly like a live one; any failure, including no
	 * row for that URL, is only printed and leaves the screen as it was.
	 */
	private void getNoData() {
		try {
			JsonCache jsonCache = DaoJsonCache.queryForId(reqestUrl);
			String descrpt = DES.Decrypt(jsonCache.jsonResult, "<DES_KEY>");
			String json = URLDecoder.decode(descrpt, "utf-8");
			L.d("response---取自缓存--->" + json);
			Type type = new TypeToken<Result<HomeInfo>>() {
			}.getType();
			Result<HomeInfo> resultInfo = null;
			resultInfo = new Gson().fromJson(json, type);
			if (resultInfo.data != null && !resultInfo.data.isEmpty()) {
				info = resultInfo.data.get(0);
				initView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the weight, length and day text from info and, when headNews has entries, shows the
	 * first one's title and image, then restores the tab strip scroll.
	 */
	private void initView() {
		if (info != null) {
			textViewWeight.setText(getString(R.string.week_baby_change_text1, info.babyChange.babyWeight));
			textViewWidth.setText(getString(R.string.week_baby_change_text2, info.babyChange.babyLength));
			textViewData.setText(getString(R.string.week_baby_change_text3, info.day));
			if (info.headNews != null && !info.headNews.isEmpty()) {
				bottom_text.setText(info.headNews.get(0).title);
				// The image is cached in memory and on disk and decoded at a power-of-two sample
				// size in RGB_565 to keep memory use down.
				ImageLoader.getInstance().displayImage(info.headNews.get(0).imageUrl, home_top_image, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());
			}
			fixHroScroll();
		}
	}

	/**
	 * Runs 20 ms later on the UI thread, giving the tab strip time to be laid out; it scrolls only
	 * if onDestroyView saved an offset earlier.
	 */
	@UiThread(delay = 20)
	protected void fixHroScroll() {
		if (bundle != null)
			hs.smoothScrollTo(bundle.getInt(HorizontalScroll), 0);
	}

	/**
	 * 前置相应的tabButton
	 * 
	 * @param i
	 */
	public void bringtoFront(int i) {
		// Raises every tab in index order so that later tabs overlap earlier ones, then lifts tab
		// i above all of them.
		for (int j = 0; j < buttons.length; j++) {
			buttons[j].bringToFront();
		}
		buttons[i].bringToFront();
	}

	private class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Button ids are index + 1; clicking the selected tab does nothing, and any other tab
			// moves the pager, whose listener then updates the tab state.
			int position = v.getId() - 1;
			if (position != selectPosition) {
				viewpager.setCurrentItem(position);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.babychange:
			// The baby-change and plan screens both require login; without it, the login screen
			// opens instead.
			if (!MyApp_.getInstance().isLogin()) {
				startActivity(new Intent(getActivity(), LoginActivity_.class));
				return;
			}
			startActivity(new Intent(getActivity(), MomChangeActivityV3_.class));
			break;
		case R.id.leftView_flow:
			startActivity(new Intent(getActivity(), MusicBabyActivity_.class));
			break;
		case R.id.rightView_flow:
			if (!MyApp_.getInstance().isLogin()) {
				startActivity(new Intent(getActivity(), LoginActivity_.class));
				return;
			}
			// Defaults to "1"; it is replaced by the user's expected_week when login still holds,
			// which the check above makes the normal case.
			String week = "1";
			if (MyApp_.getInstance().isLogin()) {
				week = MyApp_.getInstance().getUserInfo().expected_week;
			}
			startActivity(new Intent(getActivity(), BabyMomPlanActivity_.class).putExtra("week", week));
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollChanged(final int scrollY) {
		// Computed once as 255 divided by the scroll distance at which view_notflow reaches the
		// bottom of a 45 dp bar; for example, view_notflow at 600 px and a 135 px bar give
		// 255/465, about 0.548 alpha per pixel.
		if(mAddColor == 0){
			L.d("this is the first time");
			mAddColor = 255f/(view_notflow.getTop() - Tools.dp2px(getActivity(), 45));
		}
		// Past that point, floatView moves down with the scroll so that it stays under the bar,
		// and the bar is fully opaque.
		if (scrollY >= (view_notflow.getTop() - Tools.dp2px(getActivity(), 45))) {
			floatView.setTranslationY((scrollY + Tools.dp2px(getActivity(), 45)));
			top_bar_layout.setBackgroundColor(Color.argb(255, 255,110,127));
		} else {
			// Before that point, floatView sits at view_notflow's position and the bar's alpha
			// grows linearly with scroll, clamped at 0 for negative scroll; at 232 px, with the
			// numbers above, alpha is 127.
			floatView.setTranslationY(view_notflow.getTop());
			int alpha = (int) (mAddColor * scrollY);
			if (alpha < 0)
				alpha = 0;
			top_bar_layout.setBackgroundColor(Color.argb(alpha, 255,110,127));
		}
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onUpOrCancelMotionEvent() {
	}

	/**
	 * Saves the tab strip's horizontal offset into the retained bundle before the view is torn
	 * down, so that fixHroScroll can restore it after a rebuild.
	 */
	@Override
	public void onDestroyView() {
		if (bundle == null)
			bundle = new Bundle();
		bundle.putInt(HorizontalScroll, hs.getScrollX());
		L.d("this is the bundle ---->" + bundle.toString());
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the OpenHelperManager.getHelper call made in HomeFragmentV3_.init_.
		OpenHelperManager.releaseHelper();
	}

	/**
	 * Creates one HomeChildFragment_ per period label, passing the label as "name" and the 1-based
	 * period as "perid".
	 */
	private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle b = new Bundle();
			b.putString("name", text[position]);
			b.putInt("perid", position + 1);
			Fragment f = new HomeChildFragment_();
			f.setArguments(b);
			return f;
		}

		@Override
		public int getCount() {
			return text.length;
		}
	}
}
