/*
 * Builds a new Gson on each call, with a custom deserializer for KeyValue and Gson defaults for
 * every other type. The deserializer copies "k" and "v" as strings and turns "ov" into whichever
 * Java or Gson value fits its JSON kind.
 */
package com.alvotra.android.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.alvotra.android.net.json.DataConfiguration.KeyValue;

import java.lang.reflect.Type;

public class GsonUtils {
	public static Gson getGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(KeyValue.class, new JsonDeserializer<KeyValue>() {
			@Override
			public KeyValue deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
				KeyValue keyValue = new KeyValue();
				JsonObject jsonObject = json.getAsJsonObject();
				// An absent "k" or "v" leaves that field as KeyValue's default; present values are
				// read through getAsString.
				JsonElement key = jsonObject.get("k");
				if (key != null) {
					keyValue.setKey(key.getAsString());
				}
				JsonElement value = jsonObject.get("v");
				if (value != null) {
					keyValue.setValue(value.getAsString());
				}

				// Arrays and objects stay as Gson trees, an explicit JSON null sets null, and
				// primitives become Double, Integer, Long, Boolean or String; an absent "ov"
				// leaves the field unset.
				JsonElement objectValue = jsonObject.get("ov");
				if (objectValue != null) {
					if (objectValue.isJsonArray()) {
						keyValue.setObjectValue(objectValue.getAsJsonArray());
					} else if (objectValue.isJsonNull()) {
						keyValue.setObjectValue(null);
					} else if (objectValue.isJsonObject()) {
						keyValue.setObjectValue(objectValue.getAsJsonObject());
					} else if (objectValue.isJsonPrimitive()) {
						JsonPrimitive primitive = objectValue.getAsJsonPrimitive();
						if (primitive.isNumber()) {
							Number number = primitive.getAsNumber();
							String numberString = number.toString();
							// Numbers written with a decimal point become Double and all others
							// Integer; e.g. 3.0 gives 3.0 as Double, 7 gives 7, and values beyond
							// int range become Long.
							if (numberString.contains(".")) {
								keyValue.setObjectValue(number.doubleValue());
							} else {
								long longValue = number.longValue();
								// For example, 3000000000 cast to int wraps to -1294967296, which
								// doesn't match, so it is stored as a Long.
								if (longValue == (int) longValue) {
									keyValue.setObjectValue((int) longValue);
								} else {
									keyValue.setObjectValue(longValue);
								}
							}
						} else if (primitive.isBoolean()) {
							keyValue.setObjectValue(primitive.getAsBoolean());
						} else {
							// String primitives end up here.
							keyValue.setObjectValue(primitive.getAsString());
						}
					}
				}
				return keyValue;
			}
		});
		return builder.create();
	}
}
