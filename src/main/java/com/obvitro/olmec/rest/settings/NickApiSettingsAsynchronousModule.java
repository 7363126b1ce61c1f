/*
 * Declares no members; it only names the asynchronous settings module type.
 */
package com.obvitro.olmec.rest.settings;

public interface NickApiSettingsAsynchronousModule {
}
