/*
 * Runs the phone-number step of registration. Here the user types a number, confirms the privacy
 * switch, and then either requests an SMS or signs in with Google or Apple. Clicks and text
 * changes go to the injected presenter, which keeps the state and calls back into the view methods
 * here to toggle buttons, errors and the leave dialog. Actions that leave this screen go to the
 * host through RegistrationListener: sending the SMS, opening the policy, leaving, and signing in.
 * The presenter must be injected in onCreate before onViewCreated binds it, and it is unbound in
 * onDestroyView.
 */
package com.lorrenex.app.screens.registration.screens.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.PhoneNumberTextWatcher
import com.lorrenex.app.common.util.hideKeyboard
import com.lorrenex.app.common.util.showKeyboard
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.FragmentRegistrationPhoneBinding
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationListener
import com.lorrenex.app.screens.registration.RegistrationStepFragment
import com.lorrenex.app.screens.registration.screens.phone.di.DaggerRegistrationPhoneComponent
import com.lorrenex.app.screens.registration.screens.phone.di.RegistrationPhoneComponent
import com.lorrenex.app.screens.registration.screens.phone.di.RegistrationPhoneModule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import timber.log.Timber

class RegistrationPhoneFragment : RegistrationStepFragment(), RegistrationPhoneView {

    /**
     * Built on first access from the host activity's component, which happens in onCreate. If the
     * host is not a RegistrationActivity at that point, the cast throws ClassCastException.
     */
    val component: RegistrationPhoneComponent by lazy {
        DaggerRegistrationPhoneComponent.builder()
                .registrationComponent((activity as RegistrationActivity).component)
                .registrationPhoneModule(RegistrationPhoneModule())
                .build()
    }

    @Inject
    lateinit var presenter: RegistrationPhonePresenter

    private val binding: FragmentRegistrationPhoneBinding by viewBinding(FragmentRegistrationPhoneBinding::bind)

    private lateinit var googleSignInClient: GoogleSignInClient
    private var leaveRegistrationDialog: AlertDialog? = null

    private var listener: RegistrationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here when the host lacks the interface means that, later on, the listener is
        // null only after onDetach.
        this.listener =
                context as? RegistrationListener
                        ?: throw RuntimeException("$context must implement RegistrationListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because presenter is lateinit and touching it earlier
        // throws UninitializedPropertyAccessException.
        component.inject(this)
        configGoogleSignIn()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The viewBinding delegate binds to the view inflated here, so binding is only usable
        // between onViewCreated and onDestroyView.
        return inflater.inflate(R.layout.fragment_registration_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before init, so the close-button call that init makes reaches this
        // fragment and is not lost on a null view.
        presenter.bindView(this)
        initViews()
        // Arguments win when present, and savedInstanceState is read only if there are none. A
        // missing key gives false, so the close button is hidden.
        val args = arguments ?: savedInstanceState
        val showBackBtn = args?.getBoolean(ARG_SHOW_CLOSE_BTN) ?: false
        presenter.init(showBackBtn)
    }

    override fun onResume() {
        super.onResume()
        // The presenter clears its policy-opened flag here and re-derives the button states, which
        // also covers returning from the policy screen.
        presenter.onResume()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed and dropped so it does not outlive the view or hold the
        // activity.
        leaveRegistrationDialog?.dismiss()
        leaveRegistrationDialog = null
        presenter.unbindView()
    }

    override fun sendSms(phone: String) {
        listener?.sendSms(phone)
    }

    /**
     * The presenter disabled Next before sending. Re-evaluating here turns it back on if privacy
     * is confirmed and the number is still valid.
     */
    fun onSmsSendingError() {
        presenter.checkNextStepAvailable()
    }

    /**
     * Marks the number invalid, which shows the field error and disables Next.
     */
    fun onPhoneNumberError() {
        presenter.onPhoneValidated(false)
    }

    override fun showErrorMessage(message: String) {
        context?.let {
            it.toast(message)
        }
    }

    /**
     * Each button's enabled state and its overlay's visibility are always switched together:
     * overlays are GONE while enabled and VISIBLE while disabled.
     */
    override fun enableAlternativeSignIn() {
        binding.btnLoginGoogle.isEnabled = true
        binding.btnLoginGoogleOverlay.visibility = View.GONE
        binding.btnLoginApple.isEnabled = true
        binding.btnLoginAppleOverlay.visibility = View.GONE
    }

    override fun disableAlternativeSignIn() {
        binding.btnLoginGoogle.isEnabled = false
        binding.btnLoginGoogleOverlay.visibility = View.VISIBLE
        binding.btnLoginApple.isEnabled = false
        binding.btnLoginAppleOverlay.visibility = View.VISIBLE
    }

    override fun enableNextButton() {
        binding.btnNextArea.btnNextStep.isEnabled = true
    }

    override fun disableNextButton() {
        binding.btnNextArea.btnNextStep.isEnabled = false
    }

    override fun showCloseButton() {
        with(binding.btnClose) {
            visibility = View.VISIBLE
            isEnabled = true
            // The listener is set each time the button is shown. Because the close button is shown
            // only when showCloseBtn is true, the presenter answers a click with the leave dialog.
            setOnClickListener {
                presenter.onBackPressed()
            }
        }
    }

    override fun hideCloseButton() {
        with(binding.btnClose) {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            visibility = View.INVISIBLE
            isEnabled = false
        }
    }

    private fun initViews() {
        binding.editUserPhone.requestFocus()
        activity?.let {
            it.showKeyboard()
        }
        binding.switchPrivacy.setOnClickListener {
            activity?.let {
                it.hideKeyboard()
            }
        }
        binding.switchPrivacy.setOnCheckedChangeListener { _, isChecked ->
            presenter.setPrivacyConfirmed(isChecked)
        }
        binding.textPrivacy.text =
                HtmlCompat.fromHtml(getString(R.string.confirm_privacy_policy), 0)
        binding.textPrivacy.setOnClickListener {
            presenter.onPrivacyClicked()
        }
        // Only the starting state. On resume, the presenter's checkNextStepAvailable overrides it,
        // and that also requires a valid number.
        binding.btnNextArea.btnNextStep.isEnabled = binding.switchPrivacy.isChecked
        binding.btnNextArea.btnNextStep.setOnClickListener {
            activity?.let {
                it.hideKeyboard()
            }
            presenter.sendSms(binding.editUserPhone.trimmedString())
        }
        // The watcher's formatted value is written back into the field. The caret is moved to the
        // end because setText resets the selection, and the presenter then starts delayed
        // validation. A complete number is validated at once through onPhoneEntered.
        binding.editUserPhone.addTextChangedListener(
                PhoneNumberTextWatcher(
                        requireContext(), object : PhoneNumberTextWatcher.OnTextChangeListener {
                    override fun onUpdateText(value: String) {
                        with(binding.editUserPhone) {
                            setText(value)
                            setSelection(text?.length ?: 0)
                        }
                        presenter.onPhoneNumberChanged(value)
                    }

                    override fun onPhoneEntered(phone: String) {
                        presenter.onFullNumberEntered(phone)
                    }
                }))
        binding.btnLoginGoogle.setOnClickListener {
            loginGoogle()
        }
        binding.btnLoginApple.setOnClickListener {
            loginApple()
        }
    }

    override fun openPrivacyPolicy() {
        activity?.let {
            it.hideKeyboard()
        }
        listener?.openPrivacyPolicy()
    }

    /**
     * Returns the presenter's answer: false when the close button is shown and the leave dialog
     * opens instead, true otherwise.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun showLeaveRegistrationDialog() {
        activity?.let {
            it.hideKeyboard()
            // Not cancelable, so only the two buttons close it. Confirming asks the host to leave
            // registration, and cancelling only dismisses it. The field keeps a reference so
            // onDestroyView can dismiss it.
            leaveRegistrationDialog =
                    AlertDialog.Builder(it).setTitle(R.string.phone_leave_registration)
                            .setMessage(R.string.phone_leave_registration_sure)
                            .setCancelable(false).setPositiveButton(
                                    R.string.phone_leave_registration_confirm
                            ) { _, _ ->
                                listener?.leaveRegistration()
                            }.setNegativeButton(
                                    R.string.phone_leave_registration_cancel) { _, _ ->

                            }.create()
            leaveRegistrationDialog?.show()
        }
    }

    override fun showPhoneNumberError() {
        binding.editUserPhoneInputLayout.error =
                getString(R.string.invalid_phone_number_error)
    }

    override fun hidePhoneNumberError() {
        binding.editUserPhoneInputLayout.error = null
    }

    private fun configGoogleSignIn() {
        // Requests an ID token for the default web client id plus the user's email.
        val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(
                        getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun loginApple() {
        listener?.signInApple()
    }

    private fun loginGoogle() {
        // The sign-in intent comes from the host listener. Its result returns through
        // onActivityResult under GOOGLE_SIGN_IN.
        val signInIntent = listener?.getGoogleSignInIntent()
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here.
        if (requestCode == GOOGLE_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    // On failure the listener still gets called, with a null account
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // runCatching catches any Throwable, not only ApiException. Only an ApiException is
        // logged, with its status code, and every failure yields a null account.
        val result = runCatching {
            completedTask.getResult(ApiException::class.java)
        }
        val ex = result.exceptionOrNull()
        if (ex is ApiException) {
            Timber.e(ex, "signInResult:failed code=${ex.statusCode}")
        }
        val account = result.getOrNull()
        listener?.signInGoogle(account)
    }

    companion object {

        private const val ARG_SHOW_CLOSE_BTN = "com.lorrenex.app.ARG_SHOW_CLOSE_BTN"

        /**
         * Request code that pairs startActivityForResult with onActivityResult.
         */
        private const val GOOGLE_SIGN_IN = 1000

        /**
         * The flag is stored in the arguments so onViewCreated can read it back, also after the
         * fragment is recreated.
         */
        fun create(
                showCloseBtn: Boolean
        ): Fragment {
            val fragment = RegistrationPhoneFragment()
            val arguments = Bundle()
            arguments.putBoolean(ARG_SHOW_CLOSE_BTN, showCloseBtn)
            fragment.arguments = arguments
            return fragment
        }
    }
}
