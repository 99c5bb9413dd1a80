/*
 * Lets the user type or scan a device code and submit it with the logged-in user's id through
 * ApiService. The scanner's text comes back through onActivityResult into the input field. The
 * server reply arrives in onResult, which on success stores the returned device record in the
 * local table and closes with RESULT_OK.
 */
package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.EquipmentInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.zxing.activity.CaptureActivity;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import com.daltalix.fhrinstruments.db.DBHelper;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ActivateActivity extends TopBaseActivity {

    @ViewById
    EditText codeInput;

    @ViewById
    ImageView scanIcon;

    @ViewById
    TextView statusText;

    /**
     * ORMLite DAO over the DBHelper database. onResult writes activated devices through it, and
     * onDestroy releases the helper behind it.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<EquipmentInfo, Integer> dao;

    @Bean
    ApiService apiService;
    @Override
    public boolean isNeedInPut() {
        return true;
    }

    @AfterViews
    void init() {
        setBackOn();
        setTopTitle(R.string.activate_title);
    }

    @Click
    void onScanClick() {
        // Request code 9 must match the case in onActivityResult, which copies the scanned text
        // into the input.
        startActivityForResult(new Intent(this, CaptureActivity.class), 9);
    }

    @Click
    void onSubmitClick() {
        if (!TextUtils.isEmpty(codeInput.getText().toString())) {
            // A user with no stored user info is sent as an empty id string; the request is still
            // made.
            apiService.activateDevice(codeInput.getText().toString(), MyApp_.getInstance().getUserInfo() == null ? "" : MyApp_.getInstance().getUserInfo().id + "");
        } else {
            MyApp_.getInstance().showToast("请先填写设备号");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 9:
                if (intent != null) {
                    // An activity can finish without returning data, so the null check leaves the
                    // current input untouched in that case.
                    codeInput.setText(intent.getStringExtra("result"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(Result<?> result) {
        // 激活成功
        if (((Result<EquipmentInfo>) result).msg == 1) {
            try {
                // Only the first element of data is stored. An insert failure is only logged, so
                // the activity still reports RESULT_OK below.
                Logger.debug("插入影响的行数----》" + dao.create(((Result<EquipmentInfo>) result).data.get(0)));
            } catch (SQLException e) {
                Logger.error("增加设备失败",e);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OpenHelperManager reference used for dao, after the base class has done its
        // own cleanup.
        OpenHelperManager.releaseHelper();
    }


}
