@file:JvmName("BackgroundManagerKt")

package com.lorrenex.app.common.util

import android.app.Application

/**
 * Extension to Application to register BackgroundManager
 */
fun Application.registerBackgroundManager() {
    // Activities started before this call are never counted, so call it from Application.onCreate.
    this.registerActivityLifecycleCallbacks(BackgroundManager)
}
