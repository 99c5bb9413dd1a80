/*
 * Shows one page of music, chosen by the "position" and "downPage" arguments, in a pull-to-refresh
 * list. On the downloaded page it reads MusicListStore on a background thread and turns pulling
 * off. Other pages request ten items per page from ApiService, and PageCallback fills the adapter
 * and sets how far the list may be pulled. pageNo returns to 1 on pull-down and rises on pull-up;
 * page 1 replaces the adapter's rows and later pages append. A tap goes through the adapter to
 * loadPage, which asks the service manager to play.
 */
package com.daltalix.fhrinstruments.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.MusicListStore;

import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class MusicFragment extends PullRefreshFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    boolean downPage;
    public MusicAdapter adapter;

    int position;

    @ViewById
    PullToRefreshListView listView20;

    @Bean
    ApiService musicService;

    @ViewById
    FrameLayout container;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MusicAdapter(this,null);
        // getArguments must be non-null. position is a FragmentType value that names this page to
        // the service manager.
        position = getArguments().getInt("position");
        downPage = getArguments().getBoolean("downPage");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListView();
        if (downPage) {
            getPullListView().setMode(PullToRefreshBase.Mode.DISABLED);
            isListEmpty();
        } else {
            // Refresh starts only when the adapter is empty, so rows already shown are not
            // requested again.
            if (adapter.getCount()==0){
                getPullListView().setRefreshing();
            }
        }

    }

    private void initListView() {
        listView20.setOnRefreshListener(this);
        // The inherited listView must be set to the inner ListView before the adapter is attached.
        listView = listView20.getRefreshableView();
        listView.setAdapter(adapter);

    }

    @Background
    void loadPage(int i,int id){

        // This page's type name becomes the view name. The service manager's current view name
        // becomes the front view, or "" when none is set yet.
        if (MyApp_.getInstance().serviceManager.getViewName()!=null){
            MyApp_.getInstance().serviceManager.playMusic(i, id, FragmentType.nameForValue(position),MyApp_.getInstance().serviceManager.getViewName());
        }else {
            MyApp_.getInstance().serviceManager.playMusic(i, id, FragmentType.nameForValue(position),"");
        }
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView20;
    }


    @Override
    public void loadData() {
        // Only stops the refresh indicator; the pull callbacks drive the loading.
        listView20.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes PageCallback clear the adapter before it adds the first page.
        pageNo = 1;
        isListEmpty();
    }

    // Downloaded music comes from local storage, everything else is requested page by page.
    public void isListEmpty() {
        if (downPage) {
           showNetError();
        } else {
            // Asks for page pageNo with 10 items; PageCallback uses the same 10 to decide whether
            // pull-up stays on.
            musicService.getMusicList(position, pageNo, 10, new PageCallback(this), new PullRefreshFragmentErrorListener(this));

        }
    }
    @Background
    void showNetError(){
       // Runs on a background thread. When the store returns null, the adapter keeps its rows.
       ArrayList<MusicInfo> musciss=  MusicListStore.loadMusicList();
        if (musciss!=null) showMusic(musciss);
    }
    @UiThread
    void showMusic(ArrayList<MusicInfo> musciss){
         // Runs on the UI thread and always replaces the rows, since the stored list is complete.
         adapter.updateData(musciss,true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Once pageNo is above 1, the next page is appended to the rows.
        pageNo++;
        isListEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ViewGroup getErrorParent() {
        return container;
    }
}
