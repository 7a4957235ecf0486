/*
 * Defines a closed set of analytics events covering purchase prompts, the main screen, results,
 * registration, onboarding, screen opens and app launches. Events without details are singleton
 * objects, and events with details are data classes that carry the values to record. Nothing here
 * sends or logs an event; it only describes what can be reported.
 */
package com.lorrenex.app.utils.analytics

import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.result.data.IndicatorType

/**
 * Because the class is sealed, a `when` over `Event` can be exhaustive, so a new subclass must be
 * handled in every such `when`.
 */
sealed class Event {

    /**
     * Payload-free events are single instances, so they compare by identity.
     */
    object EngyBeatBuyPressed : Event()
    object EngyBeatNoPressed : Event()
    object EngyBeatYesPressed : Event()

    /**
     * Data-class events compare by field values, so two presses on the same chart type are equal.
     */
    data class MainChartPressed(val chartType: ChartType) : Event()
    object MainNewMeasurementPressed : Event()
    data class MainBaevskyPressed(val baevskyStatus: IndicatorStatus) : Event()
    data class MainArticlePressed(val title: String, val tags: String) : Event()
    data class MainArticleScreenRead(val title: String, val tags: String) : Event()
    data class MainPushPopupPressed(val turnedOn: Boolean) : Event()

    object InstructionSeeOnboardingPressed : Event()

    /**
     * Any `Int` is accepted here, including zero or negative counts.
     */
    data class CorrectWeightAndPressureScreenOpened(val failsCount: Int) : Event()
    data class CorrectWeightAndPressureShowResultPressed(
        val weightChanged: Boolean,
        val pressureChanged: Boolean,
    ) : Event()

    data class ResultsGotItPressed(val hasSpikes: Boolean) : Event()
    data class ResultsBaevskyPressed(val baevskyStatus: IndicatorStatus) : Event()
    data class ResultsIndicatorDetailsSeeMorePressed(
        val indicatorType: IndicatorType,
        val indicatorStatus: IndicatorStatus,
    ) : Event()
    data class ResultsIndicatorPressed(
        val indicatorType: IndicatorType,
        val indicatorStatus: IndicatorStatus,
    ) : Event()

    /**
     * The date is a plain `String`, and no format is enforced at this point.
     */
    data class MeasurementScreenOpened(
        val baevskyStatus: IndicatorStatus,
        val date: String,
        val hasSpikes: Boolean
    ) : Event()
    object MoreLogInPressed : Event()
    object ProfileLogOutPressed : Event()

    object RegistrationPhoneEntered : Event()
    object RegistrationCodeEntered : Event()
    object RegistrationNameEntered : Event()
    object RegistrationSexAndBirthdayEntered : Event()
    object RegistrationWeightPressureAndHeightEntered : Event()

    /**
     * The step number is passed through unchecked.
     */
    data class OnboardingSkipPressed(val stepNumber: Int) : Event()
    data class OnboardingNextPressed(val stepNumber: Int) : Event()
    object OnboardingReadInstructionPressed : Event()

    object BlogScreenOpened : Event()
    object HistoryScreenOpened : Event()
    object MeasuringScreenOpened : Event()
    object MoreScreenOpened : Event()
    object ResultsScreenOpened : Event()

    object LaunchFirstTime : Event()
    object LaunchSessionStart : Event()
}
