/*
 * Builds, signs and sends API calls through a shared Volley queue, and uploads files through
 * FileUploadFactory. init must run first: it sets the server base, the signing flag and the queue
 * that addRequest adds to. Each request gets fresh headers from getPPHeader. Its parameter map is
 * changed in place: the timeout, _d and access_token entries are pulled out, generateSignRequest
 * adds signed_request, and the entries are then split between the URL query and the body. Results
 * reach the ApiRequestCallback as onComplete or onFailed.
 */
package com.alvotra.common.net;

import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.common.UUIDFactory;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UniqueStateFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.ProgressMultipartEntity.ProgressListener;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.MD5Util;
import com.alvotra.common.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class AlvoTraApi {

	public static final String API_VERSION = "v1";

	/**
	 * Default Volley timeout in milliseconds; a numeric timeout parameter replaces it for one
	 * request.
	 */
	public static final int TIMEOUT = 30000;

	public static final String PARAM_ACCESS_TOKEN = "access_token";
	public static final String PARAM_DEBUG = "_d";
	public static final String PARAM_SIGNED_REQUEST = "signed_request";
	public static final String PARAM_VER = "ver";
	public static final String PARAM_TIMESTAMP = "timestamp";
	public static final String PARAM_TIMEOUT = "timeout";

	private static RequestQueue mRequestQueue;
	private static boolean mDebugSignRequest;

	public static String mServerApi;

	/**
	 * An empty serverApi keeps the current base. Each call builds and starts a new request queue,
	 * which replaces the old one.
	 */
	public static void init(final String serverApi, boolean debugSignRequest) {
		if (!Utils.isEmpty(serverApi)) {
			mServerApi = serverApi;
		}
		mDebugSignRequest = debugSignRequest;
		mRequestQueue = Volley.newRequestQueue(ContextUtil.getApplicationContext());
		mRequestQueue.start();
	}

	public static String generateUrl(final String path) {
		return mServerApi + "/" + path;
	}

	/**
	 * Built anew for each call, so the city code, session id and location header match the state
	 * at send time. A missing channel or session id is sent as an empty value. PP-Log is added
	 * only when LocationFactory returns a non-empty value.
	 */
	private static HashMap<String, String> getPPHeader(Utils.HeaderType type) {
		HashMap<String, String> pp = new HashMap<String, String>();
		pp.put("Accept", "application/vnd.ppzuche.com.v1+json");
		pp.put("Build-PP", String.valueOf(Utils.getVerCode()));
		pp.put("Platform-PP", "android");
		pp.put("Apptype-PP", "ppzuche");
		pp.put("System-Version-PP", android.os.Build.VERSION.RELEASE);
		pp.put("System-SDK-PP", String.valueOf(android.os.Build.VERSION.SDK_INT));
		pp.put("Screen-Width-PP", String.valueOf(Utils.getScreenWidth()));
		pp.put("Screen-Height-PP", String.valueOf(Utils.getScreenHeight()));
		pp.put("Screen-Density-PP", String.valueOf(Utils.getScreenDensity()));
		Object channel = Utils.getApplicationMeta("UMENG_CHANNEL");
		pp.put("Channel-Id-PP", channel == null ? "" : channel.toString());
		pp.put("Mobile-Model-PP", Build.MODEL);
		pp.put("Network-PP", "WIFI");
		pp.put("CityCode-PP", CityFactory.getInstance().getSelectedCityCode());
		pp.put("UUID", UUIDFactory.getUUID());
		pp.put("Accept-Encoding", "gzip");
		String sSid = UniqueStateFactory.getInstance().getSSid();
		pp.put("ppsid", sSid == null ? "" : sSid);
		String SL = LocationFactory.getInstance().getSLHeader();
		if(!Utils.isEmpty(SL)) {
			pp.put("PP-Log", SL);
		}

		return pp;
	}

	/**
	 * Moves the query-only entries out of params first. When sysnc is true the upload runs on the
	 * caller's thread and the callback fires there; otherwise both happen on a new thread.
	 * Protocol and IO errors are reported as code -1.
	 */
	public void uploadFile(final String url, final Map<String, String> params,
			final Map<String, String> header, final Map<String, String> files, final ApiRequestCallback callback,
			ProgressListener progressListener, boolean sysnc) {
		Map<String, String> getParams = pickupGetParams(params);
		if(sysnc) {
			try {
		    	callback.onComplete(FileUploadFactory.upload(url, getParams, params, header, files, progressListener));
		    } catch (ClientProtocolException e) {
		    	callback.onFailed(-1, new VolleyError(e));
			} catch (IOException e) {
				callback.onFailed(-1, new VolleyError(e));
			}
		} else {
			this.uploadFile(url, getParams, params, header, files, callback, progressListener);
		}
	}

	/**
	 * Splits post in place. _d and access_token move to the returned map, post is then signed
	 * without them, and signed_request moves across too. The returned ApiParameters stores null or
	 * empty values as empty strings. An empty post gives an empty map and stays unsigned.
	 */
	public Map<String, String> pickupGetParams(final Map<String, String> post) {
		Map<String, String> getParams = new ApiParameters();
		if(!Utils.isEmpty(post)) {
			if(post.containsKey(PARAM_DEBUG)) {
				getParams.put(PARAM_DEBUG, post.get(PARAM_DEBUG));
				post.remove(PARAM_DEBUG);
			}
			if(post.containsKey(PARAM_ACCESS_TOKEN)) {
				getParams.put(PARAM_ACCESS_TOKEN, post.get(PARAM_ACCESS_TOKEN));
				post.remove(PARAM_ACCESS_TOKEN);
			}
			generateSignRequest(post);
			if(post.containsKey(PARAM_SIGNED_REQUEST)) {
				getParams.put(PARAM_SIGNED_REQUEST, post.get(PARAM_SIGNED_REQUEST));
				post.remove(PARAM_SIGNED_REQUEST);
			}
		}
		return getParams;
	}

	private void uploadFile(final String url, final Map<String, String> getParams, final Map<String, String> postParams,
			final Map<String, String> header, final Map<String, String> files, final ApiRequestCallback callback,
			final ProgressListener progressListener) {
        new Thread() {
            @Override
            public void run() {
            	try {
            		String result = FileUploadFactory.upload(url, getParams,
            				postParams, header, files, progressListener);
            		callback.onComplete(result);
            	} catch (ClientProtocolException e) {
            		callback.onFailed(-1, new VolleyError(e));
				} catch (IOException e) {
					callback.onFailed(-1, new VolleyError(e));
				}
            }
        }.start();
	}

	/**
	 * Turns params into a queued StringRequest. The map is changed in place and is what getParams
	 * returns as the form body.
	 */
	private StringRequest addRequest(String url, final Map<String, String> params,
			int method, final Map<String, String> header,
			final ApiRequestCallback callback) {
		StringRequest request = null;
		int timeout = AlvoTraApi.TIMEOUT;
		// A numeric timeout entry replaces the default and is removed. A value that fails to parse
		// leaves the default in place and stays in params, so it is signed and sent.
		if(params.containsKey(PARAM_TIMEOUT)) {
			try {
				timeout = Integer.parseInt(params.get(PARAM_TIMEOUT));
				params.remove(PARAM_TIMEOUT);
			} catch (Exception e) {// ignore
			}
		}
		// GET gets one retry and other methods get none. For GET the signature leaves out
		// access_token and _d, but both still go into the query along with every other entry and
		// signed_request.
		int maxRetries = 0;
		if(method == Request.Method.GET) {
			maxRetries++;
			generateSignRequest(params);
			url += "?" + Utils.encodeParameters(params, false);
		}
		else {
			// Other methods keep only signed_request, _d and access_token in the query and send
			// the rest as the body. _d and the token are each added only when non-empty.
			if(!Utils.isEmpty(params)) {
				String debug = null, token = null;
				if(params.containsKey(PARAM_DEBUG)) {
					debug = params.get(PARAM_DEBUG);
					params.remove(PARAM_DEBUG);
				}
				if(params.containsKey(PARAM_ACCESS_TOKEN)) {
					token = params.get(PARAM_ACCESS_TOKEN);
					params.remove(PARAM_ACCESS_TOKEN);
				}
				generateSignRequest(params);
				url += "?" + PARAM_SIGNED_REQUEST + "=" + params.get(PARAM_SIGNED_REQUEST);
				params.remove(PARAM_SIGNED_REQUEST);
				if(!Utils.isEmpty(debug)) {
					url += "&" + PARAM_DEBUG + "=" + debug;
					params.remove(PARAM_DEBUG);
				}

				if(!Utils.isEmpty(token)) {
					url += "&" + PARAM_ACCESS_TOKEN + "=" + token;
				}
			}
		}

		L.d("url -> " + url);
		request = new StringRequest(method, url,
			      new Response.Listener<String>() {
			          @Override
			          public void onResponse(String response) {
			        	  if(callback != null) {
			        		  callback.onComplete(response);
			        	  }
			          }
			      }, new Response.ErrorListener() {
			          @Override
			          public void onErrorResponse(VolleyError error) {
			        	  if(callback != null) {
			        		  // An error with no networkResponse, such as a timeout or a
			        		  // connection failure, is reported as -1; otherwise the HTTP status
			        		  // is passed on.
			        		  callback.onFailed((error.networkResponse == null ? -1 : error.networkResponse.statusCode), error);
			        	  }
			          }
		      }) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return header;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				L.d("url post-> " + String.valueOf(params));
				return params;
			}
		};

		L.d("url timeout-> " + timeout + ",retryCount->" + maxRetries);
		// With backoff multiplier 1, Volley doubles the timeout on each retry. A GET at the
		// default therefore waits 30000 ms and then 60000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(timeout, maxRetries, 1));
		mRequestQueue.add(request);
		return request;
	}

	/**
	 * Signs a copy without access_token and _d, so the only change to the caller's map is the
	 * added signed_request entry. The encoded copy goes through NDKUtils.getSignRequest, using the
	 * flag from init, and is hex-encoded. If nothing is left to sign, or the result is empty, the
	 * map is left as it was.
	 */
	private static String generateSignRequest(final Map<String, String> parameters) {
		Map<String, String> value = new HashMap<String, String>(parameters.size());
		value.putAll(parameters);
		value.remove(PARAM_ACCESS_TOKEN);
		value.remove(PARAM_DEBUG);
		if(value.isEmpty()) {
			return "";
		}
		StringBuilder encode = Utils.encodeParameters(value, true);
		L.i("sign_request", "sign request before:" + encode.toString());
		String md5Result = MD5Util.convertToHexString(NDKUtils.getSignRequest(encode.toString(), ContextUtil.getApplicationContext(), mDebugSignRequest));
		L.i("sign_request", "sign request after:" + md5Result);
		if (!Utils.isEmpty(md5Result))
			parameters.put(PARAM_SIGNED_REQUEST, md5Result);
		return md5Result;
	}

	public void uploadFile(final String url, final Map<String, String> params,
			final Map<String, String> files, final ApiRequestCallback callback, ProgressListener progressListener) {
		uploadFile(url, params, getHeaders(), files, callback, progressListener, false);
	}

	/**
	 * The callback receives the url and map before addRequest strips and signs the map.
	 */
	public StringRequest request(final String url, final Map<String, String> params, int method, final ApiRequestCallback callback) {
		if(callback != null) {
			callback.onRequestParameters(url, params, method);
		}
		return addRequest(url, params, method, getHeaders(), callback);
	}

	private ApiParameters getApiParameters() {
		ApiParameters apiParameters = new ApiParameters();
		apiParameters.add(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
		return apiParameters;
	}

	/**
	 * access_token is added only when UserInfoController returns a non-empty token; addRequest or
	 * pickupGetParams later routes it into the query.
	 */
	public ApiParameters getApiParametersWithToken() {
		ApiParameters apiParameters = getApiParameters();
		apiParameters.add(PARAM_ACCESS_TOKEN, UserInfoController.get().getToken());
		return apiParameters;
	}

	private Map<String, String> getHeaders() {
		return getPPHeader(Utils.HeaderType.FOR_API);
	}

}
