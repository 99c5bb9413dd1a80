/*
 * Builds a vertical stack of hospital description rows, each with a text and an optional image
 * loaded by Universal Image Loader. The host must be a MaternityCentersActivity, which onAttach
 * casts to. With an "id" argument, onActivityCreated redraws the cached descriptions or asks
 * apiService for them. Without arguments, it only redraws a cached list. showDescriptions is
 * public: it takes a list, keeps it in descriptions and appends one row per entry. Because the
 * fragment keeps that list, a recreated view can be refilled without a new request.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HospitalDescription;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCentersActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class FragmentDepartmentFeatureAndEnvironment extends Fragment {
	private boolean userVisible;
	/**
	 * Host activity captured in onAttach; attaching to any other activity type throws
	 * ClassCastException at the cast.
	 */
	private MaternityCentersActivity activity;
	private int hospitalId;
	/**
	 * List from the last showDescriptions call; it outlives the view, so onActivityCreated can
	 * redraw from it.
	 */
	private ArrayList<HospitalDescription> descriptions;

    @Bean
    ApiService apiService;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MaternityCentersActivity) activity;
	}
	/**
	 * Sends the request with the current hospitalId and a second argument of 1; the response is
	 * not handled in this method.
	 */
	public void loadDescriptions(){
        apiService.getHospitalDescription(hospitalId,1);
	}
	/**
	 * Row parent found in onCreateView; showDescriptions appends rows to it.
	 */
	LinearLayout contentContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_department_feature_and_environment,container,false);
		contentContainer = (LinearLayout) view.findViewById(R.id.container);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(getArguments()!=null){
			//初始化hospitalid
			hospitalId = getArguments().getInt("id"); 
			if(descriptions!=null&&!descriptions.isEmpty()) //如果已经有数据，则展示。
				showDescriptions(descriptions,1);
			else loadDescriptions(); //如果没有则加载
			
		}else{ //没有参数时，descriptions不为空就展示，否则不加载
			if(descriptions!=null&&!descriptions.isEmpty())
				showDescriptions(descriptions,0);
		}


	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Records the pager visibility hint given to this page.
		userVisible = isVisibleToUser;
	}
	/**
	 * Rows are added after whatever contentContainer already holds, so the stack grows with each
	 * call.
	 */
	public void showDescriptions(ArrayList<HospitalDescription> descriptions,int isHospIntro){
		Logger.debug("this list 's size ---->"+descriptions.size());
		this.descriptions = descriptions ;
        View[] view = new View[descriptions.size()];
        for (int i = 0; i < descriptions.size(); i++) {
            // Each entry gets a fresh row inflated from the item layout; the array only keeps
            // references while the loop runs.
            view[i] = getActivity().getLayoutInflater().inflate(R.layout.item_department_feature_and_environment_new,null);
            TextView head = (TextView)view[i].findViewById(R.id.descriptionHead);
            head.setText(descriptions.get(i).content);
            ImageView descImage = (ImageView)view[i].findViewById(R.id.features_picture);
            // TextUtils.isEmpty is true for null and for "", so entries without a URL hide the
            // image and GONE leaves no blank gap.
            if(TextUtils.isEmpty(descriptions.get(i).imgUrl)){
                descImage.setVisibility(View.GONE);
            }else {
                descImage.setVisibility(View.VISIBLE);
                // Memory and disk caching let repeat displays skip the download, power-of-two
                // downsampling shrinks large images, and RGB_565 uses 2 bytes per pixel instead of
                // ARGB_8888's 4. No loading listener is passed.
                ImageLoader.getInstance().displayImage(descriptions.get(i).imgUrl, descImage, new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .displayer(new SimpleBitmapDisplayer())
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
						.build(),null);
            }
            contentContainer.addView(view[i]);
        }

	}
	
}
