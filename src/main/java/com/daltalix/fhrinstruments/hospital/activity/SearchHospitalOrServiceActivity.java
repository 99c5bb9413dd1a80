/*
 * Searches hospitals by the text typed into a search box and lists the matches. setupViews
 * attaches the click, editor, text-change and item listeners. search sends the trimmed query
 * through the service, and the reply comes back in onResult. onResult fills the adapter and shows
 * or hides a no-data view that is created on first use. The soft keyboard is opened on resume and
 * closed on pause.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.adapter.MaternityCenterAdapter;
import com.daltalix.fhrinstruments.base.BaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SearchHospitalOrServiceActivity extends BaseActivity {

    @ViewById
    ListView resultList;

    @ViewById
    FrameLayout errorContainer;
    @ViewById
    EditText searchInput;


    @ViewById
    ImageButton clearButton;

    @ViewById
    ImageView searchButton;

    @Bean
    ApiService searchService;
    MaternityCenterAdapter searchAdapter;

    /**
     * Records that errorView has been created and added to errorContainer; nothing sets it back to
     * false.
     */
    private boolean errorShown = false;
    private ErrorView errorView;
    @AfterViews
    void setupViews() {


        clearButton.setOnClickListener(new CloseClickListener(this));
        searchAdapter = new MaternityCenterAdapter(this, null);
        resultList.setAdapter(searchAdapter);
        resultList.setOnItemClickListener(new SearchHospitalItemClickListener(this));
        searchInput.setOnEditorActionListener(new SearchHospitalEditorActionListener(this));
        searchButton.setOnClickListener(new ClearSearchClickListener(this));

        searchInput.addTextChangedListener(new SearchHospitalTextWatcher(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any flag other than "open" hides the keyboard. The flag must not be null, because equals is
     * called on it.
     */
    public static void toggleSoftInput(EditText editText, String flag) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag.equals("open"))
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        else
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @Override
    public void onResult(Result<?> result) {
        // Only successful replies to the hospital search method are handled; any other result is
        // ignored.
        if (result.msg==1 && "hospitalRecommondSearch".equals(result.method)) {
            List listResult = result.data;
            if (listResult!=null && listResult.size()>0){
               hideError();
            }else{
                showError(ErrorType.NoData);
            }
            // The adapter gets the list even when it is null or empty, after the no-data view has
            // been shown.
            searchAdapter.setItems(listResult);
        }
    }

    /**
     * The first call creates the view and adds it to the container, where it starts visible. Later
     * calls reuse it and make it visible again.
     */
    private void showError(ErrorType errorType) {
        if (errorShown) {
            errorView.setView(errorType);
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView =  ErrorView_.create(this);
            errorView.setView(errorType);
            errorContainer.addView(errorView);
            errorShown = true;
        }
    }

    /**
     * Does nothing before the first showError, because no view exists yet.
     */
    final void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);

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

    /**
     * 具体搜索医院
     */
    final void search() {
        // The trimmed text may be empty; nothing here checks for that.
        searchService.searchRecommendHospital(searchInput.getText().toString().trim());
    }

    @Override
    protected void onPause() {
        super.onPause();
        toggleSoftInput(searchInput, "close");
    }

    @Override
    protected void onResume() {
        super.onResume();
        toggleSoftInput(searchInput, "open");
    }
}
