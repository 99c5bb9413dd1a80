/*
 * Builds the rows of the "more" list: each row's icon and title come from two resource arrays read
 * once in the constructor, and its subtitle and checkbox come from the MoreUiInfo at the same
 * position in dataList. The setters store login, due-date and reminder state in fields and call
 * notifyDataSetChanged, so getView rewrites the subtitles from that state on the next redraw. The
 * reminder row's CheckBox is kept in a field so that setIsRemind can detach the shared listener
 * before the row is redrawn.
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
import com.daltalix.fhrinstruments.bean.ui.MoreEnum;
import com.daltalix.fhrinstruments.bean.ui.MoreUiInfo;
import com.daltalix.fhrinstruments.widget.ItemMoreView;
import com.daltalix.fhrinstruments.widget.ItemMoreView_;

import java.util.ArrayList;

public class FragmentMoreAdapter extends BaseAdapter{
    private Context context;
    private String[] titles;
    private Drawable[] drawables;
    private ArrayList<MoreUiInfo> dataList;

    private String pre_production_period = null;//预产期时间
    private boolean isLogin;
    private boolean isRemind = true;
    private boolean isActivited = false;

    private CompoundButton.OnCheckedChangeListener listener;//通知CheckBox选中监听
    /**
     * Holds the CheckBox of the most recently bound Tips row; it stays null until that row has
     * been drawn once.
     */
    private CheckBox cb;//通知需要改变CheckBox的状态时要先设全局

    /**
     * The TypedArray is recycled only after every drawable has been copied into the array, because
     * a recycled TypedArray can no longer be read.
     */
    public FragmentMoreAdapter(Context context,CompoundButton.OnCheckedChangeListener listener,ArrayList<MoreUiInfo> dataList){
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
        // The listener is only detached when the change comes from a push message; getView
        // attaches it again when it rebinds the Tips row.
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
        // The row count is the icon array length, not the dataList size, so dataList must hold at
        // least that many entries or getItem throws IndexOutOfBoundsException.
        return drawables.length;
    }

    @Override
    public MoreUiInfo getItem(int position) {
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
        // Views are recycled across positions, so the icon and title are set on every bind.
        itemView.setTitleWithIcon(drawables[position],titles[position]);

        MoreUiInfo moreUiInfo = getItem(position);
        switch (moreUiInfo.moreItem){
            case User://用户名
                // The computed subtitle is written into the shared MoreUiInfo object, so it stays
                // in dataList after this call.
                moreUiInfo.secondTitle = (isLogin ? getUserName() : "末登录");
                break;
            case Pre_production_period://预产期
                moreUiInfo.secondTitle = (pre_production_period == null ? "未设置" : pre_production_period);
                break;
            case Tips://通知栏开关
                // The checked state comes from isRemind. The box is then stored in cb and tagged 4
                // before the shared listener is attached.
                itemView.applyCheckBoxOptions(true,isRemind);
                cb = itemView.getCheckBox();
                cb.setTag(4);
                cb.setOnCheckedChangeListener(listener);
                break;
            case Updata:
                moreUiInfo.secondTitle = MyApp_.getInstance().getVersionName();
                break;
            default:
                break;
        }
        itemView.setIconAndBottomLineVisible(moreUiInfo.topTitle,moreUiInfo.bottomLine);
        itemView.setSecondTitle(moreUiInfo.secondTitle);
        // The Tips row's checkbox is already set up by applyCheckBoxOptions, so only the other
        // rows take their visibility from CheckBoxVisable.
        if (moreUiInfo.moreItem != MoreEnum.Tips){//其他模块显示隐藏
            itemView.setCheckBoxVisable(moreUiInfo.CheckBoxVisable);
        }
        return convertView;
    }

    /**
     * 获取用户名
     * @return
     */
    String getUserName(){
        // Returns mobile when nick_name is null or empty. getView calls this only when isLogin is
        // true.
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        return TextUtils.isEmpty(userInfo.nick_name) ? userInfo.mobile : userInfo.nick_name;
    }
}
