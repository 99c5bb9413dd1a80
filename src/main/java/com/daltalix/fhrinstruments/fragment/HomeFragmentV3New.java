/*
 * Drives the home screen. The view is built once and kept across view recreations, and home data
 * is fetched by period through the app's shared Volley queue. The result fills a rotating headline
 * pager, a news list, a music card and a horizontal strip of period tabs. Picking a tab stores its
 * period and re-requests data, and showHomeData then selects that tab, scrolls it into view and
 * refills the list. A scroll callback pins the sticky bar and folds the tab strip away on a fast
 * downward scroll, while auto-scroll messages for the headline pager are queued in onResume and
 * removed in onPause.
 */
package com.daltalix.fhrinstruments.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.HomeListAdapter;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews.ChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.bean.response.JsonCache;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.clazz.activity.BabyMomPlanActivity_;
import com.daltalix.fhrinstruments.clazz.activity.MomChangeActivityV3_;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.fragment.FragmentType;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.daltalix.fhrinstruments.widget.ItemHomeTitle;
import com.daltalix.fhrinstruments.widget.LoopViewPager;
import com.daltalix.fhrinstruments.widget.ModeChooseCallback;
import com.daltalix.fhrinstruments.widget.ObservableScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.viewpagerindicator.CirclePageIndicator;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NewApi")
@EFragment
public class HomeFragmentV3New extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, ModeChooseCallback {
	private View rootView;
	private ImageView musicPlayButton;
	@ViewById
	ImageView musicButton;
	private ImageView musicPauseButton;
	private LoopViewPager headPager;
	private CirclePageIndicator headIndicator;
	ListView newsListView;
	private HomeListAdapter newsAdapter;
	private HomeTitleAdapter tabAdapter;
	// 滚动
	RelativeLayout headerLayout;
	@ViewById
	ObservableScrollView scrollView;
	@ViewById
	RelativeLayout moreLayout;
	@ViewById
	CheckedTextView expandToggle;
	private LinearLayout stickyLayout;
	private LinearLayout momChangeLayout;
	private LinearLayout momPlanLayout;
	/**
	 * Scroll offset seen by the previous onCheck call, used to measure how far a single callback
	 * moved.
	 */
	private int lastScrollY;
	private TextView subscribeMoreView;
	// tab
	private int tabWidth;
	private LinearLayout tabContainer;
	@ViewById
	HorizontalScrollView tabScrollView;
	GridView tabGrid;
	private String[] tabTitles;
	// 音乐 //
	private ServiceManager musicService;
	private CircleImageView avatar;
	private TextView musicTitleView;
	/**
	 * First entry of the decoded response, or null; onActivityCreated requests data only while
	 * this is null.
	 */
	HomeInfo homeInfo;
	/**
	 * Read from the "liuliukan" argument; together with a logged-out user it switches the request
	 * to the stored baby state instead of a user id.
	 */
	private boolean liuliukanMode;
	private HomeHeadNewsPagerAdapter headNewsAdapter;
	public final int refreshWhat = 1;
	/**
	 * Milliseconds between headline auto-scroll messages, here 4 seconds.
	 */
	long refreshDelay = 4000;
	private AutoScrollHandler refreshHandler = new AutoScrollHandler(this);
	@OrmLiteDao(helper = DBHelper.class)
	Dao<JsonCache, String> jsonCacheDao;
	String requestUrl; // 记录请求的url，用于通过其查询缓存
	MainActivity mainActivity;
	/**
	 * 1-based period of the shown tab, -1 until a tab is picked or data is shown; tab position p
	 * maps to period p + 1.
	 */
	int selectedPeriod = -1;

	@Override
	public void onCheck(int scrollY) {
		if (scrollY >= headerLayout.getTop()) {
			stickyLayout.setTranslationY(scrollY);
		} else {
			stickyLayout.setTranslationY(headerLayout.getTop());
		}
		if (scrollY - lastScrollY > tabGrid.getHeight() / 2) {
			if (tabContainer.getPaddingTop() == 0) {
				expandToggle.setChecked(false);
				setTabBarVisible(false);
			}
		}
		lastScrollY = scrollY;
	}

	public HomeFragmentV3New() {
		super();
	}

	ItemHomeTitle selectedTitle = null;

	@Override
	public void onShow() {
	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		newsAdapter = new HomeListAdapter(null, mainActivity);
		mainActivity.registerReceiver(refreshReceiver, new IntentFilter(
				"refresh_homedata"));
		tabTitles = getResources().getStringArray(R.array.tab_home);
		if (getArguments() != null) {
			liuliukanMode = getArguments().getBoolean("liuliukan");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up and wired only on the first call; later calls reuse rootView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home_new, container,
					false);
			newsListView = (ListView) rootView
					.findViewById(R.id.fragment_home_new_list);
			headerLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_home_header);
			stickyLayout = (LinearLayout) rootView
					.findViewById(R.id.fragment_home_new_sticky);
			momChangeLayout = (LinearLayout) rootView
					.findViewById(R.id.fragment_home_new_momchange);
			momPlanLayout = (LinearLayout) rootView
					.findViewById(R.id.fragment_home_new_momplan);
			tabContainer = (LinearLayout) rootView
					.findViewById(R.id.fragment_home_tabtitle_container);
			headPager = (LoopViewPager) rootView
					.findViewById(R.id.fragment_home_head_pager);
			headIndicator = (CirclePageIndicator) rootView
					.findViewById(R.id.fragment_home_indicator);
			tabGrid = (GridView) rootView.findViewById(R.id.hometab_grid);
			musicPlayButton = (ImageView) rootView
					.findViewById(R.id.fragment_home_new_play);
			musicPauseButton = (ImageView) rootView
					.findViewById(R.id.fragment_home_new_pause);
			avatar = (CircleImageView) rootView
					.findViewById(R.id.fragment_home_circleavatar);
			musicTitleView = (TextView) rootView
					.findViewById(R.id.fragment_home_new_musictitle);
			Drawable avatarDrawable = avatar.getDrawable();
			// Fixing the avatar's size to its placeholder drawable's intrinsic size makes covers
			// loaded later fill the same box.
			RelativeLayout.LayoutParams avp = (RelativeLayout.LayoutParams) avatar
					.getLayoutParams();
			avp.width = avatarDrawable.getIntrinsicWidth();
			avp.height = avatarDrawable.getIntrinsicHeight();
			musicPlayButton.setOnClickListener(this);
			musicPauseButton.setOnClickListener(this);
			initTabs();
			// 这里的height是0
			if (tabContainer.getHeight() == 0) {
				// measure(0, 0) uses unspecified specs and gives a measured height, which
				// setTabBarVisible needs for its negative padding; without it the bar would be
				// hidden by 0 px.
				tabContainer.measure(0, 0);
			}
			setTabBarVisible(false);
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			int w = displayMetrics.widthPixels;
			// The headline pager keeps a 640:300 ratio, so a 1080 px wide screen gives a height of
			// 506 px.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w,
					(int) (w * 1.0F * 300.0F / 640.0F));
			headPager.setLayoutParams(layoutParams);
			addSubscribeFooter();
		} else {
			// A reused view may still be attached to its old container, and adding a view that has
			// a parent throws an IllegalStateException.
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		musicService = MyApp_.getInstance().serviceManager;
		// 添加滚动监听器
		scrollView.setCallbacks(this);
		moreLayout.setOnClickListener(this);
		momChangeLayout.setOnClickListener(this);
		momPlanLayout.setOnClickListener(this);
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ScrollPositionListener(this));
		// 还没有首页数据时，发起请求
		if (homeInfo == null) {
			requestHomeData("");
		}
	}

	/**
	 * Hides the bar by padding rather than visibility: a top padding of minus the measured height
	 * pulls the tabs up out of the container, and padding 0 is the open state that onCheck tests
	 * for.
	 */
	void setTabBarVisible(boolean visible) {
		if (visible) {
			tabContainer.setPadding(0, 0, 0, 0);
		} else {
			tabContainer.setPadding(0,
					-1 * tabContainer.getMeasuredHeight(), 0, 0);
		}
	}

	/**
	 * Builds the home-page URL and queues a GET whose listeners hold this fragment; an empty
	 * period is sent on first load. The URL is kept because loadCachedData looks up its cache row
	 * by that exact string.
	 */
	void requestHomeData(String period) {
		String rUrl;
		// A guest in liuliukan mode sends an empty id with the stored isHasBaby and expectedInfo
		// values; otherwise the user id is sent, or an empty id when logged out.
		if (liuliukanMode && !MyApp_.getInstance().isLogin()) {
			rUrl = ApiRequests
					.getHomePage(
							"",
							period,
							PrefsUtils.getInt(getActivity(), "isHasBaby"),
							PrefsUtils.getString(getActivity(), "expectedInfo"));
		} else {
			rUrl = ApiRequests.getHomePage(
					MyApp_.getInstance().isLogin() ? "" + MyApp_.getInstance().getUserInfo().id : "", period, 0,
					null);
		}
		requestUrl = rUrl;
		StringRequest request = new StringRequest(Request.Method.GET, rUrl,
				new HomeResponseListener(this), new HomeErrorListener(this));
		MyApp_.getInstance().requestQueue.add(request);

	}

	@UiThread
	protected void showHomeData(ArrayList<Object> data) {
		if (homeInfo != null) {
			selectedPeriod = homeInfo.period;
			tabAdapter.setSelectedIndex(homeInfo.period - 1);
			tabScrollView.smoothScrollTo(
					(homeInfo.period - 2) * tabWidth,
					tabScrollView.getScrollY());
			expandToggle.setText(tabTitles[homeInfo.period - 1]);
			newsAdapter.setItems(data);
			DensityUtil.setListViewHeightBasedOnChildren(newsListView);
			// 设置头部
			if (homeInfo.music != null) {
				// If a play queue already exists, the card shows the current track or else the
				// first queued track; otherwise the home track seeds a one-item queue.
				if (musicService.getMusicList() != null
						&& !musicService.getMusicList().isEmpty()) {
					// 显示上次播放的或第一个音乐
					MusicInfo current = musicService.getCurrentMusic();
					if (current == null) {
						current = musicService.getMusicList().get(0);
					}
					showMusicCover(current.coverUrl,
							current.name);
				} else {
					// 初始化播放队列
					ArrayList<MusicInfo> mList = new ArrayList<MusicInfo>();
					mList.add(homeInfo.music);
					musicService.setMusicList(mList);
					showMusicCover(homeInfo.music.coverUrl,
							homeInfo.music.name);
				}
			}
			// A null list leaves the pager as it is, while an empty list clears its adapter, which
			// also makes scrollToNextHead do nothing.
			if (homeInfo.headNews != null) {
				if (homeInfo.headNews.isEmpty()) {
					headPager.setAdapter(null);
				} else {
					headNewsAdapter = new HomeHeadNewsPagerAdapter(this,
							homeInfo.headNews, getActivity());
					headPager.setAdapter(headNewsAdapter);
				}
			}
			tabScrollView.smoothScrollTo((homeInfo.period - 2) * tabWidth,
					tabScrollView.getScrollY());
		}
	}

	@Background
	protected void loadCachedData() {
		JsonCache jCache;
		try {
			jCache = jsonCacheDao.queryForId(requestUrl);
			String mResult = CipherUtil.decrypt(jCache.jsonResult, "*APPKEY*");
			String jsonStr = URLDecoder.decode(mResult, "utf-8");
			Logger.debug("response---取自缓存--->" + jsonStr);
			Result<HomeInfo> result = new Gson().fromJson(jsonStr,
					new HomeFragmentTypeToken(this).getType());
			if (result.data != null) {
				// An empty data list clears homeInfo, so showHomeData gets null and draws nothing.
				if (result.data.size() == 0) {
					homeInfo = null;
				} else {
					homeInfo = result.data.get(0);
				}
				ArrayList<Object> data = null;
				if (homeInfo != null) {
					data = new ArrayList<Object>();
					// Flattens channels into list rows: each channel with items adds a
					// HomeTitleInfo header and then its items, each stamped with the channel id,
					// while channels with a null or empty list are dropped. For example, A with 2
					// items, B with 0 and C with 1 gives [titleA, a1, a2, titleC, c1].
					for (int i = 0; i < homeInfo.channelNews.size(); i++) {
						HomeChannelNews nInfo = homeInfo.channelNews
								.get(i);
						if (nInfo.channelNews != null
								&& nInfo.channelNews.size() > 0) {
							data.add(new HomeTitleInfo(nInfo.channelName,
									nInfo.subNum, nInfo.channelId));
							for (ChannelNews cInfo : nInfo.channelNews) {
								cInfo.channelid = nInfo.channelId;
								data.add(cInfo);
							}
						}
					}
				}
				showHomeData(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterViews
	void setupViews() {
		expandToggle.setVisibility(View.VISIBLE);
		expandToggle.setOnClickListener(new ScrollToggleClickListener(this));
		newsListView.setOnItemClickListener(new HomeItemClickListener(this));
	}

	private void initTabs() {
		// The grid is as wide as all tabs together, with one fixed column per title, so it lays
		// out as a single row inside the horizontal scroll view. For example, 10 titles on a 1080
		// px screen give 360 px columns and a 3600 px grid.
		tabGrid.setOnItemClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		tabWidth = dm.widthPixels / 3;
		int lWidth = tabTitles.length * tabWidth;
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				lWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabGrid.setLayoutParams(lParams);
		tabGrid.setColumnWidth(tabWidth);
		tabGrid.setHorizontalSpacing(0);
		tabGrid.setStretchMode(GridView.NO_STRETCH);
		tabGrid.setNumColumns(tabTitles.length);
		tabAdapter = new HomeTitleAdapter(this, tabTitles, mainActivity);
		tabGrid.setAdapter(tabAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ItemHomeTitle lastSelectView = (ItemHomeTitle) view;
		if (selectedTitle == null || !selectedTitle.equals(lastSelectView)) {
			tabAdapter.setSelectedIndex(position);
			int x = tabWidth * (position - 1);
			tabScrollView.scrollTo(x, tabScrollView.getScrollY());
			setTabBarVisible(false);
			expandToggle.setChecked(false);
			selectedPeriod = position + 1;
			requestHomeData(selectedPeriod + "");
			selectedTitle = lastSelectView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_more_layout:
			// 跳转到音乐活动
			startActivity(
					new Intent(getActivity(), MusicBabyActivity_.class));
			break;
		case R.id.fragment_home_new_play:
			Logger.debug("MUSIC");
			// Play state 2 is treated as playing and pauses. Otherwise it replays the last track
			// recorded on MainActivity, or else the home track, or else shows a toast when that
			// track is missing; with no history and no data, nothing happens.
			if (musicService.getPlayState() == 2) {
				musicService.pause();
			} else {
				// 播放历史音乐
				if (mainActivity.playFragmentName != null) {
					musicService.playMusic(mainActivity.playPosition,
							mainActivity.playMusicId, mainActivity.playFragmentName,
							mainActivity.playExtra);
				} else if (homeInfo != null) {
					// 尝试播放头部音乐
					if (homeInfo.music == null) {
						MyApp_.getInstance().showToast(
								"音乐文件无效");
					} else {
						musicService.playMusic(0, homeInfo.music.id,
								FragmentType.HomeSingle.fragmentName, "");
					}
				}
			}
			break;
		case R.id.fragment_home_new_pause:
			// Opens the music screen when nothing has been played yet or the home single was last
			// played; for any other source it skips to the next track.
			if (mainActivity.playFragmentName == null
					|| FragmentType.HomeSingle.fragmentName
							.equals(mainActivity.playFragmentName)) {
				startActivity(
						new Intent(getActivity(), MusicBabyActivity_.class));
			} else {
				musicService.next();
			}
			break;
		case R.id.fragment_home_new_momchange:
			// Both mom entries open their screen only for a logged-in user and send guests to
			// login.
			if (MyApp_.getInstance().isLogin()) {
				startActivity(new Intent(mainActivity, MomChangeActivityV3_.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity_.class));
			}
			break;
		case R.id.fragment_home_new_momplan:
			if (MyApp_.getInstance().isLogin()) {
				startActivity(new Intent(mainActivity, BabyMomPlanActivity_.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity_.class));
			}
			break;
		default:
			break;
		}
	}

	private void addSubscribeFooter() {
		// Adds a centred, non-selectable "subscribe more" footer. It is added before setAdapter
		// because older Android releases allow footers only before an adapter is set.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dip2px(getActivity(), 10);
		params.setMargins(margin, margin, margin, margin);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// 添加一个订阅按钮
		subscribeMoreView = new TextView(getActivity());
		subscribeMoreView.setGravity(Gravity.CENTER);
		subscribeMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		subscribeMoreView.setText("+ 订阅更多");
		subscribeMoreView.setTag(1);
		subscribeMoreView.setTextColor(Color.parseColor("#fba661"));
		subscribeMoreView.setBackgroundResource(R.drawable.bg_home_more);
		subscribeMoreView
				.setOnClickListener(new ChannelSubscribeClickListener(this));
		LinearLayout layout = new LinearLayout(mainActivity);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		int dh = DensityUtil.dip2px(mainActivity, 15);
		layout.setPadding(0, dh, 0, dh);
		layout.addView(subscribeMoreView);
		newsListView.addFooterView(layout, null, false);
		newsListView.setAdapter(newsAdapter);
		DensityUtil.setListViewHeightBasedOnChildren(newsListView);
	}

	private void showMusicCover(String url, String one) {
		// Covers are cached in memory and on disk, downsampled by powers of two and decoded as
		// RGB_565 at 2 bytes per pixel; the default icon shows while loading, on failure and for
		// an empty URL.
		ImageLoader.getInstance().displayImage(url, avatar,
				new DisplayImageOptions.Builder()
						.cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.showImageForEmptyUri(R.drawable.recommend_article_icon_default)
						.showImageOnFail(R.drawable.recommend_article_icon_default)
						.showImageOnLoading(R.drawable.recommend_article_icon_default)
						.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build());
		musicTitleView.setText(one);
	}

	public void setMusicIdle() {
		// The play button's selected state marks whether playback is on; the playing and resumed
		// callbacks also refresh the cover and title.
		musicPlayButton.setSelected(false);
	}

	public void onMusicPlaying(String url, String one) {
		musicPlayButton.setSelected(true);
		showMusicCover(url, one);
	}

	public void onMusicResumed(String url, String one) {
		musicPlayButton.setSelected(true);
		showMusicCover(url, one);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		OpenHelperManager.releaseHelper();
		mainActivity.unregisterReceiver(refreshReceiver);
	}

	private BroadcastReceiver refreshReceiver = new HomeDataRefreshReceiver(this);

	public void startAutoScroll() {
		scheduleAutoScroll(refreshDelay);
	}

	public void stopAutoScroll() {
		refreshHandler.removeMessages(refreshWhat);
	}

	private void scheduleAutoScroll(long l) {
		// Removing pending messages first keeps at most one auto-scroll message queued, so
		// repeated resumes do not stack scrolls.
		refreshHandler.removeMessages(refreshWhat);
		refreshHandler.sendEmptyMessageDelayed(refreshWhat, l);
	}

	/**
	 * Advances one headline with wrap-around: with 5 pages, page 4 goes to 0. It does nothing
	 * without an adapter or pages.
	 */
	final void scrollToNextHead() {
		if (headPager.getAdapter() != null
				&& headPager.getAdapter().getCount() > 0) {
			headPager.setCurrentItem((headPager.getCurrentItem() + 1)
					% (headPager.getAdapter().getCount()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		startAutoScroll();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopAutoScroll();
	}

}
