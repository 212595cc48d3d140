/*
 * Base callback that keeps the raw body and request details, and turns Volley failures into a code
 * and message for onFailed(int, String). The isStop flag is one-shot: once it is set, later
 * failure callbacks are dropped.
 */
package com.alvotra.common.net;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.alvotra.common.R;
import com.alvotra.common.utils.ResourceUtil;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public abstract class AbstractApiRequestImpl implements ApiRequestCallback {

	public int errorCode;
	public String response;
	public String url;
	public Map<String, String> parameters;
	public int method;
	/**
	 * Set by stop() or after a failure is handled; subclasses check it before acting.
	 */
	public boolean isStop = false;
	public Gson mGson = new Gson();

	public void stop() {
		this.isStop = true;
	}

	public boolean isStop() {
		return this.isStop;
	}

	public void onComplete(String response) {
		this.response = response;
	}

	public void onRequestParameters(String url, Map<String, String> parameters, int method) {
		this.url = url;
		this.parameters = parameters;
		this.method = method;
	}

	/**
	 * A positive code is an HTTP status and is passed on with an empty message. Otherwise a
	 * timeout cause keeps the code (0 or below) and adds the timeout text, and any other error
	 * becomes -1.
	 */
	public void onFailed(int code, VolleyError error) {
		if(this.isStop) {
			return;
		}
		this.errorCode = code;
		if(this.errorCode > 0) {
			this.onFailed(this.errorCode, "");
		}
		else {
			if (error != null && error.getCause() instanceof TimeoutException) {
				this.onFailed(this.errorCode, ResourceUtil.getString(R.string.error_time_out));
			}
			else {
				this.onFailed(-1, "");
			}
		}
		this.isStop = true;
	}

	public abstract void onFailed(int errorCode, String message);

	public abstract Type getType();
}
