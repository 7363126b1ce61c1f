/*
 * Exposes a PrivateKey from some key source, with no other operations.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.crypto;

import java.security.PrivateKey;

public interface IKeyInfo {

    PrivateKey getPrivateKey();

}
