/*
 * One guide page that offers login and registration, offers a direct entry to the main screen, or,
 * for the "old" guide type, shows a single entry image over the old welcome background.
 * newInstance stores the two strings as arguments and onCreate reads them back. initViews runs
 * once the views are bound and picks the variant from guideType, the stored "uid" preference and
 * sourceActivity. Taps open the next screen and finish the host activity, and becoming visible as
 * a non-old guide fades in fadeLayout.
 */
package com.daltalix.fhrinstruments.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.RegisteActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GuideThreeFragment extends Fragment implements OnClickListener{

	/**
	 * Host activity, set in onAttach; the click handlers use it as the context for preferences and
	 * intents.
	 */
	private VerticalGuideActivity guideActivity;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String sourceActivity;
	private String guideType;

	@ViewById
	ImageView registerButton, loginButton,hintView, enterMainButton,oldGuideImage;

	@ViewById
	RelativeLayout fadeLayout,backgroundLayout;

	private AlphaAnimation fadeInAnimation;

	private AlphaAnimation delayedFadeAnimation;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param sourceActivity Parameter 1.
	 * @param guideType Parameter 2.
	 * @return A new instance of fragment GuideThreeFragment.
	 */
	public static GuideThreeFragment newInstance(String sourceActivity, String guideType) {
		// Creates the GuideThreeFragment_ subclass rather than this class so that its views get
		// bound and initViews runs.
		GuideThreeFragment fragment = new GuideThreeFragment_();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, sourceActivity);
		args.putString(ARG_PARAM2, guideType);
		fragment.setArguments(args);
		return fragment;
	}
	public GuideThreeFragment() {
		// Required empty public constructor
	}
	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		// Attaching to any activity other than VerticalGuideActivity throws ClassCastException
		// here.
		guideActivity = (VerticalGuideActivity)a;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments both fields stay null, which initViews treats as a non-old guide from
		// an ordinary source.
		if (getArguments() != null) {
			sourceActivity = getArguments().getString(ARG_PARAM1);
			guideType = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_guide_three, container, false);
		return view;
	}

	@AfterViews
	void initViews(){
		if("old".equals(guideType)){
			backgroundLayout.setBackgroundResource(R.drawable.old_welcome);
			oldGuideImage.setImageResource(R.drawable.enter);
			loginButton.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			oldGuideImage.setVisibility(View.VISIBLE);
		}else{
			// A stored uid above zero, or arriving from SettingCenterActivity, replaces the login
			// and register buttons with the enter-main button; with neither, the visibility set in
			// the layout remains.
			if(PrefsUtils.getInt(getActivity(), "uid",0) > 0 || "SettingCenterActivity".equals(sourceActivity)){
				//已经登录
				loginButton.setVisibility(View.GONE);
				registerButton.setVisibility(View.GONE);
				enterMainButton.setVisibility(View.VISIBLE);
			}
		}
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		enterMainButton.setOnClickListener(this);
		oldGuideImage.setOnClickListener(this);
		hintView.setVisibility(View.GONE);
		fadeLayout.setVisibility(View.GONE);
		fadeInAnimation = new AlphaAnimation(0, 1);
		fadeInAnimation.setDuration(600);
		// Same 600 ms fade as above, but it starts after a 600 ms offset, so fadeLayout goes from
		// transparent to opaque between 600 and 1200 ms after the animation starts.
		delayedFadeAnimation = new AlphaAnimation(0, 1);
		delayedFadeAnimation.setDuration(600);
		delayedFadeAnimation.setStartOffset(600);

		fadeLayout.setAnimation(delayedFadeAnimation);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.registerButton:
				// Marks the old guide as passed and saves the current version code before leaving
				// for registration with toMain set; the login case below does the same.
				PrefsUtils.putBoolean(guideActivity, "jumper_old_guide", true);
				PrefsUtils.putInt(guideActivity, "versionid", MyApp_.getInstance().getVersionCode());
				startActivity(new Intent(guideActivity, RegisteActivity_.class).putExtra("toMain", true));
				getActivity().finish();
				break;
			case R.id.loginButton:
				PrefsUtils.putBoolean(guideActivity, "jumper_old_guide", true);
				PrefsUtils.putInt(guideActivity, "versionid", MyApp_.getInstance().getVersionCode());
				startActivity(new Intent(guideActivity, LoginActivity_.class).putExtra("toMain", true));
				getActivity().finish();
				break;
			case R.id.oldGuideImage:
				PrefsUtils.putInt(guideActivity, "versionid", MyApp_.getInstance().getVersionCode());
				startActivity(new Intent(guideActivity, MainActivity_.class));
				getActivity().finish();
				break;
			case R.id.enterMainButton:
				// Coming from SettingCenterActivity, only the host is finished, which returns to
				// the previous screen without saving the version or opening the main screen.
				if(!"SettingCenterActivity".equals(sourceActivity)){
					PrefsUtils.putInt(guideActivity, "versionid", MyApp_.getInstance().getVersionCode());
					startActivity(new Intent(guideActivity, MainActivity_.class));
				}
				getActivity().finish();
				break;
			default:
				break;
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// initViews hides fadeLayout for every variant; only a non-old guide reveals it here and
		// restarts its delayed fade.
		if(isVisibleToUser && !"old".equals(guideType)){
			fadeLayout.setVisibility(View.VISIBLE);
			delayedFadeAnimation.startNow();
		}
	}
}
