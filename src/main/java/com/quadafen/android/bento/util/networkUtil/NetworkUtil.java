package com.quadafen.android.bento.util.networkUtil;

/**
 * Has no members. It is a different class from com.quadafen.android.util.NetworkUtil, which VUIDUtil
 * calls.
 */
public class NetworkUtil {
}
