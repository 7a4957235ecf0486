/*
 * Implements the profile editing screen, a view that defers all validation and saving to an
 * injected presenter and only reflects what the presenter tells it. The presenter is bound once
 * the view exists, then asked to load data, and it answers by filling the form through
 * setProfileData. Every field edit, unit toggle and button press is forwarded to the presenter as
 * trimmed text. The presenter calls back the show/hide error, progress, save-button and unit
 * methods. The birthday field can't be typed into; it is filled only from a picker dialog whose
 * result comes back through onActivityResult under a private request code.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.RegexInputFilter
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.avoidPrefix
import com.lorrenex.app.common.util.hideKeyboard
import com.lorrenex.app.common.util.parseBirthDate
import com.lorrenex.app.common.util.parseDate
import com.lorrenex.app.common.util.setBackgroundTint
import com.lorrenex.app.common.util.toReadableBirthdayDate
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.FragmentEditProfileBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.screens.more.editprofile.di.DaggerEditProfileComponent
import com.lorrenex.app.screens.main.screens.more.editprofile.di.EditProfileComponent
import com.lorrenex.app.screens.main.screens.more.editprofile.di.EditProfileModule
import com.lorrenex.app.screens.registration.rest.model.GenderEnum
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.utils.HeightMask
import com.lorrenex.app.utils.HeightUtils
import com.terrakokupdate.phonematter.PhoneFormat
import java.util.Date
import javax.inject.Inject

class EditProfileFragment : BaseFragment(), EditProfileView {

    /**
     * Valid only between onViewCreated and onDestroyView, so every callback that touches it (the
     * height mask, text watchers, presenter callbacks) must run while the view exists.
     */
    private val binding by viewBinding(FragmentEditProfileBinding::bind)

    @Inject
    lateinit var presenter: EditProfilePresenter

    /**
     * Kept so onDestroyView can dismiss a still-open dialog along with the view.
     */
    private var cancelEditDialog: AlertDialog? = null
    /**
     * Also used by showBirthdayPicker to avoid opening a second picker while one is already added.
     */
    private var birthdayPicker: DialogFragment? = null

    /**
     * Rewrites the height field with the mask's formatted value; setText is skipped when the text
     * already matches, because setText fires the field's watchers again and would otherwise loop
     * back into this callback.
     */
    private val heightMask = HeightMask(object : HeightMask.OnTextChangeListener {
        override fun onChanged(value: String) {
            with(binding.ltEditProfileHeight) {
                if (inputHeight.text.toString() != value) {
                    inputHeight.setText(value)
                }
                // Moves the cursor to the end after every change, so typing continues after any
                // characters the mask inserted.
                inputHeight.setSelection(inputHeight.text.length)
            }
        }
    })

    /**
     * Built on first access in onCreate; the cast makes any host activity other than MainActivity
     * fail with a ClassCastException.
     */
    val component: EditProfileComponent by lazy {
        DaggerEditProfileComponent.builder()
            .mainComponent((activity as MainActivity).component)
            .editProfileModule(EditProfileModule())
            .build()
    }

    private var listener: MainListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a MainListener makes attach fail at once rather than later.
        if (context is MainListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement MainListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, which is the first place the presenter is
        // used.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: bind first so presenter callbacks have a view, wire toolbar and
        // fields next, and load data last so setProfileData finds every listener in place.
        presenter.bindView(this)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initToolbar()
        initViews()
        presenter.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request 1001 from showBirthdayPicker is handled; other codes and cancelled or
            // data-less results change nothing.
            PICK_BIRTHDAY_REQUEST ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Clearing the reference lets the next tap create a fresh picker instead of
                    // relying on the isAdded check.
                    birthdayPicker = null
                    val birthdayDateEpochLong =
                        data.getLongExtra("com.lorrenex.app.ARG_SELECTED_DATE", -1)
                    // -1 is the default when the extra is missing, so a result without a date
                    // leaves the field as it was.
                    if (birthdayDateEpochLong != -1L) {
                        binding.ltEditProfileSelfData.inputDateOfBirth.setText(
                            Date(birthdayDateEpochLong).toReadableBirthdayDate()
                        )
                    }
                }
        }
    }

    override fun onDestroyView() {
        // Unbinding first stops presenter callbacks from touching the binding that is about to be
        // released.
        presenter.unbindView()
        cancelEditDialog?.dismiss()
        // dismissAllowingStateLoss is used because this can run after the activity state was
        // saved, when a plain dismiss would throw.
        birthdayPicker?.dismissAllowingStateLoss()
        activity?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back navigation goes through the same cancel path as the Cancel button.
        presenter.onCancelClicked()
        return false
    }

    override fun setProfileData(profile: Profile) {
        binding.textAvatar.text = profile.initials
        // Shows the formatted phone number if there is one, otherwise the email.
        binding.textMobile.text = profile.phone?.let {
            PhoneFormat.getInstance(context).format(it)
        } ?: profile.email

        binding.ltEditProfileSelfData.inputName.setText(profile.name)
        // Validated right away so the name error and save state reflect the loaded value.
        presenter.validateName(binding.ltEditProfileSelfData.inputName.trimmedString())

        // If the stored birthday does not parse, setText receives null and the field stays empty.
        binding.ltEditProfileSelfData.inputDateOfBirth.setText(
            profile.birthday.parseDate()?.toReadableBirthdayDate()
        )
        // Both click and focus open the picker, since the field has no key listener and can only
        // be set through the dialog.
        binding.ltEditProfileSelfData.inputDateOfBirth.setOnClickListener {
            showBirthdayPicker()
        }
        binding.ltEditProfileSelfData.inputDateOfBirth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showBirthdayPicker()
            }
        }

        // valueOf throws IllegalArgumentException if profile.sex is not exactly the name of a
        // GenderEnum constant.
        onGenderSelected(GenderEnum.valueOf(profile.sex))

        "${profile.weight}".let {
            // The text is set after the presenter call, so if the presenter answers by calling
            // changeUnitOfMeasurement here, which empties the field, the loaded weight is not
            // wiped. Example: 72 with KG leaves "72" in the field.
            presenter.changeUnitOfMeasurement(profile.weightUnit, it)
            binding.ltEditProfileWeightAndPressure.inputWeight.setText(it)
        }

        "${profile.bloodPressure.systolic}".let {
            binding.ltEditProfileWeightAndPressure.inputSystolic.setText(it)
            presenter.validateSystolic(it)
        }
        "${profile.bloodPressure.diastolic}".let {
            binding.ltEditProfileWeightAndPressure.inputDiastolic.setText(it)
            presenter.validateDiastolic(it)
        }
        // Centimetres are shown as the plain number; inches go through HeightUtils.formatInches so
        // the text fits the feet-and-inches filter installed by changeUnitOfHeight.
        val heightString = when (profile.heightUnit) {
            HeightUnit.CM -> {
                "${profile.height}".also {
                    presenter.changeUnitOfHeight(profile.heightUnit, it)
                }
            }
            HeightUnit.IN -> {
                HeightUtils.formatInches(profile.height).also {
                    presenter.changeUnitOfHeight(profile.heightUnit, it)
                }
            }
        }
        // Set last for the same reason as weight: changeUnitOfHeight empties the field, so the
        // value must be written after the presenter call.
        binding.ltEditProfileHeight.inputHeight.setText(heightString)
    }

    /**
     * Activates exactly one unit button, picks the matching error text, caps input length and
     * clears the field, so a value typed in one unit is never read in the other.
     */
    override fun changeUnitOfMeasurement(weightUnit: WeightUnit) {
        when (weightUnit) {
            WeightUnit.KG -> {
                binding.ltEditProfileWeightAndPressure.btnKilo.isActivated = true
                binding.ltEditProfileWeightAndPressure.btnPound.isActivated = false
                binding.ltEditProfileWeightAndPressure.weightError.setText(R.string.invalid_weight_kg_error)
                // At most three digits for kilograms, e.g. 150; pounds allow four.
                binding.ltEditProfileWeightAndPressure.inputWeight.filters =
                    arrayOf(InputFilter.LengthFilter(3))
            }
            WeightUnit.LB -> {
                binding.ltEditProfileWeightAndPressure.btnPound.isActivated = true
                binding.ltEditProfileWeightAndPressure.btnKilo.isActivated = false
                binding.ltEditProfileWeightAndPressure.weightError.setText(R.string.invalid_weight_lb_error)
                binding.ltEditProfileWeightAndPressure.inputWeight.filters =
                    arrayOf(InputFilter.LengthFilter(4))
            }
        }
        // Setting null text fires the weight watcher, so the presenter sees the empty value.
        binding.ltEditProfileWeightAndPressure.inputWeight.text = null
    }

    override fun changeUnitOfHeight(heightUnit: HeightUnit) {
        // The mask is switched first so that the clearing below and later typing are formatted for
        // the new unit.
        heightMask.heightUnit = heightUnit
        when (heightUnit) {
            HeightUnit.CM -> {
                binding.ltEditProfileHeight.btnCentimeter.isActivated = true
                binding.ltEditProfileHeight.btnFeetAndInches.isActivated = false
                binding.ltEditProfileHeight.heightError.setText(R.string.invalid_height_cm_error)
                // Centimeters from 1 to 300
                binding.ltEditProfileHeight.inputHeight.filters =
                    arrayOf(RegexInputFilter("([1-9]\\d?)|([1-2]\\d{2})|(300)"))
            }
            HeightUnit.IN -> {
                binding.ltEditProfileHeight.btnFeetAndInches.isActivated = true
                binding.ltEditProfileHeight.btnCentimeter.isActivated = false
                binding.ltEditProfileHeight.heightError.setText(R.string.invalid_height_in_error)
                // Feet and inches in the form 5' 07"
                binding.ltEditProfileHeight.inputHeight.filters =
                    arrayOf(RegexInputFilter("([1-8][\\d'][\\d\\s]?((0\\d)|(1[0-2]))\")|([9]'\\s[0]{2}\")"))
            }
        }
        // Clearing fires the height watchers, so the presenter validates the empty field.
        binding.ltEditProfileHeight.inputHeight.text = null
    }

    override fun hideNameError() {
        binding.ltEditProfileSelfData.nameInputLayout.error = null
    }

    override fun showNameError() {
        binding.ltEditProfileSelfData.nameInputLayout.error =
            getString(R.string.edit_profile_name_error)
    }

    override fun hideBirthdayError() {
        binding.ltEditProfileSelfData.dateOfBirthInputLayout.error = null
    }

    override fun showBirthdayError() {
        binding.ltEditProfileSelfData.dateOfBirthInputLayout.error =
            getString(R.string.edit_profile_birthday_error)
    }

    /**
     * Weight errors combine a red underline tint with a message whose text depends on the current
     * unit.
     */
    override fun hideWeightError() {
        with(binding.ltEditProfileWeightAndPressure) {
            inputWeight.setBackgroundTint(R.color.colorLightGrey)
            weightError.visibility = View.GONE
        }
    }

    override fun showWeightError() {
        with(binding.ltEditProfileWeightAndPressure) {
            inputWeight.setBackgroundTint(R.color.colorMeasurementRedIndicator)
            weightError.visibility = View.VISIBLE
        }
    }

    /**
     * Systolic and diastolic only change their tint; the shared message is handled by
     * show/hidePressureError.
     */
    override fun hideSystolicError() {
        binding.ltEditProfileWeightAndPressure.inputSystolic
            .setBackgroundTint(R.color.colorLightGrey)
    }

    override fun showSystolicError() {
        binding.ltEditProfileWeightAndPressure.inputSystolic
            .setBackgroundTint(R.color.colorMeasurementRedIndicator)
    }

    override fun hideDiastolicError() {
        binding.ltEditProfileWeightAndPressure.inputDiastolic
            .setBackgroundTint(R.color.colorLightGrey)
    }

    override fun showDiastolicError() {
        binding.ltEditProfileWeightAndPressure.inputDiastolic
            .setBackgroundTint(R.color.colorMeasurementRedIndicator)
    }

    override fun hidePressureError() {
        binding.ltEditProfileWeightAndPressure.pressureError.isVisible = false
    }

    override fun showPressureError() {
        binding.ltEditProfileWeightAndPressure.pressureError.setText(R.string.invalid_pressure_error)
        binding.ltEditProfileWeightAndPressure.pressureError.isVisible = true
    }

    override fun hideHeightError() {
        with(binding.ltEditProfileHeight) {
            inputHeight.setBackgroundTint(R.color.colorLightGrey)
            heightError.isVisible = false
        }
    }

    override fun showHeightError() {
        with(binding.ltEditProfileHeight) {
            inputHeight.setBackgroundTint(R.color.colorMeasurementRedIndicator)
            heightError.isVisible = true
        }
    }

    /**
     * The context is null once the fragment is detached, and then no toast is shown.
     */
    override fun showUnexpectedError() {
        context?.toast(R.string.app_something_went_wrong)
    }

    override fun showErrorMessage(message: String) {
        context?.toast(message)
    }

    override fun showSessionError() {
        context?.toast(R.string.session_error_please_log_in)
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Confirm leaves the screen;
     * the empty negative handler just dismisses the dialog and keeps the edits.
     */
    override fun showCancelEditDialog() {

        val builder = AlertDialog.Builder(context)
        // Give a title to AlertDialog
        builder.setTitle(R.string.edit_profile_alert_title)
        // Give a message to AlertDialog
        builder.setMessage(R.string.edit_profile_alert_question)

        // Sets whether the dialog is cancelable or not
        builder.setCancelable(false)

        // When the user click on Confirm button of the dialog
        // it closes the edit screen
        builder.setPositiveButton(R.string.edit_profile_alert_confirm) { _, _ ->
            closeEditScreen()
        }
        // When the user click on Cancel button of the dialog
        builder.setNegativeButton(R.string.edit_profile_alert_cancel) { _, _ -> }

        // Create the Alert dialog
        cancelEditDialog = builder.create()
        // Show the Alert Dialog box
        cancelEditDialog?.show()
    }

    override fun closeEditScreen() {
        // Pops the top entry of the activity's fragment back stack; nothing happens when the
        // fragment has no activity.
        activity?.apply {
            supportFragmentManager.popBackStack()
        }
    }

    override fun disableSaveBtn() {
        binding.btnSave.isEnabled = false
    }

    override fun enableSaveBtn() {
        binding.btnSave.isEnabled = true
    }

    override fun hideProgress() {
        // The swipe-refresh spinner serves as the loading indicator for both the first load and
        // pull-to-refresh.
        binding.swipeRefreshContainer.isRefreshing = false
    }

    override fun showProgress() {
        binding.swipeRefreshContainer.isRefreshing = true
    }

    private fun initToolbar() {
        (activity as? AppCompatActivity)?.also {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.apply {
                // Up navigation and title are turned off because the toolbar's own Cancel and Save
                // buttons are the only actions.
                setDisplayHomeAsUpEnabled(false)
                setHomeButtonEnabled(false)
                title = null
            }
            binding.btnCancel.setOnClickListener {
                presenter.onCancelClicked()
            }
            binding.btnSave.setOnClickListener {
                // All six fields are sent as trimmed text, empty or not; parsing and range checks
                // are left to onSaveClicked.
                val name = binding.ltEditProfileSelfData.inputName.trimmedString()
                val birthday = binding.ltEditProfileSelfData.inputDateOfBirth.trimmedString()
                val weight = binding.ltEditProfileWeightAndPressure.inputWeight.trimmedString()
                val systolic = binding.ltEditProfileWeightAndPressure.inputSystolic.trimmedString()
                val diastolic = binding.ltEditProfileWeightAndPressure.inputDiastolic.trimmedString()
                val height = binding.ltEditProfileHeight.inputHeight.trimmedString()
                presenter.onSaveClicked(
                    name,
                    birthday,
                    weight,
                    systolic,
                    diastolic,
                    height
                )
            }
        }
    }

    private fun initViews() {
        // Each field's watcher passes the trimmed text to its own presenter validator on every
        // change, including programmatic setText and clearing.
        binding.ltEditProfileSelfData.inputName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateName(s.toString().trim())
            }
        })

        // With no key listener the soft keyboard can't edit the date, so only the picker result
        // changes it.
        binding.ltEditProfileSelfData.inputDateOfBirth.keyListener = null
        binding.ltEditProfileSelfData.inputDateOfBirth.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateBirthday(s.toString().trim())
            }
        })

        binding.ltEditProfileSelfData.btnFemale.setOnClickListener {
            onGenderSelected(GenderEnum.FEMALE)
        }
        binding.ltEditProfileSelfData.btnMale.setOnClickListener {
            onGenderSelected(GenderEnum.MALE)
        }

        // The current text goes along with the unit change, and the presenter decides what to do
        // with it.
        binding.ltEditProfileWeightAndPressure.btnKilo.setOnClickListener {
            presenter.changeUnitOfMeasurement(
                WeightUnit.KG,
                binding.ltEditProfileWeightAndPressure.inputWeight.trimmedString()
            )
        }
        binding.ltEditProfileWeightAndPressure.btnPound.setOnClickListener {
            presenter.changeUnitOfMeasurement(
                WeightUnit.LB,
                binding.ltEditProfileWeightAndPressure.inputWeight.trimmedString()
            )
        }
        // Applied before the watcher; the same is done for systolic, diastolic and height.
        binding.ltEditProfileWeightAndPressure.inputWeight.avoidPrefix("0")
        binding.ltEditProfileWeightAndPressure.inputWeight.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateWeight(s.toString().trim())
            }
        })
        binding.ltEditProfileWeightAndPressure.inputSystolic.avoidPrefix("0")
        binding.ltEditProfileWeightAndPressure.inputSystolic.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateSystolic(s.toString().trim())
            }
        })

        binding.ltEditProfileWeightAndPressure.inputDiastolic.avoidPrefix("0")
        binding.ltEditProfileWeightAndPressure.inputDiastolic.addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateDiastolic(s.toString().trim())
            }
        })

        binding.ltEditProfileHeight.inputHeight.avoidPrefix("0")
        binding.ltEditProfileHeight.inputHeight.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.validateHeight(s.toString().trim())
            }
        })

        binding.ltEditProfileHeight.btnCentimeter.setOnClickListener {
            presenter.changeUnitOfHeight(
                HeightUnit.CM,
                binding.ltEditProfileHeight.inputHeight.trimmedString()
            )
        }
        binding.ltEditProfileHeight.btnFeetAndInches.setOnClickListener {
            presenter.changeUnitOfHeight(
                HeightUnit.IN,
                binding.ltEditProfileHeight.inputHeight.trimmedString()
            )
        }
        // Watchers run in the order added, so validateHeight sees each change before the mask
        // reformats it, and again if the mask rewrites the text.
        binding.ltEditProfileHeight.inputHeight.addTextChangedListener(heightMask)

        // Pull-to-refresh reloads the profile, and setProfileData then replaces anything typed so
        // far.
        binding.swipeRefreshContainer.setOnRefreshListener {
            presenter.loadData()
        }
    }

    private fun onGenderSelected(gender: GenderEnum) {
        // The presenter gets the enum name as a string, e.g. "FEMALE".
        presenter.onClickGender(gender.name)

        // Exactly one of the two gender buttons is left activated.
        when (gender) {
            GenderEnum.FEMALE -> {
                binding.ltEditProfileSelfData.btnFemale.isActivated = true
                binding.ltEditProfileSelfData.btnMale.isActivated = false
            }
            GenderEnum.MALE -> {
                binding.ltEditProfileSelfData.btnMale.isActivated = true
                binding.ltEditProfileSelfData.btnFemale.isActivated = false
            }
        }
    }

    private fun showBirthdayPicker() {
        val birthdayString: String =
            binding.ltEditProfileSelfData.inputDateOfBirth.trimmedString()
        // Today's date is the starting value when the field is empty or its text does not parse as
        // a birth date.
        val birthday: Date = if (birthdayString.isEmpty()) Date() else birthdayString.parseBirthDate() ?: Date()

        // Hides the keyboard, since focusing the field may have raised it.
        activity?.hideKeyboard()

        val picker = birthdayPicker
        // A first tap can fire both the focus and the click listeners; this check opens only one
        // picker, and a new one only once the last is gone or was never added.
        if (picker == null || !picker.isAdded) {
            // The fragment and request code are handed to the dialog; onActivityResult matches
            // this code when the picked date comes back.
            birthdayPicker = BirthdayPickerDialog.create(this, PICK_BIRTHDAY_REQUEST, birthday)
            birthdayPicker!!.show(requireActivity().supportFragmentManager, "com.lorrenex.app.BIRTHDAY_PICKER_DIALOG")
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the birthday picker result.
         */
        private const val PICK_BIRTHDAY_REQUEST = 1001

        /**
         * Returns a new instance with no arguments; the profile is fetched by the presenter after
         * the view is created.
         */
        fun create(): Fragment {
            return EditProfileFragment()
        }
    }
}
