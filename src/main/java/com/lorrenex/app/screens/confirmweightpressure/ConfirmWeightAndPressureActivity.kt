/*
 * Screen on which the user confirms weight and blood pressure before asking for a result. The
 * activity builds a Dagger component, injects the presenter, binds itself as the view and then
 * calls doOnStart. The view methods let the presenter fill in profile values, set the weight unit,
 * switch the loading state and show or clear validation errors. Every edit in the three inputs
 * goes to the presenter for validation, while the unit buttons and the result button forward the
 * current trimmed texts. Back navigation stays blocked until enableBackPress is called.
 */
package com.lorrenex.app.screens.confirmweightpressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.avoidPrefix
import com.lorrenex.app.common.util.setBackgroundTint
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.ActivityConfirmWeightPressureBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.confirmweightpressure.di.ConfirmWeightAndPressureComponent
import com.lorrenex.app.screens.confirmweightpressure.di.ConfirmWeightAndPressureModule
import com.lorrenex.app.screens.confirmweightpressure.di.DaggerConfirmWeightAndPressureComponent
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import javax.inject.Inject

class ConfirmWeightAndPressureActivity : BaseLocalizedActivity(), ConfirmWeightAndPressureView {

    private val binding by viewBinding(ActivityConfirmWeightPressureBinding::bind)

    /**
     * Starts false, so onBackPressed swallows the press; only enableBackPress sets it to true, and
     * nothing here resets it.
     */
    private var backPressEnabled = false

    /**
     * Built lazily on first access, which is the inject call in onCreate; it reads the App
     * component from the application, so it must not be touched before the activity is attached.
     */
    val component: ConfirmWeightAndPressureComponent by lazy {
        DaggerConfirmWeightAndPressureComponent
                .builder()
                .appComponent((application as App).component)
                .activity(this)
                .plus(ConfirmWeightAndPressureModule())
                .build()
    }

    @Inject
    lateinit var presenter: ConfirmWeightAndPressurePresenter

    companion object {
        /**
         * The intent carries no extras, so the screen's data comes from the presenter rather than
         * from the caller.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ConfirmWeightAndPressureActivity::class.java))
        }
    }

//region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_weight_pressure)
        // Injection must come before bindView, because presenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        presenter.bindView(this)
        // Listeners are attached before doOnStart, so text the presenter sets later through
        // setBodyParameters also passes through the validation watchers.
        initViews()
        presenter.doOnStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes, so the presenter must not keep
        // this view reference afterwards.
        presenter.unbindView()
    }
//endregion

//region Implementation ConfirmWeightAndPressureView

    override fun setBodyParameters(profile: Profile) {
        // The weight is written first so that changeUnitOfMeasurement gets the profile's weight
        // text together with its unit, for example "80" with KG.
        binding.inputWeight.setText(profile.weight.toString())
        presenter.changeUnitOfMeasurement(profile.weightUnit, binding.inputWeight.trimmedString())

        binding.systolicInput.setText(profile.bloodPressure.systolic.toString())
        binding.diastolicInput.setText(profile.bloodPressure.diastolic.toString())
    }

    override fun enableBackPress() {
        backPressEnabled = true
    }

    override fun initWeightUnit(weightUnit: WeightUnit) {
        initWeightButton(weightUnit)
    }

    override fun showLoading() {
        // INVISIBLE rather than GONE keeps the button's space, so the progress indicator takes its
        // place without shifting the layout.
        binding.btnGetResult.visibility = View.INVISIBLE
        binding.loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.btnGetResult.visibility = View.VISIBLE
        binding.loading.visibility = View.INVISIBLE
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * The field is tinted red and the message text is chosen by unit; hideWeightError restores the
     * default tint and collapses the message with GONE.
     */
    override fun showWeightError(weightUnit: WeightUnit) {
        binding.inputWeight.setBackgroundTint(R.color.colorMeasurementRedIndicator)
        when (weightUnit) {
            WeightUnit.KG -> binding.weightError.setText(R.string.invalid_weight_kg_error)
            WeightUnit.LB -> binding.weightError.setText(R.string.invalid_weight_lb_error)
        }
        binding.weightError.visibility = View.VISIBLE
    }

    override fun hideWeightError() {
        binding.inputWeight.setBackgroundTint(R.color.edit_text_background_tint)
        binding.weightError.visibility = View.GONE
    }

    /**
     * Systolic and diastolic errors only change the tint; the shared pressure message is shown
     * separately through showPressureError.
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

    override fun showPressureError() {
        binding.pressureError.setText(R.string.invalid_pressure_error)
        binding.pressureError.visibility = View.VISIBLE
    }

    override fun hidePressureError() {
        binding.pressureError.visibility = View.GONE
    }

    override fun showSessionError() {
        toast(R.string.session_error_please_log_in)
    }

    override fun showMeasurementError() {
        toast(R.string.measurement_error_please_try_again)
    }

    override fun showServerError() {
        toast(R.string.app_server_error)
    }

    override fun showUnexpectedError() {
        toast(R.string.app_something_went_wrong)
    }
//endregion

//region Methods

    private fun initViews() {
        binding.btnKilo.setOnClickListener { presenter.changeUnitOfMeasurement(WeightUnit.KG, binding.inputWeight.trimmedString()) }
        binding.btnPound.setOnClickListener { presenter.changeUnitOfMeasurement(WeightUnit.LB, binding.inputWeight.trimmedString()) }
        // All three values are sent as unparsed trimmed strings, so parsing and range checks are
        // left to the presenter.
        binding.btnGetResult.setOnClickListener {
            presenter.onGetResultClick(binding.inputWeight.trimmedString(),
                    binding.systolicInput.trimmedString(),
                    binding.diastolicInput.trimmedString())
        }
        binding.inputWeight.avoidPrefix("0")

        binding.inputWeight.addTextChangedListener( object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateWeight(s.toString().trim())
            }
        })
        binding.systolicInput.avoidPrefix("0")
        binding.systolicInput.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateSystolic(s.toString().trim())
            }
        })
        binding.diastolicInput.avoidPrefix("0")
        binding.diastolicInput.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateDiastolic(s.toString().trim())
            }
        })
    }

    @Deprecated("Changed deprecated methods")
    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    private fun initWeightButton(weightUnit: WeightUnit) {
        // The result button is enabled whenever a unit is set, whatever the current validation
        // state.
        binding.btnGetResult.isEnabled = true
        when (weightUnit) {
            WeightUnit.KG -> {
                binding.btnKilo.setActivated(true)
                binding.btnPound.setActivated(false)
                // Assigning the array replaces every filter the field had. A length of 3 allows
                // kilogram values up to "999", and a length of 4 allows pound values up to "9999".
                binding.inputWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
            WeightUnit.LB -> {
                binding.btnPound.setActivated(true)
                binding.btnKilo.setActivated(false)
                binding.inputWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            }
        }
        // Re-set the text so the new length filter is applied to the current value
        binding.inputWeight.setText(binding.inputWeight.text)
    }
//endregion
}
