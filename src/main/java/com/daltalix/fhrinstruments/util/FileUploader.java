/*
 * Sends one multipart POST with a file, a JSON file and optional text fields, reporting progress
 * through ProgressMultipartEntity. The reply body is read as UTF-8, decrypted with CipherUtil,
 * URL-decoded and parsed by Gson into a Result. Checked exceptions from the request escape through
 * @SneakyThrows, while a missing body or a parse failure gives null.
 */
package com.daltalix.fhrinstruments.util;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.requestheader.RequestHeader;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.api.CipherUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

public class FileUploader {
	public static <T> Result<T> uploadFile(File file, File jsonFile,
			String fileUriString, Map<String, String> values,
			ProgressListener progress) {
		// Result.class carries no type argument, so the T of the returned Result<T> is unchecked
		// and unknown to Gson. The other overload takes a Type, such as a TypeToken's getType(),
		// that keeps the payload type.
		return uploadFile(file, jsonFile, fileUriString, values, progress, Result.class);
	}
	@SneakyThrows
	public static <T> Result<T> uploadFile(File file, File jsonFile,
			String fileUriString, Map<String, String> values, ProgressListener progress,
			Type type) {
		Result<T> result = null;
		
		HttpClient httpClient = new DefaultHttpClient();
		// The device's proxy setting applies to uploads as to the other requests.
		((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(
				httpClient.getConnectionManager().getSchemeRegistry(), java.net.ProxySelector.getDefault()));
		HttpResponse response = null;
		HttpEntity resEntity = null;
		
		httpClient.getParams().setParameter(
				CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		HttpPost httpPost = new HttpPost(fileUriString);
		httpPost.addHeader("DEVICE_INFORMATION",RequestHeader.getHeaderString());
		
		MultipartEntity mpEntity = new ProgressMultipartEntity(progress);
		mpEntity.addPart("userfile", new FileBody(file));
		mpEntity.addPart("record_files", new FileBody(jsonFile));
		
		Logger.debug("jsonFile--->"+jsonFile);
		
		// A null or empty map adds no text parts. Each entry becomes a UTF-8 text part named by
		// its key, added ahead of the updateContentLength call below, so that call sees every
		// part.
		if (values != null && !values.isEmpty()) {
			for (Map.Entry<String, String> entry : values.entrySet()) {
				mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
			}
		}
		
		((ProgressMultipartEntity)mpEntity).updateContentLength();
		
		// ProgressMultipartEntity reports the upload progress to the listener
		httpPost.setEntity(mpEntity);
		System.out.println("executing request " + httpPost.getRequestLine());
		
		try {
		response = httpClient.execute(httpPost);
		resEntity = response.getEntity();

		System.out.println(response.getStatusLine());
		// The status code is only printed; any reply with a body, error statuses included, goes
		// through decrypt and parse.
		if (resEntity != null) {
			String body = EntityUtils.toString(resEntity, "utf-8");
			// URL decoding follows decryption, so a '+' in the decrypted text turns into a space
			// unless it was sent as %2B.
			body = URLDecoder.decode(CipherUtil.decrypt(body,
					"<CIPHER_KEY>"), "UTF-8");
			Logger.debug("上传结果");
			Logger.debug(body);
			try {
				result = new Gson().fromJson(body, type);
			} catch (Exception e) {
				Logger.error("上传图片，返回参数解析失败", e);
			}
		}

		} finally {
		// The nested finally shuts the connection manager down even if consumeContent throws.
		try {
		if (resEntity != null) {
			resEntity.consumeContent();
		}
		} finally {

		// When HttpClient instance is no longer needed, shut down the
		// connection manager to ensure immediate deallocation of all system
		// resources
		httpClient.getConnectionManager().shutdown();
		}
		}

		return result;

	}
}
