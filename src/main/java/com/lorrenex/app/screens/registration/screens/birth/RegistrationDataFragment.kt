/*
 * Shows the birth date and sex step of registration as three wheel pickers and two gender buttons,
 * leaving decisions to an injected presenter. Arguments from create seed the wheels and gender,
 * and the fragment converts between wheel positions and BirthDay values. The presenter calls back
 * through the view methods to fill wheels and enable controls, while the host, as
 * RegistrationListener, receives results and switches screens. The presenter is injected in
 * onCreate, bound in onViewCreated and unbound in onDestroyView.
 */
package com.lorrenex.app.screens.registration.screens.birth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.databinding.FragmentRegistrationDataBinding
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationListener
import com.lorrenex.app.screens.registration.RegistrationStepFragment
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.rest.model.GenderEnum
import com.lorrenex.app.screens.registration.screens.birth.di.DaggerRegistrationDataComponent
import com.lorrenex.app.screens.registration.screens.birth.di.RegistrationDataComponent
import com.lorrenex.app.screens.registration.screens.birth.di.RegistrationDataModule

import javax.inject.Inject

class RegistrationDataFragment : RegistrationStepFragment(),
    RegistrationDataView {

    companion object {

        private const val ARG_PAGE_THREE_VISITED = "com.lorrenex.app.ARG_PAGE_THREE_VISITED"
        private const val ARG_BIRTHDAY = "com.lorrenex.app.ARG_BIRTHDAY"
        private const val ARG_GENDER = "com.lorrenex.app.ARG_GENDER"

        fun create(birthDay: BirthDay?, gender: String?, pageThreeVisited: Boolean): Fragment {
            val args = Bundle()
            // Birthday is stored only when present, so onViewCreated can test containsKey to
            // decide whether to restore the wheels; gender and the flag are always written, gender
            // possibly as null.
            if (birthDay != null) args.putSerializable(ARG_BIRTHDAY, birthDay)
            args.putString(ARG_GENDER, gender)
            args.putBoolean(ARG_PAGE_THREE_VISITED, pageThreeVisited)
            val fragment = RegistrationDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(FragmentRegistrationDataBinding::bind)

    /**
     * Built on first use, which is the inject call in onCreate; the host must be a
     * RegistrationActivity already attached, or the cast throws.
     */
    val component: RegistrationDataComponent by lazy {
        DaggerRegistrationDataComponent.builder()
            .registrationComponent((activity as RegistrationActivity).component)
            .registrationDataModule(RegistrationDataModule())
            .build()
    }

    @Inject
    lateinit var presenter: RegistrationDataPresenter
    private var listener: RegistrationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a RegistrationListener fails here at once with a RuntimeException.
        if (context is RegistrationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement RegistrationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, which uses the presenter straight away.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before doOnStart and the restore below, so any view callbacks the
        // presenter makes in them reach this fragment.
        presenter.bindView(this)
        initViews()

        // A missing argument bundle counts as page three not yet visited.
        presenter.doOnStart(arguments?.getBoolean(ARG_PAGE_THREE_VISITED) ?: false)

        arguments?.let {
            if (it.containsKey(ARG_BIRTHDAY)) {
                // Values become wheel positions: day 15 becomes position 14, the month is already
                // a zero-based position, and the year position comes from the presenter.
                val birthDay = it.getSerializable(ARG_BIRTHDAY) as BirthDay
                //calendar + 1 == month in view. day in view = day in calendar
                setDefaultPickersDate(
                    birthDay.day - 1,
                    birthDay.month,
                    presenter.toYearPosition(birthDay.year)
                )
                // Refreshes the day wheel so its list fits the restored month and year, reading
                // the month back from the wheel.
                presenter.showDaysForCurrentMonth(
                    binding.wheelMonthPicker.currentItemPosition,
                    birthDay.year
                )
            }
            // valueOf throws IllegalArgumentException unless the stored string is exactly a
            // GenderEnum constant name; a null gender skips the restore.
            it.getString(ARG_GENDER)?.let { gender -> onGenderSelected(GenderEnum.valueOf(gender)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindView in onViewCreated, so the presenter holds no view between this view's
        // destruction and the next one.
        presenter.unbindView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onBackPressed(): Boolean {
        // Back behaves like tapping page one: the selection goes to the presenter and the name
        // screen opens.
        goToPageOne()
        return false
    }

    override fun initDayPicker(daysList: List<Int>) {
        binding.wheelDatePicker.data = daysList
    }

    override fun initYearPicker(yearsList: List<Int>) {
        binding.wheelYearPicker.data = yearsList
    }

    override fun setDefaultPickersDate(day: Int, month: Int, year: Int) {
        binding.wheelDatePicker.selectedItemPosition = day
        binding.wheelMonthPicker.selectedItemPosition = month
        binding.wheelYearPicker.selectedItemPosition = year
    }

    override fun onBirthValidated(gender: String, birthDay: BirthDay) {
        listener?.setGenderAndBirthDay(birthDay, gender)
    }

    override fun enableNextStep() {
        binding.btnNextArea.btnNextStep.isEnabled = true
    }

    override fun enablePageThree() {
        binding.pageThree.isEnabled = true
        binding.lineToPageThree.isEnabled = true
    }

    override fun goToWeightAndPressureScreen() {
        listener?.goToWeightAndPressureScreen()
    }

    private fun initViews() {
        binding.pageOne.setOnClickListener {
            goToPageOne()
        }
        binding.pageThree.setOnClickListener {
            openNextPage()
        }
        // The month listener uses the item position; the year listener below uses the item's data
        // cast to Int, so the year wheel must hold Int values.
        binding.wheelMonthPicker.setOnItemSelectedListener { _, _, i ->
            presenter.showDaysForCurrentMonth(i, selectedBirthDay().year)
        }
        binding.wheelYearPicker.setOnItemSelectedListener { _, year, _ ->
            presenter.showDaysForCurrentMonth(binding.wheelMonthPicker.currentItemPosition, year as Int)
        }
        binding.btnFemale.setOnClickListener {
            onGenderSelected(GenderEnum.FEMALE)
        }
        binding.btnMale.setOnClickListener {
            onGenderSelected(GenderEnum.MALE)
        }
        binding.btnNextArea.btnNextStep.setOnClickListener {
            openNextPage()
        }
    }

    private fun openNextPage() {
        // The presenter validates the selection; the pageThree click takes this same path, so both
        // move on only through presenter callbacks.
        presenter.onBtnNextClick(selectedBirthDay())
    }

    /**
     * Keeps the chosen date and sex when leaving for the name screen, as going forward does.
     */
    private fun goToPageOne() {
        presenter.onBackClick(selectedBirthDay())
        listener?.goToNameScreen()
    }

    /**
     * Day and year are the values at the selected positions, while month stays a position, e.g.
     * the third month at position 2 gives month 2; both data lists must hold Ints.
     */
    private fun selectedBirthDay() =
            BirthDay(
                binding.wheelDatePicker.data[binding.wheelDatePicker.currentItemPosition] as Int,
                binding.wheelMonthPicker.currentItemPosition,
                binding.wheelYearPicker.data[binding.wheelYearPicker.currentItemPosition] as Int
            )

    private fun onGenderSelected(gender: GenderEnum) {
        presenter.onClickGender(gender.name)
        // Activation marks exactly one of the two buttons as chosen; any other GenderEnum constant
        // still reaches the presenter but leaves both buttons as they were.
        when (gender) {
            GenderEnum.FEMALE -> {
                binding.btnFemale.isActivated = true
                binding.btnMale.isActivated = false
            }
            GenderEnum.MALE -> {
                binding.btnMale.isActivated = true
                binding.btnFemale.isActivated = false
            }
            else -> {
            }
        }
    }
}
