/*
 * Dialog for picking a decimal number made of one integer digit and two decimal digits, using two
 * NumberPickers. onCreate sets the ranges to 0–9 and 0–99 and hooks both pickers to onValueChange,
 * which keeps integerPart and decimalPart matched to the wheels. setValue preloads both parts from
 * a string, and confirming formats them back as "I.DD" and sends that text, with the stored
 * requestCode, to the SelectionListener before dismissing.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BaseDialog;

import java.lang.reflect.Field;

public class LipidInputDialog extends BaseDialog implements View.OnClickListener,
        NumberPicker.OnValueChangeListener {

    private NumberPicker integerPicker;
    private NumberPicker decimalPicker;
    private TextView confirmButton;

    /**
     * Both parts start at 0, so confirming without touching the pickers yields "0.00".
     */
    private int integerPart = 0;
    private int decimalPart = 0;

    private SelectionListener listener;
    /**
     * Stored by setValue and handed back unchanged with the chosen value.
     */
    private int requestCode;

    public LipidInputDialog(Context context) {
        super(context);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        integerPicker = (NumberPicker) findViewById(R.id.integer);
        decimalPicker = (NumberPicker) findViewById(R.id.decimal);
        confirmButton = (TextView) findViewById(R.id.confirm);

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typed.
        integerPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        decimalPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        integerPicker.setMaxValue(9);
        integerPicker.setMinValue(0);
        integerPicker.setValue(0);

        integerPicker.setOnValueChangedListener(this);

        decimalPicker.setMaxValue(99);
        decimalPicker.setMinValue(0);
        decimalPicker.setValue(0);

        // Pads single digits, so 5 shows as "05" and matches the two-digit decimal in the output.
        decimalPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (value < 10) {
                    return "0" + value;
                }
                return "" + value;
            }
        });
        decimalPicker.setOnValueChangedListener(this);

        confirmButton.setOnClickListener(this);

        styleDivider(integerPicker);
        styleDivider(decimalPicker);
    }

    /**
     * Call this after onCreate, because it sets the pickers. A null or empty value stores the
     * requestCode but leaves both parts and both pickers unchanged.
     */
    public void setValue(String value, int requestCode) {
        this.requestCode = requestCode;

        if (!TextUtils.isEmpty(value)) {
            // A string with no dot sets both parts to 0; for example, "7" shows as 0.00.
            if (value.indexOf(".") == -1) {
                integerPart = 0;
                decimalPart = 0;
            } else {
                String[] values = value.split("\\.");
                integerPart = DensityUtil.toInt(values[0]);
                decimalPart = values.length > 1 ? DensityUtil.toInt(values[1]) : 0;
                // One decimal digit counts as tenths: "3.5" gives 5, which becomes 50 and shows as
                // 3.50. "3.05" gives 5, which stays 5 and shows as 05.
                if (values.length > 1 && values[1].length() == 1) {
                    decimalPart *= 10;
                }
            }

            integerPicker.setValue(integerPart);
            decimalPicker.setValue(decimalPart);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lipid_input;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == integerPicker) {
            integerPart = newVal;
        } else if (picker == decimalPicker) {
            decimalPart = newVal;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            // Examples: integerPart 3 with decimalPart 5 gives "3.05", and with 50 gives "3.50".
            String value = integerPart + "." + (decimalPart < 10 ? "0" + decimalPart : decimalPart);
            if (listener != null)
                listener.onValueSelected(value, requestCode);
            dismiss();
        }
    }

    /**
     * 根据资源反射获取Filed用于设置图片资源或者颜色值
     *
     * @param picker
     */
    private void styleDivider(NumberPicker picker) {
        // The selection divider is the private NumberPicker field mSelectionDivider, found here by
        // name. The loop stops at the first match, and if no such field exists the divider stays
        // unchanged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Replaces the divider with a solid drawable in line_color; any exception is
                    // only logged, and the default divider is kept.
                    pf.set(picker, new ColorDrawable(getContext().getResources().getColor(R.color.line_color)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
