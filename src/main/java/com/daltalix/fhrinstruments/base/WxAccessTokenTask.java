/*
 * AsyncTask that fetches a WeChat access token for the pay activity's app on a background thread.
 * Back on the UI thread, it starts WxUserInfoTask with the token or logs the failure status.
 * doInBackground hands off to fetchToken and onPostExecute to handleTokenResult.
 */
package com.daltalix.fhrinstruments.base;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.daltalix.fhrinstruments.pay.HttpUtil;
import com.daltalix.fhrinstruments.util.Logger;

public class WxAccessTokenTask extends AsyncTask<Void, Void, WxAccessTokenResult> {
    final WxPayActivity activity;
    private ProgressDialog progressDialog;

    public WxAccessTokenTask(WxPayActivity wxPayDemoActivity) {
        activity = wxPayDemoActivity;
    }

    protected WxAccessTokenResult fetchToken(Void... params) {
        WxAccessTokenResult result = new WxAccessTokenResult();
        // Calls the token endpoint with the pay info's app id and secret, and treats a null or
        // empty byte reply as ERR_HTTP.
        byte[] bytes = HttpUtil.httpGet(String.format("https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s", activity.getPayInfo().app_id, activity.getPayInfo().app_secret));
        if ((bytes == null) || (bytes.length == 0)) {
            result.status = (WxAccessTokenStatus.ERR_HTTP);
            return result;
        }
        // Decodes the bytes with the platform default charset and passes the text to
        // WxAccessTokenResult.parse.
        result.parse(new String(bytes));
        return result;
    }

    protected void handleTokenResult(WxAccessTokenResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (result.status == WxAccessTokenStatus.ERR_OK) {
            new WxUserInfoTask(activity, result.accessToken).execute(new Void[0]);
            return;
        }

        Logger.error("获取access_token失败，失败原因：" + result.status.name());
    }

    @Override
    protected WxAccessTokenResult doInBackground(Void... params) {

        return fetchToken(params);
    }

    @Override
    protected void onPostExecute(WxAccessTokenResult result) {
        handleTokenResult(result);
    }
}
