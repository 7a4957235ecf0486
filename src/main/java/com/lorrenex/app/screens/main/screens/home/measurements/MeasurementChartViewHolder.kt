/*
 * Renders a ten-day grouped bar chart card of measurements in a RecyclerView row. Subclasses
 * supply the chart type, icon, title, axis step, cap and placeholder values, then call
 * initialize() once to style the chart, while bind() runs on each rebind. bind() clears old border
 * lines and draws either real history or the placeholder as two bar sets padded to ten day slots
 * ending today. It then sizes the left axis from the data and, after layout, lowers the axis
 * minimum so zero bars sit 6dp up.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.setSpecificPositionLeftAxisLabels
import com.lorrenex.app.common.util.toDayNameOfWeek
import com.lorrenex.app.common.util.toDayNumberOfWeek
import com.lorrenex.app.common.util.getDayOffset
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.common.util.withOpacity
import com.lorrenex.app.data.models.CardioArrowState
import com.lorrenex.app.data.models.State
import com.lorrenex.app.databinding.ItemMeasurementChartBinding
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.getState
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.RoundedBarRender
import com.github.mikephil.charting.utils.Utils
import java.util.Date
import kotlin.math.roundToInt

/**
 * The number of day slots shown, with today in the last slot.
 */
private const val CHART_GROUPS_COUNT = 10

/**
 * With two sets, each group takes (0.34 + 0.05) × 2 + 0.16 = 0.94 x-units in groupBars.
 */
private const val BAR_SPACE = 0.05f

private const val GROUP_SPACE = 0.16f

private const val CHART_BAR_WIDTH = 0.34f

private const val X_AXIS_EXTRA_OFFSET = 5f

private const val Y_AXIS_WIDTH = 40f

private const val LIMIT_LINE_OPACITY = 0.4f

/**
 * Subclasses must call initialize() from their own init after their overrides are set, because the
 * overrides would still be unset if it were called from this constructor.
 */
abstract class MeasurementChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val binding: ItemMeasurementChartBinding by viewBinding(ItemMeasurementChartBinding::bind)
    protected abstract val iconRes: Int
    protected abstract val titleRes: Int
    protected abstract val axisLeftGranularity: Float
    protected abstract val maxYValue: Float
    protected abstract val chartType: ChartType
    protected abstract val placeholderData: Pair<List<Float>, List<Float>>
    protected val labelsCount: Int = 5

    protected fun initialize() {
        with(itemView) {
            with(binding) {
                iconChartType.setImageResource(iconRes)
                textChartType.setText(titleRes)
                initChart(chart)
            }
        }
    }

    private fun initChart(chart: BarChart) {
        chart.extraBottomOffset = X_AXIS_EXTRA_OFFSET
        chart.description.isEnabled = false
        chart.animateY(1500, Easing.EaseOutCirc)
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)

        // Setting the visible range minimum and maximum both to 10, with drag and scale turned
        // off, keeps all ten groups in view at once.
        chart.setVisibleXRangeMaximum(CHART_GROUPS_COUNT.toFloat())
        chart.setVisibleXRangeMinimum(CHART_GROUPS_COUNT.toFloat())
        chart.isAutoScaleMinMaxEnabled = false
        chart.isDragEnabled = false
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false

        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false

        val yAxis = chart.axisLeft
        yAxis.setMinWidth(Y_AXIS_WIDTH)
        yAxis.setMaxWidth(Y_AXIS_WIDTH)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setHighlightPerTapEnabled(false)
        yAxis.granularity = axisLeftGranularity
        yAxis.isInverted = false
        // Negative values get no label, because bind lowers the axis minimum below zero.
        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (value < 0) return ""
                return value.roundToInt().toString()
            }
        }
        chart.renderer = RoundedBarRender(
            chart.renderer as BarChartRenderer,
            Utils.convertDpToPixel(3f)
        )

        val xAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.yOffset = 4f
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = (CHART_GROUPS_COUNT - 1).toFloat()
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(chart.context, R.color.colorGrey)
        // Forcing 10 labels between a minimum of 0 and a maximum of 9 gives entries 0 to 9, which
        // the label renderer uses both as day indexes and as colour indexes.
        xAxis.setLabelCount(CHART_GROUPS_COUNT, true)
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        val xAxisRenderer = MeasurementChartLabelRenderer(
            viewPortHandler = chart.viewPortHandler,
            xAxis = xAxis,
            trans = chart.getTransformer(YAxis.AxisDependency.LEFT)
        ).also { it.labelsColors = chart.context.getXLabelsColors() }
        chart.setXAxisRenderer(xAxisRenderer)

        // Day names for the last 10 days, today being the last one
        val days = mutableListOf<String>()
        for (index in 0 until CHART_GROUPS_COUNT) {
            val day = Date()
            // Index 0 is nine days back and index 9 is today; the largest product, 9 × 86,400,000
            // ms, still fits in an Int.
            day.time = day.time - ((CHART_GROUPS_COUNT - 1 - index) * 24 * 60 * 60 * 1000)
            days.add(day.toDayNameOfWeek())
        }

        xAxis.valueFormatter = IndexAxisValueFormatter(days as Collection<String>)


        chart.setFitBars(true)
        chart.setVisibleXRangeMinimum(CHART_GROUPS_COUNT.toFloat())
    }

    /**
     * Colours the most recent slots primary and the rest grey: if toDayNumberOfWeek returns 3, the
     * list is three primary then seven grey, and reversing it gives slots 7, 8 and 9 (today and
     * the two days before) the primary colour.
     */
    private fun Context.getXLabelsColors(): List<Int> {
        val colors = mutableListOf<Int>()
        val day = Date().toDayNumberOfWeek()
        for (index in 0 until CHART_GROUPS_COUNT) {
            if (index < day) colors.add(ContextCompat.getColor(this, R.color.colorPrimary)) else {
                colors.add(ContextCompat.getColor(this, R.color.colorGrey))
            }
        }
        return colors.asReversed()
    }

    /**
     * Runs on every rebind of a possibly recycled holder, replacing its click listener and chart
     * data.
     */
    fun bind(
        history: MeasurementHistory?,
        arrowState: CardioArrowState?,
        onChartClickListener: ((ChartType) -> Unit)?
    ) {
        with(itemView) {
            with(binding) {
                chartCard.setOnClickListener { onChartClickListener?.invoke(chartType) }
                // addLimitLines only appends lines, so the previous item's lines must be cleared
                // first.
                chart.axisLeft.removeAllLimitLines()

                // Null or empty history shows the placeholder bars with a light grey arrow and
                // ignores arrowState.
                if (history == null || history.values.isEmpty()) {
                    icArrow.visibility = View.VISIBLE
                    icArrow.setImageResource(R.drawable.ic_arrow_light_grey)
                    showEmptyPlaceholder(chart)
                } else {
                    bind(chart, history)
                    bindArrow(arrowState)
                }
                // This must run after the data is set, because it sizes the axis from the current
                // data's maximum.
                bindAxis(chart)

                chart.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Height stays zero until layout, so the listener waits and removes itself
                        // after the first real height. Example: an axis maximum of 2000, a height
                        // of 400 px and 6dp = 18 px give a minimum of −90.
                        if (chart.height != 0) {
                            // Lower the axis minimum by the value that corresponds to 6dp of chart height
                            chart.axisLeft.axisMinimum = 0 - chart.axisLeft.axisMaximum / chart.height * Utils.convertDpToPixel(6f)
                            chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })

                chart.fitScreen()
            }
        }
    }

    /**
     * Builds two bar sets over the same day slots, holding first readings and second same-day
     * readings, colours each bar by the state its value falls in, and adds the state border lines.
     */
    private fun bind(chart: BarChart, data: MeasurementHistory) {
        val firstEntries = mutableListOf<BarEntry>()
        val lastEntries = mutableListOf<BarEntry>()
        val firstEntriesColors = mutableListOf<Int>()
        val lastEntriesColors = mutableListOf<Int>()
        fillEntriesAndColors(data, firstEntries, firstEntriesColors, lastEntries, lastEntriesColors)
        val firstSet = BarDataSet(firstEntries, "")
        firstSet.colors = firstEntriesColors
        firstSet.setDrawValues(false)
        val lastSet = BarDataSet(lastEntries, "")
        lastSet.colors = lastEntriesColors
        lastSet.setDrawValues(false)
        val yAxis: YAxis = chart.axisLeft
        yAxis.textColor = ContextCompat.getColor(chart.context, R.color.colorGrey)
        addLimitLines(yAxis, data.states)
        val barData = BarData(listOf(firstSet, lastSet))
        barData.barWidth = CHART_BAR_WIDTH
        chart.data = barData
        // groupBars sets each entry's x from its list index, so slot i of both sets forms group i;
        // this is why both lists are kept the same length.
        chart.groupBars(0f, GROUP_SPACE, BAR_SPACE)
        chart.fitScreen()
    }

    // Builds one bar per day; a second measurement on the same day goes into the last entries
    private fun fillEntriesAndColors(
        data: MeasurementHistory,
        firstEntries: MutableList<BarEntry>,
        firstEntriesColors: MutableList<Int>,
        lastEntries: MutableList<BarEntry>,
        lastEntriesColors: MutableList<Int>
    ) {
        var prevDate: Date? = null
        // The start of the ten-day window: now minus nine 24-hour spans, matching slot 0 of the
        // day labels.
        val actual = Date().also { it.time -= 24 * 60 * 60 * 1000 * 9 }
        data.values.forEach {
            var dateOffset = if (prevDate == null) {
                val off = actual.getDayOffset(it.date)
                // Values before the window are dropped. The +1 makes a value on window day 0 take
                // the add path directly, while one on window day 2 first gets two empty slots.
                if (off < 0) return@forEach
                off + 1
            } else {
                prevDate!!.getDayOffset(it.date)
            }
            // A gap of n days adds n − 1 empty slots to all four lists, then the value is added as
            // a next-day value; a negative offset matches no branch, so that value is dropped and
            // prevDate is left unchanged.
            if (dateOffset > 1) {
                addEmptyItems(firstEntries, --dateOffset)
                addEmptyItems(lastEntries, dateOffset)
                addEmptyColors(firstEntriesColors, dateOffset)
                addEmptyColors(lastEntriesColors, dateOffset)
                dateOffset = 1
            }
            when (dateOffset) {
                1 -> {
                    prevDate = it.date
                    firstEntries.add(BarEntry(firstEntries.size.toFloat(), it.value.toFloat()))
                    firstEntriesColors.add(
                        Color.parseColor((data.states.getState(it.value)?.color ?: 0).intColorAsHex())
                    )
                }
                // For a value on the same day as the previous one, the second-bar lists are padded
                // up to the first-bar lists and the day's slot in them is filled, so a later value
                // on the same day replaces an earlier second reading.
                0 -> {
                    prevDate = it.date
                    equateEntriesSize(lastEntries, firstEntries.size)
                    equateColorsSize(lastEntriesColors, firstEntriesColors.size)
                    val stateEntry = BarEntry(
                        firstEntries.size - 1f,
                        it.value.toFloat()
                    )
                    val stateColor = (data.states.getState(it.value)?.color ?: 0).intColorAsHex()
                    when {
                        firstEntries.size - lastEntries.size > 0 -> {
                            lastEntries.add(stateEntry)
                            lastEntriesColors.add(Color.parseColor(stateColor))
                        }
                        else -> {
                            lastEntries[firstEntries.size - 1] = stateEntry
                            lastEntriesColors[firstEntries.size - 1] = Color.parseColor(stateColor)
                        }
                    }
                }
            }
        }
        equateEntriesSize(lastEntries, firstEntries.size)
        equateColorsSize(lastEntriesColors, firstEntriesColors.size)
        // The days from the last kept value to now become trailing empty slots. Example: one value
        // seven days ago (offset 2 from the window start) gives two empty slots, the bar at slot 2
        // and seven trailing empties. With no kept value, the sets stay empty.
        val actualOffset = prevDate?.getDayOffset(Date()) ?: 0
        if (actualOffset > 0) {
            addEmptyItems(firstEntries, actualOffset)
            addEmptyItems(lastEntries, actualOffset)
            addEmptyColors(firstEntriesColors, actualOffset)
            addEmptyColors(lastEntriesColors, actualOffset)
        }
    }

    private fun equateEntriesSize(entries: MutableList<BarEntry>, checkSize: Int) {
        addEmptyItems(entries, checkSize - entries.size)
    }

    private fun equateColorsSize(colors: MutableList<Int>, checkSize: Int) {
        addEmptyColors(colors, checkSize - colors.size)
    }

    /**
     * Appends zero-height entries at x = current size; a zero or negative count adds nothing,
     * which the equate helpers rely on when a list is already long enough.
     */
    private fun addEmptyItems(items: MutableList<BarEntry>, count: Int) {
        if (count > 0) for (ignored in 0 until count) {
            items.add(BarEntry(items.size.toFloat(), 0f))
        }
    }

    private fun addEmptyColors(colors: MutableList<Int>, count: Int) {
        if (count > 0) for (ignored in 0 until count) {
            colors.add(ContextCompat.getColor(itemView.context, R.color.colorLightGrey))
        }
    }

    /**
     * The begin of each border of each state becomes a horizontal line in that state's colour at
     * 40% opacity, drawn behind the bars.
     */
    private fun addLimitLines(axis: YAxis, states: List<State>) {
        states.forEach { state ->
            val actualColor = Color.parseColor(state.color.intColorAsHex())
            state.borders.forEach { border ->
                addLimitLine(axis, border.begin.toFloat(), actualColor.withOpacity(LIMIT_LINE_OPACITY))
            }
        }
    }

    private fun addLimitLine(axis: YAxis, limit: Float, lineColor: Int) {
        val limitLine = LimitLine(limit, "")
        limitLine.lineWidth = 1f
        limitLine.lineColor = lineColor
        axis.setDrawLimitLinesBehindData(true)
        axis.addLimitLine(limitLine)
    }

    /**
     * A null state hides the arrow; any unlisted state leaves it visible with its previous image.
     */
    private fun bindArrow(arrowState: CardioArrowState?) {
        with(binding) {
            icArrow.visibility = if (arrowState == null) View.GONE else View.VISIBLE
            when (arrowState) {
                CardioArrowState.GRAY -> icArrow.setImageResource(R.drawable.ic_arrow_grey)
                CardioArrowState.GREEN_DOWN -> icArrow.setImageResource(R.drawable.ic_arrow_green_down)
                CardioArrowState.GREEN_UP -> icArrow.setImageResource(R.drawable.ic_arrow_green_up)
                CardioArrowState.RED_DOWN -> icArrow.setImageResource(R.drawable.ic_arrow_red_down)
                CardioArrowState.RED_UP -> icArrow.setImageResource(R.drawable.ic_arrow_red_up)
                else -> Unit
            }
        }
    }

    /**
     * Draws the subclass's fixed placeholder values as the two grouped sets with light grey axis
     * labels, so an empty card keeps the chart's shape.
     */
    private fun showEmptyPlaceholder(chart: BarChart) {
        chart.axisLeft.textColor =
            ContextCompat.getColor(chart.context, R.color.colorLightGrey)
        val firstSet = initPlaceholderDataSet(
            placeholderData.first.withIndex().map { BarEntry(it.index.toFloat(), it.value) }
        )
        val lastSet = initPlaceholderDataSet(
            placeholderData.second.withIndex().map { BarEntry(it.index.toFloat(), it.value) }
        )
        val barData = BarData(listOf(firstSet, lastSet))
        barData.barWidth = CHART_BAR_WIDTH
        chart.data = barData
        chart.groupBars(0f, GROUP_SPACE, BAR_SPACE)
        chart.fitScreen()
    }

    /**
     * Rounds the data maximum up to a multiple of axisLeftGranularity, bounded by one step at the
     * low end and maxYValue at the top, then spaces five labels evenly from 0. Example: the power
     * placeholder's maximum of 2200 rounds up to 2500, giving labels every 625; the rmssd maximum
     * of 90 stays 90, giving labels every 22.5.
     */
    protected open fun bindAxis(chart: BarChart) {
        with(chart.axisLeft) {
            var yMax = (chart.data as BarData).getYMax(YAxis.AxisDependency.LEFT)
            axisMaximum = when {
                yMax >= maxYValue -> maxYValue
                yMax < axisLeftGranularity -> axisLeftGranularity
                yMax % axisLeftGranularity != 0f -> {
                    yMax + (axisLeftGranularity - yMax % axisLeftGranularity)
                }
                else -> yMax
            }
            granularity = axisMaximum / (labelsCount - 1)
            setLabelCount(labelsCount, true)
            val values = FloatArray(labelsCount) { index ->
                index * granularity
            }
            setSpecificPositionLeftAxisLabels(chart, values)
        }
    }

    /**
     * Colours come from placeholderData.first for either set: positive values are light purple and
     * zeros light grey, so the final zero slot is grey.
     */
    private fun initPlaceholderDataSet(firstEntries: List<BarEntry>): BarDataSet {
        val firstSet = BarDataSet(firstEntries, "")
        firstSet.colors = placeholderData.first.map { value ->
            ContextCompat.getColor(
                itemView.context,
                if (value > 0) R.color.colorMeasurementLightPurple else R.color.colorLightGrey
            )
        }
        firstSet.setDrawValues(false)
        return firstSet
    }

}
