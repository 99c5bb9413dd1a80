/*
 * Uploads files to a server as an HTTP multipart POST and turns the reply into a Result. Both
 * methods follow the same steps: build a client that routes through the default proxy selector,
 * fill the multipart body, execute, then read the reply as UTF-8 text, DES-decrypt it, URL-decode
 * it and parse it with Gson. Network, decryption and decoding exceptions reach the caller, while a
 * Gson parse failure is only logged and gives null. A new client is made per call and its
 * connection manager is shut down once the request has run.
 */
package com.daltalix.fhrinstruments.tools;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.unit.DES;
import com.daltalix.fhrinstruments.util.ProgressListener;
import com.daltalix.fhrinstruments.util.ProgressMultipartEntity;

import java.io.File;
import java.io.IOException;
import java.net.ProxySelector;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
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

public class PostFile {

	/**
	 * Sends file as part "userfile", txtFile as part "record_files", then each param entry as a
	 * text part; a null or empty map adds nothing. The body is a ProgressMultipartEntity built
	 * with listener. Returns null when the reply has no body or does not parse.
	 */
	@SuppressWarnings("rawtypes")
	public static Result<?> post(File file, File txtFile, String urlServer,
			Map<String, String> param, ProgressListener listener)
			throws ClientProtocolException, IOException, JSONException,
			InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeySpecException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {
        Result<?> result = null;

        // DefaultHttpClient does not consult system proxy settings by itself; this route planner
        // asks ProxySelector.getDefault() for each route so a configured proxy is used.
        HttpClient httpClient = new DefaultHttpClient();
        ((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		HttpPost httpPost = new HttpPost(urlServer);

		MultipartEntity mpEntity = new ProgressMultipartEntity(listener);
		ContentBody cbFile = new FileBody(file);
		mpEntity.addPart("userfile", cbFile);
		mpEntity.addPart("record_files", new FileBody(txtFile));

		if (param != null && !param.isEmpty()) {
			Iterator<Entry<String, String>> it = param.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = it.next();
				// Without the UTF-8 charset StringBody would send the text as US-ASCII, losing
				// non-ASCII values such as Chinese text.
				mpEntity.addPart(entry.getKey(),
						new StringBody(entry.getValue(), Charset.forName("UTF-8")));
			}
		}

		httpPost.setEntity(mpEntity);
		System.out.println("executing request "
				+ httpPost.getRequestLine());
		try {
		HttpResponse response = httpClient.execute(httpPost);
		HttpEntity resEntity = response.getEntity();

		System.out.println(response.getStatusLine());
		if (resEntity != null) {
            String json = EntityUtils.toString(resEntity, "utf-8");
			// The reply is encrypted text whose plaintext is URL-encoded JSON, so decryption has
			// to come before URL decoding.
			json = DES.Decrypt(json, "*DESKEY*");
			json = URLDecoder.decode(json, "UTF-8");
			try {
				// Result.class carries no type argument, so Gson cannot bind the generic payload
				// to a specific class.
				result = new Gson().fromJson(json, Result.class);
			} catch (Exception e) {
				L.e("上传图片，返回参数解析失败", e);
			}
		}
		if (resEntity != null) {
			// toString has already read the body; consumeContent releases anything left on the
			// connection.
			resEntity.consumeContent();
		}
		} finally {
		// Runs even when execute or decryption throws, so the per-call client never keeps its
		// connections open.
		httpClient.getConnectionManager().shutdown();
		}

		return result;
	}
	
	
	/**
	 * One file part under the caller's key, with no text fields and no progress listener; reply
	 * handling and cleanup match post.
	 */
	public static Result<?> postSingeFile(String key,File file, File txtFile, String urlServer) throws ClientProtocolException, IOException, JSONException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		 Result<?> result = null;

	        HttpClient httpClient = new DefaultHttpClient();
	        ((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
			HttpPost httpPost = new HttpPost(urlServer);

			MultipartEntity mpEntity = new MultipartEntity();
			ContentBody cbFile = new FileBody(file);
			mpEntity.addPart(key, cbFile);

			httpPost.setEntity(mpEntity);
			System.out.println("executing request "
					+ httpPost.getRequestLine());
			try {
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();

			System.out.println(response.getStatusLine());
			if (resEntity != null) {
                String json = EntityUtils.toString(resEntity, "utf-8");
				json = DES.Decrypt(json, "*DESKEY*");
				json = URLDecoder.decode(json, "UTF-8");
				try {
					result = new Gson().fromJson(json, Result.class);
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
