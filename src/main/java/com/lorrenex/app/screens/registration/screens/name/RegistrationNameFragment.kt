/*
 * A registration step screen that takes a user name, checks it as it is typed, and passes it to
 * the host activity through RegistrationListener. The fragment builds its Dagger component from
 * the activity's component, injects the presenter in onCreate, binds it in onViewCreated and
 * unbinds it in onDestroyView. Button and page clicks send the trimmed input to the presenter,
 * which checks it again and calls back setName and a navigation method; the fragment forwards
 * those calls to the listener. The arguments from create give the starting text and say which
 * later page indicators may become enabled.
 */
package com.lorrenex.app.screens.registration.screens.name

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.hideKeyboard
import com.lorrenex.app.common.util.showKeyboard
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.FragmentRegistrationNameBinding
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationListener
import com.lorrenex.app.screens.registration.RegistrationStepFragment
import com.lorrenex.app.screens.registration.screens.name.di.DaggerRegistrationNameComponent
import com.lorrenex.app.screens.registration.screens.name.di.RegistrationNameComponent
import com.lorrenex.app.screens.registration.screens.name.di.RegistrationNameModule
import com.lorrenex.app.utils.ValidationUtils
import javax.inject.Inject

class RegistrationNameFragment : RegistrationStepFragment(), RegistrationNameView {

    private val binding: FragmentRegistrationNameBinding by viewBinding(
        FragmentRegistrationNameBinding::bind
    )

    /**
     * Built on first access, which happens in onCreate when the activity is attached; the cast
     * throws ClassCastException if the host is not a RegistrationActivity.
     */
    val component: RegistrationNameComponent by lazy {
        DaggerRegistrationNameComponent
            .builder()
            .registrationComponent((activity as RegistrationActivity).component)
            .registrationNameModule(RegistrationNameModule())
            .build()
    }

    @Inject
    lateinit var presenter: RegistrationNamePresenter

    private var listener: RegistrationListener? = null


    /**
     * The host must implement RegistrationListener or attaching throws. The listener is cleared in
     * onDetach, so callbacks after detaching do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegistrationListener)
            listener = context
        else
            throw RuntimeException(
                requireContext().toString()
                        + " must implement RegistrationListener"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the lateinit presenter is used there and would
        // throw if it were not yet set.
        component.inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_name, container, false)
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        initViews()
    }

    override fun onStop() {
        activity?.let { it.hideKeyboard() }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the presenter's reference to this view once its binding no longer refers to live
        // views.
        presenter.unbindView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun clearNameInput() {
        binding.editUserName.text.clear()
    }

    override fun setName(name: String) {
        listener?.setName(name)
    }

    override fun goToBirthScreen() {
        listener?.goToBirthScreen()
    }

    override fun goToWeightAndPreasureScreen() {
        listener?.goToWeightAndPressureScreen()
    }

    private fun initViews() {
        binding.editUserName.requestFocus()
        activity?.let { it.showKeyboard() }

        // If the arguments or keys are missing, the value is false, so those pages stay disabled.
        val pageTwoVisited = arguments?.getBoolean(ARG_PAGE_TWO_VISITED) ?: false
        val pageThreeVisited = arguments?.getBoolean(ARG_PAGE_THREE_VISITED) ?: false

        // The watcher is added before setText below, so a restored name also sets the states. For
        // example, with a valid name, pageTwoVisited true and pageThreeVisited false, the next
        // button and page two are enabled and page three is disabled.
        binding.editUserName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val isValid = ValidationUtils.isNameValid(s)
                binding.ltBtnText.btnNextStep.isEnabled = isValid
                binding.lineToPageTwo.isEnabled = isValid && pageTwoVisited
                binding.pageTwo.isEnabled = isValid && pageTwoVisited
                binding.lineToPageThree.isEnabled = isValid && pageThreeVisited
                binding.pageThree.isEnabled = isValid && pageThreeVisited
            }
        })

        binding.editUserName.setText(arguments?.getString(ARG_NAME) ?: "")

        // Puts the cursor after the restored text rather than at the start.
        binding.editUserName.setSelection(binding.editUserName.text.length)

        binding.ltBtnText.btnNextStep.setOnClickListener { presenter.onBtnNextClick(binding.editUserName.trimmedString()) }

        // Page two takes the same path as the next button and leads to the birth screen.
        binding.pageTwo.setOnClickListener { presenter.onBtnNextClick(binding.editUserName.trimmedString()) }

        binding.pageThree.setOnClickListener { presenter.onPageThreeClick(binding.editUserName.trimmedString()) }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {

        private const val ARG_NAME = "com.lorrenex.app.ARG_NAME"
        private const val ARG_PAGE_TWO_VISITED = "com.lorrenex.app.ARG_PAGE_TWO_VISITED"
        private const val ARG_PAGE_THREE_VISITED = "com.lorrenex.app.ARG_PAGE_THREE_VISITED"

        /**
         * A null name is stored as null, and initViews turns it into empty text.
         */
        fun create(name: String?, pageTwoVisited: Boolean, pageThreeVisited: Boolean): Fragment =
            RegistrationNameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    putBoolean(ARG_PAGE_TWO_VISITED, pageTwoVisited)
                    putBoolean(ARG_PAGE_THREE_VISITED, pageThreeVisited)
                }
            }
    }
}
