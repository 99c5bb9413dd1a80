/*
 * Centered dialog that asks for a name before saving. The EditText exists only after onCreate, so
 * setName and getName work only once the dialog has been shown. Both buttons dismiss first and
 * then notify the ConfirmListener, which can still read the typed text through getName.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class FetalHeartSaveDialog extends Dialog implements View.OnClickListener {

    private EditText nameInput;
    private TextView confirmButton;
    private TextView cancelButton;
    private ConfirmListener saveListener;

    public FetalHeartSaveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FetalHeartSaveDialog(Context context) {
        this(context, R.style.myDialog);
    }

    /**
     * Read once in onCreate to inflate the dialog's content.
     */
    public int getLayoutId() {
        return R.layout.fetal_heart_save_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        nameInput = (EditText) findViewById(R.id.fetal_heart_name_input);
        confirmButton = (TextView) findViewById(R.id.certainBtn);
        cancelButton = (TextView) findViewById(R.id.cancel_jumper);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel maps to onCancel and confirm to onConfirm; in both cases the dialog is dismissed
        // before the callback runs.
        switch (v.getId()) {
            case R.id.cancel_jumper:
                dismiss();
                if(saveListener != null)
                    saveListener.onCancel();
                break;
            case R.id.certainBtn:
                dismiss();
                if(saveListener != null)
                    saveListener.onConfirm();
                break;
        }
    }

    public void setSaveListener(ConfirmListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setName(String name){
        nameInput.setText(name);
    }

    /**
     * Returns the text exactly as typed, untrimmed, and it may be empty.
     */
    public String getName(){
        return nameInput.getText().toString();
    }
}
