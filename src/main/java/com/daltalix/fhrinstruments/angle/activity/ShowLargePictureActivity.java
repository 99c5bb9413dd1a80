/*
 * Full-screen image viewer. It takes an array of image URLs and a start position from the intent,
 * rewrites thumbnail URLs to their full-size form, and pages through the images in a zoom-out
 * ViewPager with an index label. Saving runs on a background thread and copies the current image
 * into a new timestamped jpg. The image comes from the image loader's disk cache when it is there
 * and is otherwise fetched through FileUtil. imgPaths is static, so every instance shares it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.HackyViewPager;
import com.daltalix.fhrinstruments.widget.ZoomOutPageTransformer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ShowLargePictureActivity extends TopBaseActivity {

    /**
     * Because the field is static, a second instance overwrites the first one's paths;
     * saveImageToGallery indexes it with the pager's current item.
     */
    static String[] imgPaths;
    @ViewById HackyViewPager viewPager;
    @ViewById TextView indexText;
    @ViewById ImageView imageView;

    DisplayImageOptions displayOptions;
    /**
     * Start page from the intent, 0 when the extra is absent.
     */
    private int position = 0;
    private boolean showRightButton = false;
    ArrayList<String> imageList = null;

    /**
     * Display options must exist and imgPaths must be loaded before the pager is set up, because
     * setupPager reads imgPaths.length.
     */
    @AfterViews void init() {
        buildDisplayOptions();
        loadImagePaths();
        setupTitleBar();
        setupPager();
    }

    private void setupPager() {
        viewPager.setAdapter(new ShowLargePicturePagerAdapter(this));
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOnPageChangeListener(new ShowLargePicturePageListener(this));
        viewPager.setCurrentItem(position);

        // Only covers a start on the first page: the format gets 1 and imgPaths.length, so five
        // images give the arguments 1 and 5.
        if(position == 0){
            indexText.setText(getString(R.string.index_text, 1 , imgPaths.length));
        }
    }

    private void loadImagePaths() {
        // A missing extra leaves imgPaths null, and the loop below then throws.
        imgPaths = getIntent().getStringArrayExtra("imgPath");
        Logger.error("imgPath-->"+imgPaths);
        for(int i=0;i<imgPaths.length;i++){
            // Strips the thumbnail marker, so a_small.jpg becomes a.jpg, and both display and save
            // use the full-size URL; replace changes every occurrence in the string.
            if(imgPaths[i].contains("_small.")){
                imgPaths[i] = imgPaths[i].replace("_small.",".");
                Logger.error(imgPaths[i]);
            }
        }
        position = getIntent().getIntExtra("position", 0);
    }

    private void setupTitleBar() {
        setBackgroud(R.color.black);
        setTopTitle(R.string.large_picture);
        if(showRightButton){
            setRight(R.drawable.save_btn_selector, new ShowLargePictureSelectClickListener(this));
        }
        setBackOn();
    }

    private void buildDisplayOptions() {
        // Missing or failed images fall back to default_pic. Disk caching is on, which is what
        // lets saveImageToGallery find the file in the cache directory. RGB_565 uses two bytes per
        // pixel, and the fade-in lasts 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic)
                .resetViewBeforeLoading()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void onResult(Result<?> result) {
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Click void onSaveClick() {
        saveImageToGallery();
    }

    @Background void saveImageToGallery() {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // The current time in milliseconds names the output, giving something like
            // <millis>.jpg.
            String fileName= System.currentTimeMillis()+".jpg";
            // image already cached by the image loader, if present
            File file = new File(StorageUtils.getCacheDirectory(this),
                    new HashCodeFileNameGenerator().generate(imgPaths[viewPager.getCurrentItem()]));
            showLoadingDialog("");
            // The cache lookup only hits if the loader names cached files with the same
            // HashCodeFileNameGenerator. On a miss, FileUtil makes a local copy and returns its
            // path; an empty path hides the dialog, shows a toast and ends the save.
            if (!file.exists()) {
                String newImgPath = FileUtil
                        .getImagePath(this,fileName, imgPaths[viewPager.getCurrentItem()]);
                if(TextUtils.isEmpty(newImgPath)) {
                    hideLoading();
                    MyApp_.getInstance().showToast("");
                    return;
                }
                file = new File(newImgPath);
            }
            fis = new FileInputStream(file);
            // The dialog is hidden as soon as a source stream is open; the copy itself runs
            // without it.
            hideLoading();
            File imgFile = new File(FileUtil
                    .getImageFilePath(fileName));
            if(imgFile.exists()){
                imgFile.createNewFile();
            }
            fos = new FileOutputStream(imgFile);
            // Copies the source into the new file; the null listener means no progress is
            // reported.
            IoUtils.copyStream(fis, fos ,null);
            MyApp_.getInstance().showToast("" + MyApp_.getInstance().getSavePath() + "");
        } catch (Exception e) {
            // Any failure hides the dialog and shows a toast; the finally block closes both
            // streams on every path.
            Logger.error("", e);
            hideLoading();
            MyApp_.getInstance().showToast("");
        } finally {
            IoUtils.closeSilently(fis);
            IoUtils.closeSilently(fos);
        }
    }

    @UiThread void hideLoading() {
        cancelLoading();
    }

    @UiThread void showLoadingDialog(String msg) {
        showLoading(msg);
    }
}
