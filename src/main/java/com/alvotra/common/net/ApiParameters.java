/*
 * HashMap of request parameters that never holds a value Utils.isEmpty counts as empty: put stores
 * an empty string instead, while add(String, String) skips the key entirely.
 */
package com.alvotra.common.net;

import com.alvotra.common.utils.Utils;

import java.util.HashMap;

public class ApiParameters extends HashMap<String, String> {

	private static final long serialVersionUID = -8582218811808878092L;

	@Override
	public String put(String key, String value) {
		if(Utils.isEmpty(value)) {
			value = "";
		}
		return super.put(key, value);
	}

	public void add(final String key, final String value) {
		if (!Utils.isEmpty(value))
			this.put(key, value);
	}

	/**
	 * Unlike the String overload, these always store the key, as String.valueOf text such as 2.5
	 * or true.
	 */
	public void add(final String key, final long value) {
		this.put(key, String.valueOf(value));
	}

	public void add(final String key, final int value) {
		this.put(key, String.valueOf(value));
	}

	public void add(final String key, final double value) {
		this.put(key, String.valueOf(value));
	}

	public void add(final String key, final float value) {
		this.put(key, String.valueOf(value));
	}

	public void add(final String key, final boolean value) {
		this.put(key, String.valueOf(value));
	}

	/**
	 * A null argument is ignored.
	 */
	public void addAll(ApiParameters params) {
		if (params == null)
			return;
		this.putAll(params);
	}

}
