/*
 * Implements AuthHelper on FirebaseAuth, Google Sign-In and the local repository. The signed-in
 * flag and profile live in localRepository: authenticate sets them and doLogout clears them.
 * Tokens come from Firebase's current user with a forced refresh, either blocking under a lock or
 * through a Single. Sign-in methods report through onSuccess and onError callbacks, and the Apple
 * flow first tries a pending Firebase result before it starts a new provider activity.
 */
package com.lorrenex.app.utils.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.lorrenex.app.R
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.chat.ChatSessionHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import timber.log.Timber

class AuthHelperImpl(
    private val appContext: Context,
    private val localRepository: LocalRepository,
    private val sessionHolder: ChatSessionHolder
) : AuthHelper {
    /**
     * One-shot flag: it starts true, shouldRetryGetToken consumes it, and only doLogout sets it
     * back.
     */
    private val retryGetTokenAvailable = AtomicBoolean(true)
    /**
     * Serializes blocking getToken calls, so concurrent callers wait their turn instead of each
     * awaiting a refresh at the same time.
     */
    private val TOKEN_LOCK = ReentrantLock()

    /**
     * Built once on first use; requestIdToken with the web client id asks Google to return an ID
     * token along with the email.
     */
    private val googleSignInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(appContext.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    /**
     * Each call makes a new client, but every client shares the cached options.
     */
    private fun getGoogleSignInClient() =
        GoogleSignIn.getClient(appContext, googleSignInOptions)

    override fun authenticate(profile: Profile) {
        localRepository.setProfile(profile)
        localRepository.setAuthenticated(true)
    }

    override fun isAuthenticated() = localRepository.isAuthenticated()

    /**
     * compareAndSet(true, false) makes the first call return true and disarm the flag; every later
     * call returns false until doLogout.
     */
    override fun shouldRetryGetToken() = retryGetTokenAvailable.compareAndSet(true, false)

    /**
     * Tasks.await blocks the calling thread and throws if it is called on the main thread, so
     * callers must use a background thread.
     */
    override fun getToken(): String? {
        return try {
            TOKEN_LOCK.withLock {
                // getIdToken(true) forces a refresh from the server; a null current user makes
                // checkNotNull throw, which the catch below handles.
                Tasks.await(
                    checkNotNull(FirebaseAuth.getInstance().currentUser) { "Firebase user is null" }
                        .getIdToken(true)).token
            }
        } catch (e: Exception) {
            // Every failure, whether no user, a network error or an interruption, is recorded and
            // turned into null instead of being thrown.
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e("Error on getting Auth token: ${e.message}")
            null
        }
    }

    /**
     * There is no lock here, so each subscription starts its own forced refresh; if checkNotNull
     * throws inside create, RxJava delivers it as onError.
     */
    override fun getTokenAsync(): Single<String> =
        Single.create { emitter ->
            checkNotNull(FirebaseAuth.getInstance().currentUser) { "Firebase user is null" }
                .getIdToken(true)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A task that succeeds but has a null or blank token still counts as an
                        // error.
                        if (task.result?.token.isNullOrBlank()) {
                            // tryOnError avoids an undeliverable-error crash when the subscriber
                            // is already disposed.
                            emitter.tryOnError(
                                FirebaseAuthException(
                                    "Fetching Token Error",
                                    "Token is Empty",
                                ),
                            )
                        } else {
                            emitter.onSuccess(task.result!!.token!!)
                        }
                    } else {
                        emitter.tryOnError(
                            FirebaseAuthException(
                                "Fetching Token Error",
                                "Token cannot be get",
                            ),
                        )
                    }
                }
        }

    /**
     * Re-arms the retry flag first, then clears local state and the chat session, then signs out
     * of Firebase and Google and drops the reminder topic.
     */
    override fun doLogout() {
        retryGetTokenAvailable.set(true)
        localRepository.setAuthenticated(false)
        localRepository.logOut()
        sessionHolder.destroySession()
        FirebaseAuth.getInstance().signOut()
        getGoogleSignInClient().signOut()
        FirebaseMessaging.getInstance().unsubscribeFromTopic("measurement_reminder")
    }

    override fun initLanguageCode() {
        FirebaseAuth.getInstance().setLanguageCode(LocaleUtils.getDefault().language)
    }

    override fun signInWithAuthCredential(
        activity: Activity,
        credential: AuthCredential,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The listener is bound to the activity, so it is removed when the activity stops and no
        // callback runs after that.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Timber.d("signInWithCredential:success")
                    val user = task.result?.user
                    Timber.d("User Name: %s, User Email: %s", user?.displayName, user?.email)
                    onSuccess.invoke(task.result!!)
                } else {
                    Timber.e(task.exception, "signInWithCredential:failure")
                    // When a failed task carries no exception, neither callback is invoked.
                    task.exception?.also { onError.invoke(it) }
                }
            }
    }

    override fun signInApple(
        activity: Activity,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Reuse a pending sign-in result if there is one, otherwise start a new flow
        val pending = FirebaseAuth.getInstance().pendingAuthResult
        // If a pending result fails, this falls back to a fresh flow rather than reporting
        // onError.
        if (pending != null) {
            pending.addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Timber.d("signInApple:success:${task.result}")
                    onSuccess.invoke(task.result!!)
                } else {
                    startActivityForAppleSignIn(activity, onSuccess, onError)
                }
            }
        } else {
            startActivityForAppleSignIn(activity, onSuccess, onError)
        }
    }

    override fun getGoogleSignInIntent(): Intent = getGoogleSignInClient().signInIntent

    private fun startActivityForAppleSignIn(
        activity: Activity,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Requests the email and name scopes, and passes the device language as the locale
        // parameter.
        val provider = OAuthProvider.newBuilder("apple.com")
            .addCustomParameter("locale", LocaleUtils.getDefault().language)
            .setScopes(mutableListOf("email", "name"))
            .build()
        // Unlike the other sign-in paths, this listener is not bound to the activity.
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, provider)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("signInApple:success:${task.result}")
                    val user = task.result?.user
                    Timber.d("User Name: %s, User Email: %s", user?.displayName, user?.email)
                    onSuccess.invoke(task.result!!)
                } else {
                    Timber.e(task.exception, "signInApple:failure")
                    task.exception?.also { onError.invoke(it) }
                }
            }
    }
}
