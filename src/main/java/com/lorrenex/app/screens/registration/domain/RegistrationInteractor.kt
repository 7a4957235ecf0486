/*
 * Runs the registration and sign-in steps: Firebase phone verification and credential sign-in,
 * then creating or fetching the server profile, then local setup such as reminder topics, offline
 * sync and chat visitor data. The phone path needs a set order: sendSms reports a verificationId,
 * getPhoneCredential pairs it with the typed code, and signInWithPhoneAuthCredential signs in. The
 * Google path goes getGoogleSignInIntent, then getGoogleCredential with the returned id token,
 * then signInWithGoogleAuthCredential. The Rx calls hand their disposables to addSubscription in
 * RxInteractor; the Firebase and AuthHelper callback calls do not.
 */
package com.lorrenex.app.screens.registration.domain

import android.app.Activity
import android.content.Intent

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.RegistrationRepository
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.data.serverFormat
import com.lorrenex.app.screens.registration.domain.exceptions.VerificationFailedException
import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.WebimVisitor
import com.lorrenex.app.utils.chat.WebimVisitorDto
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Holds an Activity, which is passed to phone verification, to AuthHelper sign-ins and to
 * MeasurementSynchService.schedule.
 */
class RegistrationInteractor(
    private val repository: RegistrationRepository,
    private val localRepository: LocalRepository,
    private val webimRepository: WebimRepository,
    private val authHelper: AuthHelper,
    private val workers: RxWorkers,
    private val activity: Activity
) : RxInteractor() {

    fun initLanguageCode() {
        authHelper.initLanguageCode()
    }

    /**
     * Reduces the repository response to its profileExists flag before handing it to onSuccess.
     */
    fun isProfileExists(onSuccess: ((Boolean) -> Unit), onError: ((Throwable) -> Unit)) {
        repository.isProfileExists()
            .map { it.data.profileExists }
            .composeWith(workers)
            .subscribe({onSuccess(it)}, { onError(it) })
            .let { addSubscription(it) }
    }

    /**
     * A null resendingToken means a first send. A token from an earlier onSmsSent asks Firebase to
     * resend to the same number.
     */
    fun sendSms(
        phoneNumber: String, resendingToken: ForceResendingToken?,
        onSmsSent: (ForceResendingToken, String) -> Unit,
        onVerificationCompleted: (PhoneAuthCredential) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The auto-retrieval wait passed here is WAITING_FOR_AUTO_RETRIEVAL_IN_SEC, which is zero
        // seconds.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,
            WAITING_FOR_AUTO_RETRIEVAL_IN_SEC,
            TimeUnit.SECONDS,
            activity,
            object : OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    onVerificationCompleted(credential)
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    Timber.e(exception, "onVerificationFailed")
                    // A failed resend (a token exists only after a first successful send) lets the
                    // code step offer the resend again at once; network and invalid-number errors,
                    // and failures of the first send, keep their own handling.
                    onError(when {
                        // For example, a network error on a resend still reaches onError
                        // unchanged, while any other FirebaseException on a resend becomes
                        // VerificationFailedException.
                        exception is FirebaseNetworkException || exception is FirebaseAuthInvalidCredentialsException -> exception
                        resendingToken == null -> exception
                        else -> VerificationFailedException()
                    })
                }

                override fun onCodeSent(
                    verificationId: String,
                    forceResendingToken: ForceResendingToken
                ) {
                    // The argument order is swapped from the Firebase callback: the token comes
                    // first, then the verificationId.
                    onSmsSent(forceResendingToken, verificationId)
                }
            },
            resendingToken
        )

    }

    fun signInWithPhoneAuthCredential(
        credential: PhoneAuthCredential,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit) {
        authHelper.signInWithAuthCredential(activity, credential, onSuccess, onError)
    }

    fun signInWithGoogleAuthCredential(
        credential: AuthCredential,
        onSuccess: (AuthResult) -> Unit,
        onError: (Throwable) -> Unit) {
        authHelper.signInWithAuthCredential(activity, credential, onSuccess, onError)
    }

    fun signInApple(onSuccess: (AuthResult) -> Unit, onError: (Throwable) -> Unit) {
        authHelper.signInApple(activity, onSuccess, onError)
    }

    fun subscribeOnReminderNotificationsIfNeed() {
        if (localRepository.isMeasurementReminderOn()) {
            // Runs only when the local reminder setting is on. The result is only logged, so a
            // failed subscription never reaches the caller.
            FirebaseMessaging.getInstance().subscribeToTopic("measurement_reminder")
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.d("Subscribe to measurement_reminder is success: ${it.result}")
                    } else {
                        Timber.d("Subscribe to measurement_reminder is failed: ${it.exception}")
                    }
                }
        }
    }

    fun createProfile(
        phone: String?, email: String?, name: String, birthDay: BirthDay, gender: String,
        weightAndPressure: WeightAndPressure, height: Int, heightUnit: HeightUnit,
        onSuccess: () -> Unit, onError: (Throwable) -> Unit
    ) {
        // The birthday is converted with serverFormat, and systolic and diastolic are wrapped in
        // one BloodPressure.
        val profile = Profile(
            phone, email, name, birthDay.serverFormat(), gender,
            weightAndPressure.weight, weightAndPressure.weightUnit,
            BloodPressure(weightAndPressure.systolic, weightAndPressure.diastolic),
            height, heightUnit
        )
        repository.createProfile(profile)
            .composeWith(workers)
            .subscribe({
                // Authentication uses the locally built profile, not a server response, and runs
                // only after the server accepts the create.
                authHelper.authenticate(profile)
                onSuccess()
            }, { onError(it) })
            .let { addSubscription(it) }
    }

    /**
     * The verificationId must be the one delivered to onSmsSent by sendSms.
     */
    fun getPhoneCredential(verificationId: String, code: String): PhoneAuthCredential {
        return PhoneAuthProvider.getCredential(verificationId, code)
    }

    fun getGoogleCredential(idToken: String): AuthCredential {
        // Passes only an id token; the access token argument is null.
        return GoogleAuthProvider.getCredential(idToken, null)
    }

    fun getGoogleSignInIntent(): Intent {
        return authHelper.getGoogleSignInIntent()
    }

    /**
     * Overwrites weight, weight unit, blood pressure, height and height unit on the stored profile
     * in place, then writes the profile back. Other fields keep their stored values.
     */
    fun updateProfile(weightAndPressure: WeightAndPressure, height: Height) {
        val profile = localRepository.getProfile()
        profile?.run {
            weight = weightAndPressure.weight
            weightUnit = weightAndPressure.weightUnit
            bloodPressure = BloodPressure(weightAndPressure.systolic, weightAndPressure.diastolic)
            this.height = height.height
            heightUnit = height.heightUnit
        }
        localRepository.setProfile(profile)
    }

    fun fetchProfile(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        repository.fetchProfile()
            .composeWith(workers)
            .subscribe({
                // Unlike createProfile, authentication here uses the profile returned by the
                // server.
                authHelper.authenticate(it)
                onSuccess()
            }, { onError(it) })
            .let { addSubscription(it) }
    }

    fun synchOfflineMeasurements() {
        // Scheduling happens only when local storage reports offline measurements, so repeated
        // calls with nothing stored do nothing.
        if (localRepository.isOfflineMeasurementAvailable()) {
            MeasurementSynchService.schedule(activity)
        }
    }

    /**
     * The Boolean result is whatever addSubscription returns for the new subscription; success and
     * failure arrive only through the callbacks.
     */
    fun getWebimVisitorInfo(onSuccess: () -> Unit, onError: (Throwable) -> Unit): Boolean {
        // composeWith is applied before map and flatMapCompletable, so the DTO mapping and the
        // local write both come after it in the chain.
        return webimRepository.webimVisitorInfo
            .composeWith(workers)
            .map { WebimVisitorDto(WebimVisitor(it.userId, it.name, it.phone, it.email), it.hash) }
            .flatMapCompletable {
                // Wrapped in a Completable so the local write happens inside the stream, and
                // onSuccess fires only after it finishes.
                Completable.fromAction { localRepository.webimVisitorDto = it }
            }
            .subscribe(
                { onSuccess() },
                { onError(it) }
            ).let { addSubscription(it) }
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    companion object {
        /**
         * A Long, because verifyPhoneNumber takes the wait as a Long paired with TimeUnit.SECONDS.
         */
        private const val WAITING_FOR_AUTO_RETRIEVAL_IN_SEC = 0L
    }
}
