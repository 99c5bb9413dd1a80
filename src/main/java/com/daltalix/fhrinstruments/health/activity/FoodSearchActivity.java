/*
 * Food search screen. On start it reads the caller's intent extras, restores recent keywords kept
 * in preferences as one comma-separated string, prepares a paged pull-to-refresh result list and
 * opens the keyboard. Typing, list taps and refreshes are handled by listener objects that receive
 * this activity and call back into methods such as searchFood, saveHistory and the show methods.
 * Food-limit replies arrive through onResult; each show method leaves exactly one of three panels
 * visible.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.HistorySearchAdapter;
import com.daltalix.fhrinstruments.adapter.LikeFoodAdapter;
import com.daltalix.fhrinstruments.adapter.SearchFoodAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.FoodLimitInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FoodSearchActivity extends PullRefreshActivity implements
		View.OnClickListener {

	/**
	 * Both are read from the launching intent in readIntent and are 0 when the extra is absent.
	 */
	int mealType;
	int intentType;

	@ViewById
	MyListView historyList;

	@ViewById
	ListView limitList;

	@ViewById
	PullToRefreshListView searchResultList;

	@ViewById
	LinearLayout historyContainer;

	@ViewById
	LinearLayout emptyContainer;

	@ViewById
	TextView cancelButton;

	@ViewById
	TextView clearHistoryButton;

	@ViewById
	ImageView clearTextButton;

	@ViewById
	EditText searchInput;

	@ViewById
	RelativeLayout hintLayout;

	@ViewById
	RelativeLayout noResultLayout;

	@ViewById
	FrameLayout contentContainer;

	@Bean
	ApiService foodService;

	HistorySearchAdapter historyAdapter;

	LikeFoodAdapter limitAdapter;

	SearchFoodAdapter searchResultAdapter;

	/**
	 * Added once to emptyContainer in initViews, set to its no-data state.
	 */
	ErrorView errorView2;

	private ArrayList<FoodLimitInfo> limitInfos;

	String keyword;

	/**
	 * Preference key under which the keyword history string is stored.
	 */
	private String historyKey = "history.food";

	/**
	 * Page to request, starting at 1, sent with each searchFood call along with pageSize.
	 */
	int pageNumber = 1;

	int pageSize = 10;

	private ArrayList<String> historyItems = new ArrayList<String>();

	/**
	 * Stays -1 unless intentType is 2 or 3; then it is the dataId extra, or 0 if that extra is
	 * missing.
	 */
	int dataId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResult(Result<?> result) {
		if (1 == result.msg) {
			if ("search_food_limit".equals(result.method)) {
				// result.data must be a non-null list here, since size() is called on it.
				limitInfos = (ArrayList<FoodLimitInfo>) result.data;
				// The no-result panel is shown first; then either limitList or emptyContainer is
				// made visible and the other hidden.
				showNoResult();
				if (limitInfos.size() > 0) {
					emptyContainer.setVisibility(View.GONE);
					limitList.setVisibility(View.VISIBLE);
					// A new adapter is built for each reply, so the list shows only the latest
					// reply.
					limitAdapter = new LikeFoodAdapter(this, limitInfos);
					limitList.setAdapter(limitAdapter);
				} else {
					emptyContainer.setVisibility(View.VISIBLE);
					limitList.setVisibility(View.GONE);
				}
			}
		}
	}

	@AfterViews
	void initViews() {
		// readIntent runs first so mealType, intentType and dataId are set before any listener is
		// attached.
		readIntent();
		errorView2 = ErrorView_.create(this);
		hintLayout.setVisibility(View.GONE);
		searchResultAdapter = new SearchFoodAdapter(this, null);
		// BOTH enables both pull-down and pull-up refresh on the result list.
		searchResultList.setMode(Mode.BOTH);
		searchResultList.setOnRefreshListener(new FoodSearchRefreshListener(this));
		// listView is an inherited field; it is pointed at the inner ListView wrapped by the
		// pull-to-refresh view.
		listView = searchResultList.getRefreshableView();
		searchResultList.setAdapter(searchResultAdapter);
		loadHistory();
		errorView2.setView(ErrorType.NoData);
		emptyContainer.addView(errorView2);
		// The keyboard opens only after the 100 ms delay in showSoftInput.
		showSoftInput(searchInput, "open");
		searchInput.setOnEditorActionListener(new FoodSearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		historyList.setOnItemClickListener(new FoodSearchItemClickListener(this));
		limitList.setOnItemClickListener(new FoodSearchSuggestClickListener(this));
		searchResultList.setOnItemClickListener(new FoodSearchResultClickListener(this));
	}

	private void readIntent() {
		intentType = getIntent().getIntExtra("intent", 0);
		mealType = getIntent().getIntExtra("mealType", 0);
		// intent types 2 and 3 also carry a dataId
		if (intentType == 2 || intentType == 3) {
			dataId = getIntent().getIntExtra("dataId", 0);
		}
	}

	final void loadHistory() {
		historyItems.clear();
		// Nothing stored (null or empty) hides the whole history section and leaves historyAdapter
		// as it was.
		if (!TextUtils.isEmpty(PrefsUtils.getString(this, this.historyKey))) {
			String historyArray[] = PrefsUtils.getString(this, this.historyKey)
					.split(",");
			// split drops trailing empty strings, so a stored value made only of commas, such as
			// ",", gives length 0 and hides the clear button, while "a,b" gives two items.
			if (historyArray.length > 0) {
				clearHistoryButton.setVisibility(View.VISIBLE);
				for (int i = 0; i < historyArray.length; i++) {
					this.historyItems.add(historyArray[i]);
				}
			} else {
				clearHistoryButton.setVisibility(View.GONE);
			}
			this.historyAdapter = new HistorySearchAdapter(this,
					this.historyItems, this);
			this.historyList.setAdapter(this.historyAdapter);

		} else {
			this.historyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * pageNumber is not advanced here. A pull-down or a new keyword resets it, to 1.
	 */
	void searchFood(String keyword) {
		foodService.searchFood(keyword, pageNumber, pageSize,
				new SearchResultCallback(this), new PullRefreshErrorListener(
						this));
	}

	void finishRefresh() {
		searchResultList.onRefreshComplete();
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return searchResultList;
	}

	@Override
	public ViewGroup getContentView() {
		return contentContainer;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Click
	void onSearchClick(View view) {
		switch (view.getId()) {
		case R.id.clearTextButton:
			searchInput.setText("");
			break;
		case R.id.clearHistoryButton:
			// After the list is emptied and the stored string set to empty, the reload takes the
			// empty branch of loadHistory and hides the history section.
			historyItems.clear();
			historyAdapter.notifyDataSetChanged();
			PrefsUtils.putString(this, historyKey, "");
			loadHistory();
			break;
		case R.id.cancelButton:
			// Hiding the keyboard is posted with a delay, so finish() is called before it fires.
			showSoftInput(searchInput, "close");
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Pull-down resets to page 1 before searching the current keyword; pull-up repeats the search
	 * with pageNumber as it stands.
	 */
	OnRefreshListener2<ListView> refreshListener = new OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			pageNumber = 1;
			searchFood(keyword);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			searchFood(keyword);
		}
	};

	/**
	 * showHistory, showContent and showNoResult each leave one of historyContainer,
	 * contentContainer and noResultLayout visible and hide the other two.
	 */
	final void showHistory() {
		historyContainer.setVisibility(View.VISIBLE);
		noResultLayout.setVisibility(View.GONE);
		contentContainer.setVisibility(View.GONE);
	}

	final void showContent() {
		contentContainer.setVisibility(View.VISIBLE);
		historyContainer.setVisibility(View.GONE);
		noResultLayout.setVisibility(View.GONE);
	}

	private void showNoResult() {
		contentContainer.setVisibility(View.GONE);
		historyContainer.setVisibility(View.GONE);
		noResultLayout.setVisibility(View.VISIBLE);
	}

	public static void showSoftInput(final EditText et, final String type) {
		// new Handler() uses the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread.
		Handler handler = new Handler();
		// SoftInputToggle gets the field and the type string, "open" or "close" as used in this
		// class, and runs 100 ms later.
		handler.postDelayed(new SoftInputToggle(et, type), 100);
	}

	// stores up to five recent keywords as a comma-separated list
	void saveHistory(String keyword) {
		StringBuffer sb = new StringBuffer();
		// A keyword already in historyItems leaves the stored string unchanged. Only the
		// preference is written; historyItems itself is not changed here.
		if (!historyItems.contains(keyword)) {
			// With 1 to 4 items all are kept, e.g. [a,b] plus c stores "a,b,c"; with none, sb
			// stays empty and only the keyword is stored.
			if (this.historyItems.size() > 0 && this.historyItems.size() < 5) {

				for (int i = 0; i < this.historyItems.size(); i++) {
					sb.append(this.historyItems.get(i) + ",");
				}
			} else if (this.historyItems.size() >= 5) {
				// With five or more items, the last four are written in their stored order. For
				// example, [a,b,c,d,e] plus f stores "b,c,d,e,f".
				for (int i = 4; i >= 1; i--) {
					sb.append(this.historyItems.get(this.historyItems.size()
							- i) + ",");
				}

			}
			String newString = "";
			// A null or empty keyword, as passed by onClick, stores the kept items without the
			// trailing comma, e.g. [a,c] becomes "a,c"; with five or more items only the last four
			// are kept, and with none the stored value is empty.
			if (!TextUtils.isEmpty(keyword)) {
				newString = sb.append(keyword).toString();
			} else {
				String str = sb.toString();
				newString = str.length() > 0 ? str.substring(0, str.length() - 1) : str;
			}
			PrefsUtils.putString(this, historyKey, newString);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row position; a tag whose text is not an integer throws
		// NumberFormatException.
		int i = Integer.parseInt(v.getTag() + "");
		this.historyItems.remove(i);
		this.historyAdapter.notifyDataSetChanged();
		// Rewrites the stored string from the remaining items, e.g. [a,b,c] with tag 1 leaves
		// [a,c] and stores "a,c".
		saveHistory(null);
		if (this.historyItems.size() == 0) {
			historyContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

}
