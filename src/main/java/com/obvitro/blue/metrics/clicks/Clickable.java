/*
 * Anything clickable yields its nav id for a given domain string.
 */
package com.obvitro.blue.metrics.clicks;

public interface Clickable {
    public String getNavId(String domain);
}
