/*
 * Loads a list of items from getUltrasonicInitList and shows each as a tag made of its name
 * followed by its abbreviation. initViews prepares the title bar and requests the list; both the
 * initial list and search results arrive in onResult, told apart by method name, and each installs
 * its own tag click listener. The add and cancel buttons swap the normal bar for the search bar
 * and back, opening or closing the keyboard with a short delay.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.base.BaseActivity;
import com.daltalix.fhrinstruments.bean.response.BChaoInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.MultipleTextView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * B超解读界面
 */
@EActivity
public class BChaoActivity extends BaseActivity {

    @ViewById
    TextView pageTitle,subtitleView;
    @ViewById
    RelativeLayout normalBar;
    //搜索栏
    @ViewById
    LinearLayout searchLayout;

    @ViewById
    ImageButton backButton,searchButton;

    @ViewById
    ImageView clearIcon;

    @ViewById
    EditText searchInput;
    @ViewById
    MultipleTextView tagsView;
    @Bean
    ApiService consultService;

    @ViewById
    LinearLayout searchPanel;
    /**
     * Replaced by each list or search reply; the tags shown are built from it in the same order.
     */
    ArrayList<BChaoInfo> infoList;

    /**
     * Parallel to infoList; the initial reply appends to it without clearing, while a search reply
     * clears it first.
     */
    private ArrayList<String> tagNames = new ArrayList<String>();

    @AfterViews
    void initViews(){
        setupViews();
        loadInitList();
    }

    /** 加载列表数据 */
    private void loadInitList(){
        consultService.getUltrasonicInitList();
    }
    private void setupViews() {
        backButton.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.drawable.selector_top_search);
        subtitleView.setText("B\u8d85\u5355\u89e3\u8bfb");
        searchInput.setOnEditorActionListener(new BChaoSearchEditorActionListener(this));
    }

    @Click
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.backButton:
                finish();
                break;
            case R.id.addButton:
                searchLayout.setVisibility(View.VISIBLE);
                normalBar.setVisibility(View.GONE);
                searchPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.gallery_in));
                // The keyboard request is delayed by toggleKeyboard, not run at once.
                toggleKeyboard(searchInput, "open");
                break;
            case R.id.cancleButton:
                searchLayout.setVisibility(View.GONE);
                normalBar.setVisibility(View.VISIBLE);
                toggleKeyboard(searchInput, "close");
                break;
            case R.id.clearButton:
                searchInput.setText("");
                break;
        }
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }
    /**
     * 软键盘的开关
     */
    public static void toggleKeyboard(final EditText editText, String action) {
        // The Handler uses the calling thread's looper, so this must be called from a looper
        // thread such as the UI thread; the runnable runs 100 ms later.
        Handler handler = new Handler();
        Runnable runnable = new SoftKeyboardRunnable(editText, action);
        handler.postDelayed(runnable, 100);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }
    @Override
    public void onResult(Result<?> result) {
        // The initial list reply installs BChaoItemClickListener, while search replies install
        // BChaoItemClickListenerAlt.
        if (result.msg == 1
                && result.method.equals("jumper.interpretation.bultrasonicinterpretation.initlist")){
            infoList = ( ArrayList<BChaoInfo> )result.data;
            for (BChaoInfo babyInfo : infoList){
                tagNames.add(babyInfo.name + babyInfo.abbreviation);
            }
            tagsView.setTextViews(tagNames);
            tagsView.setOnMultipleTVItemClickListener(new BChaoItemClickListener(this));
        }else if("jumper.interpretation.bultrasonicinterpretation.search".equals(result.method)
                && result.msg == 1){
            if (infoList != null) {
                // The old list and tags are cleared and the tag views removed before the results
                // are shown, so earlier tags do not stay.
                infoList.clear();
            }
            tagNames.clear();
            tagsView.removeAllViews();
            infoList = ( ArrayList<BChaoInfo> )result.data;
            for (BChaoInfo babyInfo : infoList){
                tagNames.add(babyInfo.name + babyInfo.abbreviation);
            }
            tagsView.setTextViews(tagNames);
            tagsView.setOnMultipleTVItemClickListener(new BChaoItemClickListenerAlt(this));
        }

    }
}
