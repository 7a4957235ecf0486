/*
 * Hosts the registration flow. It builds a Dagger component on top of the App's component, injects
 * the presenter and binds itself as the presenter's view before any other presenter call. Step
 * actions arrive through the RegistrationListener methods, which the activity mostly passes
 * straight to the presenter. The presenter calls back through RegistrationView to show dialogs,
 * toasts and progress. An error tied to one step goes to that step's fragment, found by its
 * RegistrationFrgTag name, and only while that fragment is added.
 */
package com.lorrenex.app.screens.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.ActivityRegistrationBinding
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.di.DaggerRegistrationComponent
import com.lorrenex.app.screens.registration.di.RegistrationComponent
import com.lorrenex.app.screens.registration.di.RegistrationModule
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhoneFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseApp
import javax.inject.Inject

class RegistrationActivity : RootFragmentActivity(), RegistrationView, RegistrationListener {

    companion object {

        /**
         * Intent extra key for the close-button flag that onCreate hands to presenter.init.
         */
        private const val ARG_SHOW_CLOSE_BTN = "com.lorrenex.app.ARG_SHOW_CLOSE_BTN"

        fun launch(context: Context, showCloseBtn: Boolean) {
            context.startActivity(Intent(context, RegistrationActivity::class.java).apply {
                putExtra(ARG_SHOW_CLOSE_BTN, showCloseBtn)
            })
        }

    }

    private val binding: ActivityRegistrationBinding by viewBinding(ActivityRegistrationBinding::bind)

    /**
     * Built lazily on first access, which is the inject call in onCreate; application must be the
     * App instance for the cast to succeed.
     */
    override val component: RegistrationComponent by lazy {
        DaggerRegistrationComponent.builder()
            .appComponent((application as App).component)
            .activity(activity = this)
            .plus(RegistrationModule())
            .build()
    }

    /**
     * Set by component.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before binding is first read, because the binding delegate binds
        // to the activity's existing content view.
        setContentView(R.layout.activity_registration)
        // Runs before injection, so the presenter and everything injected with it are created
        // after Firebase has a default app.
        FirebaseApp.initializeApp(this)

        // Injection must come before bindView, since presenter is lateinit until this call.
        component.inject(target = this)
        presenter.bindView(view = this)

        // Launch extras take precedence over the saved state
        val showCloseBtnArg = (intent?.extras ?: savedInstanceState)?.getBoolean(ARG_SHOW_CLOSE_BTN) ?: false
        // For example, launch(context, true) gives true. If the intent has no extras, saved state
        // is read instead, and if both are null the flag is false.
        presenter.init(showCloseBtnArg)

        presenter.doOnStart()

        // Swipe-to-refresh serves only as a progress spinner, so pull gestures are disabled and
        // showProgress and hideProgress set isRefreshing directly.
        binding.swipeRefreshContainer.isEnabled = false
        // Called on every onCreate, including recreation after a configuration change.
        presenter.openPhoneScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with doOnStart and bindView from onCreate and runs after the superclass teardown.
        presenter.doOnStop()
        presenter.unbindView()
    }

    override fun sendSms(phone: String) = presenter.sendSms(phone)

    override fun timerInstance(value: Int) {
        // Writes to a companion-level counter, so the value outlives any single
        // RegistrationCodeFragment instance.
        RegistrationCodeFragment.timerCounter = value
    }

    override fun resendSms() = presenter.resendSms()

    override fun setCode(value: String) = presenter.setCode(value)

    override fun signInGoogle(account: GoogleSignInAccount?) = presenter.signInGoogle(account)

    override fun signInApple() = presenter.signInApple()

    override fun getGoogleSignInIntent(): Intent = presenter.getGoogleSignInIntent()

    override fun setName(value: String) = presenter.setName(value)

    override fun setGenderAndBirthDay(value: BirthDay, gender: String) = presenter.setBirthDay(value, gender)

    override fun setWeightAndPressureAndHeight(weightAndPressure: WeightAndPressure, height: Height) {
        presenter.updateWeightAndPressure(weightAndPressure, height)
    }

    override fun goToNameScreen() = presenter.goToNameScreen()

    override fun goToBirthScreen() = presenter.goToBirthScreen()

    override fun goToWeightAndPressureScreen() = presenter.goToWeightAndPressureScreen()

    override fun createProfile() = presenter.createProfile()

    override fun showErrorMessage(message: String) = toast(message)

    /**
     * Always shows the connectivity alert, and also notifies the phone fragment when it is found
     * and added.
     */
    override fun showSmsSendingError() {
        showErrorAlert(getString(R.string.connectivity_error))

        (supportFragmentManager.findFragmentByTag(
            RegistrationFrgTag.PHONE.name
        ) as? RegistrationPhoneFragment)?.also { frg ->
            if (frg.isAdded) frg.onSmsSendingError()
        }
    }

    override fun showAlternativeAuthError() {
        showErrorAlert(getString(R.string.connectivity_error))
    }

    /**
     * Non-cancelable dialog whose single OK button only dismisses it; the other error paths here
     * reuse it.
     */
    override fun showErrorAlert(message: String) {
        AlertDialog.Builder(this).apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(R.string.app_ok, null)
            show()
        }
    }

    override fun showInvalidCodeDialog(error: String?) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.dialog_title_confirm_code)
            // A null error falls back to the generic invalid-code message.
            setMessage(error ?: getString(R.string.dialog_message_invalid_code))
            setCancelable(false)
            setPositiveButton(R.string.app_ok, null)
            show()
        }
    }

    override fun showUnexpectedError() = toast(R.string.app_something_went_wrong)

    /**
     * Prefers the phone fragment's own inline error and shows the alert only when that fragment is
     * missing or not added.
     */
    override fun showPhoneNumberError() {
        (supportFragmentManager.findFragmentByTag(
            RegistrationFrgTag.PHONE.name
        ) as? RegistrationPhoneFragment)?.also { frg ->
            if (frg.isAdded) {
                frg.onPhoneNumberError()
                // Because also is inline, this returns from showPhoneNumberError itself and skips
                // the fallback alert.
                return
            }
        }

        showErrorAlert(getString(R.string.invalid_phone_number_error))
    }

    /**
     * Delivered only to an added code fragment; otherwise the event is dropped without any
     * message.
     */
    override fun onEnteredInvalidCode() {
        (supportFragmentManager.findFragmentByTag(
            RegistrationFrgTag.CONFIRM_CODE.name
        ) as? RegistrationCodeFragment)?.also { frg ->
            if (frg.isAdded) frg.onEnteredInvalidCode()
        }
    }

    override fun onVerificationFailed() {
        (supportFragmentManager.findFragmentByTag(
            RegistrationFrgTag.CONFIRM_CODE.name
        ) as? RegistrationCodeFragment)?.also { frg ->
            if (frg.isAdded) frg.onVerificationFailed()
        }
    }

    /**
     * Starts the spinner and notifies every attached RegistrationStepFragment so each step can
     * react; fragments of other types are skipped.
     */
    override fun showProgress() {
        binding.swipeRefreshContainer.isRefreshing = true

        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is RegistrationStepFragment) {
                fragment.onProgressShown()
            }
        }
    }

    /**
     * Mirror of showProgress: stops the spinner and tells every attached step fragment.
     */
    override fun hideProgress() {
        binding.swipeRefreshContainer.isRefreshing = false

        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is RegistrationStepFragment) {
                fragment.onProgressHided()
            }
        }
    }

    override fun openPrivacyPolicy() {
        presenter.openPrivacyPolicy()
    }

    override fun leaveRegistration() {
        // Logout runs before finish; onDestroy then stops and unbinds the presenter.
        presenter.doLogout()
        finish()
    }
}
