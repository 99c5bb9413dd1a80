/*
 * Shows the user's gold balance and a daily sign-in button, plus links to other screens. Sign-in
 * status comes back through onResult after coinService.checkSign. The sign-in itself goes out as a
 * Volley request: success reaches onResponse and then handleSignResult, and failure reaches
 * onErrorResponse. Both paths end in showSignedState or showUnsignedState, which set the button
 * background, the status text and a reward text that depends on whether it is Monday. A successful
 * sign-in writes the returned gold total into the stored user info and saves it.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.clazz.activity.BabyMomPlanActivity_;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyGoldCoinActivity extends TopBaseActivity implements View.OnClickListener, Response.ErrorListener,
        Response.Listener {

    @ViewById
    TextView goldText;

    @ViewById
    LinearLayout signButton;

    @ViewById
    TextView statusText;

    @ViewById
    TextView rewardText;

    @ViewById
    RelativeLayout insistLayout;

    @ViewById
    RelativeLayout shareLayout;

    @ViewById
    RelativeLayout babyPlanLayout;

    /**
     * Checks sign-in status; its result arrives through onResult with method "user_isSign".
     */
    @Bean
    ApiService coinService;

    @Override
    public void onResponse(Object response) {
        // Unchecked cast: the request built in requestSignIn parses into ResultNews<Integer>, so
        // this listener assumes that type.
        handleSignResult((ResultNews<Integer>) response);
    }

    @Override
    public void onResult(Result<?> result) {
        // Routes by result.method, where a msg of 1 means signed; for "user_isSign" any other msg
        // shows the unsigned state, while a failed "user_signIn" leaves the view as it is.
        if ("user_isSign".equals(result.method)) {
            if (result.msg == 1) {
                // 已签到
                showSignedState();
            } else {
                // 未签到
                showUnsignedState();
            }
        } else if ("user_signIn".equals(result.method)) {
            if (result.msg == 1) {
                // 签到成功
                showSignedState();
            }
        }
    }

    private void showUnsignedState() {
        signButton.setBackgroundResource(R.drawable.ic_sign_unchecked);
        statusText.setText("签到");
        Calendar calendar = Calendar.getInstance();
        // Uses the device's local calendar; only a DAY_OF_WEEK equal to Calendar.MONDAY gets the
        // other reward text.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.MONDAY) {
            rewardText.setText("周一双倍");
        } else {
            rewardText.setText("奖励3金币");
        }
    }

    private void showSignedState() {
        signButton.setBackgroundResource(R.drawable.ic_sign_checked);
        statusText.setText("完成");
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.MONDAY) {
            rewardText.setText("领取6金币");
        } else {
            rewardText.setText("领取3金币");
        }
        // Clears any click listener set on signButton once the signed state is shown.
        signButton.setOnClickListener(null);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void setupViews() {
        setBackOn();
        setTopTitle(R.string.my_gold_coin);

        insistLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        babyPlanLayout.setOnClickListener(this);

        // Uses getUserInfo() without a null check, so a stored user must exist when this screen
        // opens; loadCoinInfo, by contrast, falls back to id 0.
        goldText.setText("" + MyApp_.getInstance().getUserInfo().gold);
        loadCoinInfo();
    }

    @Click
    void onSignClick() {
        requestSignIn();
    }

    void loadCoinInfo() {
        // A logged-out user is sent as id 0.
        int userId = 0;
        if (MyApp_.getInstance().isLogin()) {
            userId = MyApp_.getInstance().getUserInfo().id;
        }
        coinService.checkSign(userId);
    }

    void requestSignIn() {
        MyApp_.getInstance().eventBus.post(new NamedKey(""));
        int userId = 0;
        if (MyApp_.getInstance().isLogin()) {
            userId = MyApp_.getInstance().getUserInfo().id;
        }
        // The response type comes from MyGoldCoinTypeToken; this activity is both the success and
        // the error listener, so the reply lands in onResponse or onErrorResponse.
        GsonListRequest<ResultNews<Integer>> signRequest = new GsonListRequest<ResultNews<Integer>>(
                ApiRequests.signIn(userId),
                new MyGoldCoinTypeToken(this)
                        .getType(), this, this, true);
        MyApp_.getInstance().requestQueue.add(signRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failure: stops the loading indicator, shows a toast and puts the button back in
        // the unsigned state.
        cancelLoading();
        MyApp_.getInstance().showToast("签到失败");
        showUnsignedState();
    }

    @Override
    public void onError() {
        super.onError();
        showUnsignedState();
    }

    public void handleSignResult(ResultNews<Integer> result) {
        cancelLoading();
        // A null result only stops the loading indicator and leaves the view unchanged.
        if (result != null) {
            if (result.msg == 1) {
                goldText.setText("" + String.valueOf(result.data));
                UserInfo userInfo = MyApp_.getInstance().getUserInfo();
                // result.data is the new total rather than an increment; it replaces gold, and the
                // updated user info is then saved.
                userInfo.gold = result.data;
                MyApp_.getInstance().saveUserInfo(userInfo);
                showSignedState();
            } else {
                // Shows the server's msgbox when it is non-empty, else a generic failure text.
                MyApp_.getInstance().showToast(TextUtils.isEmpty(result.msgbox) ? "签到失败" : result.msgbox);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The first two rows open the main activity with a "from" extra naming the source, the
        // third opens the plan screen, and other ids do nothing.
        switch (v.getId()) {

            case R.id.insist_layout:
                intent = new Intent(this, MainActivity_.class);
                intent.putExtra("from", "MyGoldCoinActivityInsisttest");
                startActivity(intent);
                break;
            case R.id.share_layout:
                intent = new Intent(this, MainActivity_.class);
                intent.putExtra("from", "Shareknowledge");
                startActivity(intent);
                break;
            case R.id.baby_plan_layout:
                intent = new Intent(this, BabyMomPlanActivity_.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

}
