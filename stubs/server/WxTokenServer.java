/*
 * Stand-in for WeChat's access-token service (https://api.weixin.qq.com/cgi-bin/token), which
 * can't be had. The JVM's https proxy points here: it takes the CONNECT tunnel, speaks TLS with
 * its own certificate (wx.p12 beside it, which start() makes the JVM's HTTPS connections trust),
 * and answers a token request with a fresh token; any other address gets 404. No outside server
 * is reached.
 */
package server;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Takes each CONNECT tunnel from the HTTPS proxy setting, speaks TLS with the wx.p12 certificate,
 * answers one request and closes the connection.
 */
final class WxTokenServer {

	private static final char[] PASSWORD = "stubpass".toCharArray();

	private final ServerSocket socket;
	private final SSLContext context;

	WxTokenServer() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/server/wx.p12")) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		km.init(keys, PASSWORD);
		TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tm.init(keys);
		context = SSLContext.getInstance("TLS");
		context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(this::acceptAll, "wx-token-server");
		accept.setDaemon(true);
		accept.start();
	}

	int port() {
		return socket.getLocalPort();
	}

	void stop() {
		try {
			socket.close();
		} catch (Exception ignored) {
			// closed already
		}
	}

	private void acceptAll() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				Thread t = new Thread(() -> serve(client));
				t.setDaemon(true);
				t.start();
			} catch (Exception e) {
				return;
			}
		}
	}

	private void serve(Socket client) {
		try (Socket plain = client) {
			String connect = head(plain.getInputStream());
			OutputStream out = plain.getOutputStream();
			if (connect == null || !connect.startsWith("CONNECT ")) {
				out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			String host = connect.split(" ")[1].split(":")[0];
			try (SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(plain, host, plain.getPort(), true)) {
				tls.setUseClientMode(false);
				String request = head(tls.getInputStream());
				String path = request == null ? "" : request.split(" ")[1];
				StubServer.log("wx " + host + path);
				String body = "";
				String status = "404 Not Found";
				// Any appid gets a fresh random token. The secret and grant_type are not checked,
				// unlike WeChat's service, which answers wrong credentials with an errcode instead
				// of a token.
				if (host.equals("api.weixin.qq.com") && path.startsWith("/cgi-bin/token?") && path.contains("appid=")) {
					status = "200 OK";
					body = "{\"access_token\":\"" + UUID.randomUUID().toString().replace("-", "") + "\",\"expires_in\":7200}";
				}
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				OutputStream tlsOut = tls.getOutputStream();
				tlsOut.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
						+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				tlsOut.write(bytes);
				tlsOut.flush();
			}
		} catch (Exception e) {
			StubServer.log("wx tunnel: " + e);
		}
	}

	/** The request line, after reading the headers up to the blank line. */
	private static String head(InputStream in) throws Exception {
		String first = null;
		StringBuilder line = new StringBuilder();
		for (int b; (b = in.read()) >= 0; ) {
			if (b == '\n') {
				if (line.length() == 0) {
					break;
				}
				if (first == null) {
					first = line.toString();
				}
				line.setLength(0);
			} else if (b != '\r') {
				line.append((char) b);
			}
		}
		return first;
	}
}
