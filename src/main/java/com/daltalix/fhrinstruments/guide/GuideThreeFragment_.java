/*
 * Extends GuideThreeFragment to bind its seven views from the inflated layout before initViews
 * configures them. onCreate makes this fragment's own OnViewChangedNotifier current just long
 * enough to register itself, then restores the previous one. onViewCreated later fires that
 * notifier, which calls onViewChanged. onCreateView keeps the root for findViewById, and
 * onDestroyView clears it, after which lookups return null.
 */
package com.daltalix.fhrinstruments.guide;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideThreeFragment_
    extends GuideThreeFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GuideThreeFragment_()
    {
    }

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
        // Must come before super.onCreate and the restore below; otherwise the registration would
        // attach to whichever notifier was current.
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
        loginButton = (ImageView)hasViews.findViewById(R.id.loginButton);
        oldGuideImage = (ImageView)hasViews.findViewById(R.id.oldGuideImage);
        registerButton = (ImageView)hasViews.findViewById(R.id.registerButton);
        enterMainButton = (ImageView)hasViews.findViewById(R.id.enterMainButton);
        backgroundLayout = (RelativeLayout)hasViews.findViewById(R.id.backgroundLayout);
        fadeLayout = (RelativeLayout)hasViews.findViewById(R.id.fadeLayout);
        hintView = (ImageView)hasViews.findViewById(R.id.hintView);
        // Runs last because initViews dereferences all seven fields; an id missing from the layout
        // leaves its field null, and initViews would fail on it.
        initViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Called after the superclass hook so the view tree is complete when onViewChanged
        // searches it.
        viewChangedNotifier.notifyViewChanged(this);
    }

    private void registerViewChangedListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
}
