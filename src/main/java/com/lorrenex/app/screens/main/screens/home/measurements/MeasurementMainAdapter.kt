/*
 * Feeds a RecyclerView with the home screen's measurement list, built from an in-memory list of
 * MainAdapterItem entries. The list starts with a header, a new-measurement button, a charts
 * description and four charts. Public show, hide and update methods change that list and then send
 * the matching notify call, and RecyclerView reads it back through getItemViewType,
 * onCreateViewHolder and onBindViewHolder. Optional rows are placed relative to anchors found with
 * getItemPosition, so their final order depends on which rows are present and in what order they
 * were added. Click callbacks are held in fields and passed to holders at bind time, so a callback
 * set after a bind reaches that row only on its next bind.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.data.models.CardioArrowState
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory

class MeasurementMainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; each change to it goes with a notify call at the same index so
     * the RecyclerView stays in step.
     */
    private val adapterItems: ArrayList<MainAdapterItem>

    /**
     * Set only by showMeasurementReminderTrigger and cleared by hideMeasurementReminderTrigger;
     * handed to the notification trigger row on bind.
     */
    private var onNotificationsTurnOn: (() -> Unit)? = null
    var onHealthStateClick: ((BaevskyMeasurementHistory) -> Unit)? = null
    var onIndicatorsDynamicsClick: (() -> Unit)? = null
    var onNewMeasurementClick: (() -> Unit)? = null
    var onNewMeasurementLongClick: (() -> Unit)? = null
    var onChartClick: ((type: ChartType) -> Unit)? = null
    /**
     * Set by showArticles and passed to each article row on bind.
     */
    private var onArticleClickListener: ((Article) -> Unit)? = null

    /**
     * Fixed starting order: Header at 0, NewMeasurementButton at 1, ChartsDescription at 2, then
     * the TOTAL_POWER, PARS, STRESS_INDEX and LNRMSSD charts at 3 to 6. updateHeader relies on
     * index 0, and showNewMeasurementButton relies on index 1.
     */
    init {
        adapterItems = arrayListOf()

        adapterItems.add(Header())
        adapterItems.add(NewMeasurementButton())
        adapterItems.add(ChartsDescription)
        adapterItems.add(MeasurementChart(ChartType.TOTAL_POWER))
        adapterItems.add(MeasurementChart(ChartType.PARS))
        adapterItems.add(MeasurementChart(ChartType.STRESS_INDEX))
        adapterItems.add(MeasurementChart(ChartType.LNRMSSD))
    }

    /**
     * View type ids returned by getItemViewType and turned back into holders in
     * onCreateViewHolder; each item kind, and each chart type, gets its own id.
     */
    companion object {
        private const val HEADER = 0
        private const val NEW_MEASUREMENT_BUTTON = 1
        private const val MEASUREMENT_REMINDER = 2
        private const val CHARTS_DESCRIPTION = 3
        private const val INDICATORS_DYNAMICS = 4
        private const val LIVE_POWER_CHART = 5
        private const val FUNCTIONAL_STATE_CHART = 6
        private const val STRESS_LEVEL_CHART = 7
        private const val LNRMSSD_CHART = 8
        private const val NOTIFICATION_TRIGGER = 9
        private const val ARTICLE = 10
    }

    /**
     * The four chart types share the item_measurement_chart layout but get distinct holder
     * classes; an unknown view type falls back to a charts description holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> HeaderViewHolder(inflater.inflate(R.layout.item_main_header, parent, false))
            NEW_MEASUREMENT_BUTTON -> NewMeasurementButtonViewHolder(inflater.inflate(R.layout.item_main_new_measurement_btn, parent, false))
            MEASUREMENT_REMINDER -> MeasurementReminderViewHolder(inflater.inflate(R.layout.item_main_measurement_reminder, parent, false))
            CHARTS_DESCRIPTION -> ChartsDescriptionViewHolder(inflater.inflate(R.layout.item_main_charts_description, parent, false))
            INDICATORS_DYNAMICS -> IndicatorsDynamicsViewHolder(inflater.inflate(R.layout.item_indicators_dynamics_button, parent, false))
            LIVE_POWER_CHART -> LivePowerViewHolder(inflater.inflate(R.layout.item_measurement_chart, parent, false))
            FUNCTIONAL_STATE_CHART -> FunctionalStateViewHolder(inflater.inflate(R.layout.item_measurement_chart, parent, false))
            STRESS_LEVEL_CHART -> StressLevelViewHolder(inflater.inflate(R.layout.item_measurement_chart, parent, false))
            LNRMSSD_CHART -> LnRmssdViewHolder(inflater.inflate(R.layout.item_measurement_chart, parent, false))
            NOTIFICATION_TRIGGER -> NotificationsTriggerViewModel(inflater.inflate(R.layout.item_main_notifications_trigger, parent, false))
            ARTICLE -> ArticleViewHolder(inflater.inflate(R.layout.item_main_article, parent, false))
            else -> ChartsDescriptionViewHolder(inflater.inflate(R.layout.item_main_charts_description, parent, false))
        }
    }

    override fun getItemCount() = adapterItems.size

    /**
     * Dispatches on the holder class, and the first matching branch wins. The item at the position
     * is read with safe casts, so a mismatch binds defaults (no history, button visible, zero
     * measurements left, trigger flag false, null article) rather than throwing. A chart holder
     * paired with a non-chart item is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val headerItem = adapterItems[position] as? Header
                val measurementHistory = headerItem?.history
                val firstMeasurementMade = headerItem?.firstMeasurementMade ?: false

                holder.bind(measurementHistory, firstMeasurementMade, onHealthStateClick)
            }
            is NewMeasurementButtonViewHolder -> {
                val visible = (adapterItems[position] as? NewMeasurementButton)?.visible ?: true
                holder.bind(visible, onNewMeasurementClick, onNewMeasurementLongClick)
            }
            is IndicatorsDynamicsViewHolder -> {
                holder.bind(onIndicatorsDynamicsClick)
            }
            is ChartsDescriptionViewHolder -> {}
            is MeasurementReminderViewHolder -> {
                val measurementsLeft = (adapterItems[position] as? MeasurementReminder)?.measurementsLeft ?: 0
                holder.bind(measurementsLeft)
            }
            is MeasurementChartViewHolder -> {
                val measurementChart = adapterItems[position] as? MeasurementChart
                measurementChart?.let { holder.bind(it.history, it.arrow, onChartClick) }
            }
            is NotificationsTriggerViewModel -> {
                val showPlaceholder = (adapterItems[position] as? NotificationTrigger)?.showButton ?: false
                holder.bind(showPlaceholder, onNotificationsTurnOn)
            }
            is ArticleViewHolder -> {
                val article = (adapterItems[position] as? ArticleItem)?.article
                holder.bind(article, onArticleClickListener)
            }
        }
    }

    /**
     * The when has no else branch, so a new MainAdapterItem kind needs a branch here before the
     * code compiles. Charts are split by chartType, so each chart kind is recycled only into
     * holders of its own type.
     */
    override fun getItemViewType(position: Int) = when (val item = adapterItems[position]) {
        is Header -> HEADER
        is MeasurementReminder -> MEASUREMENT_REMINDER
        is NewMeasurementButton -> NEW_MEASUREMENT_BUTTON
        is MeasurementChart -> when (item.chartType) {
            ChartType.TOTAL_POWER -> LIVE_POWER_CHART
            ChartType.PARS -> FUNCTIONAL_STATE_CHART
            ChartType.STRESS_INDEX -> STRESS_LEVEL_CHART
            ChartType.LNRMSSD -> LNRMSSD_CHART
        }
        is NotificationTrigger -> NOTIFICATION_TRIGGER
        is ArticleItem -> ARTICLE
        is ChartsDescription -> CHARTS_DESCRIPTION
        is IndicatorsDynamics -> INDICATORS_DYNAMICS
    }

    /**
     * Mutates the Header at index 0 in place; the hard cast throws if anything other than a Header
     * is there.
     */
    fun updateHeader(baevskyHistory: BaevskyMeasurementHistory?, firstMeasurementMade: Boolean) {
        val headerItem = adapterItems[0] as Header
        headerItem.history = baevskyHistory
        headerItem.firstMeasurementMade = firstMeasurementMade

        notifyItemChanged(0)
    }

    /**
     * Each chart update builds a fresh MeasurementChart with the given history and arrow and lets
     * updateChart swap it in at the old chart's index; passing nulls clears both.
     */
    fun updateLivePowerChart(livePowerHistory: MeasurementHistory?, arrowState: CardioArrowState?) {
        val newChartItem = MeasurementChart(ChartType.TOTAL_POWER)
        newChartItem.history = livePowerHistory
        newChartItem.arrow = arrowState

        updateChart(newChartItem)
    }

    fun updateFunctionalStateChart(functionalStateHistory: MeasurementHistory?, arrowState: CardioArrowState?) {
        val newChartItem = MeasurementChart(ChartType.PARS)
        newChartItem.history = functionalStateHistory
        newChartItem.arrow = arrowState

        updateChart(newChartItem)
    }

    fun updateStressIndexChart(stressIndexesHistory: MeasurementHistory?, arrowState: CardioArrowState?) {
        val newChartItem = MeasurementChart(ChartType.STRESS_INDEX)
        newChartItem.history = stressIndexesHistory
        newChartItem.arrow = arrowState

        updateChart(newChartItem)
    }

    fun updateLnRmssdChart(lnrmssdHistory: MeasurementHistory?, arrowState: CardioArrowState?) {
        val newChartItem = MeasurementChart(ChartType.LNRMSSD)
        newChartItem.history = lnrmssdHistory
        newChartItem.arrow = arrowState

        updateChart(newChartItem)
    }

    /**
     * A positive count inserts the reminder right after the new-measurement button, or replaces it
     * if present. Zero or a negative count removes it, which does nothing when it is absent.
     * Example: on the initial list the button is at 1, so the reminder lands at 2 and
     * ChartsDescription moves to 3.
     */
    fun updateMeasurementReminder(measurementsLeft: Int) {
        val oldItemPos = getItemPosition { it is MeasurementReminder }
        if (measurementsLeft > 0) {
            if (oldItemPos == -1) {
                val newButtonPosition = getItemPosition { it is NewMeasurementButton }
                insertAdapterItem(newButtonPosition + 1, MeasurementReminder(measurementsLeft))
            } else {
                adapterItems[oldItemPos] = MeasurementReminder(measurementsLeft)
                notifyItemChanged(oldItemPos)
            }
        } else {
            removeAdapterItem(oldItemPos)
        }
    }

    /**
     * True while IndicatorsDynamics is shown; it decides whether a notification trigger goes in
     * front of that row or in front of the TOTAL_POWER chart.
     */
    private var indicatorsInDynamicsAdded = false
    fun showMeasurementReminderTrigger(onNotificationsTurnOn: () -> Unit) {
        this.onNotificationsTurnOn = onNotificationsTurnOn

        // Inserts only when no trigger row exists. An existing one, including a placeholder with
        // showButton false, stays unchanged and only the stored callback is replaced.
        if (getItemPosition { it is NotificationTrigger } == -1) {
            val targetPosition = if (indicatorsInDynamicsAdded) {
                getItemPosition { it is IndicatorsDynamics }
            } else {
                getItemPosition { it is MeasurementChart && it.chartType == ChartType.TOTAL_POWER }
            }
            insertAdapterItem(targetPosition, NotificationTrigger( true))
        }
    }

    /**
     * Inserts a trigger with showButton false at the same anchor as
     * showMeasurementReminderTrigger, or replaces an existing trigger in place; the stored
     * callback is kept.
     */
    fun showMeasurementReminderTriggerPlaceholder() {
        val oldItemPos = getItemPosition { it is NotificationTrigger }
        if (oldItemPos == -1) {
            val targetPosition = if (indicatorsInDynamicsAdded) {
                getItemPosition { it is IndicatorsDynamics }
            } else {
                getItemPosition { it is MeasurementChart && it.chartType == ChartType.TOTAL_POWER }
            }
            insertAdapterItem(targetPosition, NotificationTrigger( false))
        } else {
            refreshAdapterItem(oldItemPos, NotificationTrigger( false))
        }
    }

    /**
     * Inserts in front of the TOTAL_POWER chart. Example: on the initial list the chart is at 3,
     * so IndicatorsDynamics takes 3 and the chart moves to 4. If a trigger already sits before the
     * chart, the new row lands between trigger and chart. The flag is set even when the row
     * already existed.
     */
    fun showIndicatorsInDynamics() {
        if (getItemPosition { it is IndicatorsDynamics } == -1) {
            val targetPosition = getItemPosition { it is MeasurementChart && it.chartType == ChartType.TOTAL_POWER }

            insertAdapterItem(targetPosition, IndicatorsDynamics)
        }
        indicatorsInDynamicsAdded = true
    }

    fun hideIndicatorsInDynamics() {
        if (getItemPosition { it is IndicatorsDynamics } != -1) {
            removeAdapterItem(getItemPosition { it is IndicatorsDynamics })
        }
        indicatorsInDynamicsAdded = false
    }

    /**
     * Clears the callback before removing the row; removal is skipped when no trigger is present.
     */
    fun hideMeasurementReminderTrigger() {
        onNotificationsTurnOn = null

        removeAdapterItem(getItemPosition { it is NotificationTrigger })
    }

    /**
     * Showing inserts right after the new-measurement button, so with a reminder present the
     * description goes above it. Hiding removes it only if present, and a repeated show is
     * ignored.
     */
    fun showChartsDescription(show: Boolean) {
        val oldItemPos = getItemPosition { it is ChartsDescription }
        if (show && oldItemPos == -1) {
            val newButtonPosition = getNewMeasurementButtonPosition()
            insertAdapterItem(newButtonPosition + 1, ChartsDescription)
        } else {
            val chartsDescriptionPos = getItemPosition { it is ChartsDescription }
            if (!show && chartsDescriptionPos != -1) {
                removeAdapterItem(getItemPosition { it is ChartsDescription })
            }
        }
    }

    /**
     * Replace, insert and remove each pair the list change with the matching notify call at the
     * same index, which keeps RecyclerView animations and positions consistent.
     */
    private fun refreshAdapterItem(position: Int, item: MainAdapterItem) {
        adapterItems[position] = item
        notifyItemChanged(position)
    }

    private fun insertAdapterItem(position: Int, item: MainAdapterItem) {
        adapterItems.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Treats -1 from getItemPosition as a no-op, so callers may remove rows that are not there.
     */
    private fun removeAdapterItem(position: Int) {
        if (position != -1) {
            adapterItems.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Expects a chart of the given type to be present; init adds all four and no shown method
     * removes one, otherwise the -1 index would throw.
     */
    private fun updateChart(updatesChart: MeasurementChart) {
        val oldItemPos = getItemPosition { it is MeasurementChart && it.chartType == updatesChart.chartType }
        adapterItems[oldItemPos] = updatesChart
        notifyItemChanged(oldItemPos)
    }

    fun getNewMeasurementButtonPosition(): Int =
        getItemPosition { it is NewMeasurementButton }

    /**
     * Mutates the button item in place, and the notify uses index 1, where init places the button
     * and where no shown insert goes before it. The non-null payload lets the item animator rebind
     * the same holder instead of cross-fading; since the payload overload is not overridden, the
     * full bind still runs.
     */
    fun showNewMeasurementButton(show: Boolean) {
        val position = getItemPosition { it is NewMeasurementButton }

        val newMeasurementButton = adapterItems[position] as NewMeasurementButton
        newMeasurementButton.visible = show

        notifyItemChanged(1, Any())
    }

    /**
     * Replaces any current articles by appending the new ones at the tail. Example: with 7 rows
     * and 3 articles, rows 7 to 9 are inserted.
     */
    fun showArticles(articles: List<Article>, onArticleClickListener: (Article) -> Unit) {
        this.onArticleClickListener = onArticleClickListener
        removeAllArticles()

        val startPosition = adapterItems.size
        adapterItems.addAll(articles.map { ArticleItem(it) })
        notifyItemRangeInserted(startPosition, articles.size)
    }

    /**
     * Collects every ArticleItem and reports them as one removed range starting at the new size,
     * which matches because showArticles only appends articles at the end. Example: 10 rows with 3
     * articles leave 7 rows and notify the range 7 to 9.
     */
    fun removeAllArticles() {
        val articles = mutableListOf<MainAdapterItem>()
        adapterItems.forEach {
            if (it is ArticleItem) {
                articles.add(it)
            }
        }

        if (articles.isNotEmpty()) {
            adapterItems.removeAll(articles)
            notifyItemRangeRemoved(adapterItems.size, articles.size)
        }
    }

    /**
     * Linear scan returning the index of the first match, or -1 if none matches; the return inside
     * forEachIndexed leaves this function because the lambda is inlined.
     */
    private fun getItemPosition(predicate: (item: MainAdapterItem) -> Boolean): Int {
        adapterItems.forEachIndexed { index: Int, mainAdapterItem: MainAdapterItem ->
            if (predicate(mainAdapterItem)) {
                return index
            }
        }
        return -1
    }
}
