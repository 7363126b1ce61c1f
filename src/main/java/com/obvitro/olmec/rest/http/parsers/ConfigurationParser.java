/*
 * Contract for converting a portal configuration map into configuration values, reporting failures
 * as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import java.util.Map;

public interface ConfigurationParser {

    public Map<String, Object> parseConfiguration(Map<String, Object> portalConfigMap)
            throws NickApiHttpException;
}
