/*
 * Subclass of OximeterHistoryFragment that newInstance creates. It keeps the inflated root view so
 * findViewById works on the fragment, scopes its own OnViewChangedNotifier around onCreate and
 * fires it once the view exists. It also moves downloadFiles onto BackgroundExecutor.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OximeterHistoryFragment_
        extends OximeterHistoryFragment
        implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of super.onCreate and the previous one
        // is restored afterwards, so anything registering during creation reaches this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through rootView, so this returns null before onCreateView has run and after
        // onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // rootView is cleared before super.onDestroyView, so no view can be found through this
        // fragment once its view is torn down.
        rootView = null;
        super.onDestroyView();
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified after the base onViewCreated has run setupViews, so they see the
        // views already wired.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void downloadFiles(final OximeterHistoryDetailInfo info, final String type, final String key) {
        // super.downloadFiles runs on the executor. Any Throwable thrown there is caught and
        // logged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override

            public void execute() {
                try {
                    OximeterHistoryFragment_.super.downloadFiles(info, type, key);
                } catch (Throwable e) {
                    Log.e("OximeterHistoryFragment_", "downloadFiles failed", e);
                }
            }
        }
        );
    }

    /**
     * Unlike the override above, this static entry and superDownloadFiles call the base
     * implementation directly on the caller's thread, with no executor and no Throwable catch.
     */
    static void downloadFiles(OximeterHistoryFragment_ fragment, OximeterHistoryDetailInfo info, String type, String key) {
        fragment.superDownloadFiles(info, type, key);
    }

    private void superDownloadFiles(OximeterHistoryDetailInfo info, String type, String key) {
        super.downloadFiles(info, type, key);
    }

}
