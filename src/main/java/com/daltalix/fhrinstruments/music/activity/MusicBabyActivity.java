/*
 * Runs a music screen made of four pager tabs of MusicFragment lists, a hidden down-page fragment
 * that can be swapped in over them, and player controls with a rotating cover that act on the
 * application-wide ServiceManager. After the views bind, initView sets up the top bar, builds the
 * pager, adds the hidden down-page fragment, then takes the service manager, registers
 * PlayStateReceiver and shows any track already loaded. Broadcasts then refresh the fields,
 * buttons, covers and list adapters. The back key and the right top-bar button toggle between a
 * tab and the down page.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStripForFour;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.fragment.FragmentType;
import com.daltalix.fhrinstruments.music.fragment.MusicFragment;
import com.daltalix.fhrinstruments.music.fragment.MusicFragment_;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

@EActivity
public class MusicBabyActivity extends TopBaseFragmentActivity {

    @ViewById
    PagerSlidingTabStripForFour tabStrip;

    @ViewById
    ViewPager viewPager;

    @ViewById
    CheckBox playModeCheckBox;

    @ViewById
    TextView titleText;

    @ViewById
    ImageButton stopButton;

    @ViewById
    ImageButton pauseButton;

    @ViewById
    ImageButton playButton;

    @ViewById
    CircleImageView coverImage;

    @ViewById
    CircleImageView backgroundImage;


    @ViewById
    FrameLayout containerLayout;

    /**
     * Supplies the four tab fragments, and is also used to look up the current tab's fragment when
     * toggling the down page.
     */
    MyPagerAdapter pagerAdapter;

    /**
     * Non-null only while a rotation started by startCoverRotation is running; stopCoverRotation
     * uses it as the flag.
     */
    private Animation rotateAnimation = null;
    private PlayStateReceiver playStateReceiver;

    /**
     * Stays null until initServiceAndReceiver finds a manager on the application; onResume skips
     * its sync while it is null.
     */
    ServiceManager serviceManager = null;
    /**
     * viewName names the list that broadcasts report for the current track, and frontViewName
     * names a second list to redraw; every broadcast overwrites both, possibly with null.
     */
    String viewName = null;
    String frontViewName = null;
    /**
     * playIndex and musicId come from the service when the screen opens on a loaded track, and
     * from the last broadcast, where they are -1 when that extra was absent. They are passed
     * unchanged to playMusic.
     */
    int playIndex;
    int musicId;
    Bitmap coverBitmap = null;

    @AfterViews
    void initView() {
        // initPager must run before the receiver is registered, because the receiver calls
        // refreshFragments, which reads the pager and the down-page fragment added by tag.
        initTopBar();
        initPager();
        initServiceAndReceiver();
    }

    private void initServiceAndReceiver() {
        // With no manager on the application, nothing is registered and serviceManager stays null.
        if (MyApp_.getInstance().serviceManager != null) {
            serviceManager = MyApp_.getInstance().serviceManager;
            serviceManager.init();
            serviceManager.setMusicCallback(new MusicBabyPlayerListener(MusicBabyActivity.this));
            playStateReceiver = new PlayStateReceiver(MusicBabyActivity.this);
            IntentFilter filter = new IntentFilter("com.daltalix.fhrinstruments.music.broadcast");
            filter.addAction("com.daltalix.fhrinstruments.music.broadcast");
            this.registerReceiver(playStateReceiver, filter);

            // If a track is already loaded, playIndex and musicId are seeded from the service and
            // its cover and title are shown, so the screen matches playback before any broadcast
            // arrives.
            MusicInfo info = serviceManager.getCurrentMusic();
            if (info != null) {
                Logger.debug("the player is playing ");
                playIndex = serviceManager.getPlayIndex();
                musicId = info.id;
                loadCover(info.coverUrl);
                updatePlayInfo(info, info.name);
            }
        }
    }

    private void initTopBar() {
        setTopTitle("育儿音乐");
        setBackOn2(new BackClickListener(MusicBabyActivity.this));
        // The right button opens the down page; its visibility doubles as the flag for whether the
        // down page is showing.
        setRight(R.drawable.selector_music_upload, new FragmentToggleListener(MusicBabyActivity.this));
    }

    private void startCoverRotation() {
        // A fresh animation is loaded on each call, so a repeat call restarts the rotation.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.music_tip);
        if (rotateAnimation != null) {
            coverImage.startAnimation(rotateAnimation);
        }
    }

    final void stopCoverRotation() {
        if (rotateAnimation != null) {
            // Clearing the animation and nulling the field turn a second call into a no-op.
            coverImage.clearAnimation();
            rotateAnimation = null;
        }
    }

    private void initPager() {
        backgroundImage.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.top_bg)));
        pagerAdapter = new MyPagerAdapter(MusicBabyActivity.this, getSupportFragmentManager());
        tabStrip.setDividerColor(Color.WHITE);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setTextColorResource(R.color.news_tab_color_d);
        tabStrip.setIndicatorColorResource(R.color.top_bg);
        tabStrip.setIndicatorHeight(10);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // The down-page fragment is added under its tag and hidden at once, so getDownPageFragment
        // later finds this instance and the toggle code only has to show or hide it.
        Fragment fragment = getDownPageFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.containerLayout, fragment, FragmentType.DownPage.fragmentName);
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * 加载封面
     */
    void loadCover(String coverUrl){
        ImageLoader.getInstance().displayImage(coverUrl, coverImage, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.disc)
                .showImageOnFail(R.drawable.disc)
                .showImageOnLoading(R.drawable.disc)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        // Rotation starts only when the service reports state 2; stopping it is left to
        // stopCoverRotation.
        if (serviceManager.getPlayState() == 2) {
            startCoverRotation();
        }
    }

    /**
     * 加载封面为Bitmap
     */
    void loadCoverImage(String coverUrl, final String imageName, final String musicName) {
        // An empty or null URL sends the bundled disc drawable straight to the service; otherwise
        // the bitmap reaches the service through CoverLoadListener when the load finishes.
        if (TextUtils.isEmpty(coverUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.disc);
            serviceManager.setCoverBitmap(bitmap,imageName,musicName);
        } else {
            try {
                ImageLoader.getInstance().loadImage(coverUrl, new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageForEmptyUri(R.drawable.disc)
                        .showImageOnFail(R.drawable.disc)
                        .showImageOnLoading(R.drawable.disc)
                        .build(), new CoverLoadListener(MusicBabyActivity.this, imageName));
            } catch (Exception e) {
                return;
            }
        }

    }

    public void refreshFragments(String viewName, String frontViewName) {
        // Positions 4 and up map to the down-page fragment, and lower positions map to the pager
        // tab at that index; for example, a name that maps to 1 redraws the second tab's list.
        if (FragmentType.valueForName(viewName) >= 4) {
            currentFragment = (MusicFragment) getDownPageFragment();
        } else {
            currentFragment = (MusicFragment) pagerAdapter.instantiateItem(viewPager, FragmentType.valueForName(viewName));
        }
        // Fragments without an adapter are skipped rather than redrawn.
        if (currentFragment != null && currentFragment.adapter != null) {
            currentFragment.adapter.notifyDataSetChanged();
        }
        // The front list is resolved the same way and redrawn as well, so both named lists reflect
        // the new track.
        int frontPosition = FragmentType.valueForName(frontViewName);
        MusicFragment frontFragment;
        if (frontPosition >= 4) {
            frontFragment = (MusicFragment) getDownPageFragment();
        } else {
            frontFragment = (MusicFragment) pagerAdapter.instantiateItem(viewPager, frontPosition);
        }
        if (frontFragment != null && frontFragment.adapter != null) {
            frontFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新播放信息
     */
    @UiThread
    void updatePlayInfo(MusicInfo musicImage, String musicName) {
        // @UiThread runs this body on the main thread, so receivers and other threads may call it.
        // State 2 shows pause and hides play, and any other state does the reverse.
        if (serviceManager.getPlayState() == 2) {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
        titleText.setText(musicName);
    }

    @CheckedChange(R.id.playModeCheckBox)
    void onPlayModeChanged(CompoundButton b, boolean v) {
        // Unchecked writes mode 0 and checked writes mode 3; the setChecked calls in onResume can
        // trigger this as well.
        if (!v) {
            serviceManager.setPlayMode(0);
        } else {
            serviceManager.setPlayMode(3);
        }
    }

    @Click({R.id.playButton, R.id.pauseButton, R.id.stopButton})
    void onControlClick(View view) {
        switch (view.getId()) {
            case R.id.playButton:
                serviceManager.resume();
                break;
            case R.id.pauseButton:
                serviceManager.pause();
                break;
            case R.id.stopButton:
                // A known viewName goes to playMusic with the stored index and id. Otherwise the
                // list is inferred from the screen: 4 when the down page is showing, else the
                // current tab, so tab 2 gives FragmentType.nameForValue(2).
                if (viewName != null) {
                    serviceManager.playMusic(playIndex, musicId, viewName, "");
                } else {
                    int pos;
                    if (!getDownPageFragment().isHidden()) {
                        pos = 4;
                    } else {
                        pos = viewPager.getCurrentItem();
                    }
                    serviceManager.playMusic(playIndex, musicId, FragmentType.nameForValue(pos), "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resyncs the buttons and the checkbox with the service, since playback may change while
        // the screen is away. Any nonzero mode checks the box, and if that flips the box,
        // onPlayModeChanged writes mode 3.
        if (serviceManager != null) {
            int state = serviceManager.getPlayState();
            int playMode = serviceManager.getPlayMode();
            if (state == 2) {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
            if (playMode == 0) {
                playModeCheckBox.setChecked(false);
            } else {
                playModeCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onResult(Result<?> event) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * 在全屏模式下，处理关闭全屏
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getDownPageFragment();
        // While the down page is showing, back returns to the current tab and restores the right
        // button that FragmentToggleListener hid, instead of leaving the screen.
        if (!fragment.isHidden()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.show((MusicFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem()));
            transaction.commit();
            getRightButton().setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private MusicFragment currentFragment = null;

    public Fragment getDownPageFragment() {
        // Finds the instance added by initPager; before that, each call builds a new unattached
        // fragment with position DownPage.value and the downPage flag.
        MusicFragment fragment = (MusicFragment) getSupportFragmentManager().findFragmentByTag(FragmentType.DownPage.fragmentName);
        if (fragment == null) {
            fragment = new MusicFragment_();
            Bundle bundle = new Bundle();
            bundle.putInt("position", FragmentType.DownPage.value);
            bundle.putBoolean("downPage", true);
            fragment.setArguments(bundle);
        }
        // Logs every lookup at error level.
        Logger.error(fragment.toString());
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if initServiceAndReceiver registered the receiver, which requires a
        // service manager.
        if (playStateReceiver != null) {
            this.unregisterReceiver(playStateReceiver);
        }
    }

    /**
     * Supplies four fixed tabs; getItem builds a MusicFragment_ with only the position argument,
     * so tab fragments lack the downPage flag.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        final MusicBabyActivity activity;

        private String[] pageTitles = {"胎教", "0-1岁", "1-3岁", "电台"};

        public MyPagerAdapter(MusicBabyActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return Fragment.instantiate(activity, MusicFragment_.class.getName(), createArgs(position));
        }

        private Bundle createArgs(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            return bundle;
        }
    }
}
