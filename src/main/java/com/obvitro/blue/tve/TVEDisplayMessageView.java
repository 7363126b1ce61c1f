/*
 * Declares one call that lets a view show a display message string.
 */
package com.obvitro.blue.tve;

public interface TVEDisplayMessageView {

    void showTVEDisplayMessage(String message);

}
