/*
 * OkHttp interceptor that adds a fixed set of client headers to every request before passing it
 * on.
 */
package com.lorrenex.app.common.util

import android.os.Build

import com.lorrenex.app.BuildConfig

import okhttp3.Interceptor
import okhttp3.Response

class ObligatoryHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            proceed(
                request().newBuilder()
                    .apply {
                        // addHeader appends, so a header of the same name already on the request
                        // is kept alongside the new one.
                        addHeader("Content-Type", "application/json")
                        addHeader("X-Version", BuildConfig.API_VERSION.toString())
                        val locale = LocaleUtils.getDefault()
                        // The locales from LocaleUtils carry no country, so the value reads like
                        // ru- or en-.
                        addHeader(
                            "X-Language",
                            "${locale.language}-${locale.country}"
                        )
                        addHeader("X-OS-Type", "Android")
                        addHeader("X-OS-Version", "${Build.VERSION.SDK_INT}")
                        addHeader("X-App-Version", "84")
                        // Whole hours from getCurrentTimeZone, such as 3 or -5.
                        addHeader("X-Time-Zone", getCurrentTimeZone().toString())
                    }
                    .build()
            )
        }
    }
}
