/*
 * Shows one measurement result: a collapsing header with the date, reserve, total power and state,
 * a two-column grid of indicators, an optional warning block and a next-step button. The fragment
 * is a passive view. It injects a presenter through a Dagger component built from the host
 * activity's component, binds itself in onViewCreated and unbinds in onDestroyView. The presenter
 * calls back through the MeasurementResultView methods to fill the screen. The result travels as
 * JSON in the arguments, which are also copied into saved state, so a recreated fragment decodes
 * the same result.
 */
package com.lorrenex.app.screens.result

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.common.util.setPaddingJust
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.databinding.FragmentMeasurementResultBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import com.lorrenex.app.screens.result.di.DaggerMeasurementResultComponent
import com.lorrenex.app.screens.result.di.MeasurementResultComponent
import com.lorrenex.app.screens.result.di.MeasurementResultModule
import com.lorrenex.app.utils.DeviceType
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class MeasurementResultFragment : BaseFragment(),
    MeasurementResultView {

    companion object {

        private const val COLUMNS_COUNT = 2

        private const val ARG_RESULT = "com.lorrenex.app.ARG_RESULT"
        private const val ARG_JUST_MEASURED = "com.lorrenex.app.ARG_JUST_MEASURED"

        /**
         * Packs the result as JSON under ARG_RESULT along with the flag. onViewCreated decodes it
         * with the same MeasurementResult.serializer(), so both sides must stay in step.
         */
        fun create(result: MeasurementResult, justMeasured: Boolean): Fragment {
            return MeasurementResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        ARG_RESULT,
                        result.toJson(MeasurementResult.serializer())
                    )
                    putBoolean(
                        ARG_JUST_MEASURED,
                        justMeasured
                    )
                }
            }
        }
    }

    @Inject
    lateinit var presenter: MeasurementResultPresenter

    /**
     * Bound to the view returned by onCreateView, so it is only usable between onViewCreated and
     * onDestroyView, the same window in which the presenter holds this view.
     */
    private val binding: FragmentMeasurementResultBinding by viewBinding(FragmentMeasurementResultBinding::bind)
    /**
     * Built on first access, which happens in onCreate; the cast fails unless the host activity is
     * a RootFragmentActivity.
     */
    val component: MeasurementResultComponent by lazy {
        DaggerMeasurementResultComponent.builder()
            .rootComponent((activity as RootFragmentActivity).component)
            .measurementResultModule(MeasurementResultModule())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before any view exists, makes presenter ready for bindView in
        // onViewCreated.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_measurement_result,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before the init calls and initData, so the listeners they set and the
        // callbacks initData triggers reach a presenter that already holds this view.
        presenter.bindView(this)
        initToolbar()
        initRecyclerView()
        initView()
        // Saved state takes precedence over the creation arguments
        val args = (savedInstanceState ?: arguments)
        // Bundle.getBoolean yields false when the key is absent, so true is used only when there
        // is no bundle at all.
        val justObtained = args?.getBoolean(ARG_JUST_MEASURED) ?: true

        // Without a stored result, initData is never called and nothing is loaded.
        args?.getString(ARG_RESULT)?.let {
            val measurementResult: MeasurementResult = it.fromJson(
                MeasurementResult.serializer()
            )

            context?.let { safeContext ->
                presenter.initData(
                    context = safeContext,
                    result = measurementResult,
                    justMeasured = justObtained
                )
            }
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.measurementToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }

            binding.measurementToolbar.apply {
                // The toolbar's navigation icon runs the activity's back handling, the same as the
                // system back button.
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindView in onViewCreated; a recreated view binds again.
        presenter.unbindView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, which prefers saved state over the arguments.
        arguments?.let { outState.putAll(it) }
    }

    override fun initHeader(date: String, deviceType: DeviceType?, functionalReserve: String,
                            totalPower: String, baevskyState: String, baevskyColor: Int) {
        binding.apply {
            textDate.text = date

            textReserves.text = functionalReserve
            // One colour from the presenter tints the reserve text, the power text and the state
            // button background.
            val selectedColor = ColorStateList.valueOf(baevskyColor)
            textReserves.setTextColor(selectedColor)

            textVoltage.text = totalPower
            textVoltage.setTextColor(selectedColor)

            baevskyStateBtn.visibility = View.VISIBLE
            baevskyStateBtn.text = baevskyState
            baevskyStateBtn.backgroundTintList = selectedColor

            // A null or any other device type leaves the device image as the layout set it.
            when(deviceType) {
                DeviceType.ECG -> {
                    binding.imageDevice.setImageResource(R.drawable.ic_engy_beat_28)
                }
                DeviceType.HRM -> {
                    binding.imageDevice.setImageResource(R.drawable.ic_hr_monitor_28)
                }
                else -> {
                }
            }
        }
    }

    override fun initAdapter(indicatorlist: List<MeasurementIndicator>) {

        // A fresh adapter is created on each call, and item clicks go straight to the presenter.
        val adapter = MeasurementResultAdapter(
            itemList = indicatorlist,
            indicatorClick = {
                presenter.indicatorClicked(indicator = it)
            })

        binding.recyclerIndicators.apply {
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    override fun showMushIdentifier(showRepeatMeasurement: Boolean) {
        with(binding) {
            layoutMushIndicator.visibility = View.VISIBLE
            // When a repeat is allowed, the text asks for a new measurement and the button shows;
            // otherwise only the instruction text shows.
            if (showRepeatMeasurement) {

                textMushDescription.setText(R.string.mush_identified_repeat_measurement)
                btnRepeatMeasurement.visibility = View.VISIBLE
            } else {

                textMushDescription.setText(R.string.mush_identified_follow_instruction)
                btnRepeatMeasurement.visibility = View.GONE
            }
        }
    }

    override fun hideMushIdentifier() {
        with(binding) {
            layoutMushIndicator.visibility = View.GONE
        }
    }

    override fun showNextStepButton() {
        with(binding) {
            // Bottom padding switches between app_margin_medium here and
            // measurement_history_indicators_bottom_space in hideNextStepButton, depending on
            // whether the button area shows.
            container.setPaddingJust(
                bottom = resources.getDimensionPixelSize(R.dimen.app_margin_medium)
            )

            btnNextStepArea.visibility = View.VISIBLE
            // Each call sets the listener again, replacing the previous one.
            btnNextStep.setOnClickListener {
                presenter.btnNextPressed()
            }
        }
    }

    override fun hideNextStepButton() {
        with(binding) {
            container.setPaddingJust(
                bottom = resources.getDimensionPixelSize(R.dimen.measurement_history_indicators_bottom_space))
            btnNextStepArea.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.cardReservesVoltage.setOnClickListener {
            presenter.showHealthStateDetails()
        }

        // Fade the header content out while the app bar collapses
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val scrollRange = -appBarLayout.totalScrollRange
                // verticalOffset runs from 0 to -totalScrollRange, so the ratio runs from 0 to 1.
                // With a range of 200 and an offset of -50, alpha is 1 - 0.25 = 0.75.
                binding.collapsingContent.alpha = 1f - (verticalOffset / scrollRange.toFloat())
                // The factor 4 makes the circle fade four times faster. At an offset of -50 out of
                // 200 it reaches 1 - 1 = 0, and deeper offsets give values below zero.
                binding.circleImage.alpha = 1f - (verticalOffset * 4 / scrollRange.toFloat())
            }
        )

        binding.btnRepeatMeasurement.setOnClickListener {
            presenter.onRepeatMeasurementClick()
        }

        // The chat area is hidden unconditionally on this screen.
        binding.chatArea.visibility = View.GONE
    }

    private fun initRecyclerView() {
        binding.recyclerIndicators.apply {
            // COLUMNS_COUNT puts two indicators per row. Fixed size tells RecyclerView that
            // adapter changes do not resize the list itself.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(
                context,
                COLUMNS_COUNT
            )
        }
    }

}
