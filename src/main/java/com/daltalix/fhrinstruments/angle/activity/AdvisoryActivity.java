/*
 * Screen for writing a medical consultation. The user either arrives with a doctor, or picks a
 * department, then types a question and attaches up to four images. After the views are injected,
 * initView reads the intent extras, requests the department list when there is no doctor, binds
 * the title buttons and draws the image slots. submit validates the input and hands off to
 * uploadOrSubmit, which sends at once or first uploads the images; the upload then returns through
 * onUploadComplete and onPicUploaded to sendConsult. sendConsult either creates a new consultation
 * or continues problem groupId. Server replies arrive in onResult keyed by method name, and the
 * submitting flag blocks a repeat submit until a reply or an error comes back.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.UpLoadPictureWithTopActivity;
import com.daltalix.fhrinstruments.bean.request.ConsultantContinueReq;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.ConsultChangedEvent;
import com.daltalix.fhrinstruments.myinfo.activity.ConsultActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.AdvisoryDoctorViewGroup;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.HospitalMajorPopup;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AdvisoryActivity extends UpLoadPictureWithTopActivity implements StatusCallback {

    @ViewById
    TextView titleText;
    @ViewById
    TextView subtitleText;
    @ViewById
    ImageButton backButton;
    /**
     * bindButtons gives this button the back icon and the close listener.
     */
    @ViewById
    ImageButton addPicButton;
    @ViewById
    CheckedTextView majorView;
    @ViewById
    EditText contentEdit;
    //图片预览
    @ViewById
    ImageView previewImage;
    //上传预览容器
    @ViewById
    LinearLayout picContainer;
    @ViewById
    LoadingView loadingView2;
    @ViewById
    ViewStub errorStub;
    @ViewById
    LinearLayout doctorInfoLayout;
    @ViewById
    AdvisoryDoctorViewGroup doctorView;
    @Bean
    ApiService consultService;
    /**
     * A non-zero groupId together with a doctor makes sendConsult continue that problem, and a
     * positive groupId also satisfies the department check in submit.
     */
    public int groupId;
    public String majorName;
    private ErrorView errorView;
    HospitalMajorPopup picLoader;
    ArrayList<HospitalAndMajorInfo> majorList;
    /**
     * -1 means no department is chosen; a value of 0 or more locks the department selector.
     */
    public int majorId = -1;
    /**
     * When true, a successful add opens the detail screen of the new consultation instead of the
     * consultation list.
     */
    private boolean isOrder = false;
    /**
     * Guards against a second submit while a request is in flight.
     */
    private boolean submitting = false;
    private DoctorBaseInfo doctorInfo = null;
    private int payConId;
    private int consultType = 0;
    /**
     * The dialog is created lazily and then reused.
     */
    UpPicDialog picDialog = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setErrorPagerListener(this);
        // majorList is not saved with the instance state, so the name lookup runs only if the list
        // already exists.
        if (savedInstanceState != null) {
            majorId = savedInstanceState.getInt("majorId");
            doctorInfo = savedInstanceState.getParcelable("info");
            groupId = savedInstanceState.getInt("group_id");
            if (doctorInfo == null) {
                if (majorId >= 0 && majorList != null) {
                    for (HospitalAndMajorInfo major : majorList) {
                        if (major.id == majorId) {
                            majorView.setText(major.name);
                            break;
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.debug("upload-------------onSaveInstanceState-----------");
        // These keys must match the ones read back in onCreate and onRestoreInstanceState.
        outState.putInt("majorId", majorId);
        outState.putParcelable("info", doctorInfo);
        outState.putInt("group_id", groupId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug("upload-------------onRestoreInstanceState-----------");
        if (savedInstanceState != null) {
            majorId = savedInstanceState.getInt("majorId");
            doctorInfo = savedInstanceState.getParcelable("info");
            groupId = savedInstanceState.getInt("group_id");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @AfterViews
    void initView() {
        doctorInfo = getIntent().getParcelableExtra("doctorInfo");
        if (doctorInfo == null) {
            // Without a doctor, the department list is requested; its reply arrives in onResult,
            // and a failure reaches showMessage.
            deleteCachedImages();
        } else if (loadingView2 != null) {
            loadingView2.setVisibility(View.GONE);
        }
        // readIntentExtras must run before initContent, because updateDoctorView reads majorId.
        bindButtons();
        readIntentExtras();
        initContent();
    }

    private void readIntentExtras() {
        // The defaults are groupId 0, meaning a new consultation, and majorId -1, meaning no
        // department.
        groupId = getIntent().getIntExtra("group_id", 0);
        majorId = getIntent().getIntExtra("majorId", -1);
        consultType = getIntent().getIntExtra("type", 0);
        payConId = getIntent().getIntExtra("payConId", 0);
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        String filePath = getIntent().getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            // A path passed in by the caller is added to the inherited imagePaths list, so it
            // shows up as the first attachment.
            imagePaths.add(filePath);
        }
        if (majorId >= 0) {
            majorName = getIntent().getStringExtra("major");
            majorView.setText(majorName);
        }
    }

    void deleteCachedImages() {
        consultService.getHospitalMajorList(0);
    }

    private void updateDoctorView() {
        if (doctorInfo == null) {
            doctorInfoLayout.setVisibility(View.GONE);
            majorView.setVisibility(View.VISIBLE);
            // A department fixed by the caller cannot be changed; otherwise, tapping the selector
            // opens the department popup.
            if (majorId >= 0) {
                majorView.setClickable(false);
                majorView.setOnClickListener(null);
            } else {
                majorView.setOnClickListener(new AdvisoryPopupClickListener(this));
            }
        } else {
            loadingView2.setVisibility(View.GONE);
            doctorInfoLayout.setVisibility(View.VISIBLE);
            majorView.setVisibility(View.GONE);
            // The doctor card shows the doctor's image url, name, major and hospital.
            doctorView.bindDoctor(doctorInfo.img_url, doctorInfo.name, doctorInfo.major, doctorInfo.hospital);
        }
    }

    private void initContent() {
        updateDoctorView();
        contentEdit.addTextChangedListener(new AdvisoryTextWatcher(this));//添加文本字数监听
        if (imagePaths == null && imagePaths.size() > 0) {
            clearList(new ArrayList<String>());
        } else {
            // Draws the image slots from imagePaths, which may already hold the path added by
            // readIntentExtras.
            clearList(imagePaths);
        }
    }

    protected void submit() {
        // Checks run in this order: login, department list or doctor available, a target chosen,
        // not already submitting, non-empty text, and at least 18 characters.
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity_.class));
        } else if (majorList == null && doctorInfo == null) {
            if (!MyApp_.getInstance().isNetworkConnected()) {
                MyApp_.getInstance().showToast("网络异常");
            } else {
                MyApp_.getInstance().showToast("科室获取失败，请重试");
            }
        } else if (majorId < 0 && groupId <= 0 && doctorInfo == null) {
            MyApp_.getInstance().showToast("请选择你要咨询的科室");
        } else {
            try {
                if (!submitting) {
                    if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                        MyApp_.getInstance().showToast("请填写你想咨询的内容");
                    } else if (contentEdit.getText().toString().length() < 18) {
                        MyApp_.getInstance().showToast("问题描述不能少于18个字");
                    } else {
                        // The flag is cleared again in onResult after a successful add or
                        // continue, or in onError.
                        setSubmitting();
                        uploadOrSubmit();
                    }
                }
            } catch (NumberFormatException ex) {
                MyApp_.getInstance().showToast("请输入正确的年龄");
            }
        }
    }

    @Click
    void onAddPicClick() {
        clearImages();
        showPicDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 returns the list of paths the user removed in another screen.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> deleteImages = data
                        .getStringArrayListExtra("images");
                if (deleteImages != null) {
                    for (int i = 0; i < deleteImages.size(); i++) {
                        for (int j = 0; j < imagePaths.size(); j++) {
                            if (deleteImages.get(i).equals(imagePaths.get(j))) {
                                // The break means each deleted path removes at most one matching
                                // entry, and the index j is not reused after the list shifts.
                                removeImage(j);
                                break;
                            }
                        }
                    }
                    previewImage.setImageBitmap(null);
                }
            }
        }
    }


    void uploadOrSubmit() {
        // With no images, the consultation is sent straight away with a null file url.
        if (imagePaths == null || imagePaths.isEmpty()) {
            sendConsult(null);
        } else {
            showLoading("提交中..");
            // The upload is done by the base class, and completion comes back through
            // onUploadComplete.
            uploadImagesAsList();
        }
    }

    private void bindButtons() {
        titleText.setText(R.string.hospital_title3);
        addPicButton.setImageResource(R.drawable.selector_top_back);
        addPicButton.setVisibility(View.VISIBLE);
        addPicButton.setOnClickListener(new AdvisoryCloseClickListener(this));
        backButton.setImageResource(R.drawable.selector_top_ok);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new AdvisoryActionClickListener(this));
    }


    public void sendConsult(String url) {
        // Having both a doctor and a group means a follow-up to an existing problem, sent with
        // length "0".
        if (doctorInfo != null && groupId != 0) {
            sendConsultContinue(url, "0");
            return;
        }
        // The request takes the user id, majorId, the doctor id or 0, the text, the file url, 0,
        // consultType and payConId as a string.
        ConsultantRequest request = new ConsultantRequest(MyApp_.getInstance().getUserInfo().id,
                majorId, doctorInfo == null ? 0 : doctorInfo.id, contentEdit.getText()
                .toString(), url, 0, consultType, "" + payConId);
        consultService.addConsultant(request);
    }

    public void sendConsultContinue(String url, String len) {
        ConsultantContinueReq req = new ConsultantContinueReq();
        req.content = contentEdit.getText().toString();
        req.file_url = url;
        req.length = len;
        req.problem_id = groupId + "";
        // Continuation replies come back in onResult as "jumper_consultant_continue".
        consultService.continueConsultant(req, false);
    }

    @Override
    public void onError() {
        super.onError();
        // Clearing the flag after an error lets the user submit again.
        resetSubmitting();
    }

    private void setSubmitting() {
        submitting = true;
    }

    private void resetSubmitting() {
        submitting = false;
    }


    @UiThread
    void onPicUploaded(String url) {
        sendConsult(url);
    }


    final void showPicDialog() {
        if (picDialog == null) {
            picDialog = new UpPicDialog(this);
            picDialog.setActivity(this);
            picDialog.setDialogTitle("上传图片");
            picDialog.setOnPhotoClickListener(new AdvisoryPhotoClickListener(this));
        }
        // Showing a dialog on a finishing activity fails, and the isShowing check avoids showing
        // the dialog twice.
        if (!isFinishing() && !picDialog.isShowing()) {
            picDialog.show();
        }
    }

    @Override
    public void onResult(Result<?> result) {
        // Only msg 1 is handled; every other value is ignored here.
        if (result.msg == 1) {
            if ("hospital_major_getlist".equals(result.method)) {
                majorList = (ArrayList<HospitalAndMajorInfo>) result.data;
                if (majorId >= 0 && majorList != null) {
                    for (HospitalAndMajorInfo major : majorList) {
                        if (major.id == majorId) {
                            majorView.setText(major.name);
                            break;
                        }
                    }
                }
            } else if ("jumper_consultant_add".equals(result.method)) {
                resetSubmitting();
                if (isOrder) {
                    // The first data element is the newly created consultation, whose id and
                    // status open the detail screen.
                    AdvisoryListInfo item = (AdvisoryListInfo) result.data.get(0);
                    Intent intent = new Intent(AdvisoryActivity.this, AdvisoryDetailActivity_.class);
                    intent.putExtra("id", item.id).putExtra("state", item.status);
                    intent.putExtra("order", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(AdvisoryActivity.this, ConsultActivity_.class));
                }
                // The event lets other screens refresh their consultation lists before this one
                // finishes.
                MyApp_.getInstance().eventBus.post(new ConsultChangedEvent());
                finish();
            } else if ("jumper_consultant_continue".equals(result.method)) {
                resetSubmitting();
                startActivity(new Intent(AdvisoryActivity.this, ConsultActivity_.class));
                // RESULT_OK lets a caller that started this screen for a result know that the
                // follow-up was sent.
                setResult(RESULT_OK);
                MyApp_.getInstance().eventBus.post(new ConsultChangedEvent());
                finish();
            }
        }
    }


    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    @Override
    public void onUploadComplete(String url) {
        onPicUploaded(url);
    }

    @Override
    public void onImagesChanged(ArrayList<String> bitmaps) {
        // The base class reports each change to the image list, and the slots are redrawn to
        // match.
        clearList(bitmaps);
    }
//region 界面监听


    @UiThread
    void clearList(ArrayList<String> bitmaps) {
        Logger.debug("bitmaps.size()" + bitmaps.size());
        if (bitmaps != null) {
            // picContainer has four fixed slots, and each FrameLayout holds the thumbnail as child
            // 0 and the close button as child 1.
            for (int j = 0; j < 4; j++) {
                FrameLayout f = (FrameLayout) picContainer.getChildAt(j);
                final ImageView imageView = (ImageView) f.getChildAt(0);
                final ImageView closeImage = (ImageView) f.getChildAt(1);

                // With 2 images, slots 0 and 1 show thumbnails with close buttons, slot 2 shows
                // the add button and slot 3 is hidden; with 4 images there is no add slot.
                if (j < bitmaps.size()) {
                    f.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance()
                            .displayImage("file://" + bitmaps.get(j), imageView,
                                    new DisplayImageOptions.Builder()
                                            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                                            .cacheOnDisk(true)
                                            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                                            .build());
                    imageView.setClickable(false);
                    closeImage.setVisibility(View.VISIBLE);
                    closeImage.setOnClickListener(new AdvisoryTabClickListener(this, bitmaps));
                } else if (j == bitmaps.size()) {
                    f.setVisibility(View.VISIBLE);
                    closeImage.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.add_picture);
                    imageView.setOnClickListener(new AdvisoryActivityClickListener(this));
                } else {
                    f.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showErrorView(ErrorType type) {
        loadingView2.setVisibility(View.GONE);
        if (errorView == null) {
            // The stub is inflated only on the first error, and later errors just make the
            // existing view visible again.
            errorStub.inflate();
            errorView = (ErrorView) findViewById(R.id.errorView);
            errorView.setOnClickListener(new AdvisoryShowClickListener(this));
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        errorView.setView(type);
    }

    final void hideLoading() {
        loadingView2.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String method) {
        if ("hospital_major_getlist".equals(method)) {
            // Only a failed department list shows the error view; failures of other methods are
            // ignored.
            showErrorView(ErrorType.NetWork);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Either value of loading hides both the loading view and the error view.
        hideLoading();
    }

    //endregion

}
