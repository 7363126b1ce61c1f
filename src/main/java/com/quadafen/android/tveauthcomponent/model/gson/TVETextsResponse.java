package com.quadafen.android.tveauthcomponent.model.gson;

import java.util.HashMap;

/**
 * Response of the TVETexts call: a map of TVE text keys to their texts.
 */
public class TVETextsResponse extends HashMap<String, String> {

}
