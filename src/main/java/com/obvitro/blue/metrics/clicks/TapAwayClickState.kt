/*
 * Marker interface with no members, implemented by TapAwayManager.
 */
package com.obvitro.blue.metrics.clicks

interface TapAwayClickState
