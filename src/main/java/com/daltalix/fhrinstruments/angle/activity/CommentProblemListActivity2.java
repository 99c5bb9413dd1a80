/*
 * Shows one category's problems in a pull-to-refresh list, ten per page. The category id and title
 * come from intent extras. Pulling down reloads page one and pulling up asks for the next page,
 * both through loadPage, whose callback and error listener receive this activity. pageNo and
 * listView are not declared here and come from PullRefreshActivity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/*
 * @description:问题列表
 */
@EActivity
public class CommentProblemListActivity2 extends PullRefreshActivity implements OnRefreshListener2<ListView>{
	@ViewById PullToRefreshListView listView5;
	@Bean ApiService service;
	CommentProblemListAdapter adapter;
	int problemTypeId;
	ArrayList<CommentProblemList> problems = new ArrayList<CommentProblemList>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter has to exist before setupList attaches it to the inner list view.
		adapter = new CommentProblemListAdapter(this);
	}
	
	@SuppressWarnings("unchecked")
	@AfterViews void init() {
		setBackOn();
		// Falls back to 0 when the extra is missing.
		problemTypeId = getIntent().getIntExtra("problemtypeId",0);
		setTopTitle(getIntent().getStringExtra("problemName"));
		setupList();
	}
	
	private void setupList() {
		// The listener is registered before setRefreshing below, so that programmatic refresh
		// reaches onPullDownToRefresh and loads page one.
		listView5.setOnRefreshListener(this);
		listView = listView5.getRefreshableView();
		listView.setAdapter(adapter);
		getPullListView().setRefreshing();
		listView.setOnItemClickListener(new CommentProblemItemClickListener(this));
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets paging: after three pull-ups pageNo is 4, and a pull-down sets it back to 1.
		pageNo = 1;
		loadPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances before the request, e.g. from 1 to 2 to fetch problems 11 to 20.
		pageNo ++;
		loadPage();
	}

	private void loadPage(){
		// Asks for pages of 10 items; the callback and the error listener both get this activity.
		service.getCommentProblems(problemTypeId, pageNo, 10, new CommentProblemListCallback(this), new PullRefreshErrorListener(this));
	}
	
	@Override
	public PullToRefreshListView getPullListView() {
		return listView5;
	}

	@Override
	public void onResult(Result<?> mResult) {
		
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	
	

	
}
