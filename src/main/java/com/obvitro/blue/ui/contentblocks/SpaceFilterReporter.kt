/*
 * Contract for a filter-aware reporter whose state can be queried, reset, and saved to or restored
 * from a Bundle.
 */
package com.obvitro.blue.ui.contentblocks

import android.os.Bundle

interface SpaceFilterReporter {
    
    fun reportLastPage()
    
    fun isFiltered(): Boolean
    
    fun onSaveInstanceState(outState: Bundle)
    
    fun restoreInstanceState(savedInstanceState: Bundle)
    
    fun reset()
}
