/*
 * Shows two lists of the same fragment class in a swipeable pager, told apart by a "type" argument
 * of 0 or 1. Clicking one of the two tab layouts moves the pager to that page, and the page
 * listener keeps each tab's child views in step by disabling the children of the tab whose page is
 * showing. A broadcast receiver is held from onCreate to onDestroy. An AdvisoryEvent from the
 * event bus brings the first page back. Views are injected before initView runs, and only then are
 * the fragments and pager set up.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.AdvisoryEvent;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.FreeAdvisoryListFragment;
import com.daltalix.fhrinstruments.fragment.FreeAdvisoryListFragment_;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ConsultActivity extends TopBaseFragmentActivity implements View.OnClickListener {
  @ViewById
  ViewPager pager;
  @ViewById
  LinearLayout leftTabs;
  @ViewById
  LinearLayout rightTabs;

  /**
   * Filled by setupFragments in page order: index 0 holds the type 0 list and index 1 the type 1
   * list.
   */
  ArrayList<Fragment> fragments;
  private FreeAdvisoryListFragment advisoryFragment;
  private CommentReceiver commentReceiver;

  @Override
  public void onResult(Result<?> result) {
  }

  @Override
  public boolean isNeedEventBus() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unregistered in onDestroy, so these two calls must stay paired; moving only one of them
    // would leave the receiver registered or unregister one that was never added.
    commentReceiver = new CommentReceiver(this);
    IntentFilter filter = new IntentFilter("com.daltalix.advisory.comment");
    registerReceiver(commentReceiver, filter);
  }

  @AfterViews
  void initView() {
    setTopTitle(R.string.me_advisory_search);
    setBackOn2(new FinishClickListener(this));
    leftTabs.setOnClickListener(this);
    rightTabs.setOnClickListener(this);
    // Runs here rather than in onCreate because it needs the injected pager and tab views.
    setupFragments();
  }

  @Override
  public boolean isNeedInPut() {
    return false;
  }

  @Override
  public void onClick(View v) {
    // Only the two tab ids change the page; clicks from any other view fall through and do
    // nothing.
    switch (v.getId()) {
      case R.id.leftTabs:
        pager.setCurrentItem(0);
        break;
      case R.id.rightTabs:
        pager.setCurrentItem(1);
        break;
    }
  }

  @Override
  public void onEvent(NamedKey event) {
  }

  public void onEvent(AdvisoryEvent event) {
    Logger.debug("on event---EventAdvisory");
    // The field stays null until setupFragments has run, so an event that arrives earlier is
    // ignored.
    if (advisoryFragment != null) {
      pager.setCurrentItem(0);
      advisoryFragment.isListEmpty();
    }
  }

  private void setupFragments() {
    fragments = new ArrayList<Fragment>();
    //...设置Fragment页面
    advisoryFragment = new FreeAdvisoryListFragment_();

    advisoryFragment.setArguments(buildTypeArguments(0));
    fragments.add(advisoryFragment);

    FreeAdvisoryListFragment chosenFragment = new FreeAdvisoryListFragment_();
    chosenFragment.setArguments(buildTypeArguments(1));
    fragments.add(chosenFragment);

    ConsultPagerAdapter adapter = new ConsultPagerAdapter(this, getSupportFragmentManager());
    pager.setAdapter(adapter);

    pager.setOnPageChangeListener(new MyOnPageChangeListener(this));
    pager.setCurrentItem(0);
    // Selecting item 0 on a fresh pager does not call onPageSelected, so the page 0 tab state is
    // set by hand here to match that listener.
    leftTabs.getChildAt(0).setEnabled(false);
    leftTabs.getChildAt(1).setEnabled(false);
    rightTabs.getChildAt(0).setEnabled(true);
    rightTabs.getChildAt(1).setEnabled(true);
  }

  /**
   * The fragment reads its list kind from the "type" key.
   */
  private Bundle buildTypeArguments(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    return bundle;
  }

  // Events are received only while this screen is paused.
  @Override
  protected void onPause() {
    super.onPause();
    MyApp_.getInstance().eventBus.register(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MyApp_.getInstance().eventBus.unregister(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(commentReceiver);
  }

    public static class MyOnPageChangeListener
      implements ViewPager.OnPageChangeListener
    {
      final ConsultActivity activity;

      public MyOnPageChangeListener(ConsultActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onPageScrollStateChanged(int state)
      {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override
      public void onPageSelected(int position)
      {
        // Position 1 skips the empty case 1 block and reaches the code below the switch. Any
        // position other than 0 or 1 returns without touching the tabs. For example, position 1
        // enables the left children and disables the right ones, the reverse of position 0.
        switch (position)
        {
        default:
          return;
        case 0:
          this.activity.leftTabs.getChildAt(0).setEnabled(false);
          this.activity.leftTabs.getChildAt(1).setEnabled(false);
          this.activity.rightTabs.getChildAt(0).setEnabled(true);
          this.activity.rightTabs.getChildAt(1).setEnabled(true);
          return;
        case 1:
        }
        this.activity.leftTabs.getChildAt(0).setEnabled(true);
        this.activity.leftTabs.getChildAt(1).setEnabled(true);
        this.activity.rightTabs.getChildAt(0).setEnabled(false);
        this.activity.rightTabs.getChildAt(1).setEnabled(false);
      }
    }
}
