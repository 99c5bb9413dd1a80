/*
 * Search screen for news that shows a hot-keyword list and a pull-to-refresh list of search
 * results, one at a time. setupViews wires both lists, asks the service for hot words and opens
 * the keyboard. onResult refills the hot words from a matching reply. Pull-down and pull-up set
 * the search flag and the page number, then doSearch sends the trimmed keyword with a page size of
 * 10. The ORM helper behind newsDao is released in onDestroy.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.NewsListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.HotKeyWord;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ApiService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 资讯搜索：热词列表，输入或点选热词后分页检索资讯
 */
@EActivity
public class NewsSearchActivity extends PullRefreshActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewById
    EditText searchInput;
    @ViewById
    PullToRefreshListView initViews;
    @ViewById
    ListView hotWordList;
    @ViewById
    TextView cancelButton;
    @Bean
    ApiService searchService;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<NewsInfo, Integer> newsDao;

    List<HotKeyWord> hotKeyWords = new ArrayList<HotKeyWord>();
    HotKeyWordAdapter hotAdapter;
    NewsListAdapter searchAdapter;
    /**
     * 1 while the current request is a new search (the result replaces the list), 0 for more pages.
     */
    int search;

    /**
     * Only a reply with msg 1, method post.hotsearchkeyword and non-null data is used, and every
     * other result is ignored. The data is cast unchecked to a hot-word list, and the list is
     * cleared first so that repeated replies never stack.
     */
    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1 && "post.hotsearchkeyword".equals(result.method) && result.data != null) {
            hotKeyWords.clear();
            hotKeyWords.addAll((List<HotKeyWord>) result.data);
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    @AfterViews
    void setupViews() {
        setTopTitle("搜索");
        setBackOn();
        hotAdapter = new HotKeyWordAdapter(this);
        hotWordList.setAdapter(hotAdapter);
        hotWordList.setOnItemClickListener(new HotKeyWordClickListener(this));
        searchAdapter = new NewsListAdapter(this, null, newsDao);
        initViews.setOnRefreshListener(this);
        // listView is the inherited field set to the inner ListView of the pull-to-refresh
        // wrapper, so the adapter and the item clicks go on that inner list.
        listView = initViews.getRefreshableView();
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(this);
        searchInput.setOnEditorActionListener(new NewsSearchEditorActionListener(this));
        setListVisible(false);
        searchService.getHotSearchKeywords(0);
        setTextDelayed(searchInput, "open");
    }

    @Click
    void cancelButton() {
        // Clears the box and shows the hot words again; the result adapter keeps its rows until
        // the next search.
        searchInput.setText("");
        setListVisible(false);
    }

    /**
     * Searches the text in the box; an empty box sends nothing.
     */
    @UiThread
    void doSearch() {
        String keyword = searchInput.getText().toString().trim();
        // The text was trimmed, so a box holding only spaces counts as empty.
        if (TextUtils.isEmpty(keyword)) {
            // Ends the pull indicator, since no request is sent that would end it.
            initViews.onRefreshComplete();
            return;
        }
        // A new search restarts at page 1, while for search 0 the pageNo already raised by
        // onPullUpToRefresh is sent. Example: after two pull-ups pageNo is 3, and a pull-down
        // sends page 1 again.
        if (search == 1) {
            pageNo = 1;
        }
        searchService.searchNews(keyword, pageNo, 10, new NewsSearchResponseListener(this, true),
                new PullRefreshErrorListener(this));
    }

    /**
     * true shows the results and hides the hot words, and false does the reverse.
     */
    void setListVisible(boolean visible) {
        initViews.setVisibility(visible ? View.VISIBLE : View.GONE);
        hotWordList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean isErrorInContent() {
        return true;
    }

    /**
     * The no-result view shows below the search box, so the box and the hot words stay in reach.
     */
    @Override
    protected ViewGroup getErrorParent() {
        return (ViewGroup) findViewById(R.id.errorHolder);
    }

    PullToRefreshListView getPullRefreshView() {
        return initViews;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return initViews;
    }

    /**
     * Opens ("open") or hides the soft keyboard of the edit text a moment later.
     */
    static void setTextDelayed(EditText editText, String action) {
        // Posted on the edit text's own queue with a 200 ms delay; SoftInputToggleRunnable
        // receives the view and the action string.
        editText.postDelayed(new SoftInputToggleRunnable(editText, action), 200);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        search = 1;
        doSearch();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo is raised before doSearch, which leaves it as is because search is 0.
        search = 0;
        pageNo++;
        doSearch();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the list view rather than from searchAdapter, so a position that
        // counts header rows still maps to the right entry.
        NewsInfo info = (NewsInfo) parent.getItemAtPosition(position);
        startActivity(new Intent(this, VideoDetailActivity_.class).putExtra("id", info.id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the OpenHelperManager.getHelper call made when newsDao was created; OrmLite
        // counts the users of the helper and closes it when that count reaches zero.
        OpenHelperManager.releaseHelper();
    }
}
