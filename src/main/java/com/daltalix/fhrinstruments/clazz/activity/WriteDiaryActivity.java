/*
 * Lets the user write a diary entry with text, a mood choice from radioGroup and up to four
 * images. initView fills the image slots from imagePaths and attaches the save, mood and
 * character-count listeners. Between onResume and onPause a Timer runs WriteDiaryTimerTask at once
 * and then every 5 seconds. Images are picked through UpPicDialog, and onUploadComplete posts the
 * diary with the uploaded URL on the UI thread. A successful "diary_add" closes the screen, and a
 * failed one shows a toast.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.UpLoadPictureWithTopActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 写日记
 */
@EActivity
public class WriteDiaryActivity extends UpLoadPictureWithTopActivity {

    @ViewById
    LinearLayout imageContainer;
    @ViewById
    TextView titleText;
    @ViewById
    TextView dateText;
    @ViewById
    TextView countText;
    @ViewById
    EditText contentEdit;
    @ViewById
    ImageView coverImage;
    @ViewById
    RadioGroup radioGroup;

    @Bean
    ApiService apiService;

    /**
     * A new Timer and TimerTask are made on every onResume, because once cancelled in onPause they
     * cannot be scheduled again.
     */
    Timer saveTimer;
    TimerTask saveTimerTask;
    /**
     * Stays -1 until a mood is chosen and is sent to the server as text, e.g. "-1".
     */
    int selectedIndex = -1;
    UpPicDialog picDialog = null;

    @SuppressLint("HandlerLeak")
    Handler handler2 = new WriteDiaryTextHandler(this);

    @Override
    public void onResult(Result<?> result) {
        // Only "diary_add" results are handled: msg 1 closes the screen and any other msg shows
        // the save-failed toast.
        if (result.msg == 1) {
            if ("diary_add".equals(result.method)) {
                finish();
            }
        } else {
            if ("diary_add".equals(result.method)) {
                MyApp_.getInstance().showToast("保存失败，请稍后重试");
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

    @AfterViews
    void initView() {
        // 设置立即写日记界面title
        setTopTitle(R.string.write_diary_page_title);

        // A null imagePaths is turned into an empty list so the first slot still shows the
        // add-image button.
        if (imagePaths == null) {
            clearList(new ArrayList<String>());
        } else {
            clearList(imagePaths);
        }
        setRightText(getString(R.string.save), new WriteDiarySubmitListener(this));
        radioGroup.setOnCheckedChangeListener(new WriteDiaryMoodListener(this));
        // The counter starts at "0", formatted into the limit string.
        countText.setText(String.format(getString(R.string.write_diary_limit), "0"));
        contentEdit.addTextChangedListener(new WriteDiaryCounterWatcher(this));
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling both stops the periodic task while the screen is paused; onResume replaces
        // them.
        saveTimerTask.cancel();
        saveTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        saveTimer = new Timer();
        saveTimerTask = new WriteDiaryTimerTask(this);
        // No initial delay and a 5000 ms period; the task runs on the Timer's own thread, not the
        // UI thread.
        saveTimer.schedule(saveTimerTask, 0, 5000);
        // Each "周" in the date string is replaced with "星期" before display, and the date is
        // refreshed on every resume.
        dateText.setText(DateUtil.getDateWithWeek().replace("周", "星期"));
    }

    //点击添加图片[弹出上传图片对话框]
    final void deleteCachedImages() {
        // The dialog is built once and reused. It is shown only while the activity is not
        // finishing and the dialog is not already showing, so repeated taps cannot stack dialogs.
        if (picDialog == null) {
            picDialog = new UpPicDialog(this);
            //绑定图片选择回调
            picDialog.setActivity(this);
            picDialog.setDialogTitle("上传图片");
            picDialog.setOnPhotoClickListener(new WriteDiaryAddImageListener(this));
        }
        //show dialog
        if (!isFinishing() && !picDialog.isShowing()) {
            picDialog.show();
        }
    }

    @Override
    public void onUploadComplete(String url) {
        // The uploaded image URL is passed on, and the diary is saved only after the upload has
        // finished.
        addDiaryWithImage(url);

    }

    @Override
    public void onImagesChanged(ArrayList<String> bitmaps) {
        clearList(bitmaps);
    }

    //图片上传完成后保存日记
    @UiThread
    void addDiaryWithImage(String url) {
        // Uses the mood index selected at the moment the upload completes.
        submitDiary(selectedIndex, url);
    }

    //保存到服务器
    void submitDiary(int index, String url) {
        // Sends user id, the current text, the mood index as a string and the image URL as one
        // "diary_add" request.
        apiService.addDiary(MyApp_.getInstance().getUserInfo().id, contentEdit.getText().toString(), "" + index, url);
    }

    //更新图片
    @UiThread
    void clearList(ArrayList<String> bitmaps) {
        Logger.debug("bitmaps.size()" + (bitmaps == null ? 0 : bitmaps.size()));

        // A null list leaves every slot as it was. The container must have four FrameLayout
        // children, each with the image at child 0 and the delete button at child 1.
        if (bitmaps != null) {
            //最多四张图片，固定四个子容器
            for (int i = 0; i < 4; i++) {
                //从父容器中取出子容器
                FrameLayout child = (FrameLayout) imageContainer.getChildAt(i);
                //取出图片
                ImageView imageView = (ImageView) child.getChildAt(0);
                //取出默认的清除图片
                ImageView deleteButton = (ImageView) child.getChildAt(1);
                //已选的图片
                if (i < bitmaps.size()) {
                    //显示控件
                    child.setVisibility(View.VISIBLE);
                    //显示选中的图片
                    ImageLoader.getInstance().displayImage("file://" + bitmaps.get(i), imageView,
                            new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).
                                    imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build());
                    //取消imageView的点击事件
                    imageView.setClickable(false);
                    //设置删除按钮
                    deleteButton.setVisibility(View.VISIBLE);
                    // Every delete button gets a listener over the same list instance, so a
                    // removal is applied to the list that filled these slots.
                    deleteButton.setOnClickListener(new WriteDiaryImageClickListener(this,bitmaps));
                }
                //已选图片之后的一格显示添加图片按钮
                else if (i == bitmaps.size()) {
                    //设置显示
                    child.setVisibility(View.VISIBLE);
                    //隐藏删除按钮
                    deleteButton.setVisibility(View.GONE);
                    //设置imageView的效果
                    imageView.setImageResource(R.drawable.fhr_home_mommoment_addimage_nor);
                    //设置添加图片的点击事件
                    imageView.setOnClickListener(new WriteDiaryClickListener(this));
                }else{
                    // Example: with 2 images, slots 0 and 1 show them, slot 2 is the add button
                    // and slot 3 is hidden. With 4 images no add slot appears.
                    child.setVisibility(View.GONE);
                }
            }
        }

    }
}
