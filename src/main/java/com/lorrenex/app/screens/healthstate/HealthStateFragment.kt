/*
 * Health-state screen: it rebuilds three optional HealthItem values from JSON fragment arguments,
 * hands them to HealthStatePresenter, and renders what comes back into a header, body text and a
 * one-point scatter chart. The presenter is injected in onCreate, bound in onViewCreated before
 * view setup and unbound in onDestroyView, so its callbacks arrive while views exist. The chart is
 * configured once as a static plot, and each fillChart call resizes both axes around the new point
 * before replacing the data.
 */
package com.lorrenex.app.screens.healthstate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.AxisMarkersRender
import com.lorrenex.app.common.util.ComplexRender
import com.lorrenex.app.common.util.DashLinePointRender
import com.lorrenex.app.common.util.EmptyValueFormatter
import com.lorrenex.app.common.util.PointRender
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.common.util.setSymmetricCornerPoints
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.data.models.HealthItem
import com.lorrenex.app.databinding.FragmentStateOfHealthBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.healthstate.di.DaggerHealthStateComponent
import com.lorrenex.app.screens.healthstate.di.HealthStateComponent
import com.lorrenex.app.screens.healthstate.di.HealthStateModule
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import javax.inject.Inject
import kotlin.math.absoluteValue

class HealthStateFragment : BaseFragment(), HealthStateView {

    @Inject
    lateinit var presenter: HealthStatePresenter

    /**
     * Views come from the inflated layout through the view-binding delegate, so binding is only
     * usable while the fragment has a view.
     */
    private val binding: FragmentStateOfHealthBinding by viewBinding(FragmentStateOfHealthBinding::bind)

    /**
     * Built on first access from the host activity's component; the cast requires a
     * RootFragmentActivity host, otherwise that first access throws ClassCastException.
     */
    val component: HealthStateComponent by lazy {
        DaggerHealthStateComponent.builder()
            .rootComponent((activity as RootFragmentActivity).component)
            .healthStateModule(HealthStateModule())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_state_of_health, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound first so the presenter's calls made from onReceiveIndicators below
        // reach this fragment.
        presenter.bindView(this)
        initToolbar()
        initViews()
        initChart()

        // Each argument is a JSON string written by create; a missing key or a null value yields
        // null, which the presenter replaces with defaults.
        presenter.onReceiveIndicators(
            arguments?.getString(
                ARG_BAEVSKY
            )?.fromJson(HealthItem.serializer()),
            arguments?.getString(
                ARG_FUNCTIONAL_RESERVE
            )?.fromJson(HealthItem.serializer()),
            arguments?.getString(
                ARG_STRAIN_RATE
            )?.fromJson(HealthItem.serializer())
        )
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    private fun initToolbar() {
        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener {
            this.activity?.onBackPressed()
        }
    }

    private fun initViews() {
        binding.textLearnDetails.setOnClickListener {
            presenter.txtLearnMorePressed()
        }
    }

    private fun initChart() {
        binding.chartHealthState.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            description.isEnabled = false
            legend.isEnabled = false
            noDataText = ""
            isAutoScaleMinMaxEnabled = true

            // Drag, scaling and highlighting are all off, so the chart is a fixed, display-only
            // plot.
            isDragEnabled = false
            isScaleXEnabled = false
            isScaleYEnabled = false
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false

            axisRight.isEnabled = false
            axisLeft.apply {
                // Both axes start at the minimum length with empty labels and no axis or grid
                // lines.
                setSymmetricCornerPoints(CHART_AXIS_MIN_LENGTH)
                granularity = CHART_GRANULARITY
                valueFormatter = EmptyValueFormatter()
                setDrawAxisLine(false)
                setDrawGridLines(false)
            }
            xAxis.apply {
                setSymmetricCornerPoints(CHART_AXIS_MIN_LENGTH)
                granularity = CHART_GRANULARITY
                valueFormatter = EmptyValueFormatter()
                setDrawAxisLine(false)
                setDrawGridLines(false)
            }

            invalidate()
        }
    }

    /**
     * Called by the presenter with already formatted strings; the single color tints the toolbar,
     * the value panel and the status bar alike.
     */
    override fun initHeader(reserves: String, voltage: String, color: Int, state: String) {
        binding.textReservesValue.text = reserves
        binding.textVoltageValue.text = voltage
        binding.toolbar.setBackgroundColor(color)
        binding.layoutValues.setBackgroundColor(color)
        activity?.window?.statusBarColor = color
        binding.textState.text = state
    }

    override fun initBody(recommendations: String, stateDescription: String) {
        binding.textRecommendation.text = recommendations
        binding.textStateDescription.text = stateDescription
    }

    /**
     * The point is placed at x = reserves and y = voltage, and the axes are resized first so the
     * new point falls inside them.
     */
    override fun fillChart(reserves: Double, voltage: Double) {
        val chart = binding.chartHealthState

        checkCornerPoints(chart, reserves, voltage)

        val dataSets = mutableListOf<IScatterDataSet>()
        val currentValuesDataSet =
            ScatterDataSet(
                mutableListOf(
                    Entry(
                        reserves.toFloat(), voltage.toFloat()
                    )
                ),
                ""
            ).apply {
                color = Color.WHITE
                // The shape renderer is a ComplexRender built from a dash-line, a point and an
                // axis-marker renderer, each given a pixel size read from dimension resources.
                shapeRenderer = ComplexRender(
                    DashLinePointRender(
                        chart.context.resources.getDimensionPixelSize(R.dimen.health_state_chart_dash_line_width)
                            .toFloat()
                    ),
                    PointRender(
                        chart.context.resources.getDimensionPixelSize(R.dimen.health_state_chart_last_point_radius)
                            .toFloat()
                    ),
                    AxisMarkersRender(
                        chart.context.resources.getDimensionPixelSize(R.dimen.app_font_17).toFloat()
                    )
                )
                setDrawValues(false)
            }
        dataSets.add(currentValuesDataSet)

        // A new ScatterData replaces any earlier data, so after each call the chart holds just the
        // current point.
        chart.data = ScatterData(dataSets)
        chart.notifyDataSetChanged()
    }

    // Widens both axes symmetrically so the point fits, keeping the Y to X ratio and a minimum length.
    private fun checkCornerPoints(chart: ScatterChart, reserves: Double, voltage: Double) {
        // Voltage is divided by the ratio so both values compare on the X scale, then the larger
        // is rounded up and padded: reserves 6 and voltage 3 give max(6, 4) = 6, times 1.15 = 6.9,
        // so X gets 6.9 and Y 5.175; reserves 1 and voltage 1 give ceil(1.33) = 2, then 2.3,
        // raised to the minimum 4, so X gets 4 and Y 3.
        val maxValue = Math.ceil(
            reserves
                .absoluteValue
                .coerceAtLeast(
                    voltage
                        .absoluteValue / CHART_RATIO_OF_AXIS_Y_TO_X
                )
        ).toFloat() * CHART_AXIS_END_SPACE_RELATION

        // Y gets the X corner value scaled by the ratio, so the axes keep a 3 to 4 proportion.
        chart.axisLeft.apply {
            setSymmetricCornerPoints(
                axisCornerAbsPoint = maxValue.coerceAtLeast(CHART_AXIS_MIN_LENGTH) * CHART_RATIO_OF_AXIS_Y_TO_X
            )
        }
        chart.xAxis.apply {
            setSymmetricCornerPoints(axisCornerAbsPoint = maxValue.coerceAtLeast(CHART_AXIS_MIN_LENGTH))
        }
    }

    companion object {

        /**
         * Bundle keys shared by create and onViewCreated; each holds one HealthItem as JSON.
         */
        private const val ARG_BAEVSKY = "com.lorrenex.app.ARG_BAEVSKY"
        private const val ARG_FUNCTIONAL_RESERVE = "com.lorrenex.app.ARG_FUNCTIONAL_RESERVE"
        private const val ARG_STRAIN_RATE = "com.lorrenex.app.ARG_STRAIN_RATE"

        private const val CHART_RATIO_OF_AXIS_Y_TO_X = 0.75f
        private const val CHART_GRANULARITY = 1f
        /**
         * Smallest corner value for the X axis, before the ratio is applied for Y.
         */
        private const val CHART_AXIS_MIN_LENGTH = 4f
        /**
         * Padding factor so the point does not sit on the axis edge.
         */
        private const val CHART_AXIS_END_SPACE_RELATION = 1.15f

        /**
         * Any null item is stored as a null string and comes back as null in onViewCreated.
         */
        fun create(
            baevsky: HealthItem?,
            functionalReserve: HealthItem?,
            strainRate: HealthItem?
        ): Fragment =
            HealthStateFragment().apply {
                arguments = bundleOf(
                    ARG_BAEVSKY to baevsky?.toJson(HealthItem.serializer()),
                    ARG_FUNCTIONAL_RESERVE to functionalReserve?.toJson(HealthItem.serializer()),
                    ARG_STRAIN_RATE to strainRate?.toJson(HealthItem.serializer())
                )
            }
    }

}
