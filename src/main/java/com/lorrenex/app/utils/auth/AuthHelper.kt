/*
 * Contract for authentication: local signed-in state, fetching the Firebase ID token either
 * blocking or as an RxJava Single, logout, and sign-in through a credential, Apple or a Google
 * sign-in Intent.
 */
package com.lorrenex.app.utils.auth

import android.app.Activity
import android.content.Intent

import com.lorrenex.app.screens.registration.rest.model.Profile
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult

import io.reactivex.Single

interface AuthHelper {
    fun shouldRetryGetToken(): Boolean
    fun isAuthenticated(): Boolean
    fun getToken(): String?
    fun getTokenAsync(): Single<String>
    fun authenticate(profile: Profile)
    fun doLogout()
    fun initLanguageCode()
    /**
     * Results arrive through the two callbacks rather than as a return value.
     */
    fun signInWithAuthCredential(
        activity: Activity,
        credential: AuthCredential,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun signInApple(
        activity: Activity,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun getGoogleSignInIntent(): Intent
}
