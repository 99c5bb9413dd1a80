/*
 * Bottom dialog that shows a list of string choices and a cancel button. Items and an item
 * listener come only from the three-argument constructor, and onCreate builds the list from them,
 * so they must be given before the dialog is first shown. Each row uses item_choose_layout with
 * its text in the item view, and row taps go to an ItemClickDismissListener that holds this
 * dialog.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.BaseDialog;

public class BottomChooseDailog extends BaseDialog implements View.OnClickListener{

    private ListView listView;
    private String []items;
    AdapterView.OnItemClickListener itemClickListener;


    public BottomChooseDailog(Context context,int theme) {
        super(context, theme);
    }
    public BottomChooseDailog(Context context) {
        // The plain constructor falls back to the myDialogAnimation_TextBlack style.
        this(context,R.style.myDialogAnimation_TextBlack);
    }

    public BottomChooseDailog(Context context,String []items,AdapterView.OnItemClickListener itemClickListener) {
        this(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
    }

    public String[] getItems() {
        return items;
    }

    private void initList() {
        listView = (ListView) findViewById(R.id.listview);
        // The array-taking ArrayAdapter constructor wraps items as a list, so the rows are exactly
        // the array given to the three-argument constructor, in the same order.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_choose_layout, R.id.item, items));
        listView.setOnItemClickListener(new ItemClickDismissListener(this));
        findViewById(R.id.btn_cancle).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_choose;
    }

    @Override
    public void onClick(View v) {
        // Every handled id only dismisses the dialog, and no result is passed anywhere.
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_save:
                dismiss();
                break;
        }
    }


}
