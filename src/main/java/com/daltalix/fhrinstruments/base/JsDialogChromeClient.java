/*
 * Replaces the WebView's JavaScript alert, confirm and prompt boxes with native AlertDialogs built
 * on the view's context. Each handler returns true to tell the WebView the dialog is handled here.
 * The JsResult is then settled by the dialog's button and cancel listeners, or at once for alerts.
 * Prompt dialogs also carry a text field whose content the confirm listener receives.
 */
package com.daltalix.fhrinstruments.base;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * 扩展后的 WebChromeClient 用于接受网页的JS弹出框认证
 */
@SuppressWarnings("deprecation")
public class JsDialogChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message)
                .setPositiveButton("确定", null);
        builder.setOnKeyListener(new JsAlertKeyListener(this));
        builder.setCancelable(false);
        builder.create().show();
        // The alert is confirmed as soon as it is shown, so the page script resumes without
        // waiting for the OK button.
        result.confirm();
        // True stops the WebView from showing its own dialog for this call.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message)
                .setPositiveButton("确定", new JsConfirmClickListener(this, result))
                .setNeutralButton("取消", new JsAlertCancelListener(this, result));
        // Cancelling without pressing a button is routed to a listener as well, since a JsResult
        // left unanswered keeps the page's confirm() call waiting.
        builder.setOnCancelListener(new JsDialogCancelListener(this, result));
        builder.setOnKeyListener(new JsConfirmKeyListener(this));
        builder.create().show();
        return true;
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
            String defaultValue, JsPromptResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message);
        // Single-line field prefilled with the page's default value; the confirm listener is given
        // this field so it can read what was entered.
        final EditText editText = new EditText(view.getContext());
        editText.setSingleLine();
        editText.setText(defaultValue);
        builder.setView(editText)
	                .setPositiveButton("确定", new JsPromptConfirmListener(this, result, editText))
	                .setNeutralButton("取消", new JsPromptCancelListener(this, result));
        // Dismissing the prompt by cancel also has to settle the result, for the same reason as in
        // onJsConfirm.
        builder.setOnCancelListener(new JsDialogCancelListener(this, result));
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // TYPE_APPLICATION shows the prompt as an ordinary application window, which needs no
        // extra permission.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.show();
        return true;
    }

}
