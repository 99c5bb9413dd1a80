/*
 * Bottom dialog for writing a text comment with an optional rating bar. When the send button is
 * tapped, non-blank text and the rating progress are passed to a CommentListener. The constructors
 * only store options; initViews reads them while the dialog is being created, so they must be set
 * before the dialog is first shown. dismiss also hides the soft keyboard.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;

public class CommentDialog extends BaseDialog implements View.OnClickListener {

    ImageButton closeButton;
    ImageButton sendButton;
    EditText inputEdit;
    RelativeLayout ratingContainer;
    RatingBar ratingBar;
    /**
     * showRating and targetName are read only in initViews, so changing them after the dialog has
     * been created has no effect.
     */
    boolean showRating = true;
    CommentListener listener;
    String targetName = null;
    String emptyTip = null;

    public CommentDialog(Context context) {
        super(context);
    }

    public CommentDialog(Context context, CommentListener listener) {
        this(context);
        this.listener = listener;
    }


    public CommentDialog(Context context, CommentListener listener, boolean showRating) {
        this(context, listener);
        this.showRating = showRating;
    }

    public CommentDialog(Context context, CommentListener listener, String targetName) {
        this(context, listener);
        this.targetName = targetName;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        inputEdit = (EditText) findViewById(R.id.comment);
        closeButton = (ImageButton) findViewById(R.id.close_button);
        sendButton = (ImageButton) findViewById(R.id.send_button);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingContainer = (RelativeLayout) findViewById(R.id.rating_container);

        // Hiding the container removes the rating bar from view, but send still passes its current
        // progress.
        if (!showRating) {
            ratingContainer.setVisibility(View.GONE);
        }

        if (targetName != null) {
            // With a target name, the hint uses that name; otherwise the layout's own hint stays.
            inputEdit.setHint("请您给" + targetName + "医生最真实的评价");
        }
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                // Close dismisses the dialog and clears the draft, so the next show starts empty.
                dismiss();
                inputEdit.setText("");
                break;
            case R.id.send_button:
                // Blank input is tested after trimming, so text made only of spaces shows a toast:
                // emptyTip if it was set, otherwise the default message.
                if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    if (emptyTip != null) {
                        MyApp_.getInstance().showToast(emptyTip);
                    } else {
                        MyApp_.getInstance().showToast("请填写您对医生的评价");
                    }
                } else {
                    // The listener gets the untrimmed text and getProgress, not getRating. The
                    // dialog stays open after sending.
                    listener.onComment(inputEdit.getText().toString(), ratingBar.getProgress());
                }
                // The text is cleared on every send tap, including the blank case.
                inputEdit.setText("");
                break;
        }
    }


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        InputMethodManager manager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // inputEdit is null before onCreate and has no window token when it is not attached, so
        // the keyboard is hidden only when both are present.
        if (inputEdit != null && inputEdit.getWindowToken() != null) {
            manager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        // BaseDialog.onCreate uses this layout before initViews looks up the views.
        return R.layout.dialog_comment;
    }
}
