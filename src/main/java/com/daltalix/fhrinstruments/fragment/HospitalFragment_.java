/*
 * Supplies dataService to HospitalFragment, binds its banner pager, page indicator, search text
 * and layouts, and routes taps on four text views to the matching base methods. During onCreate,
 * init_ registers the fragment on its own notifier. onViewCreated fires the notifier, and
 * onViewChanged does all binding against the root view kept from onCreateView. loadImage is
 * overridden to post to the main looper, so it may be called from a background thread.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeAdvertising;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.daltalix.fhrinstruments.widget.LoopViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalFragment_ extends HospitalFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, used only by loadImage.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ registers on whichever notifier is current, which is why it sits between the two
        // swaps.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout is inflated here; a null result leaves every lookup returning null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so lookups stop reaching the destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataService = DataSerVice_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after super.onViewCreated returns, so the base body cannot yet rely on
        // these fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loopViewPager = ((LoopViewPager) hasViews.findViewById(R.id.loopViewPager));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        search_text = ((TextView) hasViews.findViewById(R.id.search_text));
        viewpager_layout = ((RelativeLayout) hasViews.findViewById(R.id.viewpager_layout));
        center_list_layout = ((LinearLayout) hasViews.findViewById(R.id.center_list_layout));
        // The search field's handler is attached through the field just assigned; the other three
        // views are looked up again and get handlers without being stored.
        if (search_text != null) {
            search_text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HospitalFragment_.this.search_text();
                }
            });
        }
        {
            // Each block is skipped when its id is absent from the layout, which leaves that view
            // without a handler.
            View view = hasViews.findViewById(R.id.text_check_report);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HospitalFragment_.this.text_check_report();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.text_find_doctor);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HospitalFragment_.this.text_find_doctor();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.text_encyclopedia);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HospitalFragment_.this.text_encyclopedia();
                    }
                });
            }
        }
    }

    @Override
    void loadImage(final ArrayList<HomeAdvertising> list) {
        // The base loadImage runs later on the main thread with the same list reference; this
        // override returns before any image work starts.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                HospitalFragment_.super.loadImage(list);
            }
        });
    }
}
