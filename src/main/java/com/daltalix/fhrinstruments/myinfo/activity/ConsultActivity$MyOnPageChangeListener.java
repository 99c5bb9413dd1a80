package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.view.ViewPager;

public class ConsultActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ConsultActivity activity;

  public ConsultActivity$MyOnPageChangeListener(ConsultActivity paramConsultActivity)
  {
    this.activity = paramConsultActivity;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Disables the children of the tab for the selected page and enables the other tab. Any page
   * other than 0 or 1 leaves both tabs as they are.
   */
  @Override
  public void onPageSelected(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.activity.leftTabs.getChildAt(0).setEnabled(false);
      this.activity.leftTabs.getChildAt(1).setEnabled(false);
      this.activity.rightTabs.getChildAt(0).setEnabled(true);
      this.activity.rightTabs.getChildAt(1).setEnabled(true);
      return;
    // Case 1 falls out of the switch into the lines below.
    case 1:
    }
    this.activity.leftTabs.getChildAt(0).setEnabled(true);
    this.activity.leftTabs.getChildAt(1).setEnabled(true);
    this.activity.rightTabs.getChildAt(0).setEnabled(false);
    this.activity.rightTabs.getChildAt(1).setEnabled(false);
  }
}
