/*
 * Posts images as multipart requests and parses the encrypted reply. uploadImages sends a list of
 * files and reports progress through ProgressMultipartEntity; uploadImage sends one file in a
 * plain MultipartEntity. Both send the DEVICE_INFORMATION header and any text fields, then read
 * the reply as UTF-8, decrypt it with CipherUtil, URL-decode it and parse it with Gson into the
 * given Type. Checked exceptions from the request escape through @SneakyThrows, while a missing
 * body or a parse failure returns null.
 */
package com.daltalix.fhrinstruments.util;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.requestheader.RequestHeader;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.api.CipherUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.net.ProxySelector;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

public class ImageUploader {
	/**
	 * type has to describe Result<UpImagesInfo>. fromJson returns whatever the Type names and the
	 * assignment is unchecked, so a mismatch shows up only later, as a ClassCastException when the
	 * result or its data is read.
	 */
	@SneakyThrows
	public static Result<UpImagesInfo> uploadImages(ArrayList<File> files,
			String fileUriString, Map<String, String> values, Type type, ProgressListener progress) {
		Result<UpImagesInfo> result = null;

		HttpClient httpClient = new DefaultHttpClient();
		((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		HttpResponse response = null;
		HttpEntity resEntity = null;
		HttpPost httpPost = new HttpPost(fileUriString);
		 
		httpPost.addHeader("DEVICE_INFORMATION", RequestHeader.getHeaderString());
		
		MultipartEntity mpEntity = new ProgressMultipartEntity(progress);

		// Parts are named by index, so three files go out as file_img0, file_img1 and file_img2;
		// an empty list sends only the text fields.
		for (int i = 0; i < files.size(); i++) {
			
			Logger.debug("file----->"+files.get(i).getAbsolutePath());
			mpEntity.addPart("file_img" + i, new FileBody(files.get(i)));
		}

		// A null or empty map adds no text parts; each entry becomes a UTF-8 text part named by
		// its key.
		if (values != null && !values.isEmpty()) {
			for (Map.Entry<String, String> entry : values.entrySet()) {
				mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
			}
		}

		// ProgressMultipartEntity reports the upload progress to the listener
		httpPost.setEntity(mpEntity);
		System.out.println("executing request " + httpPost.getRequestLine());

		try {
		response = httpClient.execute(httpPost);
		resEntity = response.getEntity();

		System.out.println(response.getStatusLine());
		// The status code is only printed; any reply with a body is decrypted and parsed, and a
		// '+' in the decrypted text becomes a space during URL decoding.
		if (resEntity != null) {
			String body = EntityUtils.toString(resEntity, "utf-8");
			body = URLDecoder.decode(CipherUtil.decrypt(body,
					"<CIPHER_KEY>"), "UTF-8");
			Logger.debug("-------------->"+body);	
			try {
				result = new Gson().fromJson(body, type);
			} catch (Exception e) {
				Logger.error("上传图片，返回参数解析失败", e);
			}
		}

		// consumeContent runs only when reading and parsing got this far without throwing; the
		// finally below shuts the connection manager down in every case.
		if (resEntity != null) {
			resEntity.consumeContent();
		}
		} finally {
			// When HttpClient instance is no longer needed, shut down the
			// connection manager to ensure immediate deallocation of all system
			// resources
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}

	@SneakyThrows
	public static Result<UpImagesInfo> uploadImage(File files,
			String fileUriString, Map<String, String> values, Type type) {
		Result<UpImagesInfo> result = null;

		HttpClient httpClient = new DefaultHttpClient();
		((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		HttpResponse response = null;
		HttpEntity resEntity = null;
		
		HttpPost httpPost = new HttpPost(fileUriString);

		String header = RequestHeader.getHeaderString();
		
		httpPost.addHeader("DEVICE_INFORMATION", header);
		
		MultipartEntity mpEntity = new MultipartEntity();

		// The single file uses the same part name as the first file of a batch, file_img0.
		mpEntity.addPart("file_img0", new FileBody(files));

		if (values != null && !values.isEmpty()) {
			for (Map.Entry<String, String> entry : values.entrySet()) {
				mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
			}
		}

		// A plain MultipartEntity reports no progress while it is sent.
		httpPost.setEntity(mpEntity);
		System.out.println("executing request " + httpPost.getRequestLine());

		try {
		response = httpClient.execute(httpPost);
		resEntity = response.getEntity();

		System.out.println(response.getStatusLine());
		if (resEntity != null) {
			String body = EntityUtils.toString(resEntity, "utf-8");
			body = URLDecoder.decode(CipherUtil.decrypt(body,
					"<CIPHER_KEY>"), "UTF-8");
			Logger.debug("-------------->"+body);	
			try {
				result = new Gson().fromJson(body, type);
			} catch (Exception e) {
				Logger.error("上传图片，返回参数解析失败", e);
			}
		}

		if (resEntity != null) {
			resEntity.consumeContent();
		}
		} finally {
			// When HttpClient instance is no longer needed, shut down the
			// connection manager to ensure immediate deallocation of all system
			// resources
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}
}
