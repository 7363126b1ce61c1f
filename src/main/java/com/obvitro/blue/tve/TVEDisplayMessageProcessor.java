/*
 * Declares one call that handles a received display message and reports a boolean result.
 */
package com.obvitro.blue.tve;

public interface TVEDisplayMessageProcessor {

    boolean processReceivedTVEDisplayMessage();

}
