/*
 * A row that shows one RecordFood entry. bindRecord shows either the add-food button or the tag
 * view and fills the name, weight, calories and sugar text. It also loads the food image with
 * Universal Image Loader. Clicking the add button starts AddFoodActivity_ with values from the
 * bound record, so bindRecord must run before that click.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.health.activity.AddFoodActivity_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemRecordDiet extends LinearLayout {
	/*-------------------------增加食物挂载于此----------------------------*/
	
	@ViewById
	TextView addFoodButton;
	
	@ViewById
	TextView tagView;
	/*---------------------------------------------------------------*/
	
	@ViewById
	TextView nameView;
	
	@ViewById
	TextView weightView ;
	
	@ViewById
	ImageView foodImageView ;
	
	@ViewById
	TextView kcalView;
	
	@ViewById
	TextView sugarView;
	
	/**
	 * Holds the last record passed to bindRecord, which is what onAddFoodClick reads.
	 */
	private RecordFood record ;
	/**
	 * This Context is kept so the click handler can start an activity.
	 */
	Context context;

	public ItemRecordDiet(Context context) {
		super(context);
		this.context = context;
		setBackgroundColor(getResources().getColor(R.color.all_bg));
	}

	public void bindRecord(RecordFood record,int isShowAddFoodButton) {
		this.record = record ;
		// Only the value 1 shows the add button. Any other value, such as 0 or 2, shows the tag
		// view instead.
		if(isShowAddFoodButton == 1){
			addFoodButton.setVisibility(View.VISIBLE);
			tagView.setVisibility(View.GONE);
		}else{
			addFoodButton.setVisibility(View.GONE);
			tagView.setVisibility(View.VISIBLE);
		}
		// For example, name "Rice", typeName "Staple" and weight 150 give "Rice(Staple)" and
		// "150g".
		nameView.setText(record.name+"("+record.typeName+")");
		weightView.setText(record.weight+"g");
		kcalView.setText("热量："+record.kcal+"Kcal");
		sugarView.setText("糖点："+record.sugarDot);
		ImageLoader.getInstance().displayImage(record.foodImg, foodImageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.default_food).showImageOnFail(R.drawable.default_food).showImageOnLoading(R.drawable.default_food).build());
	}
	
	/**
	 * 增加食物
	 * @param view
	 */
	@Click
	void onAddFoodClick(View view){
		// Acts only on addFoodButton, the id ItemRecordDiet_ binds. It reads
		// record, so bindRecord must have run first.
		switch(view.getId()){
		case R.id.addFoodButton:
			// The extras are zxType fixed at 2, plus the record's type, id and mealsType.
			context.startActivity(new Intent(context , AddFoodActivity_.class)
			.putExtra("zxType", 2)
			.putExtra("foodType", record.type)
			.putExtra("dataId", record.id)
			.putExtra("mealType", record.mealsType));
			break;
		default:
			break;
		}
	}

	/**
	 * This stores tagName as the view's tag object, not as the text it displays.
	 */
	public void setTagForTv(String tagName) {
		tagView.setTag(tagName);
	}
	
	/**
	 * The listener goes on the tag view only; the add button uses onAddFoodClick.
	 */
	public void setMyOnClickListener(OnClickListener mOnClickListener){
		tagView.setOnClickListener(mOnClickListener);
	}

}
