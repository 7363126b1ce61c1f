/*
 * Package-private root of the SSO models whose one role is making subclasses Serializable.
 */
package com.obvitro.olmec.sso.model;

import java.io.Serializable;

abstract class SSOBaseJsonModel
implements Serializable {
}
