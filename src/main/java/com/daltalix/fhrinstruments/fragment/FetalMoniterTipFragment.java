/*
 * One page of a tip pager that shows a single image. newInstance puts a drawable resource id and a
 * text into the arguments. onCreate reads them back, onCreateView finds imageView, and
 * onActivityCreated applies the image once the view exists. onAttach and onDetach only call
 * through to the base class.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;

public class FetalMoniterTipFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; the two must match.
     */
    private static final String ARG_PARAM1 = "img_background";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Drawable resource id shown in imageView; it stays 0 when the fragment has no arguments.
     */
    private int imageBackground;
    private String text;
    private ImageView imageView;

    /**
     * @return A new instance of fragment FetalMoniterTipFragment.
     */
    public static FetalMoniterTipFragment newInstance(int background, String text) {
        FetalMoniterTipFragment fragment = new FetalMoniterTipFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, background);
        args.putString(ARG_PARAM2, text);
        fragment.setArguments(args);
        return fragment;
    }

    public FetalMoniterTipFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageBackground = getArguments().getInt(ARG_PARAM1);
            text = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fetal_moniter_tip, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateView, after both the argument read in onCreate and the
        // view lookup have happened.
        imageView.setImageResource(imageBackground);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
