/*
 * Stand-in for the app's backend (…/handler.do, …/v3/handler.do and the MobileRemote service),
 * which can't be had. Plain JDK HTTP server on a free loopback port; the app reaches it through
 * the JVM proxy setting that start() sets, so no URL in the app changes. It checks the sign the
 * way ApiRequests builds it, decodes params with the app's CipherUtil, hands the call to the
 * handler registered for the method name in Methods, and answers in the app's Result envelope,
 * encrypted as GsonListRequest reads it. State lives in memory (Store), seeded from data.json.
 */
package server;

import com.android.volley.toolbox.GsonListRequest;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.daltalix.fhrinstruments.api.Md5Util;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

	public static final String SIGN_SALT = "YOUR_SIGN_SALT";
	/** Keys the app encrypts params with: ApiRequests, RequestInfo, the old ReqestInfo/UrlAdr. */
	static final String[] PARAM_KEYS = {"YOUR_PARAMS_KEY", "YOUR_CIPHER_KEY", "*DESKEY*"};
	/** Key of every reply body, as GsonListRequest decrypts it. */
	public static final String REPLY_KEY = GsonListRequest.RESPONSE_KEY;

	private static HttpServer server;
	private static WxTokenServer wx;
	private static Store store;

	private StubServer() {
	}

	/** Starts the server once (fresh state from data.json) and points the JVM's HTTP proxy at it. */
	public static synchronized int start() {
		if (server == null) {
			try {
				store = new Store();
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
				server.createContext("/", StubServer::handle);
				server.setExecutor(Executors.newCachedThreadPool());
				server.start();
				wx = new WxTokenServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		// HTTPS (the WeChat token call) goes to the WeChat stand-in: no outside server is reached.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(wx.port()));
		return port();
	}

	public static synchronized int port() {
		return server == null ? -1 : server.getAddress().getPort();
	}

	public static synchronized Store store() {
		return store;
	}

	/** Stops the server and drops its state. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
			wx.stop();
			wx = null;
			store = null;
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println("stub server on 127.0.0.1:" + start());
		Thread.currentThread().join();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> query = new LinkedHashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			if (raw != null) {
				for (String pair : raw.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), pair.substring(eq + 1));
					}
				}
			}
			String method = query.get("method");
			if (method == null) {
				if (!Classroom.musicFile(exchange, store(), exchange.getRequestURI().getPath())
						&& !Pages.serve(exchange, store())) {
					send(exchange, 404, "");
				}
				return;
			}
			method = URLDecoder.decode(method, "utf-8");
			String params = query.get("params");
			String sign = params == null
					? Md5Util.md5(SIGN_SALT + "method" + method + SIGN_SALT)
					: Md5Util.md5(SIGN_SALT + "method" + method + "params" + params + SIGN_SALT);
			Reply reply;
			if (!sign.equals(query.get("sign"))) {
				reply = Reply.fail("签名错误");
			} else {
				Handler handler = Methods.TABLE.get(method);
				if (handler == null) {
					log("no handler for " + method);
					reply = Reply.fail("接口不存在");
				} else {
					Call call = new Call(method, decodeParams(params), readBody(exchange), store());
					synchronized (StubServer.class) {
						reply = handler.handle(call);
					}
				}
			}
			Map<String, Object> envelope = new LinkedHashMap<>();
			envelope.put("msg", reply.msg);
			envelope.put("msgbox", reply.msgbox);
			envelope.put("data", reply.value != null ? reply.value : reply.data);
			String json = new Gson().toJson(envelope);
			log(method + " -> " + json);
			send(exchange, 200, CipherUtil.encrypt(URLEncoder.encode(json, "utf-8"), reply.key));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "");
		}
	}

	static JsonObject decodeParams(String params) {
		if (params == null) {
			return new JsonObject();
		}
		for (String key : PARAM_KEYS) {
			try {
				JsonElement e = JsonParser.parseString(URLDecoder.decode(CipherUtil.decrypt(params, key), "utf-8"));
				if (e.isJsonObject()) {
					return e.getAsJsonObject();
				}
			} catch (Exception ignored) {
				// not this key
			}
		}
		return new JsonObject();
	}

	private static byte[] readBody(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				bos.write(buf, 0, n);
			}
		}
		return bos.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("utf-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static void log(String line) {
		System.out.println("[stub server] " + line);
	}
}
