/*
 * Subclass that supplies the wiring HomeFragmentV3 relies on: it opens the DBHelper and JsonCache
 * DAO before the parent's onCreate, keeps the root view for id lookups, binds every view field
 * once the view exists, and makes fixHroScroll run on the main thread after 20 ms. onViewCreated
 * triggers onViewChanged, which finds views through the stored contentView_, so onCreateView must
 * have run first. Instances come from builder(), which attaches an empty argument Bundle.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.JsonCache;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.widget.CustomViewPager;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragmentV3_
    extends HomeFragmentV3
    implements HasViews, OnViewChangedListener
{

    /**
     * Has this fragment registered as its listener; notifyViewChanged on it drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private DBHelper dBHelper_;
    /**
     * Bound to the main looper, so delayed fixHroScroll calls touch the views on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers into whichever notifier is current, so this fragment's own notifier is
        // made current around the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has stored the root view, so view lookups succeed only after
     * that.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // If the DAO cannot be created, the failure is only logged and DaoJsonCache stays null.
        dBHelper_ = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        try {
            DaoJsonCache = dBHelper_.getDao(JsonCache.class);
        } catch (SQLException e) {
            Log.e("HomeFragmentV3_", "Could not create DAO DaoJsonCache", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onCreateView returns the view, so the view fields are bound
        // before HomeFragmentV3.onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragmentV3_ .FragmentBuilder_ builder() {
        return new HomeFragmentV3_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is cast to the type the parent declares; an id missing from the layout leaves
        // its field null.
        tab_layout = ((FrameLayout) hasViews.findViewById(R.id.tab_layout));
        babychange = ((LinearLayout) hasViews.findViewById(R.id.babychange));
        bottom_text = ((TextView) hasViews.findViewById(R.id.bottom_text));
        view_notflow = ((LinearLayout) hasViews.findViewById(R.id.view_notflow));
        textViewData = ((TextView) hasViews.findViewById(R.id.textViewData));
        textViewWeight = ((TextView) hasViews.findViewById(R.id.textViewWeight));
        floatView = ((LinearLayout) hasViews.findViewById(R.id.floatView));
        rightView_flow = hasViews.findViewById(R.id.rightView_flow);
        viewpager = ((CustomViewPager) hasViews.findViewById(R.id.viewpager));
        hs = ((HorizontalScrollView) hasViews.findViewById(R.id.hs));
        leftView_flow = hasViews.findViewById(R.id.leftView_flow);
        top_bar_layout = ((RelativeLayout) hasViews.findViewById(R.id.top_bar_layout));
        home_top_image = ((ImageView) hasViews.findViewById(R.id.home_top_image));
        textViewWidth = ((TextView) hasViews.findViewById(R.id.textViewWidth));
    }

    @Override
    public void fixHroScroll() {
        // Posted rather than run directly, so the scroll restore happens after the current layout
        // work; the 20 ms matches the parent's @UiThread delay.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                HomeFragmentV3_.super.fixHroScroll();
            }
        }, 20);
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        /**
         * Returns this subclass typed as HomeFragmentV3, carrying the builder's empty arguments.
         */
        public HomeFragmentV3 build() {
            HomeFragmentV3_ fragment_ = new HomeFragmentV3_();
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

}
