/*
 * Initializes the user support component with the application.
 */
package com.obvitro.blue.support

import android.app.Application

interface UserSupportInitializer {
    fun setup(application: Application)
}
