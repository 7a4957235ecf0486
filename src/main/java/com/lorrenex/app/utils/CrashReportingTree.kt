package com.lorrenex.app.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 *
 * Tree used by Timber.class to plant logs
 *
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, exception: Throwable?) {
        // Only info and higher priorities reach Crashlytics.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        // A null tag falls back to DEFAULT_TAG, e.g. "com.lorrenex.app: message".
        crashlytics.log("${tag ?: DEFAULT_TAG}: $message")

        if (exception != null) {
            crashlytics.recordException(exception)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "com.lorrenex.app"
    }
}
