/*
 * Shows one private doctor's paid service: buyer count, weekly and monthly price, comments, and
 * either the buy buttons or the purchased actions. initViews registers a pay broadcast receiver,
 * reads the doctor and purchase flag from the intent, sets the title and requests the detail that
 * onResult binds. From here the user can open the pay page with the loaded prices or send a
 * greeting; a successful hospital_add reply opens the advisory detail and closes this page. The
 * user can also start a consultation, which first checks login and profile. The receiver is
 * unregistered in onDestroy.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.CommentsAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.PrivateDoctorDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PrivateDoctorActivity extends TopBaseActivity {

    @Bean
    ApiService apiService;

    private DoctorBaseInfo doctorInfo;
    private PrivateDoctorDetailInfo detailInfo;
    /**
     * Read from the "hasBuy" extra with a default of false; updateButtons uses it to pick which
     * layout is visible.
     */
    boolean hasBought;

    @ViewById
    TextView buyCountText;

    @ViewById
    TextView costText;

    @ViewById
    MyListView commentList;

    @ViewById
    LinearLayout unpurchasedLayout;

    @ViewById
    LinearLayout purchasedLayout;

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void initViews() {
        // The receiver is registered here and released in onDestroy, so the two calls must stay
        // paired.
        registerPayReceiver();
        // This must come before setupTitleBar and loadDetail, because both dereference doctorInfo;
        // without the doctorInfo extra they throw NullPointerException.
        readIntentExtras();
        setupTitleBar();

        loadDetail();
    }

    private void registerPayReceiver() {
        registerReceiver(payReceiver, new IntentFilter("com.daltalix.fhrinstruments.privatepay"));
    }

    private void unregisterPayReceiver() {
        unregisterReceiver(payReceiver);
    }

    private void setupTitleBar() {
        setBackOn();
        setTopTitle(getString(R.string.back_doctor, doctorInfo.name));
    }

    @Override
    public void onResult(Result<?> result) {
        // Only successful results are handled. Each branch uses just the first element of the
        // returned list, and an empty list throws IndexOutOfBoundsException.
        if (result.msg == 1) {
            if ("private_getdetail".equals(result.method)) {
                detailInfo = ((ArrayList<PrivateDoctorDetailInfo>) result.data).get(0);
                bindDetail(detailInfo);
            } else if ("hospital_add".equals(result.method)) {
                AdvisoryListInfo inf = ((ArrayList<AdvisoryListInfo>) result.data).get(0);
                Intent intent = new Intent(this, AdvisoryDetailActivity_.class);
                intent.putExtra("id", inf.id);
                intent.putExtra("state", inf.status);
                startActivity(intent);
                // finish removes this page, so Back from the advisory detail does not return here.
                finish();
            }
        }
    }

    private void bindDetail(final PrivateDoctorDetailInfo detailInfo) {
        buyCountText.setText(detailInfo.buy_count + "人已购买");
        // Example: cost_week 30 and cost_month 100 give "30元/周，100元/月".
        costText.setText(detailInfo.cost_week + "元/周，"
                + detailInfo.cost_month + "元/月");
        // With null or empty comments no adapter is set, so the list view keeps whatever adapter
        // it had, which is none on the first bind.
        if (detailInfo.commentList != null && !detailInfo.commentList.isEmpty()) {
            commentList.setAdapter(new CommentsAdapter(this, detailInfo.commentList, false));
        }
        updateButtons();
    }

    final void updateButtons() {
        // Exactly one of the two layouts is visible, chosen by hasBought.
        if (hasBought) {
            unpurchasedLayout.setVisibility(View.GONE);
            purchasedLayout.setVisibility(View.VISIBLE);
        } else {
            unpurchasedLayout.setVisibility(View.VISIBLE);
            purchasedLayout.setVisibility(View.GONE);
        }
    }

    void readIntentExtras() {
        doctorInfo = getIntent().getParcelableExtra("doctorInfo");
        hasBought = getIntent().getBooleanExtra("hasBuy", false);
    }

    void loadDetail() {
        apiService.getPrivateDetail(doctorInfo.id);
    }

    @Click
    void onPurchaseClick() {
        openPayPage();
    }

    @Click
    void onGreetClick() {
        sendGreeting();
    }

    void sendGreeting() {
        // Sends a fixed greeting with the user's id and age converted to strings, so MyApp_ must
        // hold user info.
        apiService.addHospitalRecord(0, doctorInfo.majorid, doctorInfo.id, MyApp_.getInstance().getUserInfo().id + "", MyApp_.getInstance().getUserInfo().age + "", "您好，医生！", 2, 0);
    }

    @Click
    void onConsultClick() {
        // There are three outcomes. If not logged in, the login page opens. If the profile fails
        // check, the profile editor opens with flag_check_item 1. Otherwise the reservation page
        // opens with the doctor's name and id, marked private.
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity_.class));
        } else {
            if (!MyApp_.getInstance().getUserInfo().check()) {
                startActivity(new Intent(this, EditDataActivity_.class).putExtra("flag_check_item", 1));
            } else {
                startActivity(new Intent(this, ReservationProcessInformationActivity_.class)
                        .putExtra("title", doctorInfo.name).putExtra("doctor_id", doctorInfo.id).putExtra("isPrivate", true));
            }
        }
    }

    void openPayPage() {
        Intent intent = new Intent(this, PrivatePayActivity_.class);
        intent.putExtra("doctorInfo", doctorInfo);
        // detailInfo is set only by the private_getdetail result, so a purchase click before that
        // reply throws NullPointerException.
        intent.putExtra("service_id", detailInfo.id);
        intent.putExtra("priceWeek", detailInfo.cost_week);
        intent.putExtra("priceMonth", detailInfo.cost_month);
        intent.putExtra("isPrivate", true);
        startActivity(intent);
    }

    /**
     * Field initialisers run when the activity is constructed, so the receiver exists before
     * initViews registers it.
     */
    private BroadcastReceiver payReceiver = new PrivateDoctorReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPayReceiver();
    }
}
