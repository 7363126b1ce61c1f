/*
 * Exposes a read-only current page name; PageNameHolder implements it with a mutable property.
 */
package com.obvitro.blue.metrics.reporting

interface PageNameProvider {
    val pageName: String
}
