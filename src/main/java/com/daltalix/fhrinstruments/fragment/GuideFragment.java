/*
 * Shows one page of a three-image guide, chosen by the "position" argument, after
 * AndroidAnnotations has injected the views and calls showGuide. On the last page (index 2) the
 * image is hidden and buttons appear instead. Their action depends on the "from" argument and on
 * whether the app holds a user with a positive id.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.MyApp_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GuideFragment extends Fragment {

    @ViewById
    ImageView guideImage;

    @ViewById
    ImageView pageImage;

    @ViewById
    Button confirmButton,skipButton;

    /**
     * Page images indexed by "position", so only 0, 1 and 2 are valid.
     */
    public int[] guideImages = new int[]{R.drawable.gundong1,R.drawable.gundong2,R.drawable.gundong3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide1,container,false);
    }

    @AfterViews
    void showGuide() {
        int index = getArguments().getInt("position");
        String from = getArguments().getString("from");
        guideImage.setImageResource(guideImages[index]);
        if(index == 2) {
            guideImage.setVisibility(View.GONE);
            // Opened from the settings screen, only a confirm button that ends the guide is shown,
            // and the login check is skipped.
            if("SettingCenterActivity".equals(from)) {
                confirmButton.setText("确定");
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(new GuideFinishClickListener(this));
                return;
            }
            // A missing user or an id of zero or less counts as not logged in, which offers login
            // or exit. Otherwise a single confirm button enters the main screen.
            if(MyApp_.getInstance().getUserInfo() == null || MyApp_.getInstance().getUserInfo().id <= 0){
                confirmButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(new GuideLoginClickListener(this));
                skipButton.setOnClickListener(new GuideExitClickListener(this));
            } else {
                confirmButton.setText("确定");
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(new GuideEnterMainClickListener(this));
            }
        }
    }
}
