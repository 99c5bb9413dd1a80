/*
 * A comment row with an optional block for one reply. Both parts are filled from NewsCommentInfo,
 * and avatars are loaded through Universal Image Loader. setViewss fills the main comment and,
 * when childList has entries, the first reply. setViews hides the reply block and fills the main
 * comment through bindComment, including the time and the praise icon. The view fields are
 * assigned by ItemNewsComments_, so these methods need an instance from its build method.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemNewsComments extends RelativeLayout {
	
	@ViewById
	CircleImageView avatarView;
	
	@ViewById
	TextView nickNameView;
	
	@ViewById
	TextView contentView;

	@ViewById
	TextView timeView;
	
	@ViewById
	ImageView addCommentView ;
	
	@ViewById
	TextView addPraiseView ;
	
	@ViewById
	RelativeLayout childContainer ;
	
	@ViewById
	CircleImageView childAvatarView;
	
	@ViewById
	TextView childNickNameView;
	
	@ViewById
	TextView childContentView;
	
	@ViewById
	TextView childTimeView;
	
	@ViewById
	TextView childPraiseCountView;
	
	@ViewById
	ImageView praiseIconView ;
	
	/**
	 * Called at the end of onViewChanged in ItemNewsComments_, after every view field has been
	 * looked up.
	 */
	@AfterViews
	void applyBackground() {
		setBackgroundResource(R.color.white_color);
	}

	public ItemNewsComments(Context context) {
		super(context);
	}
	
	/**
	 * info.user must be non-null, and so must the first child's user when a child exists. Of
	 * childList, only element 0 is shown, and neither time view nor the praise icon is touched
	 * here.
	 */
	public void setViewss(NewsCommentInfo info){
		ImageLoader.getInstance().displayImage(info.user.user_img, avatarView, new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.posts_list_head).showImageOnFail(R.drawable.posts_list_head)
				.showImageOnLoading(R.drawable.posts_list_head).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());
		nickNameView.setText(info.user.nick_name);
		contentView.setText(info.content);
		addPraiseView.setText(info.praiseCount+"");
		// A null or empty childList hides the reply block with GONE, so it takes up no space in
		// the row.
		if(info.childList != null && !info.childList.isEmpty()){
			childContainer.setVisibility(View.VISIBLE);
			NewsCommentInfo child = info.childList.get(0);
			ImageLoader.getInstance().displayImage(child.user.user_img, childAvatarView, 
					new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.posts_list_head).showImageOnFail(R.drawable.posts_list_head)
					.showImageOnLoading(R.drawable.posts_list_head).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());
			childNickNameView.setText(child.user.nick_name);
			childContentView.setText(child.content);
			childPraiseCountView.setText(child.praiseCount+"");
		}else{
			childContainer.setVisibility(View.GONE);
		}
	}
	
	

	/**
	 * The reply block is hidden before binding, so this shows only the main comment.
	 */
	public void setViews(NewsCommentInfo info) {
		childContainer.setVisibility(View.GONE);
		bindComment(info,false,null);
	}
	
	/**
	 * 设置评论内容
	 */
	private void bindComment(NewsCommentInfo info,boolean isChild,String commentId){
		CircleImageView userImg;
		TextView cName, cTime, cCount,cContent;
		// The child branch fills the reply views. The parent branch adds ":@" and replyUser to the
		// name when replyUser is non-empty, for example "nick" and "reply" give "nick:@reply", and
		// it also sets the praise icon.
		if(isChild){
			userImg = childAvatarView;
			cName = childNickNameView;
			cTime = childTimeView;
			cCount = childPraiseCountView ;
			cContent = childContentView;
			cName.setText(info.user.nick_name);
			cContent.setText(info.content);
			cCount.setText(info.praiseCount+"");
			cTime.setText(info.addTime+"");
			
		}else{
			userImg = avatarView;
			cName = nickNameView;
			cTime = timeView;
			cCount = addPraiseView;
			cContent = contentView;
			cName.setText(info.user.nick_name+(TextUtils.isEmpty(info.replyUser)?"":":@"+info.replyUser));
			cContent.setText(info.content);
			cCount.setText(info.praiseCount+"");
			cTime.setText(info.addTime+"");
			// setCompoundDrawables draws each drawable with the bounds it already has, which is
			// why getPraiseIcon sets them first.
			addPraiseView.setCompoundDrawables(getPraiseIcon(info.praiseState), null, null, null);
		}
		// The avatar is loaded into whichever image view the branch chose, with posts_list_head
		// for the empty, failed and loading states.
		ImageLoader.getInstance().displayImage(info.user.user_img, userImg, new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.posts_list_head).showImageOnFail(R.drawable.posts_list_head)
				.showImageOnLoading(R.drawable.posts_list_head).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());
	}


	/**
	 * These two getters let the owner attach click handling to the comment and praise controls.
	 */
	public ImageView getAddComment() {
		return addCommentView;
	}

	public TextView getAddPraise() {
		return addPraiseView;
	}
	
	/**
	 * Both drawables are loaded and sized on every call, and only one is returned: tips_zan when
	 * isPraised is true, otherwise tips_zan_h. Bounds are set to each drawable's minimum size,
	 * because a drawable with empty bounds would draw nothing as a compound drawable.
	 */
	public Drawable getPraiseIcon(boolean isPraised){
		Drawable praiseIcon= getResources().getDrawable(R.drawable.tips_zan);
		praiseIcon.setBounds(0, 0, praiseIcon.getMinimumWidth(), praiseIcon.getMinimumHeight());
		Drawable noPriseIcon= getResources().getDrawable(R.drawable.tips_zan_h);
		noPriseIcon.setBounds(0, 0, noPriseIcon.getMinimumWidth(), noPriseIcon.getMinimumHeight());
		return isPraised?praiseIcon:noPriseIcon;
	}

}
