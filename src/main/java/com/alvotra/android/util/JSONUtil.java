/*
 * Converts an Android Bundle into an org.json JSONObject, recursing into nested Bundles;
 * bundleToJSONString returns the JSON text, or null when conversion throws.
 */
package com.alvotra.android.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Set;

public class JSONUtil{


	/**
	 *  @param b bundle对象
	 *  @return 经过bundle转换后的JSON对象
	 */
	public static JSONObject bundleToJSON(Bundle b) throws JSONException{
		String key;
		JSONObject jsonObj = new JSONObject();

		// A null or empty bundle gives {} rather than null.
		if(b == null || b.isEmpty()){
			return jsonObj;
		}

		Set<String> keySet = b.keySet();
		Iterator<String> iterator = keySet.iterator();

		while (iterator.hasNext()) {

			key = iterator.next();
			Object obj = b.get(key);

			if (obj == null) {

				// A null value is stored as "" instead of JSON null.
				jsonObj.put(key, "");

			} else if(obj instanceof String || obj instanceof Boolean || obj instanceof Integer || obj instanceof Long 
					|| obj instanceof Double ) {

				// Only these five types are copied; any other value type, such as Float or an
				// array, is silently left out.
				jsonObj.put(key, obj);

			} else if (obj instanceof Bundle) {

				jsonObj.put(key, bundleToJSON((Bundle) obj));
			}
		}

		return jsonObj;
	}

	/**
	 *  @return 返回 bundle转换后的json string
	 *  @Description 把bundle转换成json string
	 */
	public static String bundleToJSONString(Bundle bundle){
		try {
			return bundleToJSON(bundle).toString();
		} catch (Exception e) {
			return null;
		}
	}

}
