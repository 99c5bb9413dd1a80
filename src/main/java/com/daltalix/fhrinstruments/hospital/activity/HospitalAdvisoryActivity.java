/*
 * Screen where a logged-in user writes a question to a chosen department of one hospital, attaches
 * up to four pictures, and submits it either as a new query or as a follow-up to an existing
 * problem. initView reads the intent extras, asks ApiService for the department list and sets up
 * the buttons and picture slots. Service replies come back through onResult and showMessage, keyed
 * by method name: they either store the department list or open the detail screen and finish.
 * Submitting with pictures first uploads them through the base class, then onUploadComplete passes
 * the returned image id into submitConsultant. The submitting flag stops a second submit until a
 * reply or onError arrives.
 */
package com.daltalix.fhrinstruments.hospital.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.UpLoadPictureWithTopActivity;
import com.daltalix.fhrinstruments.bean.request.ConsultantContinueReq;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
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
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HospitalAdvisoryActivity extends UpLoadPictureWithTopActivity implements StatusCallback {

    @ViewById
    TextView titleView5;
    @ViewById
    TextView tipView;
    @ViewById
    TextView hospitalNameView;
    @ViewById
    ImageButton backButton;
    @ViewById
    ImageButton helpButton;
    @ViewById
    CheckedTextView anonymousCheck;
    @ViewById
    EditText contentEdit;
    @ViewById
    ImageView previewImage;
    @ViewById
    LinearLayout pictureContainer;
    @ViewById
    LinearLayout emptyLayout;
    @ViewById
    LoadingView loadingView3;
    @ViewById
    ViewStub errorStub;
    @ViewById
    RelativeLayout contentLayout;
    @ViewById
    AdvisoryDoctorViewGroup doctorGroup;

    /**
     * Injected by the generated subclass before onCreate runs, so it is already set when initView
     * asks for the department list.
     */
    @Bean
    ApiService consultantService;
    private int hospitalId;
    /**
     * Sent as a string in every new ConsultantRequest; defaults to 0 when the intent has no
     * "payConId".
     */
    private int payConId = 0;
    /**
     * -1 means this is a new question; any other value makes submitConsultant send a follow-up for
     * that problem instead.
     */
    private int problemId = -1;
    public String fromSource;
    /**
     * -1 until a department is picked; submitQuestion refuses to send while it is negative.
     */
    public int majorId = -1;
    private ErrorView errorView;

    HospitalMajorPopup dataAdapter;
    /**
     * Stays null until the department list request succeeds in onResult, and submitQuestion blocks
     * sending while it is null.
     */
    ArrayList<HospitalAndMajorInfo> majorList;
    /**
     * Set just before sending and cleared on onError or a successful "hospitalQueryAdd" reply, so
     * repeated taps do not send the same question twice.
     */
    private boolean submitting = false;
    UpPicDialog picDialog = null;
    private String hospitalName = "";
    private String offtime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setErrorPagerListener(this);
        // Only majorId is read here; the other saved fields are restored in
        // onRestoreInstanceState.
        if (savedInstanceState != null) {
            majorId = savedInstanceState.getInt("majorId");
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.debug("upload-------------onSaveInstanceState-----------");

        outState.putInt("majorId", majorId);
        outState.putInt("hospitalId", hospitalId);
        outState.putInt("payConId", payConId);
        outState.putString("offtime", offtime);
        outState.putString("offtime", offtime);
        outState.putString("from", fromSource);
        outState.putString("hospitalName", hospitalName);
        outState.putInt("problem_id", problemId);

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onRestoreInstanceState runs after onCreate, and so after initView has read the intent,
        // so these saved values replace the intent values when the activity is recreated.
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug("upload-------------onRestoreInstanceState-----------");
        if (savedInstanceState != null) {
            hospitalName = savedInstanceState.getString("hospitalName");
            offtime = savedInstanceState.getString("offtime");
            fromSource = savedInstanceState.getString("from");
            majorId = savedInstanceState.getInt("majorId");
            problemId = savedInstanceState.getInt("problem_id");
            hospitalId = savedInstanceState.getInt("hospitalId");
            payConId = savedInstanceState.getInt("payConId");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @AfterViews
    void initView() {
        hospitalName = this.getIntent().getStringExtra("hospitalName");
        offtime = this.getIntent().getStringExtra("offtime");
        // -1 if the extra is missing; it is passed as-is to the department list request.
        hospitalId = this.getIntent().getIntExtra("hospitalId", -1);
        payConId = this.getIntent().getIntExtra("payConId", 0);
        problemId = this.getIntent().getIntExtra("problem_id", -1);
        fromSource = this.getIntent().getStringExtra("from");
        contentLayout.setVisibility(View.VISIBLE);
        hospitalNameView.setText(hospitalName);
        emptyLayout.setVisibility(View.GONE);

        // Must run after hospitalId is read above, because the request uses it.
        deleteCachedImages();

        initButtons();
        initInput();

    }

    // Requests the department list of the current hospital
    void deleteCachedImages() {
        consultantService.getHospitalMajorList(hospitalId);
    }

    private void initInput() {
        initMajorSelector();

        contentEdit.addTextChangedListener(new HospitalAdvisoryCountWatcher(this));

        if (imagePaths == null && imagePaths.size() > 0) {
            clearList(new ArrayList<String>());
        } else {
            clearList(imagePaths);

        }
    }

    private void initMajorSelector() {
        anonymousCheck.setVisibility(View.VISIBLE);
        anonymousCheck.setOnClickListener(new HospitalAdvisoryDropdownClickListener(this));
    }

    /**
     * Checks run in this order: logged in, department list loaded, department chosen, not already
     * submitting, non-blank text, at least 18 characters. Only when every check passes is the flag
     * set and the upload or send started.
     */
    protected void submitQuestion() {
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(HospitalAdvisoryActivity.this,
                    LoginActivity_.class));
        } else {
            if (majorList == null) {
                // A missing list gets a different message depending on whether the device is
                // offline or the request itself failed.
                if (!MyApp_.getInstance().isNetworkConnected()) {
                    MyApp_.getInstance().showToast("网络异常");
                } else {
                    MyApp_.getInstance().showToast("科室获取失败，请重试");
                }
            } else if (majorId < 0) {
                MyApp_.getInstance().showToast("请选择你要咨询的科室");
            } else {
                if (!submitting) {
                    if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                        MyApp_.getInstance().showToast("请填写你想咨询的内容");
                    } else {
                        // Uses the untrimmed length, so spaces count: 16 letters with 2 leading
                        // spaces is 18 and passes, while the blank check above only rejects text
                        // that is all spaces.
                        if (contentEdit.getText().toString().length() < 18) {
                            MyApp_.getInstance().showToast("问题描述不能少于18个字");
                        } else {
                            markSubmitting();
                            submitWithPictures();
                        }
                    }
                }
            }
        }
    }

    @Click
    void onAddPictureClick() {
        clearImages();
        showPictureDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 returns the list of images the user removed in the preview screen.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> deletedImages = data.getStringArrayListExtra("images");
            if (deletedImages != null) {
                for (int i = 0; i < deletedImages.size(); i++) {
                    // Each removed path drops only the first matching entry, because of the break,
                    // so a path listed twice in imagePaths loses one copy per entry in the result.
                    for (int j = 0; j < imagePaths.size(); j++) {
                        if (deletedImages.get(i).equals(imagePaths.get(j))) {
                            removeImage(j);
                            break;
                        }
                    }
                }
                previewImage.setImageBitmap(null);
            }
        }
    }

    void submitWithPictures() {
        // With no pictures the question is sent at once with a null file path, and no upload or
        // loading view is shown.
        if (imagePaths == null || imagePaths.isEmpty()) {
            submitConsultant(null);
        } else {
            showLoading("提交中..");
            // When the upload finishes, the base class calls onUploadComplete, which leads back to
            // submitConsultant with the uploaded image id.
            uploadImagesAsList();
        }
    }

    private void initButtons() {
        titleView5.setText(R.string.hospital_title3);
        helpButton.setImageResource(R.drawable.selector_top_back);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(new HospitalAdvisoryCloseClickListener(this));


        backButton.setImageResource(R.drawable.selector_top_ok);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new HospitalAdvisoryResetClickListener(this));
    }

    public void submitConsultant(String path) {
        // A new question sends the user id, department, hospital, text, picture path, 0 and
        // payConId as a string; a follow-up goes through submitContinue.
        if (problemId == -1) {
            ConsultantRequest request = new ConsultantRequest(MyApp_.getInstance().getUserInfo().id, majorId, hospitalId, contentEdit
                    .getText().toString(), path, 0, payConId + "");
            consultantService.addHospitalQuery(request);
        } else {
            submitContinue(path);
        }
    }

    /**
     * Builds a follow-up request for problemId with the current department, text and picture path.
     * length is always "0", and the reply comes back in onResult as "jumper_consultant_continue".
     */
    public void submitContinue(String path) {
        ConsultantContinueReq req = new ConsultantContinueReq();
        req.major_id = majorId;
        req.content = contentEdit.getText().toString();
        req.file_url = path;
        req.length = "0";
        req.problem_id = problemId + "";
        consultantService.continueConsultant(req, true);
    }

    @Override
    public void onError() {
        // Clearing the flag lets the user press submit again after a failed request.
        super.onError();
        clearSubmitting();
    }

    private void markSubmitting() {
        submitting = true;
    }

    private void clearSubmitting() {
        submitting = false;
    }

    @UiThread
    void onUploadComplete2(String imageId) {
        submitConsultant(imageId);
    }

    /**
     * The dialog is created once and reused. It is not shown while the activity is finishing, and
     * not shown again while it is already open.
     */
    final void showPictureDialog() {
        if (picDialog == null) {
            picDialog = new UpPicDialog(this);
            picDialog.setActivity(this);
            picDialog.setDialogTitle("上传图片");
            picDialog.setOnPhotoClickListener(new HospitalAdvisoryPhotoPickerClickListener(this));
        }
        if (!isFinishing()) {
            if (!picDialog.isShowing()) {
                picDialog.show();
            }
        }

    }

    @Override
    public void onResult(Result<?> result) {
        // Only replies with msg equal to 1 are handled. result.data is cast to a different type
        // for each method name, so each branch relies on the service returning that type.
        if (result.msg == 1) {
            if ("hospital_major_getlist".equals(result.method)) {
                majorList = (ArrayList<HospitalAndMajorInfo>) result.data;
            } else if ("hospitalQueryAdd".equals(result.method)) {
                clearSubmitting();
                List<SingleItemInfo> data = (List<SingleItemInfo>) result.data;
                // An empty or null list leaves the screen open, and submitting is still cleared,
                // so the user can try again.
                if (data != null && data.size() > 0) {
                    // The detail screen is opened with the problem_id of the first returned item.
                    startActivity(new Intent(HospitalAdvisoryActivity.this, AdvisoryDetailActivity_.class).putExtra("hospitalName", hospitalName).putExtra("tag", true).putExtra("id", data.get(0).problem_id));
                    finish();
                }
            } else if ("jumper_consultant_continue".equals(result.method)) {
                // When the screen was opened from the free advisory list, it only finishes and
                // goes back there; otherwise it opens the detail of problemId.
                if (!"FreeAdvisoryListFragment".equals(fromSource)) {
                    startActivity(new Intent(HospitalAdvisoryActivity.this, AdvisoryDetailActivity_.class).putExtra("hospitalName", hospitalName).putExtra("tag", true).putExtra("id", problemId));
                }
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
    public void onUploadComplete(String imageId) {
        // Goes through onUploadComplete2 so that the submit runs on the UI thread.
        onUploadComplete2(imageId);
    }

    @Override
    public void onImagesChanged(ArrayList<String> bitmaps) {
        this.clearList(bitmaps);
    }

    // Shows up to four picture slots: the chosen images, then an "add" slot
    @UiThread
    void clearList(ArrayList<String> imageUrls) {
        Logger.debug("bitmaps.size()" + imageUrls.size());
        if (imageUrls != null) {
            // Relies on pictureContainer holding at least four FrameLayouts, each with the image
            // at child 0 and the remove button at child 1. Example with 2 images: slots 0 and 1
            // show images, slot 2 is the add slot, and slot 3 is hidden; with 4 images there is no
            // add slot.
            for (int i = 0; i < 4; i++) {
                FrameLayout frameLayout = (FrameLayout) pictureContainer.getChildAt(i);
                ImageView imageView = (ImageView) frameLayout.getChildAt(0);
                ImageView remove = (ImageView) frameLayout.getChildAt(1);
                if (i < imageUrls.size()) {
                    frameLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://" + imageUrls.get(i), imageView,
                            new DisplayImageOptions.Builder()
                                    .bitmapConfig(Bitmap.Config.RGB_565)
                                    .cacheInMemory(true)
                                    .cacheOnDisk(true)
                                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                                    .build()
                    );
                    imageView.setClickable(false);
                    remove.setVisibility(View.VISIBLE);
                    // Each remove button gets the same list; the listener is created with this
                    // list.
                    remove.setOnClickListener(new HospitalAdvisoryTabClickListener(this, imageUrls));
                } else if (i == imageUrls.size()) {
                    frameLayout.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.add_picture);
                    imageView.setOnClickListener(new HospitalAdvisorySearchClickListener(this));
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A ViewStub can only be inflated once, so the first error inflates it and finds the
     * ErrorView; later errors just make that view visible again.
     */
    private void showError(ErrorType errorType) {
        loadingView3.setVisibility(View.GONE);
        if (errorView == null) {
            errorStub.inflate();
            errorView = (ErrorView) findViewById(R.id.error_view_link);
            errorView.setOnClickListener(new HospitalAdvisoryRefreshClickListener(this));
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        errorView.setView(errorType);
    }

    final void hideLoading() {
        loadingView3.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String method) {
        // Only a failed department list request shows the network error page; failures of other
        // methods are not shown here.
        if ("hospital_major_getlist".equals(method)) {
            showError(ErrorType.NetWork);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        hideLoading();
    }

}
