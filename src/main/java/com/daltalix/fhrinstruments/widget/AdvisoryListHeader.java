/*
 * Header of an advisory thread showing the question's time, text, attached images and the asker's
 * avatar. It also shows either the answering doctor's card with its content or a no-doctor notice.
 * bind fills all of this from one UserProblemInfo. setServiceText and hideNoDoctorText adjust the
 * service line and the notice separately. Fields are assigned by the generated subclass after
 * inflation, so bind must follow it.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.UserProblemDoctorInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AdvisoryListHeader extends LinearLayout {
	@ViewById
	TextView createdTimeView;
	@ViewById
	TextView contentView;
	@ViewById
	LinearLayout fileContainer;
	@ViewById
	RelativeLayout questionContainer;
	@ViewById
	CircleImageView avatarView;
	@ViewById
	TextView serviceText;
	@ViewById
	RelativeLayout doctorContainer;
	@ViewById
	AdvisoryDoctorViewGroup doctorView;
	@ViewById
	TextView doctorContentText;
	@ViewById
	TextView noDoctorText;

	public AdvisoryListHeader(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * problemInfo.questionInfo must be non-null, as its fields are read without a check.
	 * questionContainer is made visible on every bind.
	 */
	public void bind(UserProblemInfo problemInfo, String avatarUrl) {		
		questionContainer.setVisibility(View.VISIBLE);
		createdTimeView.setText(problemInfo.questionInfo.created_time);
		contentView.setText(problemInfo.questionInfo.content);
		UserProblemDoctorInfo  doctor =  problemInfo.doctorInfo;
		// A doctor counts as present only when the entry exists and has a name. Otherwise the
		// doctor container is hidden and the no-doctor text shown, so a reused header does not
		// keep a previous doctor.
		if (doctor != null && doctor.doctor_name != null) {
			doctorContainer.setVisibility(View.VISIBLE);
			doctorContentText.setText(problemInfo.doctorInfo.content);
			noDoctorText.setVisibility(View.GONE);
			doctorView.setTextColor(getContext().getResources().getColor(R.color.bg_ask_title_spliter));
			// setViews(UserProblemDoctorInfo) loads the doctor's avatar and resets the text margin
			// to 10 dp. It runs after setTextColor, which it does not override.
			doctorView.setViews(doctor);
			doctorView.setOnClickListener(new AdvisoryDoctorClickListener(this, problemInfo));
		} else {
			doctorContainer.setVisibility(View.GONE);
			noDoctorText.setVisibility(View.VISIBLE);
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.avatar_me)
				.showImageForEmptyUri(R.drawable.avatar_me).showImageOnLoading(R.drawable.avatar_me).build();
		ImageLoader.getInstance().displayImage(avatarUrl, this.avatarView, options);
		
		// A null or empty file_url array hides the whole image strip. Otherwise one child slot is
		// used per URL.
		if (problemInfo.questionInfo.file_url != null && problemInfo.questionInfo.file_url.length > 0) {
			fileContainer.setVisibility(View.VISIBLE);
			int length = problemInfo.questionInfo.file_url.length;
			int i = 0;
			// URL i goes into child i of fileContainer, so the container must hold at least as
			// many children as there are URLs, or getChildAt returns null. For example, with two
			// URLs, children 0 and 1 are shown with listeners carrying indexes 0 and 1. Children
			// from index two onward are left as they were.
			for (; i < length; ++i) {
				ImageView imageView = (ImageView) fileContainer.getChildAt(i);
				imageView.setOnClickListener(new QuestionImageClickListener(this, i, problemInfo));
				imageView.setVisibility(View.VISIBLE);
				ImageLoader
						.getInstance()
						.displayImage(problemInfo.questionInfo.file_url[i], imageView,
								new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
										.showImageOnFail(R.drawable.default_pic).showImageForEmptyUri(R.drawable.default_pic)
										.showImageOnLoading(R.drawable.default_pic).build());
			}
		} else {
			fileContainer.setVisibility(View.GONE);
		}
	}
	/**
	 * With no overTime, the line is shown only when doctorName is non-empty, as the name plus a
	 * fixed suffix. If both are empty, serviceText is left unchanged. With an overTime, the text
	 * also gets a second line ending in overTime.
	 */
	public void setServiceText(String doctorName,String overTime)
  {
    if (TextUtils.isEmpty(overTime))
    {
      if (!TextUtils.isEmpty(doctorName))
      {
        this.serviceText.setVisibility(View.VISIBLE);
        this.serviceText.setText(doctorName + "\u4e3a\u60a8\u670d\u52a1");
      }
    }
    else {
      // This branch sets only the text, so it appears only if serviceText is already visible. A
      // null doctorName is written out as the word null by string concatenation.
      this.serviceText.setText(doctorName + "\u4e3a\u60a8\u670d\u52a1\n\u670d\u52a1\u622a\u6b62\u65f6\u95f4\u4e3a:\u4eca\u5929" + overTime);
    }
  }
  
  /**
   * Hides the no-doctor notice without touching doctorContainer, so it can be called after bind
   * whatever bind decided.
   */
  public void hideNoDoctorText()
  {
    this.noDoctorText.setVisibility(View.GONE);
  }
}
