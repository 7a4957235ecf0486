/*
 * Shows a Baevsky measurement history as a scatter chart of strain rate against functional
 * reserve, with a list and a description below it. create stores the history as JSON in the
 * arguments. onViewCreated decodes it and hands it to the presenter, which reverses the values and
 * calls back setData. setData fills the chart with one data set per measurement and sizes both
 * axes from the data's maxima. The status bar is turned grey in initToolbar and set back to the
 * primary colour in onDestroyView, and the presenter is bound and unbound in the same two view
 * callbacks.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.AxisMarkersRender
import com.lorrenex.app.common.util.ComplexRender
import com.lorrenex.app.common.util.EmptyValueFormatter
import com.lorrenex.app.common.util.PointRender
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.common.util.getDayOffset
import com.lorrenex.app.common.util.setSymmetricCornerPoints
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.common.util.withOpacity
import com.lorrenex.app.databinding.FragmentHealthStateHistoryBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.screens.home.baevsky.di.DaggerHealthStateHistoryComponent
import com.lorrenex.app.screens.main.screens.home.baevsky.di.HealthStateHistoryComponent
import com.lorrenex.app.screens.main.screens.home.baevsky.di.HealthStateHistoryModule
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyHistoryItem
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.ConnectedPointsRender
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.Utils
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The screen represents history of "Baevsky" measurement
 */
class HealthStateHistoryFragment : BaseFragment(), HealthStateHistoryView {

    companion object {
        /**
         * Bundle key under which the history is kept as a JSON string; written by create and read
         * in onViewCreated.
         */
        private const val BAEVSKY_HISTORY = "com.lorrenex.app.BAEVSKY_HISTORY"

        // Controls corner point of graphic (on the top right of chart). It is how much higher (or
        // equal) max measurement of functional reserve or strain rate depending on what had higher
        // value.
        private const val CHART_AXIS_END_SPACE_RELATION: Float = 1.15f

        /**
         * Smallest half-length of either axis, used before data arrives and as the floor in
         * checkCornerPoints.
         */
        private const val CHART_AXIS_MIN_LENGTH = 4f

        // The gap between sections or columns of X or Y axis
        private const val CHART_GRANULARITY: Float = 1f

        // Ration of max value Y axis to max value of X axis
        private const val CHART_RATIO_OF_AXIS_Y_TO_X: Float = 0.75f

        /**
         * Age in days at which a point's opacity reaches zero; see the colour calculation in
         * fillChart.
         */
        private const val FULLY_TRANSPARENT_POINT_POSITION: Float = 10f

        /**
         * Serializes the history into the fragment arguments, so the data travels as a string
         * rather than as an object reference.
         */
        fun create(baevskyHistory: BaevskyMeasurementHistory): Fragment {
            val fragment = HealthStateHistoryFragment()
            fragment.arguments = Bundle().apply {
                putString(BAEVSKY_HISTORY, baevskyHistory.toJson(BaevskyMeasurementHistory.serializer()))
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: HealthStateHistoryPresenter

    /**
     * Built lazily because it needs the host activity; it is first read in onCreate, after
     * onAttach, and a host that is not a MainActivity makes the cast throw.
     */
    val component: HealthStateHistoryComponent by lazy {
        DaggerHealthStateHistoryComponent.builder()
            .mainComponent((activity as MainActivity).component)
            .healthStateHistoryModule(HealthStateHistoryModule())
            .build()
    }

    private val binding: FragmentHealthStateHistoryBinding by viewBinding(FragmentHealthStateHistoryBinding::bind)

    /**
     * Wraps the chart's own renderer; kept so that repeated fillChart calls on the same view reuse
     * it instead of wrapping again.
     */
    private var chartRenderer: ConnectedPointsRender? = null

    private var listener: MainListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainListener) {
            listener = context
        } else {
            // Fails fast at attach time, so listener can be relied on while the fragment is
            // attached.
            throw RuntimeException("${requireContext()} must implement MainListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen here, before onViewCreated uses presenter.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_health_state_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is bound before presenter.init runs, because init delivers its result through
        // view?.setData and would otherwise show nothing.
        presenter.bindView(this)

        initToolbar()
        initChart()

        (arguments ?: savedInstanceState)?.let { args ->
            args.getString(BAEVSKY_HISTORY)
                ?.fromJson(BaevskyMeasurementHistory.serializer())
                ?.let { measurementHistory ->
                    presenter.init(measurementHistory)
                }
        }
    }

    override fun onStop() {
        // Forwarded while the renderer still exists; onDestroyView clears it later.
        chartRenderer?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.unbindView()
        // Cleared so that a recreated view builds a new wrapper around its own chart renderer.
        chartRenderer = null
        activity?.let { activity ->
            activity.window?.statusBarColor =
                ContextCompat.getColor(activity, R.color.colorPrimary)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun initToolbar() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(binding.toolbar)
            appCompatActivity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
                it.title = appCompatActivity.getString(R.string.state_of_health_label)
            }
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed() // Close the screen on clicking on the toolbar back button
            }
            appCompatActivity.window?.apply {
                statusBarColor =
                    ContextCompat.getColor(appCompatActivity, R.color.colorMeasurementGrey)
            }
        }
    }

    /**
     * Configures the chart's look and disables all touch interaction; the data is added later by
     * fillChart.
     */
    private fun initChart() {
        with(binding.chartHealthState) {
            description.isEnabled = false
            legend.isEnabled = false
            // An empty string keeps the chart blank until setData arrives.
            setNoDataText("")

            isAutoScaleMinMaxEnabled = true

            isDragEnabled = false // Disable the drag area
            isScaleXEnabled = false
            isScaleYEnabled = false
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false

            axisRight.isEnabled = false

            axisLeft.let {
                // Initial symmetric range for the empty chart; checkCornerPoints replaces it once
                // the data is known.
                it.setSymmetricCornerPoints(CHART_AXIS_MIN_LENGTH)
                it.granularity = CHART_GRANULARITY
                it.valueFormatter = EmptyValueFormatter()
                it.setDrawAxisLine(false)
                it.setDrawGridLines(false)
            }

            xAxis.let {
                it.setSymmetricCornerPoints(CHART_AXIS_MIN_LENGTH)
                it.granularity = CHART_GRANULARITY
                it.valueFormatter = EmptyValueFormatter()
                it.setDrawAxisLine(false)
                it.setDrawGridLines(false)
            }

            invalidate()
        }
    }

    override fun setData(baevskyHistory: BaevskyMeasurementHistory) {
        fillChart(baevskyHistory.values)

        binding.rvBaevskyHistory.layoutManager = LinearLayoutManager(activity)
        binding.rvBaevskyHistory.adapter =
            BaevskyHistoryAdapter(
                baevskyHistory
            )

        binding.textDescription.text = baevskyHistory.description
        binding.textLearnDetails.setOnClickListener {
            // Only the listener set in onAttach handles the link; after onDetach the click does
            // nothing.
            listener?.openIndicatorDetails("https://app-vendor.example/measurement/baevsky")
        }
    }

    private fun fillChart(measurementHistoryItems: List<BaevskyHistoryItem>) {
        with(binding.chartHealthState) {
            val dataSets = mutableListOf<IScatterDataSet>()
            val current = Date()

            // Index 0 is the measurement that was last in the original list, because the presenter
            // reversed the values before calling setData.
            measurementHistoryItems.forEachIndexed() { index, item ->
                val lastPoint = index == 0
                val entry = Entry(
                    item.functionalReserve.toFloat(),
                    item.strainRate.toFloat()
                )
                // Each measurement gets its own data set, since colour and shape renderer are set
                // per data set, which lets every point fade and be drawn differently.
                val dataSet = ScatterDataSet(mutableListOf(entry), "").apply {
                    // Older points fade out with every day passed since the measurement
                    color = Color.WHITE.withOpacity(
                        1 - item.date.getDayOffset(current).toFloat() /
                            FULLY_TRANSPARENT_POINT_POSITION
                    )
                    // Only the first point is drawn with the larger radius and axis markers; every
                    // other point uses a plain smaller dot.
                    shapeRenderer = if (lastPoint) {
                        ComplexRender(
                            PointRender(
                                context.resources.getDimensionPixelSize(
                                    R.dimen.health_state_chart_last_point_radius
                                ).toFloat()
                            ),
                            AxisMarkersRender(
                                context.resources.getDimensionPixelSize(R.dimen.app_font_17)
                                    .toFloat()
                            )
                        )
                    } else {
                        PointRender(
                            context.resources.getDimensionPixelSize(
                                R.dimen.health_state_chart_other_point_radius
                            ).toFloat()
                        )
                    }
                    setDrawValues(false)
                }
                dataSets.add(dataSet)
            }
            this.data = ScatterData(dataSets.toList())

            // Runs after data is set so that xMax and yMax reflect the new points.
            checkCornerPoints(this, this.data.xMax, this.data.yMax)

            // Created only once per view, so the chart's original scatter renderer is wrapped
            // rather than the wrapper installed on an earlier call.
            if (chartRenderer == null) {
                chartRenderer = ConnectedPointsRender(
                    this.renderer as ScatterChartRenderer,
                    Utils.convertDpToPixel(2f)
                )
            }
            this.renderer = chartRenderer

            // Makes the chart recompute its ranges and redraw with the new data and renderer.
            this.notifyDataSetChanged()
        }
    }

    private fun checkCornerPoints(
        chart: ScatterChart,
        xMax: Float,
        yMax: Float
    ) {
        // The Y maximum is divided by the Y-to-X ratio so that both axes share one scale, then the
        // result is rounded up, padded by 15% and held to the minimum length. For example, xMax 6
        // and yMax 6 give max(6, 8) = 8, then 8 × 1.15 = 9.2, so X spans ±9.2 and Y spans ±6.9.
        // For xMax 1 and yMax 1, ceil(1.33) = 2 and 2.3 is raised to 4, so the axes become ±4 and
        // ±3.
        val max = ceil(abs(xMax).coerceAtLeast(abs(yMax) / CHART_RATIO_OF_AXIS_Y_TO_X))
            .times(CHART_AXIS_END_SPACE_RELATION)
            .coerceAtLeast(CHART_AXIS_MIN_LENGTH)

        chart.axisLeft.setSymmetricCornerPoints(max * CHART_RATIO_OF_AXIS_Y_TO_X)
        chart.xAxis.setSymmetricCornerPoints(max)
    }
}
