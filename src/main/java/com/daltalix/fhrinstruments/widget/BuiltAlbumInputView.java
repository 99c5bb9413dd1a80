/*
 * Form row that holds a title, an optional star mark and one kind of input: a text field, a
 * tappable check box, or a two-button radio group. showCheckBoxMode and showRadioMode hide the
 * text field and show the other control. When MyApp_ reports the album as committed, the row shows
 * read-only placeholder text and disables its controls. The child fields are assigned by
 * BuiltAlbumInputView_, which also calls initState after binding, so instances should come from
 * BuiltAlbumInputView_.create.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class BuiltAlbumInputView extends LinearLayout {
    @ViewById
    TextView title;

    @ViewById
    TextView starMark;

    @ViewById
    EditText input;

    @ViewById
    CheckedTextView checkBox;

    @ViewById
    RadioGroup radioGroup;


    @ViewById
    RadioButton firstRadio;


    @ViewById
    RadioButton secondRadio;

    @ViewById
    TextView actionLabel;

    @ViewById
    RelativeLayout inputRow;

    /**
     * Fixed at construction and read by initState when the views are bound; it defaults to false
     * with the one-argument constructor.
     */
    private boolean starred;

    public BuiltAlbumInputView(Context context) {
        super(context);
    }

    public BuiltAlbumInputView(Context context, boolean starred) {
        super(context);
        this.starred = starred;
    }

    @AfterViews
    void initState() {
        // INVISIBLE rather than GONE keeps the star's space, so titles line up whether or not a
        // row is starred.
        starMark.setVisibility(starred ? View.VISIBLE : View.INVISIBLE);
        // The committed check happens once, at binding; rows created earlier are not disabled if
        // the album is committed later.
        if (MyApp_.getInstance().isAlbumCommitted()) {
            disableInput();
        }
    }

    /**
     * 设置标题
     */
    public void setTexts(String text) {
        title.setText(text);
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int inputType) {
        input.setInputType(inputType);
    }

    /**
     * 设置允许输入的字符
     */
    public void setDigits(String digits) {
        input.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * 设置输入框内容
     */
    public void setEditTextString(String text) {
        input.setText(text);
    }

    /**
     * 设置提示文字
     */
    public void setHint(String text) {
        // While committed, the caller's hint is ignored and the fixed "未填写" placeholder is shown
        // instead.
        if (MyApp_.getInstance().isAlbumCommitted()) {
            input.setHint("未填写");
        } else {
            input.setHint(text);
        }
    }


    /**
     * 显示复选框，隐藏输入框
     */
    public void showCheckBoxMode() {
        // The check box prompt depends on the committed state: "未选择" when committed, otherwise
        // "点击选择".
        if (MyApp_.getInstance().isAlbumCommitted()) {
            checkBox.setText("未选择");
        } else {
            checkBox.setText("点击选择");
        }
        checkBox.setVisibility(View.VISIBLE);
        input.setVisibility(View.GONE);

    }

    /**
     * 获取复选框内容
     */
    public String getCheckText() {
        return checkBox.getText().toString();
    }

    /**
     * 获取输入框内容
     */
    public String getText() {
        return input.getText().toString();
    }

    /**
     * 检测输入是否为空
     */
    public boolean isInputEmpty() {
        boolean isEmpty = false;
        // The check box is tested before the text field. If neither is visible, the method returns
        // false.
        if (checkBox.getVisibility() == View.VISIBLE) {
            // A check box whose text is still the uncommitted prompt "点击选择" counts as empty; the
            // committed prompt "未选择" does not.
            isEmpty = TextUtils.isEmpty(checkBox.getText().toString()) || checkBox.getText().toString().equals("点击选择");
        } else if (input.getVisibility() == View.VISIBLE) {
            isEmpty = TextUtils.isEmpty(input.getText().toString());
        }
        return isEmpty;
    }

    public void setRadioGroupCheck(int code) {
        // Only 0 selects the first radio button, and every other code selects the second.
        // getRadioGroupCheck reverses this, so setting 0 reads back as 0 and setting 5 reads back
        // as 1.
        if (code == 0) {
            radioGroup.check(R.id.first);
        } else {
            radioGroup.check(R.id.second);
        }
    }

    public boolean getStarState() {
        return starred;
    }

    public void setCheckBoxText(String text) {
        // Null or empty text puts back the same prompt that showCheckBoxMode uses for the current
        // committed state.
        if (TextUtils.isEmpty(text)) {
            if (MyApp_.getInstance().isAlbumCommitted()) {
                checkBox.setText("未选择");
            } else {
                checkBox.setText("点击选择");
            }
        } else {
            checkBox.setText(text);
        }
    }

    public void showRadioMode() {
        radioGroup.setVisibility(View.VISIBLE);
        input.setVisibility(View.GONE);
    }

    public void setCheckBoxOnclickListener(final OnClickListener listener) {
        checkBox.setOnClickListener(new CheckBoxClickListener(this, listener));
    }


    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setCheck(boolean check) {
        checkBox.setChecked(check);
    }

    public int getCheckBoxTag() {
        // The check box's tag must hold an Integer set elsewhere; the value is unboxed directly.
        return (Integer) checkBox.getTag();
    }

    public String getEditTextString() {
        return input.getText().toString();
    }

    public void setActionLabel(boolean isClean, String text,
                               OnClickListener listener) {
        actionLabel.setVisibility(View.VISIBLE);
        // The isClean path empties the text and leaves any compound drawables in place, while the
        // other path removes the drawables and shows the text. The listener is attached in both
        // cases.
        if (isClean) {
            actionLabel.setText("");
        } else {
            actionLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            actionLabel.setText(text);
        }
        actionLabel.setOnClickListener(listener);
    }


    public static int offsetCode(int inputCode) {
        // Shifts a code by a fixed 4000, for example 7 becomes 4007.
        return inputCode + 4000;
    }

    public int getRadioGroupCheck() {
        // Any id other than the first button, including -1 when nothing is checked, returns 1.
        return radioGroup.getCheckedRadioButtonId() == R.id.first ? 0 : 1;
    }

    public void setFilters(InputFilter[] filters) {
        input.setFilters(filters);
    }

    public void disableInput() {
        // The radio buttons are made non-clickable rather than disabled, so they keep their
        // enabled look.
        input.setEnabled(false);
        checkBox.setEnabled(false);
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
    }
}
