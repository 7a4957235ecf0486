/*
 * Turns each app Event into one Facebook App Events call. track builds a fresh Bundle, picks the
 * event name from FacebookEvent by the Event's type, fills parameters for the cases that carry
 * data, and logs through a logger created on the first call. Enum fields become the lowercase
 * strings from AmplitudeParams, with one status written inline, and booleans become "yes" or "no",
 * all under underscore-separated keys. Construction itself activates app-event tracking for the
 * application, so creating an instance has an effect before any event is tracked.
 */
package com.lorrenex.app.utils.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.utils.analytics.AmplitudeParams as Amplitude
import com.facebook.appevents.AppEventsLogger

/**
 * Uses the Context only to activate app events and, later, to build the logger; the lazy logger's
 * lambda keeps a reference to it for as long as this object lives.
 */
class FacebookAnalytics(
    context: Context
) {

    /**
     * Built on the first track call, not at construction, and reused by every later call; Kotlin's
     * default lazy is synchronized, so concurrent first calls still build only one logger.
     */
    private val logger by lazy {
        AppEventsLogger.newLogger(context, "com.lorrenex.app")
    }

    init {
        // Runs once per instance at construction, before any track call; the cast throws
        // ClassCastException if the application context is not an Application.
        AppEventsLogger.activateApp(context.applicationContext as Application)
    }

    fun track(event: Event) {
        // A new Bundle per call, so keys set for one event never carry over to the next; cases
        // without parameters log it empty.
        val params = Bundle()
        // Each branch logs exactly one event, named by the FacebookEvent constant that matches the
        // Event type.
        when (event) {

            is Event.LaunchFirstTime -> {
                logger.logEvent(FacebookEvent.LAUNCH_FIRST_TIME, params)
            }
            is Event.LaunchSessionStart -> {
                logger.logEvent(FacebookEvent.LAUNCH_SESSION_START, params)
            }

            is Event.EngyBeatYesPressed -> {
                logger.logEvent(FacebookEvent.ENGY_BEAT_YES_PRESSED, params)
            }
            is Event.EngyBeatNoPressed -> {
                logger.logEvent(FacebookEvent.ENGY_BEAT_NO_PRESSED, params)
            }
            is Event.EngyBeatBuyPressed -> {
                logger.logEvent(FacebookEvent.ENGY_BEAT_BUY_PRESSED, params)
            }

            is Event.RegistrationPhoneEntered -> {
                logger.logEvent(FacebookEvent.REGISTRATION_PHONE_ENTERED, params)
            }
            is Event.RegistrationCodeEntered -> {
                logger.logEvent(FacebookEvent.REGISTRATION_CODE_ENTERED, params)
            }
            is Event.RegistrationNameEntered -> {
                logger.logEvent(FacebookEvent.REGISTRATION_NAME_ENTERED, params)
            }
            is Event.RegistrationSexAndBirthdayEntered -> {
                logger.logEvent(FacebookEvent.REGISTRATION_SEX_AND_BIRTHDAY_ENTERED, params)
            }
            is Event.RegistrationWeightPressureAndHeightEntered -> {
                logger.logEvent(
                    FacebookEvent.REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED,
                    params
                )
            }

            is Event.MainBaevskyPressed -> {
                // Maps the status enum to its lowercase text, for example BADLY becomes "badly".
                // This when is an expression with no else, so it must cover every status: a new
                // status value stops compilation here and in the four copies below until it is
                // mapped.
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> Amplitude.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> Amplitude.IndicatorStatus.OK
                    // NOT_GOOD is the only status written inline: it becomes "not_good" with an
                    // underscore, whereas AmplitudeParams.IndicatorStatus.NOT_GOOD is "not good"
                    // with a space. Every status mapping below repeats this inline value.
                    IndicatorStatus.NOT_GOOD -> "not_good"
                    IndicatorStatus.BADLY -> Amplitude.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> Amplitude.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> Amplitude.IndicatorStatus.FINE
                }
                // Keys in this class are underscored literals such as "baevsky_status", not the
                // spaced PARAM_ constants from AmplitudeParams, so renaming a PARAM_ constant
                // leaves them unchanged.
                params.putString("baevsky_status", baevskyStatus)

                logger.logEvent(FacebookEvent.MAIN_BAEVSKY_PRESSED, params)
            }
            is Event.MainNewMeasurementPressed -> {
                logger.logEvent(FacebookEvent.MAIN_NEW_MEASUREMENT_PRESSED, params)
            }
            is Event.MainChartPressed -> {
                // STRESS_INDEX is sent as "stress" and TOTAL_POWER as "tp". With no else branch, a
                // new chart type must be added here before the code compiles.
                val chartType = when (event.chartType) {
                    ChartType.TOTAL_POWER -> Amplitude.ChartType.TOTAL_POWER
                    ChartType.PARS -> Amplitude.ChartType.PARS
                    ChartType.STRESS_INDEX -> Amplitude.ChartType.STRESS_INDEXES
                    ChartType.LNRMSSD -> Amplitude.ChartType.LNRMSSD
                }
                params.putString("chart_type", chartType)

                logger.logEvent(FacebookEvent.MAIN_CHART_PRESSED, params)
            }
            is Event.MainPushPopupPressed -> {
                // The Boolean is sent as "yes" or "no" under the key "answer".
                val turnedOnParam = if (event.turnedOn) Amplitude.YES else Amplitude.NO
                params.putString("answer", turnedOnParam)

                logger.logEvent(FacebookEvent.MAIN_PUSH_POPUP_PRESSED, params)
            }
            is Event.MainArticlePressed -> {
                // Title and tags go in unchanged under "name" and "hashtag"; the article-read
                // branch below sends the same pair.
                params.putString("name", event.title)
                params.putString("hashtag", event.tags)

                logger.logEvent(FacebookEvent.MAIN_ARTICLE_PRESSED, params)
            }
            is Event.MainArticleScreenRead -> {
                params.putString("name", event.title)
                params.putString("hashtag", event.tags)

                logger.logEvent(FacebookEvent.MAIN_ARTICLE_SCREEN_READ, params)
            }

            is Event.HistoryScreenOpened -> {
                logger.logEvent(FacebookEvent.HISTORY_SCREEN_OPENED, params)
            }

            is Event.MeasurementScreenOpened -> {
                // Three values go in one Bundle: the status mapped as above, the date under
                // "datetime" exactly as the Event holds it, and the spikes flag as "yes" or "no".
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> Amplitude.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> Amplitude.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> "not_good"
                    IndicatorStatus.BADLY -> Amplitude.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> Amplitude.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> Amplitude.IndicatorStatus.FINE
                }
                val hasSpikes = if (event.hasSpikes) Amplitude.YES else Amplitude.NO
                params.putString("baevsky_status", baevskyStatus)
                params.putString("datetime", event.date)
                params.putString("has_spikes", hasSpikes)

                logger.logEvent(FacebookEvent.MEASUREMENT_SCREEN_OPENED, params)
            }

            is Event.BlogScreenOpened -> {
                logger.logEvent(FacebookEvent.BLOG_SCREEN_OPENED, params)
            }

            is Event.MoreScreenOpened -> {
                logger.logEvent(FacebookEvent.MORE_SCREEN_OPENED, params)
            }

            is Event.ProfileLogOutPressed -> {
                logger.logEvent(FacebookEvent.PROFILE_LOG_OUT_PRESSED, params)
            }

            is Event.MoreLogInPressed -> {
                logger.logEvent(FacebookEvent.MORE_LOG_IN_PRESSED, params)
            }

            is Event.ResultsScreenOpened -> {
                logger.logEvent(FacebookEvent.RESULTS_SCREEN_OPENED, params)
            }
            is Event.ResultsBaevskyPressed -> {
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> Amplitude.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> Amplitude.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> "not_good"
                    IndicatorStatus.BADLY -> Amplitude.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> Amplitude.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> Amplitude.IndicatorStatus.FINE
                }
                params.putString("baevsky_status", baevskyStatus)

                logger.logEvent(FacebookEvent.RESULTS_BAEVSKY_PRESSED, params)
            }
            is Event.ResultsIndicatorPressed -> {
                // FUNCTIONAL_CHANGES_INDEX becomes "ifi" and DEGRADATION_RATE becomes "aging"; the
                // other types use a short form of their own name, for example TOTAL_POWER becomes
                // "tp" and HR becomes "hr".
                val indicator = when (event.indicatorType) {
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX -> Amplitude.Indicator.IFI
                    IndicatorType.DEGRADATION_RATE -> Amplitude.Indicator.AGING
                    IndicatorType.LNRMSSD -> Amplitude.Indicator.LNRMSSD
                    IndicatorType.STRESS_INDEX -> Amplitude.Indicator.STRESS_INDEXES
                    IndicatorType.TOTAL_POWER -> Amplitude.Indicator.TOTAL_POWER
                    IndicatorType.PARS -> Amplitude.Indicator.PARS
                    IndicatorType.HR -> Amplitude.Indicator.HR
                }
                val indicatorStatus = when (event.indicatorStatus) {
                    IndicatorStatus.GOOD -> Amplitude.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> Amplitude.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> "not_good"
                    IndicatorStatus.BADLY -> Amplitude.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> Amplitude.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> Amplitude.IndicatorStatus.FINE
                }
                // The indicator and its status travel together under "indicator" and
                // "indicator_status"; the see-more branch below sends the same pair.
                params.putString("indicator", indicator)
                params.putString("indicator_status", indicatorStatus)

                logger.logEvent(FacebookEvent.RESULTS_INDICATOR_PRESSED, params)
            }
            is Event.ResultsIndicatorDetailsSeeMorePressed -> {
                // Repeats both mappings and both keys of the indicator-press branch above; a
                // change to one branch needs the same change here for the two events to carry the
                // same values.
                val indicator = when (event.indicatorType) {
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX -> Amplitude.Indicator.IFI
                    IndicatorType.DEGRADATION_RATE -> Amplitude.Indicator.AGING
                    IndicatorType.LNRMSSD -> Amplitude.Indicator.LNRMSSD
                    IndicatorType.STRESS_INDEX -> Amplitude.Indicator.STRESS_INDEXES
                    IndicatorType.TOTAL_POWER -> Amplitude.Indicator.TOTAL_POWER
                    IndicatorType.PARS -> Amplitude.Indicator.PARS
                    IndicatorType.HR -> Amplitude.Indicator.HR
                }
                val indicatorStatus = when (event.indicatorStatus) {
                    IndicatorStatus.GOOD -> Amplitude.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> Amplitude.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> "not_good"
                    IndicatorStatus.BADLY -> Amplitude.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> Amplitude.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> Amplitude.IndicatorStatus.FINE
                }

                params.putString("indicator", indicator)
                params.putString("indicator_status", indicatorStatus)

                logger.logEvent(FacebookEvent.RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED, params)
            }
            is Event.ResultsGotItPressed -> {
                // Only the spikes flag is sent, as "yes" or "no" under "has_spikes".
                val hasSpikes = if (event.hasSpikes) Amplitude.YES else Amplitude.NO
                params.putString("has_spikes", hasSpikes)

                logger.logEvent(FacebookEvent.RESULTS_GOT_IT_PRESSED, params)
            }

            is Event.OnboardingSkipPressed -> {
                // Every parameter in this class goes in through putString, so the step number is
                // sent as decimal text: step 2 becomes "2".
                params.putString("step", event.stepNumber.toString())

                logger.logEvent(FacebookEvent.ONBOARDING_SKIP_PRESSED, params)
            }
            is Event.OnboardingNextPressed -> {
                params.putString("step", event.stepNumber.toString())

                logger.logEvent(FacebookEvent.ONBOARDING_NEXT_PRESSED, params)
            }
            is Event.OnboardingReadInstructionPressed -> {
                logger.logEvent(FacebookEvent.ONBOARDING_READ_INSTRUCTION_PRESSED, params)
            }

            is Event.InstructionSeeOnboardingPressed -> {
                logger.logEvent(FacebookEvent.INSTRUCTION_SEE_ONBOARDING_PRESSED, params)
            }

            is Event.MeasuringScreenOpened -> {
                logger.logEvent(FacebookEvent.MEASURING_SCREEN_OPENED, params)
            }

            is Event.CorrectWeightAndPressureScreenOpened -> {
                // The fails count is also sent as decimal text, so 3 becomes "3" under
                // "fails_count".
                params.putString(
                    "fails_count",
                    event.failsCount.toString()
                )

                logger.logEvent(FacebookEvent.CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED, params)
            }
            is Event.CorrectWeightAndPressureShowResultPressed -> {
                // Each flag is converted on its own, so a change to the weight alone sends weight
                // "yes" and pressure "no".
                val weightChanged = if (event.weightChanged) Amplitude.YES else Amplitude.NO
                val pressureChanged = if (event.pressureChanged) Amplitude.YES else Amplitude.NO

                params.putString("weight", weightChanged)
                params.putString("pressure", pressureChanged)

                logger.logEvent(FacebookEvent.CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED, params)
            }
        }
    }
}
