/*
 * Extension telling whether a TVE subscriber is both logged in and authorized.
 */
package com.obvitro.blue.tve

import com.quadafen.android.tveauthcomponent.model.TVESubscriber

public fun TVESubscriber.isLoggedInAndAuthorized(): Boolean {
    return this.isLoggedIn && this.isAuthorized
}
