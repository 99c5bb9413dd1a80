/*
 * Builds the personal-info tab: a header with avatar, name, due-date text and gold count, and
 * above a fixed menu list shown through MoreListAdapter. Header and list are redrawn from three
 * inputs: the app-wide login state and user info read in updateUserView, a hospital lookup through
 * ApiService whose Volley callbacks write the hospital entry's badge text, and event-bus
 * CodeMessage posts that write that same badge. A broadcast receiver registered in onCreate and
 * unregistered in onDestroy reacts to the login and new-message actions. Taps on the header areas
 * and on list rows open other activities, and send logged-out users to the login screen where the
 * code checks login.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.FeedBackActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.MoreListAdapter;
import com.daltalix.fhrinstruments.angle.activity.MumShopActivity_;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.ui.MenuEntry;
import com.daltalix.fhrinstruments.bean.ui.MenuType;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.ConsultActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.LikeAndCollectionActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.MyGoldCoinActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyMessageListActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import com.daltalix.fhrinstruments.db.DBHelper;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

/**
 * Serves as its own Volley listener for the hospital request, so onResponse and onErrorResponse
 * both end here and touch only hospitalItem's badge text.
 */
@EFragment
public class MyinfoFragment extends Fragment implements View.OnClickListener,
        Response.ErrorListener, Response.Listener<Result<HospitalAndMajorInfo>> {

    /**
     * These views are injected once the layout exists, so they are null before that; the logged-in
     * branch of updateUserView checks nameView before using them.
     */
    @ViewById
    CircleImageView avatarView;

    @ViewById
    ImageView redDotView;

    @ViewById
    TextView nameView;

    @ViewById
    TextView goldView;

    @ViewById
    TextView expectedDaysView;

    @ViewById
    LinearLayout infoLayout;

    @ViewById
    LinearLayout topLayout;

    @ViewById
    FrameLayout messageLayout;

    private View rootView;

    private MoreListAdapter adapter;
    private ArrayList<MenuEntry> items;
    private ListView listView;

    private MainActivity mainActivity;

    private LinearLayout goldCoinLayout;

    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy, so it lives as
     * long as the fragment, not just its view.
     */
    private LoginBroadcastReceiver loginReceiver;

    @Bean
    ApiService userService;

    /**
     * Wrapped by messageHelper in onCreate; the ORM helper behind it is released through
     * OpenHelperManager in onDestroy.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Messages, Integer> messageDao;

    private MessageDaoHelper messageHelper;

    /**
     * Kept as a field so request callbacks and event-bus events can write the hospital name into
     * its badgeText; initItems reuses an existing instance instead of replacing it.
     */
    private MenuEntry hospitalItem;

    @Override
    public void onResponse(Result<HospitalAndMajorInfo> result) {
        updateHospitalName(result);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, because the adapter is handed the items list
        // filled here.
        initItems();
        // checkedChangeListener is a field initializer, so it already exists when this runs.
        adapter = new MoreListAdapter(getActivity(),
                checkedChangeListener, items);
        messageHelper = new MessageDaoHelper(messageDao);
        // Registration lets onEvent(CodeMessage) receive posts; onDestroy unregisters it.
        MyApp_.getInstance().eventBus.register(this);
        loginReceiver = new LoginBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.daltalix.fhrinstruments.login");
        filter.addAction("com.daltalix.fhrinstruments.newmessage");
        // The receiver listens for both the login and the new-message action; the activity sending
        // either one reaches it.
        getActivity().registerReceiver(loginReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myinfo, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView was set in onCreateView, so this lookup works only after that call.
        listView = (ListView) rootView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        goldCoinLayout = (LinearLayout) rootView.findViewById(R.id.gold_top_ll);
        goldCoinLayout.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        // Info block and gold count start hidden; only the logged-in branch of updateUserView
        // makes them visible.
        infoLayout.setVisibility(View.GONE);
        goldView.setVisibility(View.GONE);
        // finish=false, so a logged-out state here only resets the header and does not close the
        // activity.
        updateUserView(false);
        // The red dot reflects the stored preference each time the view is created.
        updateRedDot(14);
        listView.setOnItemClickListener(new MyinfoItemClickListener(this));
        // An empty badge covers both never loaded (null) and an earlier failure or empty result
        // (""), so the lookup is retried then; a name already set by an event or response skips
        // the request.
        if (TextUtils.isEmpty(hospitalItem.badgeText)) {
            loadUserInfo();
        }

    }

    /**
     * Created during construction, before onCreate hands it to the adapter.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new MyinfoCheckedChangeListener(
            this);

    public void updateRedDot(int type) {
        // Missing preference reads as false, so the dot is hidden by default.
        boolean showRedDot = PrefsUtils.getBoolean(mainActivity,
                "redpointer_myinfo", false);
        redDotView.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
    }

    private void loadUserInfo() {
        // Logged-out users get no request, so the badge stays as it is.
        if (MyApp_.getInstance().isLogin()) {
            UserInfo user = MyApp_.getInstance().getUserInfo();
            userService.getHospitalAndMajor(user.id, this, this);
        }
    }

    void openItem(int position) {
        MenuEntry item = adapter.getMoreItem(position);
        // For needLogin entries, showDivider decides whether login is checked: when set, a
        // logged-out user goes to the login screen; when clear, the target opens without any
        // check.
        if (item.needLogin) {
            if (item.showDivider) {
                if (MyApp_.getInstance().isLogin()) {// 已登陆
                    startActivity(new Intent(getActivity(), item.targetActivity));
                } else {
                    startActivity(new Intent(getActivity(),
                            LoginActivity_.class));
                }
            } else {
                startActivity(new Intent(getActivity(), item.targetActivity));
            }
        } else {
            // Entries without needLogin act only for these two types; any other type does nothing
            // on tap.
            if (item.type == MenuType.ContactCustomerService) {
                // 拨打电话
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                // Devices without a phone radio get a toast instead of the dialer.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    MyApp_.getInstance().showToast("设备不支持打电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "400-000-0000");
                    intent.setData(data);
                    startActivity(intent);
                }

            } else if (item.type == MenuType.PregnantSchool) {
                UserInfo userInfo = MyApp_.getInstance().getUserInfo();
                if (!MyApp_.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity_.class));
                } else {
                    Intent intent = new Intent(getActivity(), item.targetActivity);
                    // The user id is appended as a query parameter and the target activity
                    // receives the full address in the "url" extra.
                    String url = "http://203.0.113.10:8086/appweb/school/orderList.do?user_id=" + userInfo.id;
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * This fragment's own receiver is registered for this action too, so it hides the red dot as
     * well as any other listener.
     */
    private void broadcastMessageRead() {
        Intent intent = new Intent("com.daltalix.fhrinstruments.newmessage");
        intent.putExtra("show", false);
        mainActivity.sendBroadcast(intent);
    }

    /**
     * finish is true only when called from the login broadcast; then a logged-out state closes the
     * host activity.
     */
    private void updateUserView(boolean finish) {
        if (MyApp_.getInstance().isLogin()) {
            UserInfo info = MyApp_.getInstance().getUserInfo();
            if (nameView != null) {
                nameView.setText(getDisplayName(info));
                infoLayout.setVisibility(View.VISIBLE);
                expectedDaysView.setText(info.expected_days + "");
                goldView.setVisibility(View.VISIBLE);
                goldView.setText(info.gold + "");
                String text = null;

                // currentIdentity 1 selects one string resource, any other value the secret
                // variant; both are formatted with the week and day.
                if (info.currentIdentity == 1) {
                    text = getString(R.string.expected_week_day, info.expected_week,
                            info.expected_day);
                }
                else {
                    text = getString(R.string.expected_week_day_secret, info.expected_week,
                            info.expected_day);
                }

                SpannableString ss = new SpannableString(text);
                // Each run of one or two digits is enlarged; in a text like "23 weeks 145 days"
                // the matches are "23", "14" and "5", so every digit ends up enlarged.
                Pattern p = Pattern.compile("\\d{1,2}");
                Matcher matcher = p.matcher(text);
                // AbsoluteSizeSpan takes pixels, so 20dp is converted with the screen density,
                // e.g. 60px at density 3.0.
                int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        20, getResources().getDisplayMetrics());
                while (matcher.find()) {
                    ss.setSpan(new AbsoluteSizeSpan(defaultSize), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                expectedDaysView.setText(ss);

                // Avatar is cached in memory and on disk; the placeholder drawable shows while
                // loading, for an empty address and on failure.
                ImageLoader.getInstance().displayImage(info.user_img, avatarView, new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
                    .showImageForEmptyUri(R.drawable.middle_avatar).showImageOnFail(R.drawable.middle_avatar)
                    .showImageOnLoading(R.drawable.middle_avatar).build());

                // Redraws the rows so they match the new login state.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Logged out: avatar and name return to defaults and the info block is hidden.
            avatarView.setImageResource(R.drawable.avatar_default_common);
            nameView.setText(R.string.unlogin_desc);
            infoLayout.setVisibility(View.GONE);
            if (finish) {
                // 登出的时候，结束该页面
                getActivity().finish();
            }
        }
    }

    String getDisplayName(UserInfo info) {
        // Falls back to the mobile number when the nickname is null or empty.
        return TextUtils.isEmpty(info.nick_name) ? info.mobile : info.nick_name;
    }

    /**
     * Builds the eight menu entries in a fixed order; openItem receives positions in this order
     * through the adapter.
     */
    private void initItems() {
        items = new ArrayList<MenuEntry>();

        // Guarded so the same hospital entry, and any badge already on it, is kept.
        if (hospitalItem == null) {
            hospitalItem = new MenuEntry(
                    true,
                    false,
                    false,
                    true,
                    true,
                    HospitalChooseActivity_.class, // 进入
                    MenuType.District_hospital); // 类型
        }
        items.add(hospitalItem);

        // 第二个菜单为咨询
        MenuEntry menu = new MenuEntry(
                true,
                true,
                false,
                true,
                true,
                ConsultActivity_.class, // 进入
                MenuType.Advice);// 类型
        items.add(menu);
        // 第三个菜单为我的订单
        MenuEntry orderMenu = new MenuEntry(
                false,
                true,
                false,
                true,
                true,
                MyOrderActivity_.class, // 进入
                MenuType.MyOrder);// 类型
        items.add(orderMenu);



        // 第四个爱心关注
        MenuEntry likeMenu = new MenuEntry(
                false,
                false,
                false,
                true,
                true,
                LikeAndCollectionActivity_.class, // 进入
                MenuType.Love_attention);// 类型
        items.add(likeMenu);

        MenuEntry shopItem = new MenuEntry(
                true,
                false,
                false,
                true,
                true,
                MumShopActivity_.class, // 进入
                MenuType.Mom_go);// 类型
        items.add(shopItem);


            MenuEntry phoneMenu = new MenuEntry(
                    true,
                    true,
                    false,
                    true,
                    false,
                    SettingCenterActivity.class, // 进入
                    MenuType.ContactCustomerService);// 类型

            items.add(phoneMenu);

        // 第七个意见反馈
        MenuEntry feedback = new MenuEntry(
                false,
                true,
                false,
                true,
                true,
                FeedBackActivity_.class, // 进入
                MenuType.Feedback);// 类型
        items.add(feedback);
        // 第八个设置中心
        MenuEntry setting = new MenuEntry(
                false,
                false,
                false,
                true,
                true,
                SettingCenterActivity_.class, // 进入
                MenuType.Setting);// 类型
        items.add(setting);

    }

    @Override
    public void onClick(View v) {
        // All three header areas require login; logged-out taps open the login screen instead.
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity_.class));
        } else {
            Intent intent = new Intent();
            Class<?> clas = null;
            switch (v.getId()) {
                case R.id.top_layout: {
                    clas = EditDataActivity_.class;
                    break;
                }
                case R.id.message_layout: {
                    // Hides the dot locally and broadcasts show=false so other listeners hide
                    // theirs as well.
                    redDotView.setVisibility(View.GONE);
                    broadcastMessageRead();
                    clas = MyMessageListActivity_.class;
                    break;
                }
                case R.id.gold_top_ll: {
                    clas = MyGoldCoinActivity_.class;
                    break;
                }
            }
            // clas was picked by the view id in the switch above.
            intent.setClass(mainActivity, clas);
            startActivity(intent);
        }
    }

    @Click
    void onLoginClick() {
        // Acts only when logged out; a logged-in tap does nothing here.
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity_.class));
        }
    }

    /**
     * Static nested class that reaches the fragment through the reference passed in onCreate.
     */
    public static class LoginBroadcastReceiver extends BroadcastReceiver {

        final MyinfoFragment fragment;

        public LoginBroadcastReceiver(MyinfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.daltalix.fhrinstruments.login".equals(action)) {
                // finish=true: after a logout the activity closes; after a login the header is
                // redrawn with the new user.
                fragment.updateUserView(true);
            } else if ("com.daltalix.fhrinstruments.newmessage".equals(action)) {
                // A new-message broadcast without the extra reads as false and hides the dot.
                boolean show = intent.getBooleanExtra("show", false);
                if (show) {
                    fragment.redDotView.setVisibility(View.VISIBLE);
                } else {
                    fragment.redDotView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate in reverse: ORM helper released, receiver and event-bus registration
        // removed.
        OpenHelperManager.releaseHelper();
        getActivity().unregisterReceiver(loginReceiver);
        MyApp_.getInstance().eventBus.unregister(this);
    }

    /*
     * EventBus
     */
    public void onEvent(CodeMessage codeMessage) {
        // Null events are ignored; otherwise the message text becomes the hospital badge.
        if (codeMessage != null) {
            hospitalItem.badgeText = codeMessage.message;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Clearing to "" makes the next onActivityCreated request the hospital again.
        hospitalItem.badgeText = "";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateHospitalName(Result<HospitalAndMajorInfo> result) {
        // A null result, null data or empty list clears the badge; with several entries only the
        // first one's name is shown.
        if (result == null || result.data == null || result.data.isEmpty()) {
            hospitalItem.badgeText = "";
        } else {
            HospitalAndMajorInfo info = result.data.get(0);
            hospitalItem.badgeText = info.name;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
