/*
 * Subclass that injects FoodSearchActivity's service, binds its views and wires its three buttons.
 * onCreate assigns foodService while its own notifier is current, then sets the search layout;
 * each setContentView override fires onViewChanged, which looks up twelve views by id, attaches
 * click handlers and finally calls initViews. Clicks on the cancel, clear-text and clear-history
 * buttons all go to onSearchClick, which tells them apart by view id. A button missing from the
 * layout simply gets no handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoodSearchActivity_ extends FoodSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers around init_ makes the listener registration go to viewNotifier; the
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so the view fields are still null
        // while the base class runs onCreate.
        setContentView(R.layout.activity_search_food);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        foodService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place lets onViewChanged find the views by id.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        historyContainer = ((LinearLayout) hasViews.findViewById(R.id.historyContainer));
        // The field hintLayout is bound to the layout_hot id, not to an id matching its own name.
        hintLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_hot));
        searchInput = ((EditText) hasViews.findViewById(R.id.searchInput));
        historyList = ((MyListView) hasViews.findViewById(R.id.historyList));
        contentContainer = ((FrameLayout) hasViews.findViewById(R.id.contentContainer));
        clearHistoryButton = ((TextView) hasViews.findViewById(R.id.clearHistoryButton));
        limitList = ((ListView) hasViews.findViewById(R.id.limitList));
        searchResultList = ((PullToRefreshListView) hasViews.findViewById(R.id.searchResultList));
        emptyContainer = ((LinearLayout) hasViews.findViewById(R.id.emptyContainer));
        cancelButton = ((TextView) hasViews.findViewById(R.id.cancelButton));
        noResultLayout = ((RelativeLayout) hasViews.findViewById(R.id.noResultLayout));
        clearTextButton = ((ImageView) hasViews.findViewById(R.id.clearTextButton));
        // A handler is attached only if the view exists in the layout; the same null check is
        // repeated for each of the three buttons.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards to onSearchClick, where the R.id.cancelButton case closes the
                    // keyboard and finishes the activity.
                    onSearchClick(view);
                }

            }
            );
        }
        if (clearTextButton!= null) {
            clearTextButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSearchClick(view);
                }

            }
            );
        }
        if (clearHistoryButton!= null) {
            clearHistoryButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSearchClick(view);
                }

            }
            );
        }
        // initViews runs last, after every view field above is assigned and the click handlers are
        // set.
        initViews();
    }

}
