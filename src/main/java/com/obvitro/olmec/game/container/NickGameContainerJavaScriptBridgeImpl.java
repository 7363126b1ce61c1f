/*
 * Shared JSON handling for container bridges: a subclass's JSInterface turns an incoming JSON
 * string into a map for the registered Callback.
 */
package com.obvitro.olmec.game.container;

import com.obvitro.olmec.common.helper.JsonConverterHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class NickGameContainerJavaScriptBridgeImpl<T> 
    implements NickGameContainerJavaScriptBridge<T> {

    private Callback callback;

    @Override
    public void setReceiverCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Being a non-static inner class, it reads the outer callback field at call time, so a
     * callback set after create still applies.
     */
    protected abstract class JSInterface {

        public void processJSONMap(String data) {
        	// All exceptions are logged and swallowed, so bad JSON never reaches the caller; with
        	// no callback, the map is dropped.
        	try {
	            JSONObject mapData = new JSONObject(data);
                HashMap<String, Object> jsMap = JsonConverterHelper.jsonToMap(mapData);
	            if (null != callback) { 
	            	callback.receive(jsMap); 
	            } 
	    	} catch (JSONException e) {
	    		Timber.e(e, "A JSON Exception is thrown and JavaScript result cannot be converted to Java Map ...");
	    	} catch (Exception e) {
	    		Timber.e(e, "An unknown exception is thrown and JavaScript result cannot be converted to Java Map ...");
	    	}
        }
    }
}
