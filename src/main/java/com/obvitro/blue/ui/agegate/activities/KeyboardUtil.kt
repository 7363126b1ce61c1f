/*
 * Hides the soft keyboard for a view by passing it, with the Context held since construction, to
 * ViewUtils.
 */
package com.obvitro.blue.ui.agegate.activities

import android.content.Context
import android.view.View
import com.obvitro.olmec.ui.utils.ViewUtils

class KeyboardUtil(private val context: Context, private val viewUtils: ViewUtils) {

    fun hideKeyboard(view: View) {
        viewUtils.hideKeyboard(view, context)
    }
}
