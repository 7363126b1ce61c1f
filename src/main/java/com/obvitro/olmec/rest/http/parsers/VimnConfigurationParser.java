/*
 * Unwraps the configuration map stored under the parameters key, throwing NickApiHttpException
 * when the key is absent.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import java.util.Map;

public class VimnConfigurationParser implements ConfigurationParser {

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> parseConfiguration(Map<String, Object> originalMap) throws
            NickApiHttpException {
        // the configuration lives under the parameters key
        if (!originalMap.containsKey("parameters")) {
            throw new NickApiHttpException("Cannot parse config, missing key: parameters");
        } else {
            // The generic cast is unchecked, and a parameters key mapped to null returns null.
            return (Map<String, Object>) originalMap.get("parameters");
        }
    }
}
