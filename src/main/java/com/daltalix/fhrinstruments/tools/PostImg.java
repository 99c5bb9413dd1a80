/*
 * Uploads images with an HTTP multipart POST and parses the encrypted reply into a Result of
 * UpImagesInfo, using a Gson Type the caller supplies. post sends a list of files through a
 * ProgressMultipartEntity built with the listener; postSingle sends one file in a plain multipart
 * body. Both add optional UTF-8 text fields after the files, route through the default proxy
 * selector, read the reply as UTF-8, DES-decrypt and URL-decode it, log the plaintext and parse
 * it. Transport and decryption exceptions reach the caller; a parse failure is logged and gives
 * null.
 */
package com.daltalix.fhrinstruments.tools;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.bean.UpImagesInfo;
import com.daltalix.fhrinstruments.unit.DES;
import com.daltalix.fhrinstruments.util.ProgressListener;
import com.daltalix.fhrinstruments.util.ProgressMultipartEntity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ProxySelector;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostImg {

	/**
	 * type must describe Result<UpImagesInfo>, e.g. a TypeToken type, because Gson builds the
	 * object from it and the assignment to the declared return type is unchecked.
	 */
	public static Result<UpImagesInfo> post(ArrayList<File> fileList,
			 String urlServer, Map<String, String> param,
			Type type,ProgressListener listener)
			throws ClientProtocolException, IOException, JSONException,
			InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeySpecException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {
		Result<UpImagesInfo> result = null;


		HttpClient httpClient = new DefaultHttpClient();
		((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		HttpPost httpPost = new HttpPost(urlServer);

		MultipartEntity mpEntity = new ProgressMultipartEntity(listener);
		// Parts are named by list index: three files go out as file_img0, file_img1 and file_img2.
		// An empty list sends only the text fields; a null list throws before any request is made.
		for (int i = 0; i < fileList.size(); i++) {
			L.d("file"+"----->"+fileList.get(i).getAbsolutePath());
			ContentBody cbFile = new FileBody(fileList.get(i));
			mpEntity.addPart("file_img"+i, cbFile);
		}

		// Text fields follow the file parts; a null or empty map adds none.
		if (param != null && !param.isEmpty()) {
			Iterator<Entry<String, String>> it = param.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = it.next();
				mpEntity.addPart(entry.getKey(),
						new StringBody(entry.getValue(), Charset.forName("UTF-8")));
			}
		}

		httpPost.setEntity(mpEntity);
		System.out.println("executing request "
				+ httpPost.getRequestLine());
		// The body is built before the try, so shutdown in finally covers only execution and reply
		// handling.
		try {
		HttpResponse response = httpClient.execute(httpPost);
		HttpEntity resEntity = response.getEntity();

		System.out.println(response.getStatusLine());
		if (resEntity != null) {
            String json = EntityUtils.toString(resEntity, "utf-8");
			// Decryption comes first because the URL-encoded JSON sits inside the encrypted text.
			json = DES.Decrypt(json, "*DESKEY*");
			json = URLDecoder.decode(json, "UTF-8");
			L.d("-------------->"+json);
			try {
				// Gson uses the caller's type here, unlike PostFile, which parses into a raw
				// Result.
				result = new Gson().fromJson(json, type);
			} catch (Exception e) {
				L.e("上传图片，返回参数解析失败", e);
			}
		}
		if (resEntity != null) {
			resEntity.consumeContent();
		}
		} finally {
		// The client is created per call, so shutting its manager down frees its connections.
		httpClient.getConnectionManager().shutdown();
		}

		return result;
	}
	
	
	/**
	 * The single file goes out as "file_img0", the same name post gives the first file of a batch.
	 */
	public static Result<UpImagesInfo> postSingle(File file, String urlServer, Map<String, String> param, Type type) throws ClientProtocolException, IOException, JSONException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Result<UpImagesInfo> result = null;
        HttpClient httpClient = new DefaultHttpClient();
        ((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        HttpPost httpPost = new HttpPost(urlServer);

        // A plain MultipartEntity, so no progress callbacks are made during this upload.
        MultipartEntity mpEntity = new MultipartEntity();
        mpEntity.addPart("file_img"+0, new FileBody(file));

        if (param != null && !param.isEmpty()) {
            Iterator<Entry<String, String>> it = param.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
            }
        }

        httpPost.setEntity(mpEntity);
        System.out.println("executing request " + httpPost.getRequestLine());
        try {
        HttpResponse response = httpClient.execute(httpPost);
        HttpEntity resEntity = response.getEntity();

        System.out.println(response.getStatusLine());
        if (resEntity != null) {
            String json = EntityUtils.toString(resEntity, "utf-8");
            json = DES.Decrypt(json, "*DESKEY*");
            json = URLDecoder.decode(json, "UTF-8");
            L.d("-------------->" + json);
            try {
                result = new Gson().fromJson(json, type);
            } catch (Exception e) {
                L.e("上传图片，返回参数解析失败", e);
            }
        }
        if (resEntity != null) {
            resEntity.consumeContent();
        }
        } finally {
        httpClient.getConnectionManager().shutdown();
        }

        return result;
    }

}
