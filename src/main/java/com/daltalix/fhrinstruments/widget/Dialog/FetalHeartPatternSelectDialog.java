/*
 * Centered dialog for choosing between fetal and adult processing modes. onCreate inflates the
 * layout and routes the two mode items and the close icon to onClick. Picking a mode first
 * refreshes the check marks through updateMode, then reports the choice to the ModeListener if one
 * is set. Closing only dismisses and reports nothing.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.processing.Mode;

public class FetalHeartPatternSelectDialog extends Dialog implements View.OnClickListener {

    private CheckedTextView fetalModeView;
    private CheckedTextView adultModeView;
    private ImageView closeButton;
    private ModeListener selectListener;

    public FetalHeartPatternSelectDialog(Context context) {
        this(context, R.style.myDialog);
    }

    public FetalHeartPatternSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fetal_heart_pattern_select_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The gravity change takes effect only once the modified attributes are written back to
        // the window.
        getWindow().setAttributes(lp);

        fetalModeView = (CheckedTextView) findViewById(R.id.fetal_model);
        adultModeView = (CheckedTextView) findViewById(R.id.adults_mode);
        closeButton = (ImageView) findViewById(R.id.dialog_close_button);

        fetalModeView.setOnClickListener(this);
        adultModeView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Checks the item for the given mode and makes only the other item clickable, so tapping the
     * current mode does nothing. Any mode other than FETUS_MODE is shown as adult. It uses views
     * found in onCreate, so call it only after the dialog has been created, for example after
     * show().
     */
    public void updateMode(Mode mode){
        if(mode == Mode.FETUS_MODE){
            fetalModeView.setChecked(true);
            adultModeView.setChecked(false);
            fetalModeView.setClickable(false);
            adultModeView.setClickable(true);
        }
        else{
            fetalModeView.setChecked(false);
            adultModeView.setChecked(true);
            adultModeView.setClickable(false);
            fetalModeView.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fetal_model:
                // The views are updated before the listener is called, so the listener sees the
                // dialog already showing the new mode.
                updateMode(Mode.FETUS_MODE);
                if(selectListener != null)
                    selectListener.onModeSelected(Mode.FETUS_MODE);
                break;
            case R.id.adults_mode:
                updateMode(Mode.ADULT_MODE);
                if(selectListener != null)
                    selectListener.onModeSelected(Mode.ADULT_MODE);
                break;
            case R.id.dialog_close_button:
                dismiss();
                break;
        }
    }

    /**
     * The listener is read on each click, so it can be set or replaced at any time.
     */
    public void setSelectListener(ModeListener selectListener) {
        this.selectListener = selectListener;
    }
}
