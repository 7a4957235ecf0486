/*
 * Builds a typed Retrofit client that returns RxJava2 types and parses bodies with Gson. It runs
 * over OkHttp, with one timeout for every phase and three interceptors.
 */
package com.lorrenex.app.common.util

import com.lorrenex.app.utils.auth.AuthHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Each call builds its own Retrofit and OkHttp client. Interceptors run in the order added: auth,
 * then obligatory headers, then logging. The system property lorrenex.api.url replaces the base URL.
 */
fun <T> createService(clazz: Class<T>, authHelper: AuthHelper): T {
    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("lorrenex.api.url", "https://app.backend.example/api/"))
        .client(
            OkHttpClient.Builder()
                .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .callTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .addInterceptor(AuthInterceptor(authHelper))
                .addInterceptor(ObligatoryHeadersInterceptor())
                .addInterceptor(loggingInterceptor())
                .build()
        )
        .build()
        .create(clazz)
}

/**
 * Sends OkHttp log lines to Timber. At level NONE, nothing is written, so raising the level is
 * what turns logging on.
 */
private fun loggingInterceptor() = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag("OkHttp: ").d(message)
    }
}).apply { level = HttpLoggingInterceptor.Level.NONE }

/**
 * Used for the read, connect, write and whole-call timeouts, in seconds. callTimeout caps the
 * entire call at 90 s even when each phase stays within its own limit.
 */
private const val TIMEOUT_SEC = 90L
