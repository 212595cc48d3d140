/*
 * Sends a multipart POST with Apache HttpClient and returns the response body as text. upload gets
 * a client from getNewHttpClient, puts getParams in the query, and adds the headers, file parts
 * and text parts. It then reads the reply through readHttpResponse, which undoes gzip. The https
 * scheme uses MySSLSocketFactory, which checks server certificates with the platform trust
 * managers and checks hostnames strictly.
 */
package com.alvotra.common.net;

import android.annotation.SuppressLint;

import com.alvotra.common.utils.MapUtils;
import com.alvotra.common.net.ProgressMultipartEntity.ProgressListener;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class FileUploadFactory {
	public static String upload(String url, final Map<String, String> getParams, Map<String, String> postParams,
			Map<String, String> headers, Map<String, String> files, ProgressListener progressListener) throws IOException {

		// Expect: 100-continue is off, so the whole body is sent without waiting for an interim
		// reply.
		HttpClient hc = getNewHttpClient(url, TIMEOUT_UPLOAD);
		hc.getParams().setBooleanParameter("http.protocol.expect-continue",false);
		if(!Utils.isEmpty(getParams)) {
			url += "?" + Utils.encodeParameters(getParams, false);
		}
		L.i("request url:" + url);
		HttpPost post = new HttpPost(url);
		// Connection: close stops the connection from being reused after this upload.
		post.addHeader("Connection", "close");
		if(!Utils.isEmpty(headers)) {
			for(String key : headers.keySet()) {
				post.addHeader(key, headers.get(key));
			}
		}
		ProgressMultipartEntity mutiEntity = new ProgressMultipartEntity(
				HttpMultipartMode.STRICT, null,
				Charset.forName(HTTP.UTF_8), progressListener);
		if(!Utils.isEmpty(files)) {
			for(String key : files.keySet()) {
				String filepath = files.get(key);
				L.d("#key:" + key + "#file:" + filepath);
				// Each files entry maps a form field name to a local path. The file is read only
				// when execute writes the body.
				File file = new File(filepath);
				mutiEntity.addPart(key, new FileBody(file));
			}
		}
		if(!Utils.isEmpty(postParams)) {
			// Text parts are added in the order MapUtils.sorts returns, each encoded as UTF-8.
			for(Entry<String, String> entry : MapUtils.sorts(postParams)) {
				String key = entry.getKey();
				String value = entry.getValue();
				L.d("#key:" + key + "#value:" + value);
				mutiEntity.addPart(key, new StringBody(value, Charset.forName("UTF-8")));
			}
		}
		mutiEntity.addPart("", new StringBody("", Charset.forName("UTF-8")));

		post.setEntity(mutiEntity);
		HttpResponse response = hc.execute(post);

		int statusCode = response.getStatusLine().getStatusCode();
		// Any status other than 200, including other 2xx codes, logs the body and throws a bare
		// IOException, which AlvoTraApi reports as code -1.
		if(statusCode != 200) {
			L.i("response", readHttpResponse(response) + "!" + statusCode);
			throw new IOException();
		}
		return readHttpResponse(response);
	}

	/**
	 * Builds a client whose connect and read timeouts are both timeout ms, running HTTP/1.1 with
	 * UTF-8 and the user agent ICCAndroid- plus the version code. The trust store is loaded empty
	 * and only passed on to MySSLSocketFactory. If any step throws, a plain DefaultHttpClient
	 * without these settings is returned.
	 */
	public static HttpClient getNewHttpClient(String url, int timeout) {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);

			SSLSocketFactory sf = new MySSLSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setHttpElementCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(params, false);
			HttpProtocolParams.setUserAgent(params, new StringBuilder().append("ICCAndroid-").append(Utils.getVerCode()).toString());

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// ThreadSafeClientConnManager lets the client be used from more than one thread.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}

	@SuppressLint("DefaultLocale")
	private static String readHttpResponse(HttpResponse httpResponse)  {
		HttpEntity entity = httpResponse.getEntity();
		try {
			InputStream inputStream;
			inputStream = entity.getContent();
			ByteArrayOutputStream content = new ByteArrayOutputStream();

			Header header = httpResponse.getFirstHeader("Content-Encoding");
			if (header != null && header.getValue().toLowerCase().indexOf("gzip") > -1) {
				L.i("need gzip");
				inputStream = new GZIPInputStream(inputStream);
			}
			int readBytes = 0;
			byte[] sBuffer = new byte[512];
			while ((readBytes = inputStream.read(sBuffer)) != -1) {
				content.write(sBuffer, 0, readBytes);
			}
			return new String(content.toByteArray());
		} catch (IllegalStateException | IOException e) {
			return "";
		}

	}

	/**
	 * Builds sockets from its own TLS context, so the key store given to the constructor reaches
	 * only the superclass.
	 */
	private static class MySSLSocketFactory extends SSLSocketFactory {
		SSLContext sslContext = SSLContext.getInstance("TLS");
		public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
				KeyManagementException, KeyStoreException,
				UnrecoverableKeyException {
			super(truststore);

			// Server certificates are checked against the platform's trusted CAs
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			sslContext.init(null, tmf.getTrustManagers(), null);
		}
		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
				throws IOException {
			// The layered socket is checked against the strict verifier set in getNewHttpClient; a
			// host mismatch throws and aborts the connection.
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}
		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}

	}

    /**
     * 180000 ms, or three minutes; upload uses it as both the connect timeout and the socket
     * timeout.
     */
    public static final int TIMEOUT_UPLOAD = 180000;
}
