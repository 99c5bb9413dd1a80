/*
 * Drives a urine test screen: a vertical pager holds a home page and a history page, a BLE link
 * sends a check command to the meter, and readings are saved through ApiService. Saving takes two
 * steps. checkRepeat asks the server whether this meal slot was already tested, and onResult
 * either saves at once or asks through dialog 43 whether to overwrite. saveUrineData then fills in
 * state, code and user before uploading. Dialog answers return through the button callbacks keyed
 * by request code, and the saved flag decides whether leaving asks for confirmation first.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.fragment.UrineNewHistoryFragment;
import com.daltalix.fhrinstruments.fragment.UrineNewHomeFragment;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations wires the view, the bean and the after-views hook through UrineNewActivity_,
 * so that subclass is the one started, as the negative button here does with
 * UrineNewHistoryActivity_.
 */
@EActivity
public class UrineNewActivity extends BleFragmentActivity
{
  /**
   * Bound in UrineNewActivity_.onViewChanged; after a successful save it is moved to page 1
   * together with the history fragment's refreshed times.
   */
  @ViewById VerticalViewPager viewPager;
  @Bean ApiService service;
  /**
   * Replaced in initFragments by any restored instance, so the pager and this activity refer to
   * the same fragment objects after recreation.
   */
  UrineNewHomeFragment homeFragment;
  UrineNewHistoryFragment historyFragment;

  //Dialog
  DialogFragment dialog;

  //BLE connected status
  boolean connected;
  //Manual input urine model
  boolean manualInput;

  /**
   * Created in initBle only when bleManager exists; sendCheckCommand reads the write
   * characteristic from it.
   */
  GattCharacteristicManager bleHelper;
  private UrineInfo urineInfo;
  /**
   * Set to a timestamp string in initBle and attached to each uploaded record.
   */
  String urineCode = "";
  boolean enabled = true;
  /**
   * Starts true, so leaving before any test needs no confirmation; setSaved lets callers mark data
   * as unsaved, which makes confirmExit ask first.
   */
  boolean saved = true;

  public boolean isConnected()
  {
    return manualInput;
  }

  /**
   * Keeps the reading for the later save, then starts the duplicate check, whose reply arrives in
   * onResult as urine_check_isrepeat; threeType must be set, because it is sent now and compared
   * again when the dialog text is built.
   */
  public void checkRepeat(UrineInfo urineInfo)
  {
    this.urineInfo = urineInfo;
    saveUrineRecord(MyApp_.getInstance().getUserInfo().id, this.urineInfo.threeType);
  }

  /**
   * Uploads the reading stored by checkRepeat, which must have run first or urineInfo is still
   * unset.
   */
  public void saveUrineData()
  {
    // When urineCode has this literal's length, it is replaced by the current time in
    // milliseconds, so a code of that shape is renewed before each upload.
    if (urineCode.length() == "1459489835258".length())
    {
      urineCode = "" + System.currentTimeMillis();
    }
    //保存尿液数据时计算数据状态recordState（0：正常，1：异常，-1：未知）
    urineInfo.recordState = computeRecordState(urineInfo);
    urineInfo.urineCode = urineCode;
    urineInfo.userId = MyApp_.getInstance().getUserInfo().id;

    // The outcome comes back through onResult with method addUrineData.
    service.addUrineData(urineInfo);
  }

  public void setSaved(boolean saved)
  {
    this.saved = saved;
  }

  /**
   * Returns true only when a write characteristic exists, connected is set and bleManager accepts
   * the write; a refused write on a live link returns false without a toast.
   */
  public boolean sendCheckCommand()
  {
    boolean success = false;
    if (bleHelper.getWriteCharacteristic() != null && connected)
    {
      byte[] bytes = { (byte) 0x93, (byte) 0x8e, (byte) 0x04, 0x00, 0x08, 0x04, 0x10 };
      if (bleManager != null && bleManager.writeCharacteristic(bleHelper.getWriteCharacteristic(), bytes))
      {
        success = true;
      }
    }
    else
    {
      MyApp_.getInstance().showToast("设备未连接");
    }
    return success;
  }

  /**
   * Only replies with msg 1 are handled; any other code is ignored here.
   */
  @Override public void onResult(final Result<?> result)
  {
    if (result.msg == 1)
    {
      if ("addUrineData".equals(result.method))
      {
        saved = true;
        List<?> ds = result.data;
        // An empty or missing list only triggers a toast saying this record was already synced.
        if (ds == null || ds.size() == 0)
        {
          MyApp_.getInstance().showToast("此条数据已同步");
        }
        else
        {
          // Tells other receivers to refresh, moves to the history page and hands it the times in
          // reversed server order.
          sendBroadcast(new Intent("refreshs"));
          viewPager.setCurrentItem(1);
          Collections.reverse(ds);
          historyFragment.showTimes((List<UrineCheckTimeInfo>) ds);
        }
      }
      else if ("urine_check_isrepeat".equals(result.method))
      {
        List<SingleItemInfo> ds = (List<SingleItemInfo>) result.data;
        if (ds != null && ds.size() > 0)
        {

          // A first item of type 1 saves straight away; any other type asks before overwriting.
          if (ds.get(0).type == 1)
          {
            saveUrineData();
          }
          else
          {
            String message = "";
            // threeType 1 selects before breakfast, 2 selects before lunch, and every other value,
            // including unexpected ones, selects before dinner.
            if (urineInfo.threeType.equals("1"))
            {
              message = String.format("\n您在%s检测过，存储将会覆盖记录，是否覆盖？\n", "早餐前");
            }
            else if (urineInfo.threeType.equals("2"))
            {
              message = String.format("\n您在%s检测过，存储将会覆盖记录，是否覆盖？\n", "午餐前");
            }
            else
            {
              message = String.format("\n您在%s检测过，存储将会覆盖记录，是否覆盖？\n", "晚餐前");
            }
            // Request code 43: the positive button overwrites via saveUrineData and the negative
            // button drops the save.
            dialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(message)
                .setPositiveButtonText("覆盖")
                .setNegativeButtonText("放弃存储")
                .setRequestCode(43)
                .setTag("custom-tag")
                .show();
          }
        }
      }
    }
  }

  /**
   * Runs once the views are bound; initFragments needs viewPager, so it cannot run any earlier.
   */
  @AfterViews void afterViews() {
    initTitleBar();
    initFragments();
    initBle();
  }

  private void initBle()
  {
    urineCode = "" + System.currentTimeMillis();
    // Without a bleManager no helper is built and bleHelper stays null.
    if (bleManager != null)
    {
      scheduleBluetoothCheck();

      bleHelper = new GattCharacteristicManager(bleManager);
      bleHelper.setUuids("000018F0-0000-1000-8000-00805F9B34FB",
          "00002AF0-0000-1000-8000-00805F9B34FB", "00002AF1-0000-1000-8000-00805F9B34FB");
    }
  }

  public void saveUrineRecord(int userId, String threeType)
  {
    service.checkUrineRepeat(userId, threeType);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Fresh fragments are made first and then swapped for any the fragment manager kept across
   * recreation, so old instances are reused rather than duplicated.
   */
  private void initFragments() {
    homeFragment = UrineNewHomeFragment.newInstance("", "");
    historyFragment = UrineNewHistoryFragment.newInstance(0, "");
    List<Fragment> restored = getSupportFragmentManager().getFragments();
    if (restored != null) {
      for (Fragment f : restored) {
        if (f instanceof UrineNewHomeFragment) {
          homeFragment = (UrineNewHomeFragment) f;
        } else if (f instanceof UrineNewHistoryFragment) {
          historyFragment = (UrineNewHistoryFragment) f;
        }
      }
    }
    // A limit of 2 keeps both pages alive while they are off screen.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(new UrineNewPagerAdapter(this, getSupportFragmentManager()));
  }

  private void initTitleBar() {
    setBackOn(new UrineNewStartClickListener(this));
    setTopTitle("尿液监测");
    setRight(R.drawable.select_history, new UrineNewBackClickListener(this));
  }

  /**
   * Reached from the back key: unsaved data opens dialog 41, whose positive button submits through
   * the home fragment and whose negative button finishes; otherwise the screen closes at once.
   */
  final void confirmExit() {
    if (!saved)
    {
      dialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
          .setMessage("\n本次检测尚未保存，是否离开？\n")
          .setPositiveButtonText("保存数据")
          .setNegativeButtonText("离开")
          .setRequestCode(41)
          .setTag("custom-tag")
          .show();
    }
    else
    {
      finish();
    }
  }

  final void confirmResync()
  {
    // Shown only when no dialog is visible, so repeated failures do not stack dialogs; answer 44
    // either resends the check command or switches to manual entry.
    if (dialog == null || !dialog.isVisible())
    {
      dialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
          .setMessage("\n当前数据同步失败，是否重新同步？\n")
          .setPositiveButtonText("重新同步")
          .setNegativeButtonText("手动输入")
          .setRequestCode(44)
          .setTag("custom-tag")
          .show();
    }
  }

  //计算尿液数据状态
  private String computeRecordState(UrineInfo info)
  {
    // Yields 0 when sg lies in 1 to 1.030, ph lies in 5 to 8.5 and all nine qualitative fields
    // read "-". It yields 1 otherwise, and -1 when parsing throws. Example: sg 1.020, ph 6.0 and
    // all "-" give 0, while ph 9.0 gives 1. sg 1.040 gives 1 even with an unparseable ph, because
    // && stops before ph is read.
    String result = "-1";
    try
    {
      //蛋白（PRO）、葡萄糖（GLU）、酮体（KET）、潜血（BLD）、胆红素（BIL）、尿胆原（UBG）、亚硝酸盐（NIT）、白细胞（LEU）、维生素C （VC）
      if (Double.parseDouble(info.sg) >= 1 && Double.parseDouble(info.sg) <= 1.030 && Double.parseDouble(info.ph) >= 5
          && Double.parseDouble(info.ph) <= 8.5 && "-".equals(info.leu) && "-".equals(info.bld) && "-".equals(info.nit)
          && "-".equals(info.ket) && "-".equals(info.ubg) && "-".equals(info.bil) && "-".equals(info.pro) && "-".equals(
          info.glu) && "-".equals(info.vc))
      {
        result = "0";
      }
      else
      {
        result = "1";
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  @Override public TextView getStatusView() {
    // Builds the fragments on demand when asked before afterViews, since the status text lives in
    // the home fragment's title view.
    if (homeFragment == null)
    {
      initFragments();
    }
    return homeFragment.getTitleView();
  }

  @Override
  public BroadcastReceiver getGattReceiver() {
    return bleReceiver;
  }

  @Override public String getSingleDeviceName() {
    return "BLE-EMP-Ui";
  }

  @Override public String getCharacteristicUuid()
  {
    // Same UUID as the second argument to setUuids in initBle.
    return "00002AF0-0000-1000-8000-00805F9B34FB";
  }

  @Override public boolean isNeedEventBus()
  {
    return true;
  }

  @Override public boolean isNeedInPut()
  {
    return false;
  }

  /**
   * Created with the activity, so getGattReceiver returns one receiver for the activity's whole
   * life.
   */
  private final BroadcastReceiver bleReceiver = new UrineNewBroadcastReceiver(this);

  @Override
  public void onPositiveButtonClicked(int requestCode)
  {
    super.onPositiveButtonClicked(requestCode);
    // Codes 40 and 41 submit through the home fragment, 43 overwrites the existing record, and 44
    // resends the BLE command.
    if (40 == requestCode || 41 == requestCode)
    {
      if (homeFragment != null)
      {
        homeFragment.submit();
      }
    }
    else if (43 == requestCode)
    {
      saveUrineData();
    }
    else if (44 == requestCode)
    {
      sendCheckCommand();
    }
  }

  @Override
  public void onNegativeButtonClicked(int requestCode)
  {
    super.onNegativeButtonClicked(requestCode);
    // 40 marks the data saved and opens history, 41 leaves, 43 abandons the save, and 44 switches
    // to manual entry.
    if (40 == requestCode)
    {
      saved = true;
      startActivity(new Intent(this, UrineNewHistoryActivity_.class));
    }
    else if (41 == requestCode)
    {
      finish();
    }
    else if (43 == requestCode)
    {

    }
    else if (44 == requestCode)
    {
      //false为手动输入
      manualInput = false;
      // Goes through getStatusView, which also builds the fragments if missing, and then the home
      // fragment reveals its save button.
      getStatusView().setText("设备已连接(已允许手动输入)");

      homeFragment.showSaveButton(300L);
    }
  }

  /**
   * Back is always consumed and routed to confirmExit; other keys reach the base class.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean result = true;
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      confirmExit();
    }
    else
    {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
}
