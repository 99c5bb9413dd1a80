/*
 * Runs a live blood-oxygen measurement over Bluetooth LE. It has a vertical pager with a home
 * page, showing live readings and status, and a history page. The receiver handed to the base
 * class collects oxygen, pulse and temperature values into three lists. saveData averages them,
 * writes the oxygen and pulse lists as JSON files, and starts a background upload. That upload
 * sends both files, then posts the record. Its success answer in onResult resets the home page,
 * reloads history and clears the lists. The saved flag and request-coded dialogs decide whether
 * leaving needs a confirmation.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.event.UploadFailEvent;
import com.daltalix.fhrinstruments.fragment.OximeterHistoryFragment;
import com.daltalix.fhrinstruments.fragment.OximeterHomeFragment;
import com.daltalix.fhrinstruments.monitor.activity.OximeterHistoryActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.GattUuids;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OximeterNewActivity extends BleFragmentActivity {
    @ViewById
    VerticalViewPager pager;
    @Bean
    ApiService service;
    OximeterHomeFragment homeFragment;
    OximeterHistoryFragment historyFragment;
    DialogFragment saveDialog;
    GattCharacteristicManager bleDevice;
    ArrayList<Integer> oxyValues;//氧
    ArrayList<Integer> bpmValues;//脉冲值
    ArrayList<Double> tempvalues;//温度值
    boolean measuring;
    /**
     * Starts true, so leaving before any measurement needs no prompt. It becomes true again after
     * a successful upload or after the measurement is thrown away.
     */
    boolean saved = true;//保存
    /**
     * Passed to the base class through getGattReceiver.
     */
    private final BroadcastReceiver receiver = new OximeterNewBleReceiver(this);
    /**
     * Set by saveData before the upload.
     */
    private int avgBpm = 0;
    private int avgOxy = 0;
    /**
     * Sent in the upload rounded to an int.
     */
    private double avgTemp = 0;

    /**
     * 是否正在监测
     */
    public boolean initView() {
        // Returns the measuring flag.
        return measuring;
    }

    @AfterViews
    void initViews() {
        initTitleBar();
        initFragments();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //氧
        if (oxyValues == null) {
            oxyValues = new ArrayList<>();
        }
        //脉搏
        if (bpmValues == null) {
            bpmValues = new ArrayList<>();
        }
        //体温
        if (tempvalues == null) {
            tempvalues = new ArrayList<>();
        }
        // The BLE device and the status check are set up only when the base class has a
        // bleManager.
        if (bleManager != null) {
            //蓝牙状态检测
            scheduleBluetoothCheck();
            //项目中蓝牙设备
            bleDevice = new GattCharacteristicManager(bleManager);
            //设置uuid
            bleDevice.setNotifyUuid("cdeacb80-5235-4c07-8846-93a37ee6b86d", "cdeacb81-5235-4c07-8846-93a37ee6b86d");
        }
    }

    /**
     * 初始化标题布局
     */
    private void initTitleBar() {
        //设置back点击监听事件
        setBackOn(new OximeterNewSaveClickListener(this));
        //设置title
        setTopTitle("血氧监测");
        //右侧标题
        setRight(R.drawable.ic_history, new OximeterNewHistoryClickListener(this));
    }


    @Override
    public void onResult(Result<?> response) {
        //上传的监测的血氧信息
        if (response.msg == 1
                && response.method.equals("jumper.record.oxygen.upload")) {
            //发送广播
            sendBroadcast(new Intent("refreshs"));
            //按钮文字
            homeFragment.setActionText("开始");
            //回到初始状态
            homeFragment.currentMode = 1;
            cancelLoading();
            historyFragment.loadHistory();
            // Moves to the history page, which has just been reloaded.
            pager.setCurrentItem(1);
            saved = true;
            //清除数据
            clearData();
        }
    }

    /**
     * 清除数据：血氧、脉冲、温度
     */
    private void clearData() {
        oxyValues.clear();
        bpmValues.clear();
        tempvalues.clear();
    }

    /**
     * 初始化页面：首页、历史记录
     */
    private void initFragments() {
        homeFragment = OximeterHomeFragment.newInstance("", "");
        historyFragment = OximeterHistoryFragment.newInstance(-1, "");
        // A limit of 2 keeps both pages alive, so homeFragment and historyFragment stay usable
        // while off screen.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new OximeterPagerAdapter(this, getSupportFragmentManager()));
    }

    /**
     * 退出前确认：有未保存的数据时弹框提示
     */
    final void confirmExit() {
        // Leaves at once when the data is saved or nothing was recorded. Otherwise it asks first.
        if (saved || oxyValues == null || oxyValues.size() <= 0) {
            finish();
            return;
        }
        // Request code 41: the negative "离开" button clears the data and finishes, while the
        // positive button only reaches the base handler.
        saveDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage("\n本次检测尚未保存，是否离开？\n").setPositiveButtonText("继续监测")
                .setNegativeButtonText("离开").setRequestCode(41).setTag("custom-tag").show();
    }

    @Override
    public BroadcastReceiver getGattReceiver() {
        return receiver;
    }

    /**
     * 蓝牙状态展示
     *
     * @return
     */
    @Override
    public TextView getStatusView() {
        // Creates the fragments on demand, because the base class may ask for the status view
        // before initViews has run.
        if (homeFragment == null) {
            initFragments();
        }
        return homeFragment.getTitleView();
    }

    /**
     * 获取设备名称
     *
     * @return
     */
    @Override
    public String getSingleDeviceName() {
        return "Medical";
    }

    /**
     * 获取名称数组
     *
     * @return
     */
    @Override
    public String[] getDeviceNames() {
        return new String[]{"Medical", "My Oximeter"};
    }

    /**
     * 获取特征值的uuid
     *
     * @return
     */
    @Override
    public String getCharacteristicUuid() {
        return GattUuids.HEART_RATE_MEASUREMENT_UUID;
    }


    /**
     * 计算平均体温与血氧值，上传数据
     *
     */
    public void saveData() {
        // Both the oxygen and the pulse list must hold values; otherwise the user only gets a
        // toast.
        if (oxyValues.size() == 0 || bpmValues.size() == 0) {
            MyApp_.getInstance().showToast("请先进行监测");
            return;
        }
        showLoading("正在保存");
        int oxySum = 0;
        int bpmSum = 0;
        double tempSum = 0;
        if (oxyValues.size() > 0 && bpmValues.size() > 0) {
            for (Integer oxy : oxyValues) {//血氧
                oxySum += oxy;
            }
            for (Integer bpm : bpmValues) {//脉冲
                bpmSum += bpm;
            }
            //脉冲与血氧平均值
            avgBpm = bpmSum / bpmValues.size();
            avgOxy = oxySum / oxyValues.size();
            //体温
            for (Double temp : tempvalues) {
                tempSum += temp;
            }
            //体温平均值
            avgTemp = tempSum / tempvalues.size();
            // Fixed paths under external storage are overwritten on every save, then wrapped as
            // File objects for the upload.
            FileUtil.writeFile(FileUtil.getExternalStoragePath() + "/jumper/oximeter/oxy.json", new Gson().toJson(oxyValues));
            FileUtil.writeFile(FileUtil.getExternalStoragePath() + "/jumper/oximeter/bpm.json", new Gson().toJson(bpmValues));
            File oxyFile = new File(FileUtil.getExternalStoragePath() + "/jumper/oximeter/oxy.json");
            File bmpFile = new File(FileUtil.getExternalStoragePath() + "/jumper/oximeter/bpm.json");
            ArrayList<File> oxyFiles = new ArrayList<File>();
            ArrayList<File> bmpFiles = new ArrayList<File>();
            oxyFiles.add(oxyFile);
            bmpFiles.add(bmpFile);

            // avgOxy is passed in the oxyavgBpm slot, and the pulse average keeps the avgBpm name.
            uploadData(oxyFiles, bmpFiles, avgBpm, avgOxy, false);
        }
    }

    /**
     * 更新血氧值
     *
     * @param value
     */
    void updateOxyValue(final int value) {
        if (homeFragment != null) {
            homeFragment.setRealTimeValue(value);
        }
    }

    public void showStatus(String str) {
        if (homeFragment != null) {
            homeFragment.setStatusText(str);
        }
    }

    public void showValue(String str) {
        if (homeFragment != null) {
            homeFragment.setWarningText(str);
        }
    }

    public void showTip(String str) {
        if (homeFragment != null) {
            homeFragment.setTipText(str);
        }
    }

    /**
     * 在后台线程上传数据文件，成功后提交监测记录
     *
     * @param s 血氧数据文件
     * @param bmpFiles 脉冲数据文件
     * @param avgBpm 脉冲平均值
     * @param oxyavgBpm 血氧平均值
     * @param onlyTemp
     */
    @Background
    void uploadData(ArrayList<File> s, ArrayList<File> bmpFiles, int avgBpm, int oxyavgBpm, boolean onlyTemp) {
        // A failed upload, or one that throws, is told and posts UploadFailEvent, which hides the
        // loading.
        try {
            //上传图片（心率、血氧）
            Result oxyImge = ImageUploader.uploadImages(s, ApiRequests.uploadOxygenImage(),
                    null, new OximeterUpImagesTypeToken(this).getType(), null);
            Result bmpImge = ImageUploader.uploadImages(bmpFiles, ApiRequests.uploadOxygenImage(),
                    null, new OximeterUpImagesTypeToken2(this).getType(), null);
            // The record is posted only when both file uploads report msg == 1.
            if (oxyImge.msg == 1 && bmpImge.msg == 1) {
                Logger.info("TAG----","文件上传成功");
                //上传血氧
                service.uploadOxygen(MyApp_.getInstance().getUserInfo().id, DensityUtil.getCurrentTime(), bpmValues.size(),
                        oxyavgBpm, avgBpm, ((UpImagesInfo) oxyImge.data.get(0)).imageList,
                        ((UpImagesInfo) bmpImge.data.get(0)).imageList, monitorId, (int) (avgTemp + 0.5));
            } else {
                MyApp_.getInstance().showToast("数据上传失败，请重试");
                //重置
                MyApp_.getInstance().eventBus.post(new UploadFailEvent());
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyApp_.getInstance().showToast("数据上传失败，请重试");
            MyApp_.getInstance().eventBus.post(new UploadFailEvent());
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Request code 43: the positive button saves the data.
        if (43 == requestCode) {
            saveData();
        }
    }

    /**
     * button点击事件（取消）
     *
     * @param requestCode
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        // Request code 40: the negative button drops the measurement, resets the home page to "开始"
        // and opens the history activity.
        if (40 == requestCode) {
            saved = true;
            homeFragment.currentMode = 1;
            homeFragment.setActionText("开始");
            //清除数据
            clearData();
            //跳转到history
            startActivity(new Intent(this, OximeterHistoryActivity_.class));
        } else if (41 == requestCode) {
            //清除数据
            clearData();
            //关闭页面
            finish();
        } else if (43 == requestCode) {
            //清数据
            clearData();
        }
    }


    /**
     * 按键监听事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // 是否触发按键为back键
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Back is always consumed and goes through confirmExit, so unsaved data is never left
            // without a prompt.
            confirmExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


}
