/*
 * Registration step screen that collects weight, blood pressure (systolic and diastolic) and
 * height, each in a unit the user can switch. The fragment draws the fields and forwards input to
 * RegistrationPerformancePresenter, which validates it and calls back through the
 * RegistrationPerformanceView methods to switch units, show or hide errors, and hand over the
 * validated data. Values already entered come back through the fragment arguments built by
 * create() and are restored in onViewCreated. Leaving the screen, moving between pages or
 * finishing the step passes the data to the host activity through RegistrationListener.
 */
package com.lorrenex.app.screens.registration.screens.performance

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.common.util.RegexInputFilter
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.avoidPrefix
import com.lorrenex.app.common.util.hideKeyboard
import com.lorrenex.app.common.util.setBackgroundTint
import com.lorrenex.app.common.util.showKeyboard
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.FragmentRegistrationPerformanceBinding
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationListener
import com.lorrenex.app.screens.registration.RegistrationStepFragment
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.screens.registration.screens.performance.di.DaggerRegistrationPerformanceComponent
import com.lorrenex.app.screens.registration.screens.performance.di.RegistrationPerformanceComponent
import com.lorrenex.app.screens.registration.screens.performance.di.RegistrationPerformanceModule
import com.lorrenex.app.utils.HeightMask
import com.lorrenex.app.utils.HeightUtils

import javax.inject.Inject

class RegistrationPerformanceFragment: RegistrationStepFragment(), RegistrationPerformanceView {

    /**
     * Bound to the fragment's view, so it may only be read between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentRegistrationPerformanceBinding::bind)

    /**
     * The host activity, set in onAttach and cleared in onDetach; calls go through ?. so they do
     * nothing while detached.
     */
    private var listener: RegistrationListener? = null

    @Inject
    lateinit var presenter: RegistrationPerformancePresenter

    /**
     * Built on first access, which is the inject call in onCreate. At that point the fragment is
     * attached, so the cast to RegistrationActivity can use the activity's component.
     */
    val component: RegistrationPerformanceComponent by lazy {
        DaggerRegistrationPerformanceComponent.builder()
            .registrationComponent((activity as RegistrationActivity).component)
            .registrationPerformanceModule(RegistrationPerformanceModule())
            .build()
    }

    // Writes the masked height back into the field and keeps the cursor at the end
    private var heightMask = HeightMask(object: HeightMask.OnTextChangeListener{
        // setText fires every watcher on the field again, including this mask, so the text is
        // rewritten only when it differs; otherwise each change would set the text again in a
        // loop.
        override fun onChanged(value: String) {
            if(binding.inputHeight.text.toString() != value) {
                binding.inputHeight.setText(value)
            }
            binding.inputHeight.setSelection(binding.inputHeight.text.length)
        }
    })

    /**
     * The host must implement RegistrationListener; any other host fails at once with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is RegistrationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement RegistrationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_registration_performance, container, false)

    /**
     * The presenter is bound before the default-unit calls so it has a view to report to.
     * initViews runs after them, so no text watcher is attached while those calls run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        presenter.initDefaultUnitOfMeasurement()
        presenter.initDefaultUnitOfHeight()
        initViews()

        // Only the keys that create() stored are present; each missing key leaves its part of the
        // form at the defaults.
        arguments?.let { bundle ->
            if (bundle.containsKey(ARG_WEIGHT_AND_PRESSURE)) {
                val weightAndPressure = arguments?.getSerializable(ARG_WEIGHT_AND_PRESSURE) as WeightAndPressure

                // Runs before the weight text is set, because switching the unit clears the field.
                presenter.changeUnitOfMeasurement(weightAndPressure.weightUnit, binding.inputWeight.trimmedString())
                // A negative reading means none was entered, so the field stays empty; a value of
                // 72, for example, is written as "72".
                if (weightAndPressure.weight >= 0) {
                    binding.inputWeight.setText("${weightAndPressure.weight}")
                }
                if (weightAndPressure.systolic >= 0) {
                    binding.systolicInput.setText("${weightAndPressure.systolic}")
                }
                if (weightAndPressure.diastolic >= 0) {
                    binding.diastolicInput.setText("${weightAndPressure.diastolic}")
                }
            }
            if (bundle.containsKey(ARG_HEIGHT)) {
                val height = arguments?.getSerializable(ARG_HEIGHT) as Height
                // The literal must be in the form the unit's input filter accepts: a plain number
                // for CM, or HeightUtils.formatInches for IN. As with weight, the unit changes
                // first and the text is set afterwards.
                val heightLiteral =
                    when(height.heightUnit) {
                        HeightUnit.CM -> "${height.height}"
                        HeightUnit.IN -> HeightUtils.formatInches(height.height)
                    }
                presenter.changeUnitOfHeight(height.heightUnit, heightLiteral)
                binding.inputHeight.setText(heightLiteral)
            }
        }
    }

    /**
     * Hides the keyboard while the activity is still available, before the fragment stops.
     */
    override fun onStop() {
        activity?.hideKeyboard()
        super.onStop()
    }

    /**
     * Unbinding after the view is destroyed keeps the presenter from calling back into a view
     * whose binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The next button stays disabled while a request is in progress, so the step cannot be
     * submitted twice.
     */
    override fun onProgressShown() {
        binding.btnNextStep.isEnabled = false
    }

    override fun onProgressHided() {
        binding.btnNextStep.isEnabled = true
    }

    /**
     * Activates exactly one of the two unit toggles and shows the matching error text. The length
     * limit is 3 characters for KG and 4 for LB, so up to 999 kg or 9999 lb can be typed.
     */
    override fun initDefaultUnitOfMeasurement(weightUnit: WeightUnit) {
        when(weightUnit) {
            WeightUnit.KG -> {
                binding.btnKilo.isActivated = true
                binding.btnPound.isActivated = false
                binding.weightError.setText(R.string.invalid_weight_kg_error)
                binding.inputWeight.filters = arrayOf(InputFilter.LengthFilter(3))
            }
            WeightUnit.LB -> {
                binding.btnPound.isActivated = true
                binding.btnKilo.isActivated = false
                binding.weightError.setText(R.string.invalid_weight_lb_error)
                binding.inputWeight.filters = arrayOf(InputFilter.LengthFilter(4))
            }
        }
        // The old number belonged to the other unit, so it is cleared; length filters apply only
        // to new input, so a longer old value would otherwise stay.
        binding.inputWeight.setText(null)
    }

    /**
     * The mask gets the new unit first so that later edits are formatted for it. The next button
     * is enabled again here.
     */
    override fun initDefaultUnitOfHeight(heightUnit: HeightUnit) {
        heightMask.heightUnit = heightUnit
        binding.btnNextStep.isEnabled = true
        when(heightUnit) {
            HeightUnit.CM -> {
                binding.btnCentimeter.isActivated = true
                binding.btnFeetAndInches.isActivated = false
                binding.heightError.setText(R.string.invalid_height_cm_error)
                // Accepts 1..300 cm
                binding.inputHeight.filters = arrayOf(RegexInputFilter("([1-9]\\d?)|([1-2]\\d{2})|(300)"))
            }
            // One pattern branch covers 1 to 8 feet, for example 5' 11"; the other allows only 9'
            // 00".
            HeightUnit.IN -> {
                binding.btnFeetAndInches.isActivated = true
                binding.btnCentimeter.isActivated = false
                binding.heightError.setText(R.string.invalid_height_in_error)
                // Accepts feet and inches in the form F' II"
                binding.inputHeight.filters = arrayOf(RegexInputFilter("([1-8][\\d'][\\d\\s]?((0\\d)|(1[0-2]))\")|([9]'\\s[0]{2}\")"))
            }
        }
        // Clearing also resets whatever mask text the previous unit left behind.
        binding.inputHeight.setText(null)
    }

    /**
     * Called once the presenter accepts the values. Height is converted from the current field
     * text, and the data is stored on the listener before the profile is created.
     */
    override fun onWeightAndPressureValidated(value: WeightAndPressure) {
        listener?.setWeightAndPressureAndHeight(value, presenter.toHeight(binding.inputHeight.trimmedString()))
        listener?.createProfile()
    }

    override fun showWeightError() {
        binding.inputWeight.setBackgroundTint(R.color.colorMeasurementRedIndicator)
        binding.weightError.visibility = View.VISIBLE
    }

    override fun hideWeightError() {
        binding.inputWeight.setBackgroundTint(R.color.edit_text_background_tint)
        binding.weightError.visibility = View.GONE
    }

    /**
     * Systolic and diastolic only change their tint; the shared pressureError label is handled by
     * showPressureError and hidePressureError.
     */
    override fun showSystolicError() {
        binding.systolicInput.setBackgroundTint(R.color.colorMeasurementRedIndicator)
    }

    override fun hideSystolicError() {
        binding.systolicInput.setBackgroundTint(R.color.edit_text_background_tint)
    }

    override fun showDiastolicError() {
        binding.diastolicInput.setBackgroundTint(R.color.colorMeasurementRedIndicator)
    }

    override fun hideDiastolicError() {
        binding.diastolicInput.setBackgroundTint(R.color.edit_text_background_tint)
    }

    /**
     * The message text is set again on every show before the label is made visible.
     */
    override fun showPressureError() {
        binding.pressureError.setText(R.string.invalid_pressure_error)
        binding.pressureError.visibility = View.VISIBLE
    }

    override fun hidePressureError() {
        binding.pressureError.visibility = View.GONE
    }

    override fun showHeightError() {
        binding.inputHeight.setBackgroundTint(R.color.colorMeasurementRedIndicator)
        binding.heightError.visibility = View.VISIBLE
    }

    override fun hideHeightError() {
        binding.inputHeight.setBackgroundTint(R.color.edit_text_background_tint)
        binding.heightError.visibility = View.GONE
    }

    private fun initViews() {
        binding.pageOne.setOnClickListener { goToPageOne() }
        binding.pageTwo.setOnClickListener { goToPageTwo() }

        // The unit buttons pass the current trimmed text, so the presenter decides what happens to
        // a value typed in the old unit.
        binding.btnKilo.setOnClickListener { presenter.changeUnitOfMeasurement(WeightUnit.KG, binding.inputWeight.text.toString().trim()) }
        binding.btnPound.setOnClickListener { presenter.changeUnitOfMeasurement(WeightUnit.LB, binding.inputWeight.text.toString().trim()) }

        binding.btnCentimeter.setOnClickListener { presenter.changeUnitOfHeight(HeightUnit.CM, binding.inputHeight.text.toString().trim()) }
        binding.btnFeetAndInches.setOnClickListener { presenter.changeUnitOfHeight(HeightUnit.IN, binding.inputHeight.text.toString().trim()) }

        // Hides the keyboard, then passes all four trimmed fields to the presenter, which reports
        // back through onWeightAndPressureValidated or the error methods.
        binding.btnNextStep.setOnClickListener {
            activity?.hideKeyboard()
            presenter.nextStep(
                binding.inputWeight.trimmedString(),
                binding.systolicInput.trimmedString(),
                binding.diastolicInput.trimmedString(),
                binding.inputHeight.trimmedString()
            )
        }

        binding.inputWeight.avoidPrefix("0")
        // Each field is validated again after every edit, using trimmed text, so its error state
        // tracks the input as it is typed.
        binding.inputWeight.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                this@RegistrationPerformanceFragment.presenter.validateWeight(s.toString().trim())
            }
        })
        binding.systolicInput.avoidPrefix("0")
        binding.systolicInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                this@RegistrationPerformanceFragment.presenter.validateSystolic(s.toString().trim())
            }
        })

        binding.diastolicInput.avoidPrefix("0")
        binding.diastolicInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                this@RegistrationPerformanceFragment.presenter.validateDiastolic(s.toString().trim())
            }
        })

        binding.inputHeight.avoidPrefix("0")
        binding.inputHeight.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                this@RegistrationPerformanceFragment.presenter.validateHeight(s.toString().trim())
            }
        })

        // Added after the height validation watcher on the same field; its onChanged guard keeps
        // its own setText from repeating.
        binding.inputHeight.addTextChangedListener(heightMask)

        // Focuses the weight field and opens the keyboard only when an activity is present.
        activity?.let {
            it.showKeyboard()
            binding.inputWeight.requestFocus()
        }
    }

    /**
     * Passes the current field values to the listener, even if they were never validated, so
     * moving to another page and back keeps what was typed.
     */
    private fun saveData() {
        listener?.setWeightAndPressureAndHeight(
            presenter.toWeightAndPressure(
                binding.inputWeight.trimmedString(), binding.systolicInput.trimmedString(), binding.diastolicInput.trimmedString()
            ),
            presenter.toHeight(binding.inputHeight.trimmedString())
        )
    }

    /**
     * Back behaves like tapping page two: it saves the data and goes to the birth screen, then
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        goToPageTwo()
        return false
    }

    /**
     * Saves the data before moving, so the name screen's host already holds this step's values.
     */
    private fun goToPageOne() {
        saveData()
        listener?.goToNameScreen()
    }

    /**
     * Hides the keyboard, saves, then goes to the birth screen.
     */
    private fun goToPageTwo() {
        activity?.hideKeyboard()
        saveData()
        listener?.goToBirthScreen()
    }

    companion object {
        /**
         * The keys are private, so only create() writes them and only onViewCreated reads them.
         */
        private const val ARG_WEIGHT_AND_PRESSURE = "com.lorrenex.app.ARG_WEIGHT_AND_PRESSURE"
        private const val ARG_HEIGHT = "com.lorrenex.app.ARG_HEIGHT"

        /**
         * Stores only the non-null values, so onViewCreated finds a key exactly when there is
         * something to restore; with both null, the bundle is empty.
         */
        fun create(weightAndPressure: WeightAndPressure?, height: Height?): Fragment =
            RegistrationPerformanceFragment().apply {
                arguments = Bundle().apply {
                    if (null != weightAndPressure) {
                        putSerializable(ARG_WEIGHT_AND_PRESSURE, weightAndPressure)
                    }
                    height?.let {
                        putSerializable(ARG_HEIGHT, it)
                    }
                }
            }
    }

}
