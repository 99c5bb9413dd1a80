/*
 * Builds the rows of the "my info" list using the same title and icon resource arrays as the
 * "more" list; the rest of each row comes from the MyinfoUiInfo at the same position in dataList.
 * Only the Basic_info row gets a computed subtitle, and that subtitle is read from the
 * application's current user info rather than from this adapter's fields. Every setter stores a
 * value and calls notifyDataSetChanged so the rows are redrawn.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.ui.MyinfoUiInfo;
import com.daltalix.fhrinstruments.widget.ItemMoreView;
import com.daltalix.fhrinstruments.widget.ItemMoreView_;

import java.util.ArrayList;

public class FragmentMyinfoAdapter extends BaseAdapter{
    private Context context;
    private String[] titles;
    private Drawable[] drawables;
    private ArrayList<MyinfoUiInfo> dataList;

    private String pre_production_period = null;//预产期时间
    private boolean isLogin;
    private boolean isRemind = true;
    private boolean isActivited = false;

    private CompoundButton.OnCheckedChangeListener listener;//通知CheckBox选中监听
    private CheckBox cb;//通知需要改变CheckBox的状态时要先设全局

    /**
     * The TypedArray is recycled after every drawable has been copied out, because it cannot be
     * read once recycled.
     */
    public FragmentMyinfoAdapter(Context context, CompoundButton.OnCheckedChangeListener listener, ArrayList<MyinfoUiInfo> dataList){
        this.context = context;
        this.dataList = dataList;
        titles = context.getResources().getStringArray(R.array.more_titles);
        TypedArray array = context.getResources().obtainTypedArray(R.array.more_titles_icon);
        drawables = new Drawable[array.length()];
        for (int i = 0 ; i < array.length() ; i++){
            drawables[i] = array.getDrawable(i);
        }
        this.listener = listener;
        array.recycle();
    }

    /**
     * 设置是否登录
     * @param isLogin
     */
    public void setIsLogin(boolean isLogin){
        this.isLogin = isLogin;
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否激活
     * @param isActivited
     */
    public void setIsActivited(boolean isActivited){
        this.isActivited = isActivited;
        this.notifyDataSetChanged();
    }

    /**
     * 设置时候通知提醒
     * @param isRemind
     */
    public void setIsRemind(boolean isRemind , boolean isPushMessage){
        // The listener is detached only for changes that come from a push message, and only after
        // cb has been set.
        if (isPushMessage && cb != null){
            cb.setOnCheckedChangeListener(null);
        }
        this.isRemind = isRemind;
        this.notifyDataSetChanged();
    }

    /**
     * 设置预产期
     */
    public void setPreProductionPeriod(String pre_production_period){
        this.pre_production_period = pre_production_period;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from the icon array, so dataList needs at least that many entries or
        // getItem throws IndexOutOfBoundsException.
        return drawables.length;
    }

    @Override
    public MyinfoUiInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ItemMoreView itemView = null;
        if (convertView == null){
            itemView = ItemMoreView_.build(context);
            convertView = itemView;
        }else{
            itemView = (ItemMoreView) convertView;
        }
        itemView.setTitleWithIcon(drawables[position],titles[position]);

        MyinfoUiInfo moreUiInfo = getItem(position);
        // Rows other than Basic_info keep whatever secondTitle dataList already holds.
        switch (moreUiInfo.myinfoItem){
            case Basic_info://基本信息，显示预产期或宝宝生日
                // The login state is read from the application singleton, not from this adapter's
                // isLogin field.
                if (MyApp_.getInstance().isLogin()){
                    // A currentIdentity of 0 shows the due date; any other value shows the baby's
                    // birthday.
                    if (MyApp_.getInstance().getUserInfo().currentIdentity == 0) {
                        moreUiInfo.secondTitle = MyApp_.getInstance().isLogin() ? "预产期：" + MyApp_.getInstance().getUserInfo().expected_confinement : "末登录";
                    } else {
                        moreUiInfo.secondTitle = MyApp_.getInstance().isLogin() ? "宝宝生日：" + MyApp_.getInstance().getUserInfo().baby_birthday : "末登录";
                    }
                }else{
                    moreUiInfo.secondTitle = "末登录";
                }
                break;
            default:
                break;
        }
        // The red pointer, icon, bottom line and subtitle are reset on every bind because the row
        // views are recycled.
        itemView.setRedPointerVisable(moreUiInfo.redPointerVisable);
        itemView.setIconAndBottomLineVisible(moreUiInfo.topTitle,moreUiInfo.bottomLine);
        itemView.setSecondTitle(moreUiInfo.secondTitle);
        return convertView;
    }

    /**
     * 获取用户名
     * @return
     */
    String getUserName(){
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // Falls back to mobile when nick_name is null or empty.
        return TextUtils.isEmpty(userInfo.nick_name) ? userInfo.mobile : userInfo.nick_name;
    }
}
