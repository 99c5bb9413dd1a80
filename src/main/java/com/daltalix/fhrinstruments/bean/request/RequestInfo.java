/*
 * Base for request beans. Each subclass adds public fields, and getParams serializes them with
 * Gson together with version. getJson URL-encodes that JSON as UTF-8 and encrypts it with
 * CipherUtil, and getSign hashes the encrypted text placed between two copies of a salt. The
 * requestInfo overloads hand the bean to ApiRequests to build the request and wrap it in a
 * GsonListRequest, which parses the reply into Result<T> using the caller's Type. Each request is
 * tagged with the concrete class name and queued on the application's request queue, and
 * subclasses name the server method by overriding getMethod.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.android.volley.Response;
import com.android.volley.tool.VolleyErrorListener;
import com.android.volley.tool.VolleyListener;
import com.android.volley.toolbox.GsonListRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.api.Md5Util;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.api.CipherUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RequestInfo<T> implements RequestInterface
{
    /**
     * Filled from the running app's version name when each bean is constructed, so every
     * serialized request carries it; UserEditSave overwrites it from its constructor argument.
     */
    @Expose
    public String version = MyApp_.getInstance().getVersionName();

    public RequestInfo()
    {
        Logger.debug("this is a ");
    }

    @Override
    public String getJson() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Encoding happens before encryption, so decrypting the result gives URL-encoded JSON
        // rather than raw JSON.
        String ps = getParams();
        return CipherUtil.encrypt(URLEncoder.encode(ps, "utf-8"), "YOUR_CIPHER_KEY");
    }

    protected String getParams()
    {
        // A plain GsonBuilder does not filter on @Expose, so every non-static, non-transient field
        // of the runtime subclass is written. Static constants such as METHOD are left out, and
        // null fields are omitted by default.
        String ret = this.getGson().toJson(this);
        Logger.error("====================== Params ======================");
        return ret;
    }

    @Override
    public String getMethod()
    {
        // Base beans name no server method, so a subclass that does not override this passes null
        // to VolleyListener.
        return null;
    }

    // MD5 of the encrypted params wrapped in the salt
    public String getSign() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Calls getJson again rather than reusing an earlier payload, so the sign covers a fresh
        // serialization and encryption of the current field values.
        return Md5Util.md5("YOUR_SIGN_SALT" + getJson() + "YOUR_SIGN_SALT");
    }

    public Gson getGson()
    {
        // A new Gson is built on each call; subclasses can override this to change how getParams
        // serializes.
        return new GsonBuilder().create();
    }

    /**
     * Shortcut that never posts the loading event and always goes through addToRequestQueue.
     */
    public void requestInfo(boolean isAir, Type type, Response.Listener<Result<T>> successListener, Response.ErrorListener errorListener)
    {
        requestInfo(false, isAir, true, type, successListener, errorListener);
    }

    public void requestInfo(boolean show, boolean isAir, boolean start, Type type, Response.Listener<Result<T>> successListener, Response.ErrorListener errorListener)
    {
        // With show set, a NamedKey event is posted on the app's event bus before the request is
        // built.
        if (show)
        {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        // The Type must describe Result<T> for the concrete T, because GsonListRequest uses it to
        // parse the reply; isAir is passed with this bean to ApiRequests.sendRequestWithFlag.
        GsonListRequest<Result<T>> request = new GsonListRequest<Result<T>>(ApiRequests.sendRequestWithFlag(isAir, this), type, successListener, errorListener, true);
        // Tagging by class name groups all requests of the same bean class, so cancelling by that
        // tag affects every one of them.
        request.setTag(this.getClass().getName());
        // start picks between the app's addToRequestQueue helper and adding straight to its
        // requestQueue field.
        if (start)
        {
            MyApp_.getInstance().addToRequestQueue(request);
        }
        else
        {
            MyApp_.getInstance().requestQueue.add(request);
        }
    }

    public void requestInfo(boolean show, boolean isAir, boolean showSuccess,boolean showFailer, boolean start, Type type)
    {
        if (show)
        {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        // Replies go to a VolleyListener keyed by getMethod() with the two display flags, and
        // errors go to a VolleyErrorListener, instead of caller-supplied listeners.
        GsonListRequest<Result<T>> request = new GsonListRequest<Result<T>>(ApiRequests.sendRequestWithFlag(isAir, this), type, new VolleyListener(getMethod(), showSuccess, showFailer), new VolleyErrorListener(), true);
        request.setTag(this.getClass().getName());
        if (start)
        {
            MyApp_.getInstance().addToRequestQueue(request);
        }
        else
        {
            MyApp_.getInstance().requestQueue.add(request);
        }
    }

    public void requestInfo(boolean show, boolean showSuccess, boolean showFailer, boolean start, Type type)
    {
        if (show)
        {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        // Same as the previous overload except that the request comes from
        // ApiRequests.sendRemoteRequest, which takes no isAir flag.
        GsonListRequest<Result<T>> request = new GsonListRequest<Result<T>>(ApiRequests.sendRemoteRequest(this), type, new VolleyListener(getMethod(), showSuccess, showFailer), new VolleyErrorListener(), true);
        request.setTag(this.getClass().getName());
        if (start)
        {
            MyApp_.getInstance().addToRequestQueue(request);
        }
        else
        {
            MyApp_.getInstance().requestQueue.add(request);
        }
    }

    public void requestInfo(boolean showLoading, boolean isAir, boolean start, Type type)
    {
        // Passes false for both showSuccess and showFailer.
        requestInfo(showLoading, isAir, false, false, start, type);
    }
}
