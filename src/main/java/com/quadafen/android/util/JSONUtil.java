package com.quadafen.android.util;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONUtil {
	private static final String TAG = JSONUtil.class.getName();

	/**
	 * Unchecked wrapper, so these helpers can be used inside lambdas without declaring
	 * JSONException.
	 */
	public static class JSONRuntimeException extends RuntimeException {
		public JSONRuntimeException(Throwable cause) {
			super(cause);
		}
	}
	
	public static JSONObject fromString(String json) {	
		try {
			return new JSONObject(json);
		}
		catch (JSONException ex) {
			throw new JSONRuntimeException(ex);
		}
	}

	public static JSONObjectBuilder newObject() {
		return new JSONObjectBuilder();
	}

	/**
	 * Each set overload changes json in place and returns that same instance, for chaining.
	 */
	public static JSONObject set(JSONObject json, String key, JSONObject value) {
		return doTrySet(json, key, () -> value);
	}

	public static JSONObject set(JSONObject json, String key, JSONArray value) {
		return doTrySet(json, key, () -> value);
	}

	public static JSONObject set(JSONObject json, String key, String value) {
		return doTrySet(json, key, () -> value);
	}

	public static JSONObject set(JSONObject json, String key, int value) {
		return doTrySet(json, key, () -> value);
	}

	public static JSONObject set(JSONObject json, String key, long value) {
		return doTrySet(json, key, () -> value);
	}

	public static JSONObject set(JSONObject json, String key, boolean value) {
		return doTrySet(json, key, () -> value);
	}

	/**
	 * Sets the property {@code key} of {@code json} to {@link JSONObject#NULL}
	 */
	public static JSONObject setNull(JSONObject json, String key) {
		return doTrySet(json, key, () -> JSONObject.NULL);
	}

	/**
	 * Sets the property {@code key} of {@code json} to the value of 
	 * {@code optionalValue.get()}; the property will not be set if 
	 * {@code optionalValue} is empty.
	 * 
	 * @return {@code json}
	 */
	public static <T> JSONObject optSet(JSONObject json, String key, Optional<T> optionalValue) {
		// An empty optional leaves the key untouched, so any earlier value stays in place.
		optionalValue.with(value -> doTrySet(json, key, () -> value));
		return json;
	}

	/**
	 * Sets the property {@code key} of {@code json} to the value of 
	 * {@code optionalValue.get()}; the property will be set to {@code JSONObject.NULL} 
	 * if {@code optionalValue} is empty.
	 * 
	 * @return {@code json}
	 */
	public static <T> JSONObject setRequired(JSONObject json, String key, Optional<T> optionalValue) {
		// An empty optional writes JSONObject.NULL, so the key is always present afterwards.
		optionalValue.with(value -> doTrySet(json, key, () -> value))
			.orElseDo(() -> setNull(json, key));
		return json;
	}
	
	/**
	 * Attempt to set the supplied value on the specified JSONObject under 
	 * the specified key. If the exception is thrown when trying to set
	 * the value, then {@code defaultValue} is tried (if not null). 
	 * If {@code defaultValue} is null, then this function silently fails without 
	 * modifying the {@code JSONObject}
	 * 
	 * @param json A {@code JSONObject}
	 * @param key The key to set
	 * @param valueSupplier The supplier
	 * @return {@code json}
	 */
	private static <T> JSONObject doTrySet(JSONObject json, String key, Supplier<T> valueSupplier) {
		return doTrySet(json, key, valueSupplier, null);
	}
	
	/**
	 * The supplier is called twice, once to check and once to put, so it must return the same
	 * value both times.
	 */
	private static <T> JSONObject doTrySet(JSONObject json, String key, Supplier<T> valueSupplier, T defaultValue) {
		// A Java null fails this check and throws IllegalArgumentException; use setNull for an
		// explicit null.
		if (!isValidJSONValue(valueSupplier.get())) {
			throw new IllegalArgumentException("JSON value must be one of the following types: "
					+ "JSONObject, JSONArray, String, Number, Boolean, NULL");
		}

		try {
			// Put failures, such as a non-finite Number, are logged and swallowed, and json keeps
			// its previous state.
			json.put(key, valueSupplier.get());
		}
		catch (JSONException | RuntimeException ex) {
			PLog.w(TAG, "Failed to write property", ex);
			if (defaultValue != null) {
				// Passing a null default stops the recursion after a single retry.
				doTrySet(json, key, () -> defaultValue, null);
			}
		}

		return json;
	}

	/**
	 * Returns true iff {@code obj} is of an acceptable JSON data type.
	 */
	private static <T> boolean isValidJSONValue(T obj) {
		// JSONObject.NULL is the only accepted form of null; Java null matches none of these
		// tests.
		return 		obj instanceof JSONObject
				||	obj instanceof JSONArray
				||	obj instanceof String
				||	obj instanceof Number
				||	obj instanceof Boolean
				||	obj == JSONObject.NULL;
	}

	/**
	 * Wrapper around {@link JSONObject#get(String)} that only throws an 
	 * unchecked exception.
	 */
	public static String getString(JSONObject json, String key) {
		try {
			// Any value type is stringified, e.g. 5 becomes "5" and JSONObject.NULL becomes
			// "null". A missing key throws JSONRuntimeException.
			return json.get(key).toString();
		}
		catch (JSONException ex) {
			throw new JSONRuntimeException(ex);
		}
	}

	/**
	 * Wrapper around {@link JSONObject#getJSONObject(String)} that only throws 
	 * an unchecked exception.
	 */
	public static JSONObject getJSONObject(JSONObject json, String key) {
		try {
			return json.getJSONObject(key);
		}
		catch (JSONException ex) {
			throw new JSONRuntimeException(ex);
		}
	}

	/**
	 * Recursively merges multiple {@code JSONObject} instances into a single 
	 * {@code JSONObject}. When keys collide, the property from the last 
	 * {@code JSONObject} wins. If only a single {@code JSONObject} is passed 
	 * in, that same object will be returned.
	 *  
	 * @param json A {@code JSONObject}, or an array of {@code JSONObject} 
	 * instances to be merged
	 * @return A new {@code JSONObject} containing the merged contents of 
	 * {@code json}
	 */
	public static JSONObject merge(JSONObject... json) {
		// Null or no arguments give a new empty object. A single argument is returned as-is, not
		// copied, so mutating the result changes the caller's object.
		if (json == null) {
			return newObject().build();
		}
		else if (json.length == 0) {
			return newObject().build();
		}
		else if (json.length == 1) {
			return json[0];
		}
		else {
			try {
				// This copies only the top-level mapping; nested values are still shared until
				// they are replaced below.
				JSONObject output = new JSONObject(json[0], convertToStringArray(json[0].names()));
				
				// Element 0 is skipped because it was already copied into output.
				for (JSONObject obj : Arrays.copyOfRange(json, 1, json.length)) {
					for (String key : convertToStringArray(obj.names())) {
						Object val = obj.get(key);

						// Merging only happens when both sides have the same runtime class.
						// Otherwise the later value wins, e.g. {"a":[1]}+{"a":[2]} gives
						// {"a":[1,2]}, while {"a":1}+{"a":"x"} gives {"a":"x"}.
						if (output.has(key) && output.get(key).getClass() == val.getClass()) {
							if (val instanceof JSONObject) {
								output.put(key, merge(output.getJSONObject(key), (JSONObject)val));
							}
							else if (val instanceof JSONArray) {
								output.put(key, concatArray(output.getJSONArray(key), (JSONArray)val));
							}
							else {
								output.put(key, val);
							}
						}
						else {
							output.put(key, val);
						}
					}
				}
				
				return output;
			}
			catch (JSONException ex) {
				throw new JSONRuntimeException(ex);
			}
		}
	}

	public static String[] convertToStringArray(JSONArray array) {
		// JSONObject.names() returns null for an empty object, so that case becomes an empty array
		// here.
		if (array == null) {
			return new String[0];
		}
		
		try {
			String[] ret = new String[array.length()];
			for (int i = 0; i < array.length(); ++i) {
				ret[i] = array.getString(i);
			}

			return ret;
		}
		catch (JSONException ex) {
			throw new JSONRuntimeException(ex);
		}
	}

	/**
	 * Elements are appended in argument order, e.g. [1,2]+[3] gives [1,2,3]. Elements are shared,
	 * not copied, and a null argument throws.
	 */
	public static JSONArray concatArray(JSONArray... args) {
		try {
			JSONArray result = new JSONArray();
			
			for (JSONArray arr : args) {
				for (int i = 0; i < arr.length(); ++i) {
					result.put(arr.get(i));
				}
			}

			return result;
		} catch (JSONException ex) {
			throw new JSONRuntimeException(ex);
		}
	}

	public static Optional<Integer> optInteger(JSONObject json, String key) {
		// A key that is present but holds a non-numeric value, or JSONObject.NULL, yields 0 rather
		// than empty.
		return json.has(key) ? Optional.of(json.optInt(key)) : Optional.empty();
	}

	public static Optional<String> optString(JSONObject json, String key) {
		if (!json.has(key)) {
			return Optional.empty();
		}

		Object val = json.opt(key);
		// An explicit JSON null counts as absent; any other value type is stringified.
		if (val == JSONObject.NULL) {
			return Optional.empty();
		}
		else {
			return Optional.of(val.toString());
		}
	}

	public static Optional<JSONObject> optObject(JSONObject obj, String key) {
		return obj.has(key) ? Optional.ofNullable(obj.optJSONObject(key)) : Optional.empty();
	}

	public static Optional<String> optNonemptyString(JSONObject obj, String key) {
		return optString(obj, key).transform(val -> val.isEmpty() ? null : val);
	}

	private JSONUtil() {}

	/**
	 * Wraps one JSONObject; build returns that same instance, so later set calls also change
	 * already-built results.
	 */
	public static class JSONObjectBuilder {
		private final JSONObject json;

		public JSONObjectBuilder() {
			json = new JSONObject();
		}

		public JSONObjectBuilder set(String key, JSONObject value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, JSONArray value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, String value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, int value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, long value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, boolean value) {
			JSONUtil.set(json, key, value);
			return this;
		}

		public JSONObjectBuilder set(String key, JSONObjectBuilder value) {
			// The nested builder's object is embedded by reference, so later changes to it still
			// show up here.
			return set(key, value.build());
		}

		public JSONObjectBuilder optSetString(String key, Optional<String> optional) {
			JSONUtil.optSet(json, key, optional);
			return this;
		}

		public JSONObjectBuilder optSetInt(String key, Optional<Integer> optional) {
			JSONUtil.optSet(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setRequiredString(String key, Optional<String> optional) {
			JSONUtil.setRequired(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setRequiredInt(String key, Optional<Integer> optional) {
			JSONUtil.setRequired(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setRequiredLong(String key, Optional<Long> optional) {
			JSONUtil.setRequired(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setRequiredDouble(String key, Optional<Double> optional) {
			JSONUtil.setRequired(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setRequiredBoolean(String key, Optional<Boolean> optional) {
			JSONUtil.setRequired(json, key, optional);
			return this;
		}

		public JSONObjectBuilder setNull(String key) {
			JSONUtil.setNull(json, key);
			return this;
		}

		/**
		 * Call {@code consumer.accept(this)}.
		 * 
		 * @param consumer A {@code Consumer} that will be called using this 
		 * {@code JSONObjectBuilder} as its argument
		 * @return {@code this}
		 */
		public JSONObjectBuilder with(Consumer<JSONObjectBuilder> consumer) {
			// Lets conditional or looped sets stay inside a single builder chain.
			consumer.accept(this);
			return this;
		}
	
		public JSONObject build() {
			return json;
		}
	}
}
