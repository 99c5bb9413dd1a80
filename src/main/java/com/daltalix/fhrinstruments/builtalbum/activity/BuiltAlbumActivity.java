/*
 * Shows progress on building an album for one hospital: three indicator rows with percentage
 * labels, a status label and a submit button. initView builds the rows and resolves hospitalId
 * from the intent or saved preferences. It then sets the button label either at once or after a
 * hospital-detail request. Each onResume requests the commit status and the percentages, and
 * responses arrive in onResult, which dispatches on result.method to update the labels, the button
 * visibility and the app-wide committed flag. The submit button sends commitArchives, while the
 * action text asks for confirmation before synchronAlbum is sent.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.BuildAlbumInfo;
import com.daltalix.fhrinstruments.bean.response.BuildAlbumStatusInfo;
import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BuiltAlbumActivity extends ErrorActivity implements View.OnClickListener, ISimpleDialogListener {
    @ViewById
    LinearLayout itemContainer;
    @ViewById
    RelativeLayout tipLayout;
    @ViewById
    TextView hintText, tipText, actionText, statusText;
    @ViewById
    Button submitButton;

    @Bean
    ApiService albumService;

    /**
     * One label per indicator row, set to "0%" in setupIndicators and overwritten by
     * showPercentages in row order 0 to 2.
     */
    private TextView[] percentTexts = new TextView[3];
    /**
     * Stays -1 until initView reads it; every request this screen sends carries this value.
     */
    private int hospitalId = -1;

    @AfterViews
    void initView(){
        setupViews();
        setupIndicators();
        // The committed flag is cleared on every open and is set true again only by a committed
        // status or a successful commit.
        MyApp_.getInstance().setAlbumCommitted(false);
        // An "id" extra in the intent takes precedence; otherwise the saved "swich_hospital_id"
        // preference is used.
        hospitalId = getIntent().getIntExtra("id",PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(), "swich_hospital_id"));
        // A resolved id of 49 is sent as 0 in all later requests.
        if (hospitalId == 49){
            hospitalId = 0;
        }

        // With "push" true, the button label waits for the hospital-detail response; otherwise it
        // uses the saved hospital name right away.
        if (getIntent().getBooleanExtra("push", false)){
            requestHospital(hospitalId);
        }else{
            submitButton.setText(String.format(getResources().getString(R.string.built_album_submit_text), PrefsUtils.getString(this,"swich_hospital_name")));
        }
    }


    private void setupViews(){
        setBackOn();
        setTopTitle(R.string.my_build_album);
    }

    void requestHospital(int hospitalId){
        albumService.getHospitalDetail(hospitalId);
    }

    private void setupIndicators(){

        String tip = getString(R.string.built_album_indicator_tip_text);
        hintText.setText(tip);
        statusText.setText("未建档");
        // The array needs at least three entries, because the loop reads indexes 0 to 2.
        String[] itemNames = getResources().getStringArray(R.array.built_album_indicator_names);
        for (int i = 0; i < 3; i++){
            View itemView = getLayoutInflater().inflate(R.layout.item_album_indicator, null);
            percentTexts[i] = (TextView)itemView.findViewById(R.id.percent_text);
            // Only the first two rows show the bottom spacer, so none follows the last row.
            if (i == 0 || i == 1){
                itemView.findViewById(R.id.bottom_space).setVisibility(View.VISIBLE);
            }

            TextView textView = (TextView)itemView.findViewById(R.id.content_text);
            textView.setText(itemNames[i]);
            if (i == 0){
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon0,0,0,0);
            }
            if (i == 1){
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon1,0,0,0);
            }
            if (i == 2){
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon2,0,0,0);
            }
            percentTexts[i].setText("0%");
            // Each row's listener gets the row index, so one listener class serves all three rows.
            itemView.setOnClickListener(new BuiltAlbumNavListener(this,i));
            itemContainer.addView(itemView);
        }
        actionText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    /**
     * The first item's healthNo replaces the status text, and item i's percentage goes into row i.
     * For example, two items update rows 0 and 1 and leave row 2 as it was. A null or empty list
     * changes nothing.
     */
    private void showPercentages(ArrayList<BuildAlbumInfo> albumInfos){
        if (albumInfos != null && albumInfos.size()>0){
            statusText.setText(albumInfos.get(0).healthNo);
        }

        if (albumInfos != null) {
            for (int i = 0; i < albumInfos.size(); i++) {
                percentTexts[i].setText(albumInfos.get(i).percentage);
            }
        }
    }

    @Override
    protected void onResume() {
        // Status and percentages are re-requested each time the screen comes to the front. Both
        // requests use the hospitalId that initView set.
        super.onResume();
        loadStatus();
        loadPercentage();
    }

    void loadPercentage() {
        showNetErrorPage = false;
        albumService.getPercentage(MyApp_.getInstance().getUserInfo().id,hospitalId);
    }

    void loadStatus() {
        // Only this request sets showNetErrorPage to true, and the other three clear it;
        // reloadData repeats only this request.
        showNetErrorPage = true;
        albumService.getPercentStatus(MyApp_.getInstance().getUserInfo().id,hospitalId);
    }

    void commitArchives() {
        showNetErrorPage = false;
        albumService.commitArchives(MyApp_.getInstance().getUserInfo().id,hospitalId);
    }

    void synchronAlbum() {
        showNetErrorPage = false;
        albumService.synchronAlbum(MyApp_.getInstance().getUserInfo().id,hospitalId);
    }

    @Override
    public void onResult(Result<?> result) {
        // Results whose msg is not 1 are ignored without any message, whatever their method.
        if (result.msg == 1) {
            if ("hospital_getdetail".equals(result.method)) {
                if (result.data != null && result.data.size() > 0){
                    HospitalDetailInfo hospitalDetailInfo = (HospitalDetailInfo)result.data.get(0);
                    if (hospitalDetailInfo != null){
                        submitButton.setText(String.format(getResources().getString(R.string.built_album_submit_text), hospitalDetailInfo.name));
                    }
                }
            }else if ("getpercentage".equals(result.method)) {
                showPercentages((ArrayList<BuildAlbumInfo>)result.data);
            }else if ("getPercentStatus".equals(result.method)) {
                ArrayList<BuildAlbumStatusInfo> infos = (ArrayList<BuildAlbumStatusInfo>)result.data;
                if (infos != null && infos.size() > 0) {
                    // An isCommit of 1 hides the submit button and records the committed state;
                    // any other value shows the button. An empty or null list shows a toast
                    // instead.
                    if (infos.get(0).isCommit == 1){
                        submitButton.setVisibility(View.GONE);
                        MyApp_.getInstance().setAlbumCommitted(true);
                    }else{
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }else{
                    MyApp_.getInstance().showToast("数据异常，稍后重试");
                }
            }else if ("commitarchives".equals(result.method)) {
                List<SingleItemInfo> infos = (List<SingleItemInfo>)result.data;
                if (infos != null && infos.size() > 0) {
                    // Only the first item's commitSuccess decides the outcome; on false, the
                    // server's msgbox is shown.
                    if (infos.get((0)).commitSuccess) {
                        submitButton.setVisibility(View.GONE);
                        MyApp_.getInstance().showToast("提交成功");
                        MyApp_.getInstance().setAlbumCommitted(true);
                        if (tipLayout.getVisibility() == View.VISIBLE){
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else {
                        MyApp_.getInstance().showToast(result.msgbox);
                    }
                }else{
                    MyApp_.getInstance().showToast("数据异常，稍后重试");

                }
            }else if ("synchronAlbum".equals(result.method)) {
                // A sync result is rendered the same way as a percentage result, and the tip
                // layout is then hidden.
                showPercentages((ArrayList<BuildAlbumInfo>)result.data);
                tipLayout.setVisibility(View.GONE);
            }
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.action_text :
                // The action text only opens a confirmation; synchronAlbum runs from
                // onPositiveButtonClicked, which ignores the request code.
                SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                        .setNegativeButtonText(R.string.cancel)
                        .setPositiveButtonText(R.string.ok)
                        .setMessage(R.string.built_album_hint)
                        .setCenterGravity(true)
                        .show();
                break;
            case R.id.submit_button :
                commitArchives();
                break;
            default :
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        synchronAlbum();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void reloadData() {
        loadStatus();
    }
}
