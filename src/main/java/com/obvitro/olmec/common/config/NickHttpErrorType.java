/*
 * Enumerates four kinds of HTTP error: network, HTTP, parsing and unknown.
 */
package com.obvitro.olmec.common.config;

public enum NickHttpErrorType {

    NETWORK,
    HTTP,
    PARSING,
    UNKNOWN;

}
