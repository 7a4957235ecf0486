/*
 * Drives a registration flow that has several screens. The user verifies a phone number by SMS, or
 * signs in with Google or Apple, and then enters a name, a birth date with gender, and weight,
 * pressure and height before a profile is created. The answers are kept in mutable fields so
 * screens opened again receive the values entered earlier. After sendSms, the onSmsSent callback
 * stores the token and verificationId; setCode turns the typed code into a credential, and
 * onSignInSuccess then either loads an existing profile and opens the main screen or starts the
 * name page. Most failures pass through onError, which maps each exception type to a view message.
 */
package com.lorrenex.app.screens.registration

import android.content.Intent

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor
import com.lorrenex.app.screens.registration.domain.exceptions.VerificationFailedException
import com.lorrenex.app.screens.registration.router.RegistrationRouter
import com.lorrenex.app.utils.auth.UnauthorizedException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

import retrofit2.HttpException

import timber.log.Timber

class RegistrationPresenter(
    private val router: RegistrationRouter,
    private val interactor: RegistrationInteractor
) : Presenter<RegistrationView>() {

    /**
     * Set only in the onSmsSent callback; a later resend passes the token back to the interactor,
     * and setCode cannot build a credential while verificationId is null.
     */
    private var resendingToken: PhoneAuthProvider.ForceResendingToken? = null
    private var verificationId: String? = null
    /**
     * Either a non-blank phone or a non-blank email is enough for isUserDataNotNull; email is
     * filled from the Google account or from the signed-in user.
     */
    private var phone: String? = null
    private var email: String? = null
    private var userName: String? = null
    private var birthDay: BirthDay? = null
    private var gender: String? = null
    private var weightAndPressure: WeightAndPressure? = null
    private var height: Height? = null
    private var showCloseBtn: Boolean = false
    /**
     * Passed to the name and birth screens; the goTo methods set these to true and this class
     * never resets them.
     */
    private var pageTwoVisited: Boolean = false
    private var pageThreeVisited: Boolean = false

    fun doOnStart() {
        interactor.initLanguageCode()
    }

    fun doOnStop() {
        interactor.cancel()
    }

    fun init(showCloseBtn: Boolean) {
        this.showCloseBtn = showCloseBtn
    }

    fun resendSms() {
        // With no stored phone, an empty string reaches sendSms, which takes its error branch and
        // reopens the phone screen.
        sendSms(phone ?: "")
    }

    fun sendSms(phone: String) {
        if (phone.isNotEmpty()) {
            view?.showProgress()
            this.phone = phone
            // The resending token is null on the first send and holds the token from the previous
            // success on later sends. onVerificationCompleted signs in with a credential supplied by the
            // interactor, without waiting for a typed code.
            interactor.sendSms(
                phoneNumber = phone,
                resendingToken = resendingToken,
                onSmsSent = { token, verificationId ->
                    this.resendingToken = token
                    this.verificationId = verificationId
                    view?.hideProgress()
                    router.openScreen(RegistrationConfirmCodeScreen())
                },
                onVerificationCompleted = this::signInWithPhoneAuthCredential,
                onError = this::onError
            )
        } else {
            // An empty phone never reaches the interactor: the user sees an SMS error and returns
            // to the phone screen.
            view?.hideProgress()
            view?.showSmsSendingError()
            router.openScreen(RegistrationPhoneScreen(showCloseBtn))
        }
    }

    fun openPrivacyPolicy() {
        router.openPrivacyPolicy()
    }

    fun updateWeightAndPressure(weightAndPressure: WeightAndPressure, height: Height) {
        // Stored here so createProfile can use them later, and also sent to the interactor right
        // away.
        this.weightAndPressure = weightAndPressure
        this.height = height
        interactor.updateProfile(weightAndPressure, height)
    }

    fun createProfile() {
        view?.showProgress()
        // Если в фб нету телефон номера. Мы позволяем пользователю зарегистрироваться через гугл или
        // через эпл. Тогда должен быть e-mail.
        if (isUserDataNotNull()) {

            // The non-null assertions depend on the check made by isUserDataNotNull just above;
            // phone or email may still be null here.
            interactor.createProfile(
                phone = phone,
                email = email,
                name = userName!!,
                birthDay = birthDay!!,
                gender = gender!!,
                weightAndPressure = weightAndPressure!!,
                height = height!!.height,
                heightUnit = height!!.heightUnit,
                onSuccess = this::onProfileReceived,
                onError = this::onError
            )

        } else {
            // Incomplete data only hides progress; no message is shown.
            view?.hideProgress()
        }
    }

    fun openPhoneScreen() {
        router.openScreen(RegistrationPhoneScreen(showCloseBtn))
    }

    fun goToNameScreen() {
        // Passes the stored name, which may be null, with both visit flags so the screen gets the
        // current state.
        router.openScreen(RegistrationNameScreen(userName, pageTwoVisited, pageThreeVisited))
    }

    fun goToBirthScreen() {
        // The flag is set before the screen opens, so any later name screen sees it as true.
        pageTwoVisited = true
        router.openScreen(RegistrationBirthScreen(birthDay, gender, pageThreeVisited))
    }

    fun goToWeightAndPressureScreen() {
        pageThreeVisited = true
        router.openScreen(RegistrationWeightAndPressureScreen(weightAndPressure, height))
    }

    fun setName(value: String) {
        userName = value
    }

    fun setBirthDay(value: BirthDay, gender: String) {
        this.gender = gender
        this.birthDay = value
    }

    fun setCode(value: String) {
        // verificationId exists only after a successful send, so a code typed before that shows
        // the SMS error instead of signing in.
        if (verificationId != null) {
            signInWithPhoneAuthCredential(
                interactor.getPhoneCredential(verificationId!!, value)
            )
        } else {
            view?.hideProgress()
            view?.showSmsSendingError()
        }
    }

    fun signInGoogle(account: GoogleSignInAccount?) {
        val idToken = account?.idToken
        // A null or blank token shows the alternative-auth error. Otherwise the account email is
        // kept, and onSignInSuccess may replace it with the user's email.
        if (idToken.isNullOrBlank().not()) {
            account?.email?.let { email = it }
            signInWithGoogleAuthCredential(interactor.getGoogleCredential(idToken!!))
        } else {
            view?.hideProgress()
            view?.showAlternativeAuthError()
        }
    }

    fun signInApple() {
        interactor.signInApple(::onSignInSuccess, ::onError)
    }

    fun getGoogleSignInIntent(): Intent {
        return interactor.getGoogleSignInIntent()
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        interactor.signInWithPhoneAuthCredential(credential, ::onSignInSuccess, ::onError)
    }

    private fun signInWithGoogleAuthCredential(credential: AuthCredential) {
        interactor.signInWithGoogleAuthCredential(credential, ::onSignInSuccess, ::onError)
    }

    private fun onSignInSuccess(result: AuthResult?) {
        // Replaces the stored email only when the signed-in user has one, so an email taken from
        // Google is kept otherwise.
        result?.user?.email?.let { email = it }

        view?.showProgress()
        // An existing profile is fetched before moving on; a missing one starts the registration
        // pages at the name screen.
        interactor.isProfileExists(onSuccess = { isExists ->
            if (isExists) {
                interactor.subscribeOnReminderNotificationsIfNeed()
                // If the fetch fails, the user goes to the name screen and no error is shown.
                interactor.fetchProfile(
                    onSuccess = {
                        view?.hideProgress()
                        onProfileReceived()
                    },
                    onError = {
                        view?.hideProgress()
                        goToNameScreen()
                    }
                )
            } else {
                view?.hideProgress()
                goToNameScreen()
            }
        }, onError = {
            if (it is HttpException) {
                // An unauthorized HTTP response is treated like a missing profile and leads to the
                // name screen; every other error goes to onError.
                if (it.isUnauthorized()) {
                    view?.hideProgress()
                    goToNameScreen()
                } else {
                    onError(it)
                }
            } else {
                onError(it)
            }
        })
    }

    private fun onProfileReceived() {
        // The main screen opens only after the visitor-info call succeeds; a failure there goes to
        // onError instead.
        interactor.synchOfflineMeasurements()
        interactor.getWebimVisitorInfo(
            onSuccess = { router.openMain() },
            onError = this::onError
        )
    }

    private fun isUserDataNotNull(): Boolean {
        return (phone.isNullOrBlank().not() || email.isNullOrBlank().not()) &&
                userName.isNullOrBlank().not() &&
                birthDay != null &&
                gender.isNullOrBlank().not() &&
                height != null
    }

    private fun onError(throwable: Throwable) {
        view?.hideProgress()
        Timber.e(throwable)
        // Progress is always hidden and the error logged before the first matching branch picks
        // the message.
        when (throwable) {
            is FirebaseNetworkException -> {
                view?.showSmsSendingError()
            }
            is FirebaseAuthInvalidCredentialsException -> {
                // Only the two error codes in the companion get their own screens; any other code
                // shows its localized message, or nothing if that is null.
                when (throwable.errorCode) {
                    INVALID_PHONE_NUMBER_ERROR -> view?.showPhoneNumberError()
                    INVALID_VERIFICATION_CODE_ERROR -> {
                        view?.showInvalidCodeDialog(throwable.localizedMessage)
                        view?.onEnteredInvalidCode()
                    }
                    else -> throwable.localizedMessage?.let {
                        view?.showErrorAlert(it)
                    }
                }
            }
            is UnauthorizedException -> {
                view?.showUnexpectedError()
            }
            is VerificationFailedException -> {
                view?.onVerificationFailed()
            }
            is ServerException -> {
                parseServerError(throwable)
            }
            else -> {
                // Exceptions with no message fall back to the generic unexpected-error view.
                if (throwable.message != null) {
                    view?.showErrorMessage(throwable.message!!)
                } else {
                    view?.showUnexpectedError()
                }
            }
        }
    }

    private fun parseServerError(serverException: ServerException) {
        // Shows one message for each server message that has localized text; the rest are skipped,
        // so an empty list shows nothing.
        serverException.meta.messages.forEach { message ->
            message.localizedMessage?.let {
                view?.showErrorMessage(it)
            }
        }
    }

    fun doLogout() {
        interactor.doLogout()
    }

    companion object {
        /**
         * Compared against FirebaseAuthInvalidCredentialsException.errorCode in onError.
         */
        private const val INVALID_PHONE_NUMBER_ERROR = "ERROR_INVALID_PHONE_NUMBER"
        private const val INVALID_VERIFICATION_CODE_ERROR = "ERROR_INVALID_VERIFICATION_CODE"
    }
}
