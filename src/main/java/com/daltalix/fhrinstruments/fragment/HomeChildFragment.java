/*
 * Lists news for one channel, chosen by the "perid" argument, followed by a "+ 订阅更多" button. The
 * root view is inflated once and reused across onCreateView calls, and onActivityCreated fetches
 * only while the adapter is empty. getData sends a Volley request, and Parse decrypts and parses
 * the reply on a background thread. Parse caches the raw encrypted body under the URL, then posts
 * the list to initView on the UI thread. An empty reply or any error falls back to getFromJson,
 * which replays the cached body for the same URL. The button opens ChannelSubscribeActivity_ when
 * logged in, and LoginActivity_ otherwise.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.HomeChildListAdapter;
import com.daltalix.fhrinstruments.bean.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.JsonCache;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.clazz.activity.ChannelSubscribeActivity_;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.unit.DES;
import com.daltalix.fhrinstruments.unit.UrlAdr;
import com.daltalix.fhrinstruments.widget.LinearLayoutForListView;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;

/**
 * Notes: 首页的子fragment
 */

@EFragment
public class HomeChildFragment extends Fragment implements View.OnClickListener {

    /**
     * Mirrors setUserVisibleHint. Here it is only written to the log in onActivityCreated.
     */
    private boolean isVisable;

    /**
     * Channel id taken from the fragment arguments and placed in the request URL.
     */
    int perid;
    LinearLayoutForListView listView;

    private TextView tview;
    /**
     * Layout params for the subscribe button: wrap content, 10dp margins on every side, centred
     * horizontally. They are built together with tview.
     */
    private LinearLayout.LayoutParams lp = null;

    public HomeChildFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The creator must set arguments; otherwise getArguments() returns null and this throws.
        // The adapter is created here so onActivityCreated can check its count.
        perid = getArguments().getInt("perid");
        mAdatper = new HomeChildListAdapter(getActivity());

    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first inflated view is reused. It is detached from its old parent first, because a
        // View cannot be added to a second parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            // Inflated without a parent, so root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.home_child_fragment, null);
            listView = (LinearLayoutForListView) view.findViewById(R.id.listView);
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            int p = Tools.dp2px(getActivity(), 10);
            lp.setMargins(p, p, p, p);
            lp.gravity = Gravity.CENTER_HORIZONTAL;

            tview = new TextView(getActivity());
            tview.setGravity(Gravity.CENTER);
            tview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tview.setText("+ 订阅更多");
            // onClick checks for tag 1 to recognise this button.
            tview.setTag(1);
            tview.setTextColor(Color.parseColor("#fba661"));


            tview.setBackgroundResource(R.drawable.button);
            tview.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        L.e("onActivityCreated" + isVisable);

        // Fetches only when the adapter has no rows, so a reused view that already has data is not
        // reloaded.
        if (mAdatper.getCount() <= 0) {
            getData();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisable = isVisibleToUser;
    }

    private HomeChildListAdapter mAdatper;


    private void getData() {
        // Users who are not logged in send 0 as the user id.
        int id = 0;
        if (MyApp_.getInstance().isLogin()) {
            id = MyApp_.getInstance().getUserInfo().id;
        }
        // Kept in a field because Parse and getFromJson both use it as the cache key, so it must
        // be set before either of them runs.
        url = UrlAdr.home_getChannelNewsList(id, perid);

        StringRequest sr = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers this on the main thread. Parse is @Background, so decryption and
                // parsing run off it.
                Parse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.e("取数据报错", error);
                // Network errors fall back to the cached copy for this URL.
                getFromJson();
            }
        });
        MyApp_.getInstance().requestQueue.add(sr);
    }

    private String url;

    @Background
    void Parse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {

                // Reverses ReqestInfo.getJson's encoding: DES-decrypt with the same key string,
                // then URL-decode as UTF-8.
                String jsonString = URLDecoder.decode(DES.Decrypt(response, "*DESKEY*"), "utf-8");

                L.d(jsonString);

                Gson gson = new Gson();
                Result<HomeChannelNews> result = gson.fromJson(jsonString, new TypeToken<Result<HomeChannelNews>>() {
                }.getType());

                // Only a non-empty list is cached and shown. An empty list changes nothing and
                // does not try the cache. A null data list throws and is handled in the catch
                // below.
                if (result != null && !result.data.isEmpty()) {

                    // Stores the still-encrypted body keyed by URL and replaces any earlier row,
                    // so getFromJson has to decrypt it again.
                    DaoJsonCache.createOrUpdate(new JsonCache(url, response));
                    initView(result.data);
                }

            } else {
                getFromJson();
            }

        } catch (Exception e) {
            L.e("取数据报错", e);
            // Any failure in decrypting, decoding, parsing or caching lands here and falls back to
            // the cache.
            getFromJson();
        }

    }

    // 网络取数失败时从本地缓存读取
    @Background
    void getFromJson() {
        try {
            // ORMLite returns null when nothing is cached for this URL. The resulting
            // NullPointerException is caught below, and nothing is shown.
            JsonCache json = DaoJsonCache.queryForId(url);

            Gson gson = new Gson();
            Result<HomeChannelNews> result = gson.fromJson(URLDecoder.decode(DES.Decrypt(json.jsonResult, "*DESKEY*"), "utf-8"), new TypeToken<Result<HomeChannelNews>>() {
            }.getType());

            if (result != null && !result.data.isEmpty()) {
                initView(result.data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Injected ORMLite DAO for JsonCache rows, whose id is the request URL.
     */
    @OrmLiteDao(helper = DBHelper.class, model = JsonCache.class)
    Dao<JsonCache, String> DaoJsonCache;


    /**
     * Posts setListAdapter to the UI thread after a 100 ms delay.
     */
    @UiThread(delay = 100)
    void showData() {
        setListAdapter();
    }

    ArrayList<HomeChannelNews> arrayList;

    /**
     * Runs on the UI thread because Parse and getFromJson call it from background threads. It
     * loads the rows into the adapter, then attaches the adapter and the button.
     */
    @UiThread
    void initView(ArrayList<HomeChannelNews> arrayList) {
        mAdatper.notify(arrayList);
        setListAdapter();
    }

    private void setListAdapter() {
        // The adapter is attached first, then tview is added after its rows, so the subscribe
        // button sits at the end of the list.
        listView.setAdapter(mAdatper);
        listView.addView(tview, lp);
    }

    @Override
    public void onClick(View v) {

        // Only tag 1 is handled. The cast expects every view routed here to carry an Integer tag.
        if ((Integer) v.getTag() == 1) {
            if (MyApp_.getInstance().isLogin()) {
                startActivity(new Intent(getActivity(), ChannelSubscribeActivity_.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity_.class));
            }
        }
    }
}
