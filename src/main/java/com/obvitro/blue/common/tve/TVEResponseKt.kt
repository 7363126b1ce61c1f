@file:JvmName("TVEResponseKt")

package com.obvitro.blue.common.tve

/**
 * Converts the name of the TVEResponse value to the actual enum value itself
 */
fun getTVEResponseFromName(name: String?): TVEResponse {
    // A null name gives NONE. A name matching no constant makes valueOf throw
    // IllegalArgumentException, and matching is case-sensitive.
    return name?.let {
        TVEResponse.valueOf(name)
    } ?: TVEResponse.NONE
}
