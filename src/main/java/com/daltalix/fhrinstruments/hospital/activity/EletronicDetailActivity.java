/*
 * Creates a new examination report, or shows an existing one read-only, depending on the "isAdd"
 * extra. In add mode the user picks a date, enters a result and advice, and fills up to two image
 * slots through UpPicDialog. onSubmitClicked validates the input and starts the base-class image
 * upload. onUploadComplete passes the uploaded images to submitRecord, and the
 * "hospital_eletronic_add" result closes the screen with RESULT_OK. The slot flags, the replace
 * and click positions, and the date text are saved and restored so they survive activity
 * recreation.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.UpLoadPictureWithTopActivity;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.daltalix.fhrinstruments.bean.response.EletronicType;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class EletronicDetailActivity extends UpLoadPictureWithTopActivity {



    @ViewById
    TextView recordTypeText;

    @ViewById
    TextView timeText;

    @ViewById
    EditText resultEdit;

    @ViewById
    EditText adviceEdit;

    @ViewById
    ImageView firstImage;

    @ViewById
    ImageView secondImage;

    @ViewById
    Button submitButton;

    @Bean
    ApiService eletronicService;

    private EletronicInfo info;

    private ArrayList<EletronicType> types;
    private String[] typeNames;

    private TimeDailog timeDialog;
    /**
     * True once the first and second image slots hold a picked image.
     */
    private boolean isLeftFill;
    private boolean isRightFill;
    /**
     * Record type id taken from the intent in add mode and sent with the add request.
     */
    private int id;
    private boolean isSubmiting;
    private boolean isAdd;
    private String datetime;
    /**
     * Slot (0 or 1) whose existing image is being replaced, or -1 when none; clearList uses it to
     * reorder imagePaths.
     */
    private int replacePosition = -1;
    private static final String APPOINT_DATE_TEXT = "appoint_date_text";
    private static final String IS_LEFT_FILL = "isLeftFill";
    private static final String IS_RIGHTT_FILL = "isRightFill";
    private static final String REPLACE_POSITION = "replacePosition";
    private static final String CLICK_POSITION = "clikcposition";
    UpPicDialog picDialog = null;
    /**
     * Slot tapped last (0 or 1, -1 before any tap); clearList updates only this slot.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored here so initView can put the saved date back into timeText in add mode.
        if (savedInstanceState != null) {
            datetime = savedInstanceState.getString(APPOINT_DATE_TEXT);
            isLeftFill = savedInstanceState.getBoolean(IS_LEFT_FILL);
            isRightFill = savedInstanceState.getBoolean(IS_RIGHTT_FILL);
            replacePosition = savedInstanceState.getInt(REPLACE_POSITION);
            clickPosition = savedInstanceState.getInt(CLICK_POSITION);
        }
    }

    @AfterViews
    void initView() {
        Bundle data = getIntent().getExtras();
        isAdd = data.getBoolean("isAdd", false);
        if (isAdd) {
            setTopTitle("新建报告");
            if (datetime != null)
                timeText.setText(datetime);

        } else {
            setTopTitle("检查报告详情");
            info = (EletronicInfo)data.get("info");
            // In view mode the date and images are not interactive; fillRecord then gives only the
            // first image a preview listener.
            timeText.setOnClickListener(null);
            firstImage.setOnClickListener(null);
            secondImage.setOnClickListener(null);
            fillRecord();
            submitButton.setVisibility(View.GONE);
        }
        setEditable(isAdd);
        setBackOn();

        if (isAdd) {
            // After recreation imagePaths can still hold picked images; clearList redraws the slot
            // named by the restored clickPosition and does nothing when it is -1.
            if (imagePaths != null && imagePaths.size() > 0) {
                clearList(imagePaths);
            }
            submitButton.setText("提交");
            this.id = data.getInt("id");
            this.recordTypeText.setText(data.getString("name"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(APPOINT_DATE_TEXT, timeText.getText().toString());
        outState.putInt(REPLACE_POSITION, replacePosition);
        outState.putBoolean(IS_LEFT_FILL, isLeftFill);
        outState.putBoolean(IS_RIGHTT_FILL, isRightFill);
        outState.putInt(CLICK_POSITION, clickPosition);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String dateText = savedInstanceState.getString(APPOINT_DATE_TEXT);
            isLeftFill = savedInstanceState.getBoolean(IS_LEFT_FILL);
            isRightFill = savedInstanceState.getBoolean(IS_RIGHTT_FILL);
            replacePosition = savedInstanceState.getInt(REPLACE_POSITION);
            clickPosition = savedInstanceState.getInt(CLICK_POSITION);
            if (dateText != null)
                timeText.setText(dateText);
        }
    }
    @Click
    void deleteCachedImages() {
        // A tap on a filled first slot marks it for replacement; a tap on an empty one only
        // selects it.
        if (isLeftFill) {
            replacePosition = 0;
        } 
        clickPosition = 0;
        showPicDialog();
    }

    @Click
    void onSecondImageClicked() {
        // The second slot reacts only once it is visible, which happens after the first slot is
        // filled.
        if (secondImage.getVisibility() == View.VISIBLE) {
            if (isRightFill) {
                replacePosition = 1;
            } 
            clickPosition = 1;
            showPicDialog();
        }
    }

    @Click
    void onTimeClicked() {
        if (isAdd) showTimePicker();
    }

    @Click
    void onSubmitClicked() {
        // Blocks double submission; the flag is cleared when the hospital_eletronic_add
        // result arrives or a request fails.
        if (isSubmiting)
            return;

        // The checks run in order and only the first failing one shows a toast. Result is required
        // with at most 100 characters, at least one image is required, and advice is optional with
        // at most 200 characters.
        if (TextUtils.isEmpty(this.timeText.getText().toString())) {
            MyApp_.getInstance().showToast("请选择就诊时间");
        } else if (TextUtils.isEmpty(this.resultEdit.getText().toString())) {
            MyApp_.getInstance().showToast("请输入就诊结果");
        }
        else if (this.resultEdit.getText().toString().length() > 100) {
            MyApp_.getInstance().showToast("就诊结果最长为100字");
        } else if ((imagePaths == null) || (imagePaths.size() == 0)) {
            MyApp_.getInstance().showToast("请至少选择一张图片");
        } else if (this.adviceEdit.getText().toString().length() > 200) {
            MyApp_.getInstance().showToast("医生建议最长为200字");
        } else {
            showLoading("提交中..");
            isSubmiting = true;
            // The upload is asynchronous; its completion arrives in onUploadComplete.
            uploadImagesAsList();
        }
    }

    public void fillRecord() {
        this.recordTypeText.setText(this.info.getRecordTypeName());
        this.timeText.setFocusable(false);
        this.timeText.setFocusableInTouchMode(false);
        this.adviceEdit.setEnabled(false);
        this.adviceEdit.setFocusable(false);
        this.adviceEdit.setFocusableInTouchMode(false);
        // Shows only the first ten characters of the test time, so the value must be at least ten
        // characters long.
        this.timeText.setText(this.info.getTestTime().substring(0, 10));
        this.resultEdit.setText(this.info.getResultContent());
        this.adviceEdit.setText(this.info.doctorAdvice);
        String resultUrl = this.info.getResultImgUrl();

        // Image URLs are stored as one string separated by ';'
        String[] url = null;
        if (!TextUtils.isEmpty(resultUrl)) {
            // For example "a;b" yields two URLs: a goes to the first image and b to the second.
            // Any further URLs are not shown.
            url = resultUrl.split(";");
        }

        if (url != null) {
            if (url.length > 1) {
                this.secondImage.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage(url[1], this.secondImage, new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.default_pic)
                        .showImageOnFail(R.drawable.default_pic)
                        .showImageOnLoading(R.drawable.default_pic).build());
            }

            if (url.length > 0) {
                ImageLoader.getInstance().displayImage(url[0], this.firstImage, new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.default_pic)
                        .showImageOnFail(R.drawable.default_pic)
                        .showImageOnLoading(R.drawable.default_pic).build());
                // The preview listener receives every URL, but only the first image gets one.
                this.firstImage.setOnClickListener(new ImagePreviewClickListener(this, url));
            }
        }
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg != 1) {
            return;
        }
        if ("user_eletronic_type".equals(result.method)) {
            this.types = (ArrayList<EletronicType>) result.data;
            // Builds a name array parallel to types, one name per type in the same order.
            this.typeNames = new String[this.types.size()];
            for (int i = 0; i < this.types.size(); i++)
                this.typeNames[i] = this.types.get(i).name;
        }
        else if ("hospital_eletronic_add".equals(result.method)) {
            // The flag is cleared before the screen closes, and RESULT_OK tells the caller that a
            // record was added.
            isSubmiting = false;
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError() {
        super.onError();
        // A refused or failed submission can be sent again.
        isSubmiting = false;
    }

    @Override
    public boolean isNeedEventBus()
    {
        return true;
    }

    @Override
    public boolean isNeedInPut()
    {
        return false;
    }

    public void setEditable(boolean editable) {
        // recordTypeText stays disabled in both modes; only resultEdit follows the flag.
        if (editable) {
            this.recordTypeText.setEnabled(false);
            this.resultEdit.setEnabled(true);
        }
        else {
            this.recordTypeText.setEnabled(false);
            this.resultEdit.setEnabled(false);
        }
    }

    private void showPicDialog() {
        // The dialog is built once and reused for both slots; clickPosition, not the dialog, tells
        // which slot it is for.
        if (picDialog == null) {
            picDialog = new UpPicDialog(this);
            picDialog.setActivity(this);
            picDialog.setDialogTitle("上传图片");
            picDialog.setOnPhotoClickListener(new PhotoPickerClickListener(this));
        }
        // Not shown while the activity is finishing or while the dialog is already open.
        if (!this.isFinishing() && !picDialog.isShowing()) picDialog.show();
    }

    @Override
    public void onUploadComplete(String upImages) {
        // upImages is the image string produced by the base-class upload and is sent unchanged as
        // the image field.
        submitRecord(upImages);
    }

    @Override
    public void onImagesChanged(ArrayList<String> paths) { 
        clearList(paths);
    }
    

    @UiThread
    void clearList(ArrayList<String> paths) {
        // Example replacing slot 0 with both slots filled: [A, B, C] minus A gives [B, C]; taking
        // the appended C and inserting it at 0 gives [C, B]. With only slot 0 filled, [A, C]
        // becomes [C].
        if (clickPosition == 0) {
            // Replacing an existing picture: the new path was appended, move it into the replaced slot
            if (isLeftFill && replacePosition == 0 && imagePaths.size() > (isRightFill ? 2 : 1)) {
                imagePaths.remove(0);
                String temp = imagePaths.remove(imagePaths.size() - 1);
                imagePaths.add(0, temp);
                replacePosition = -1;
            }
            isLeftFill = true;
            loadImage(paths.get(0), firstImage);
            // Filling the first slot reveals the second.
            secondImage.setVisibility(View.VISIBLE);
        } else if (clickPosition == 1) {
            // Example: [A, B, C] minus B gives [A, C]; moving C to index 1 gives [A, C], so the
            // new image takes B's place.
            if (isRightFill && replacePosition == 1 && imagePaths.size() > 2) {
                imagePaths.remove(1);
                String temp = imagePaths.remove(imagePaths.size() - 1);
                imagePaths.add(1, temp);
                replacePosition = -1;
            }
            isRightFill = true;
            loadImage(paths.get(1), secondImage);
        }

    }

    private void loadImage(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView,
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build());
    }

    @UiThread
    void submitRecord(String upImages) {
        // Sends the user id, the type id, the date text, the result, the uploaded images and the
        // advice; the reply comes back as "hospital_eletronic_add".
        this.eletronicService.addHospitalEletronic(MyApp_.getInstance().getUserInfo().id, this.id,
          this.timeText.getText().toString(), this.resultEdit.getText()
          .toString(), upImages, this.adviceEdit.getText().toString());
    }

    DateTimeSelectionListener timeListener = new DatePickedListener(this);


    private void showTimePicker()
    {
        if (this.timeDialog == null) {
            Calendar ca = Calendar.getInstance();
            // Created once and started at the current date; later calls reuse it.
            this.timeDialog = new TimeDailog(this, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH), this.timeListener, true);
            this.timeDialog.setOnDismissListener(new DialogDismissListener(this));
        }
        if ((!isFinishing()) && (!this.timeDialog.isShowing())) {
            this.timeDialog.show();
            // Applied after show, limiting selection to today or earlier.
            this.timeDialog.setMaxDateToToday();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard of the focused view whenever the screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
}
