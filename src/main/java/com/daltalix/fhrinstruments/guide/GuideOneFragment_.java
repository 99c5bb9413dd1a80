/*
 * Extends GuideOneFragment to bind its two image views from the inflated layout and then run
 * initViews. onCreate briefly makes this fragment's own OnViewChangedNotifier the current one so
 * the self-registration lands on it, then restores the previous notifier. onCreateView keeps the
 * returned root so findViewById can search it. onViewCreated fires the notifier, which calls
 * onViewChanged to assign the fields before initViews. onDestroyView drops the root, so lookups
 * return null until the next view is created.
 */
package com.daltalix.fhrinstruments.guide;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideOneFragment_
    extends GuideOneFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GuideOneFragment_()
    {
    }

    /**
     * Returns null before onCreateView has stored a root or after onDestroyView has cleared it.
     */
    public View findViewById(int i)
    {
        if(rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(i);
        }
    }


    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = super.onCreateView(inflater, container, bundle);
        return rootView;
    }

    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    public void onViewChanged(HasViews hasViews)
    {
        secondImageView = (ImageView)hasViews.findViewById(R.id.secondImageView);
        firstImageView = (ImageView)hasViews.findViewById(R.id.firstImageView);
        initViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void registerViewChangedListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
}
