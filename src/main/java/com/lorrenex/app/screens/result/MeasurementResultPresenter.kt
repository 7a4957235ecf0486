/*
 * Presenter for the measurement result screen. initData stores the MeasurementResult and fills the
 * view's spike identifier, next-step button, header and indicator list. Later taps send an
 * analytics event where relevant and then ask the router to navigate. The stored measurement is
 * shared with the tracking and details methods, so those methods expect initData to have run
 * first. Until then, showHealthStateDetails passes nulls and trackBaevskyPressed sends nothing.
 */
package com.lorrenex.app.screens.result

import android.content.Context
import android.graphics.Color

import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.parseApiDate
import com.lorrenex.app.common.util.toReadableShortYearDate
import com.lorrenex.app.common.util.toReadableTime
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.result.data.IndicatorState
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import com.lorrenex.app.screens.result.router.MeasurementResultRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.analytics.IndicatorStatus
import com.lorrenex.app.utils.auth.AuthHelper

import java.util.Date

class MeasurementResultPresenter(
    private val router: MeasurementResultRouter,
    private val authHelper: AuthHelper,
    private val analyticsManager: AnalyticsManager
) : Presenter<MeasurementResultView>() {

    /**
     * Written by initData from its argument.
     */
    private var justMeasured: Boolean = false
    /**
     * Null until initData runs; the details and tracking methods read it later to get the indexes
     * and the spike flag.
     */
    private var measurement: MeasurementResult? = null
    /**
     * Every initData call starts a new list, so indicators from an earlier call are not kept.
     */
    private var indicatorlist = mutableListOf<MeasurementIndicator>()

    /**
     * Builds rows in a fixed order: vitality, stress, pulse, normalized RMSSD, aging rate and
     * circulatory state. A row is added only when its value is present and above zero, so a
     * stressIndex value of null or 0.0 leaves no stress row.
     */
    fun initData(context: Context, result: MeasurementResult, justMeasured: Boolean) {
        analyticsManager.track(Event.ResultsScreenOpened)
        this.justMeasured = justMeasured
        // The view gets this new list object, so a list handed over by an earlier call is not
        // changed afterwards.
        indicatorlist = mutableListOf()

        // A fresh measurement is stamped with the current time instead of the API date. A null
        // parse result later gives an empty header date.
        val date = if (justMeasured) Date() else result.date.parseApiDate()
        measurement = result

        // When no view is attached, these visibility calls are skipped, but the measurement is
        // still stored.
        view?.run {
            // The identifier is shown only for results with spikes, and justMeasured decides
            // whether it offers a repeat measurement.
            if (result.hasSpikes) showMushIdentifier(justMeasured) else hideMushIdentifier()

            if (justMeasured) {
                showNextStepButton()
            } else {
                hideNextStepButton()
            }
        }

        // The header is set only when a Baevsky index exists; without it, initHeader is never
        // called.
        measurement?.healthIndexes?.baevsky?.let { baevsky ->
            val color = Color.parseColor(baevsky.color.intColorAsHex())
            val baevskyDate = date?.let { it.toReadableShortYearDate() + " " + it.toReadableTime() } ?: ""

            // A missing functional reserve or strain rate value is shown as 0.0 formatted. The
            // strain rate goes in the fourth position of initHeader.
            view?.initHeader(
                baevskyDate,
                result.deviceType,
                (result.healthIndexes.functionalReserve?.value ?: 0.0).doubleValueAsString(),
                (result.healthIndexes.strainRate.value ?: 0.0).doubleValueAsString(),
                baevsky.state,
                color
            )
        }

        // totalPower is nullable. The !! below only runs after a value was read from this same
        // object, so the object is present there.
        result.healthIndexes.totalPower?.value?.takeIf { isValueValid(it) }?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.vitality),
                    iconId = R.drawable.ic_vitality,
                    type = IndicatorType.TOTAL_POWER,
                    description = result.healthIndexes.totalPower!!.description,
                    recommendations = result.healthIndexes.totalPower.recommendations,
                    state = IndicatorState.fromHealthItem(result.healthIndexes.totalPower),
                    healthItemValue = it
                )
            )
        }

        // A null description or null recommendations become empty strings.
        result.healthIndexes.stressIndex.value?.takeIf { isValueValid(it) }?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.stress_level),
                    iconId = R.drawable.ic_stress_level,
                    type = IndicatorType.STRESS_INDEX,
                    description = result.healthIndexes.stressIndex.description.orEmpty(),
                    recommendations = result.healthIndexes.stressIndex.recommendations.orEmpty(),
                    state = IndicatorState.fromHealthItem(result.healthIndexes.stressIndex),
                    healthItemValue = it
                )
            )
        }

        result.healthIndexes.hr.value?.takeIf { isValueValid(it) }?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.pulse),
                    iconId = R.drawable.ic_pulse_measurement,
                    type = IndicatorType.HR,
                    description = result.healthIndexes.hr.description,
                    recommendations = result.healthIndexes.hr.recommendations,
                    state = IndicatorState.fromHealthItem(result.healthIndexes.hr),
                    healthItemValue = it
                )
            )
        }

        // The value comes from current, but description, recommendations and state come from
        // middleState. That !! throws when middleState is missing. The previous value and time are
        // passed along for comparison.
        result.healthIndexes.lnrmssd?.current?.value?.takeIf { isValueValid(it) }?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.normalized_rmssd),
                    iconId = R.drawable.ic_rmssd,
                    type = IndicatorType.LNRMSSD,
                    description = result.healthIndexes.lnrmssd?.middleState!!.description,
                    recommendations = result.healthIndexes.lnrmssd.middleState.recommendations,
                    state = IndicatorState.fromHealthItem(result.healthIndexes.lnrmssd.middleState),
                    healthItemValue = it,
                    previousItemValue = result.healthIndexes.lnrmssd.previous?.value,
                    previousTime = result.healthIndexes.lnrmssd.previousTime?.parseApiDate()
                )
            )
        }

        result.healthIndexes.degradationRate.value?.takeIf { isValueValid(it) }?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.aging_rate),
                    iconId = R.drawable.ic_aging_rate,
                    type = IndicatorType.DEGRADATION_RATE,
                    description = result.healthIndexes.degradationRate.description,
                    recommendations = result.healthIndexes.degradationRate.recommendations,
                    state = IndicatorState.fromHealthItem(result.healthIndexes.degradationRate),
                    healthItemValue = it
                )
            )
        }

        result.healthIndexes.functionalChangesIndex.value?.takeIf { isValueValid(it) }
            ?.let {
            indicatorlist.add(
                MeasurementIndicator(
                    title = context.getString(R.string.circulatory_state),
                    iconId = R.drawable.ic_circulatory_state,
                    type = IndicatorType.FUNCTIONAL_CHANGES_INDEX,
                    description = result.healthIndexes.functionalChangesIndex.description,
                    recommendations = result.healthIndexes.functionalChangesIndex.recommendations,
                    state = IndicatorState.fromHealthItem(result.healthIndexes.functionalChangesIndex),
                    healthItemValue = it
                )
            )
        }

        // Called even when no index passed the check, so the adapter can receive an empty list.
        view?.initAdapter(indicatorlist)
    }

    /**
     * The event is tracked before navigation, while the measurement is still available.
     */
    fun btnNextPressed() {
        trackGotItPressed()

        router.openMain()
    }

    fun indicatorClicked(indicator: MeasurementIndicator) {
        trackIndicatorPressed(indicator)

        router.openIndicators(indicator)
    }

    /**
     * Any of the three indexes may be null, for example before initData has run.
     */
    fun showHealthStateDetails() {
        trackBaevskyPressed()
        router.openHealthStateDetails(
            baevsky = measurement?.healthIndexes?.baevsky,
            functionalReserve = measurement?.healthIndexes?.functionalReserve,
            strainRate = measurement?.healthIndexes?.strainRate
        )
    }

    private fun trackBaevskyPressed() {
        // Without a measurement, no Baevsky event is sent.
        measurement ?: return

        // The value is truncated, so 87.9 becomes 87. A missing Baevsky value is reported with the
        // status for 0.
        measurement?.healthIndexes?.baevsky?.value?.toInt().let {
            analyticsManager.track(
                Event.ResultsBaevskyPressed(
                    IndicatorStatus.getBaevskyStatus(it ?: 0)
                )
            )
        }
    }

    private fun trackGotItPressed() {
        // let does not skip a null here, so without a measurement the event is still sent with
        // hasSpikes false.
        measurement.let {
            analyticsManager.track(Event.ResultsGotItPressed(measurement?.hasSpikes ?: false))
        }
    }

    private fun trackIndicatorPressed(indicator: MeasurementIndicator) {
        // Each type picks its own status function and passes it the value stored in the indicator.
        val status = when (indicator.type) {
            IndicatorType.FUNCTIONAL_CHANGES_INDEX -> IndicatorStatus.getFunctionalChangesStatus(indicator.healthItemValue)
            IndicatorType.LNRMSSD -> IndicatorStatus.getLnRmssdStatus(indicator.healthItemValue)
            IndicatorType.DEGRADATION_RATE -> IndicatorStatus.getDegradationRateStatus(indicator.healthItemValue)
            IndicatorType.STRESS_INDEX -> IndicatorStatus.getStressIndexStatus(indicator.healthItemValue)
            IndicatorType.TOTAL_POWER -> IndicatorStatus.getTotalPowerStatus(indicator.healthItemValue)
            IndicatorType.PARS -> IndicatorStatus.getParsStatus(indicator.healthItemValue)
            IndicatorType.HR -> IndicatorStatus.getHrStatus(indicator.healthItemValue)
        }
        analyticsManager.track(Event.ResultsIndicatorPressed(indicator.type, status))
    }

    /**
     * A signed-in user starts a new 5-minute HRV measurement, and this screen is then closed.
     * Otherwise login opens and this screen stays.
     */
    fun onRepeatMeasurementClick() {
        if (authHelper.isAuthenticated()) {
            router.openMeasurement(MeasurementType.HEART_RATE_VARIABILITY_5_MIN)
            router.close()
        } else {
            router.openLogin()
        }
    }

    fun openChat() {
        router.openChat()
    }

    /**
     * Zero and negative values are rejected; NaN is rejected too, because the comparison is false.
     */
    private fun isValueValid(value: Double) = value > 0.0
}
