/*
 * Screen where the user enters the six-digit confirmation code and can resend it after a
 * countdown. It injects its presenter from a component built on the host RegistrationActivity. The
 * presenter is bound between onViewCreated and onDestroyView, and is started and stopped with
 * onStart and onStop. Progress, the entered code and resend requests go to the host through
 * RegistrationListener, which onAttach requires. The remaining seconds live in timerCounter, which
 * onCreate restores from saved state and onSaveInstanceState writes back.
 */
package com.lorrenex.app.screens.registration.screens.code

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.hideKeyboard
import com.lorrenex.app.common.util.showKeyboard
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.FragmentRegistrationCodeBinding
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationListener
import com.lorrenex.app.screens.registration.RegistrationStepFragment
import com.lorrenex.app.screens.registration.screens.code.di.DaggerRegistrationCodeComponent
import com.lorrenex.app.screens.registration.screens.code.di.RegistrationCodeComponent
import com.lorrenex.app.screens.registration.screens.code.di.RegistrationCodeModule
import javax.inject.Inject

class RegistrationCodeFragment : RegistrationStepFragment(), RegistrationCodeView {

    companion object {
        fun create(): Fragment {
            return RegistrationCodeFragment()
        }

        private const val TIMER_SECONDS = 60
        private const val CODE_LENGTH = 6

        private const val TIMER = "Timer for code response"

        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment; it is the seconds count handed to the presenter's timer.
         */
        var timerCounter: Int = 0
    }

    @Inject
    lateinit var presenter: RegistrationCodePresenter

    /**
     * Lazy, so the host activity is cast only when first used during onCreate; a host other than
     * RegistrationActivity makes this cast throw.
     */
    val component: RegistrationCodeComponent by lazy {
        DaggerRegistrationCodeComponent.builder()
            .registrationComponent((activity as RegistrationActivity).component)
            .registrationCodeModule(RegistrationCodeModule())
            .build()
    }

    private val binding: FragmentRegistrationCodeBinding by viewBinding(FragmentRegistrationCodeBinding::bind)

    private var listener: RegistrationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time instead of letting listener callbacks silently do nothing later.
        if (context !is RegistrationListener) {
            throw RuntimeException("$context must implement RegistrationListener")
        }

        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // A fresh fragment starts a full 60-second countdown; a recreated one resumes from the
        // saved remaining seconds.
        timerCounter = savedInstanceState?.getInt(TIMER) ?: TIMER_SECONDS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Passes timerCounter, possibly restored from saved state, to the presenter every time the
        // screen starts.
        presenter.doOnStart(timerCounter)
    }

    override fun onStop() {
        super.onStop()
        presenter.doOnStop()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TIMER, timerCounter)
    }

    override fun showSendCodeBtn() {
        binding.timer.visibility = View.GONE
        binding.resendSmsCode.visibility = View.VISIBLE
    }

    override fun hideSendCodeBtn() {
        binding.timer.visibility = View.VISIBLE
        binding.resendSmsCode.visibility = View.GONE
    }

    /**
     * Each update both reports the value to the host and renders it into the countdown text.
     */
    override fun updateTimer(value: Int) {
        listener?.timerInstance(value)
        binding.timer.text = getString(R.string.forth_page_send_code_again, value)
    }

    override fun showProgress() {
        listener?.showProgress()
    }

    /**
     * Paired with onProgressHided: the code input and resend button stay disabled between the two
     * calls.
     */
    override fun onProgressShown() {
        binding.confirmCodeInput.isEnabled = false
        binding.resendSmsCode.isEnabled = false
    }

    override fun hideProgress() {
        listener?.hideProgress()
    }

    override fun onProgressHided() {
        binding.confirmCodeInput.isEnabled = true
        binding.resendSmsCode.isEnabled = true
    }

    override fun sendCode(code: String) {
        listener?.setCode(code)
    }

    override fun clearCode() {
        binding.confirmCodeInput.text.clear()
    }

    /**
     * These are public but not part of RegistrationCodeView; they forward these outcomes to the
     * presenter.
     */
    fun onEnteredInvalidCode() {
        presenter.onEnteredInvalidCode()
    }

    fun onVerificationFailed() {
        presenter.onVerificationFailed()
    }

    override fun showError(message: String) {
        context?.toast(message)
    }

    private fun initViews() {
        binding.confirmCodeInput.requestFocus()
        activity?.showKeyboard()

        // Resend resets the countdown to the full 60 seconds in both the UI and timerCounter
        // before the presenter restarts its timer, so a later save or restart sees the reset
        // value.
        binding.resendSmsCode.setOnClickListener {
            updateTimer(TIMER_SECONDS)
            hideSendCodeBtn()
            listener?.resendSms()
            timerCounter = TIMER_SECONDS
            presenter.startTimer(timerCounter)
        }
        binding.confirmCodeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Submits only when the text is exactly six characters long, hiding the
                    // keyboard first; shorter input is ignored. Deleting and retyping the last
                    // character submits again.
                    if (it.length == CODE_LENGTH) {
                        activity?.hideKeyboard()
                        presenter.onCodeInput(it.toString())
                    }
                }
            }
        })
    }
}
