/*
 * Contract for producing a short random state string on each call.
 */
package com.quadafen.android.tveauthcomponent.utils;

interface StateParamGenerator {

    String generateStateString();

}
