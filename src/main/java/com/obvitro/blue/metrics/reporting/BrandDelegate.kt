/*
 * Declares one hook that adds brand data to a mutable map passed in.
 */
package com.obvitro.blue.metrics.reporting

import java.util.HashMap

interface BrandDelegate {
    fun applyBrand(data: HashMap<String, Any>)
}
