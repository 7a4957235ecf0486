/*
 * Adds the token from AuthHelper to every outgoing request as an X-Authorization header and sends
 * it down the chain. If the server answers 401 and the helper allows a retry, the interceptor
 * discards that response and sends the request once more with a freshly read token.
 */
package com.lorrenex.app.common.util

import com.lorrenex.app.utils.auth.AuthHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor constructor(
    private val authHelper: AuthHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().also(::addAuthToken)
        val response = chain.proceed(builder.build())

        // Only one retry is made: whatever the second call returns, including another 401, goes
        // back to the caller unchanged.
        return if (response.code == UNAUTHORIZED_REQUEST_CODE && authHelper.shouldRetryGetToken()) {
            // Built from the untouched original request rather than the first builder, so the
            // header is added once, and getToken is read again here.
            val authRequest = request
                .newBuilder()
                .also(::addAuthToken)
                .build()
            // The first response is discarded, so it is closed before the second proceed to
            // release its body.
            response.close()
            chain.proceed(authRequest)
        } else {
            response
        }
    }

    private fun addAuthToken(builder: Request.Builder): Request.Builder {
        val token = authHelper.getToken()
        // A null or empty token sends the request with no auth header at all.
        return if (!token.isNullOrEmpty()) {
            builder.addHeader("X-Authorization", token)
        } else {
            builder
        }
    }

    companion object {
        private const val UNAUTHORIZED_REQUEST_CODE = 401
    }
}
