package com.obvitro.blue.common.tve

/**
 * the code indicating the response from TVE Core
 */
enum class TVEResponse {
    /**
     * NONE means no dialog; maybeShowDialog returns early for it.
     */
    NONE,
    SUCCESS,
    GENERIC_ERROR,
    WHITELIST_ERROR,
    CHANNEL_NOT_IN_PACKAGE_ERROR
}
