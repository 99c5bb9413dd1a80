/*
 * Builds a menu list. Titles and icons come from two array resources and per-row state comes from
 * a list of MenuEntry objects, all indexed by the same position. For the Basic_info entry, getView
 * writes a badge text from the logged-in user's profile into the entry before binding, so the
 * second title follows login state on every redraw.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.ui.MenuEntry;
import com.daltalix.fhrinstruments.widget.ItemMoreView;
import com.daltalix.fhrinstruments.widget.ItemMoreView_;

import java.util.ArrayList;

public class MoreListAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private Drawable[] icons;
    private ArrayList<MenuEntry> items;
    private boolean redPointerVisible = true;
    private String defaultSecondTitle = null;
    private boolean secondTitleVisible = false;
    private CompoundButton.OnCheckedChangeListener checkListener;

    public MoreListAdapter(Context context,
                           CompoundButton.OnCheckedChangeListener checkListener, ArrayList<MenuEntry> items) {
        this.context = context;
        this.items = items;
        titles = context.getResources().getStringArray(R.array.friendl_menu_titles);
        // Drawables are copied out one by one because the TypedArray is recycled at the end of the
        // constructor and must not be read after that.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.friendl_menu_icons);
        icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            icons[i] = ta.getDrawable(i);
        }
        this.checkListener = checkListener;
        ta.recycle();
    }

    @Override
    public int getCount() {
        // The row count follows the icon array, so titles and items must hold at least as many
        // entries as there are icons.
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return getMoreItem(position);
    }

    public MenuEntry getMoreItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMoreView item;
        if (convertView == null) {
            item = ItemMoreView_.build(context);
            convertView = item;
        } else {
            item = (ItemMoreView) convertView;
        }
        item.setTitleWithIcon(icons[position], titles[position]);
        MenuEntry menuItem = getMoreItem(position);
        // Only Basic_info is handled. Every other type keeps whatever badgeText it already holds.
        switch (menuItem.type) {
            case Basic_info:
                if (MyApp_.getInstance().isLogin()) {
                    // Identity 0 shows the expected_confinement field, and any other value shows
                    // baby_birthday, each after its own label.
                    if (MyApp_.getInstance().getUserInfo().currentIdentity == 0) {
                        menuItem.badgeText = MyApp_.getInstance().isLogin() ? "预产期：" + MyApp_.getInstance().getUserInfo().expected_confinement : "末登录";
                    } else {
                        menuItem.badgeText = MyApp_.getInstance().isLogin() ? "宝宝生日：" + MyApp_.getInstance().getUserInfo().baby_birthday : "末登录";
                    }
                } else {
                    // When logged out, the badge falls back to a fixed label.
                    menuItem.badgeText = "末登录";
                }
                break;
        }

        // showArrow drives the red-pointer call, and enabled and hasBadge together set icon and
        // bottom-line visibility.
        item.setRedPointerVisable(menuItem.showArrow);
        item.setIconAndBottomLineVisible(menuItem.enabled, menuItem.hasBadge);
        item.setSecondTitle(menuItem.badgeText);
        return convertView;
    }
}
