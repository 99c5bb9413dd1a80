/*
 * A two-tab message screen: a tab strip over a ViewPager whose pages come from MyPagerAdapter.
 * Both tabs show ReplyMessageFragment_, told apart only by the "isReply" argument. The right title
 * button goes to MessageDeleteClickListener, and page changes reported by the strip go to
 * MessagePageChangeListener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStripForDouble;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.daltalix.fhrinstruments.fragment.ReplyMessageFragment_;

@EActivity
public class MyMessageActivity extends TopBaseFragmentActivity {
	@ViewById
	PagerSlidingTabStripForDouble tabStrip;
	@ViewById
	ViewPager viewPager;
	@Bean
	ApiService apiService;
	private MyPagerAdapter pagerAdapter;

	@AfterViews
	void initView() {
		setupTitle();
		setupPager();
	}

	private void setupTitle() {
		setTopTitle("\u6211\u7684\u6d88\u606f");
		setBackOn();
		setRight(R.drawable.selector_message_delete, new MessageDeleteClickListener(this));
	}

	private void setupPager() {
		pagerAdapter = new MyPagerAdapter(this, getSupportFragmentManager());
		tabStrip.setDividerColor(Color.WHITE);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setTextColorResource(R.color.news_tab_color_d);
		tabStrip.setIndicatorColorResource(R.color.top_bg);
		tabStrip.setIndicatorHeight(5);
		// The adapter is set on the pager before tabStrip.setViewPager, because the strip reads
		// the page count and titles from the pager's adapter.
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new MessagePageChangeListener(this));
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onResult(Result<?> result) {

	}

	public static class MyPagerAdapter extends FragmentPagerAdapter
	{

	    /**
	     * The activity serves as the Context for Fragment.instantiate.
	     */
	    final MyMessageActivity activity;
	    /**
	     * The array length sets the page count to 2, and each position indexes its title.
	     */
	    private String TITLES[] = {
	        "\u5e16\u5b50\u56de\u590d", "\u7cfb\u7edf\u6d88\u606f"
	    };

	    public CharSequence getPageTitle(int position)
	    {
	        return TITLES[position];
	    }

	    public int getCount()
	    {
	        return TITLES.length;
	    }

	    public Fragment getItem(int position)
	    {
	        // Creates a new fragment by class name with the position's arguments.
	        // FragmentPagerAdapter calls this only when the manager has no fragment for that
	        // position yet.
	        return Fragment.instantiate(activity, getFragmentClassName(position), buildArgs(position));
	    }

	    private String getFragmentClassName(int position)
	    {
	        // Returns the same class for every position; the pages differ only in their arguments.
	        return ReplyMessageFragment_.class.getName();
	    }

	    private Bundle buildArgs(int position)
	    {
	        Bundle args = new Bundle();
	        // Position 1 gets isReply true; position 0 gets false.
	        if(position==1) args.putBoolean("isReply", true);
	        else args.putBoolean("isReply", false);
	        return args;
	    }

	    public MyPagerAdapter(MyMessageActivity messageActivity, FragmentManager fm)
	    {
	        super(fm);
	        activity = messageActivity;
	    }
	}
}
