/*
 * Extends GuideTwoFragment to bind four image views from the inflated layout and then run
 * initViews. onCreate temporarily installs this fragment's own OnViewChangedNotifier so its
 * self-registration lands there, then restores the previous notifier. onViewCreated fires the
 * notifier, which leads to onViewChanged. The root returned by onCreateView backs findViewById
 * until onDestroyView clears it.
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

public final class GuideTwoFragment_
    extends GuideTwoFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GuideTwoFragment_()
    {
    }

    /**
     * Yields null outside the span between onCreateView and onDestroyView, since rootView is unset
     * then.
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
        thirdImageView = (ImageView)hasViews.findViewById(R.id.thirdImageView);
        // The first and second fields map to the ids firstImageView_3aa and secondImageView_3ab,
        // not to ids matching the field names as the other two do.
        firstImageView = (ImageView)hasViews.findViewById(R.id.firstImageView_3aa);
        fourthImageView = (ImageView)hasViews.findViewById(R.id.fourthImageView);
        secondImageView = (ImageView)hasViews.findViewById(R.id.secondImageView_3ab);
        // Called only once every field is assigned.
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
