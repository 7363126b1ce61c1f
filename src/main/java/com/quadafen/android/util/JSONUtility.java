/*
 * Bridges JSON forms: a Gson tree becomes a HashMap, and a future string becomes a future
 * JSONObject, completed by a callback with the parsed value or the failure.
 */
package com.quadafen.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtility {
	public static HashMap<String, Object> objectToHashMap(JsonObject obj) {
		HashMap<String, Object> map = new HashMap<String, Object>();		
		// A null object yields an empty, mutable map rather than null.
		return obj == null ? map : new Gson().fromJson(obj, map.getClass());
	}
	
	public static SettableSignallingFuture<JSONObject> fromStringAsync(SignallingFuture<String> strFut) {
		final SettableSignallingFuture<JSONObject> ret = new SettableSignallingFuture<>();
		
		strFut.notify(val -> {
			try {
				ret.set(new JSONObject(val.get()));
			}
			catch (JSONException ex) {
				// Parse errors surface as an unchecked RuntimeException whose cause is the
				// JSONException.
				ret.setException(new RuntimeException(ex));
			}
			catch (RuntimeException ex) {
				// So does a failed fetch or a null body.
				ret.setException(ex);
			}
		});		
		
		return ret;
	}
}
