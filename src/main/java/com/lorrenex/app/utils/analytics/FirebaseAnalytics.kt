/*
 * Turns the app's Event values into Firebase Analytics calls. The single track method starts a
 * fresh Bundle and picks the branch for the event's subtype. Enum and Boolean fields are converted
 * into the short strings defined in FirebaseParams and stored under FirebaseParams keys. The
 * Bundle is then logged under a name from FirebaseEvent. Apart from the library instance obtained
 * at construction, no state is kept between calls, so track needs no particular call order.
 */
package com.lorrenex.app.utils.analytics

import android.content.Context
import android.os.Bundle

import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.utils.analytics.FirebaseEvent.BLOG_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ENGY_BEAT_BUY_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ENGY_BEAT_NO_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ENGY_BEAT_YES_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.HISTORY_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.INSTRUCTION_SEE_ONBOARDING_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.LAUNCH_FIRST_TIME
import com.lorrenex.app.utils.analytics.FirebaseEvent.LAUNCH_SESSION_START
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_ARTICLE_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_ARTICLE_SCREEN_READ
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_BAEVSKY_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_CHART_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_NEW_MEASUREMENT_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MAIN_PUSH_POPUP_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MEASUREMENT_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MEASURING_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MORE_LOG_IN_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.MORE_SCREEN_OPENED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ONBOARDING_NEXT_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ONBOARDING_READ_INSTRUCTION_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.ONBOARDING_SKIP_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.PROFILE_LOG_OUT_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.REGISTRATION_CODE_ENTERED
import com.lorrenex.app.utils.analytics.FirebaseEvent.REGISTRATION_NAME_ENTERED
import com.lorrenex.app.utils.analytics.FirebaseEvent.REGISTRATION_PHONE_ENTERED
import com.lorrenex.app.utils.analytics.FirebaseEvent.REGISTRATION_SEX_AND_BIRTHDAY_ENTERED
import com.lorrenex.app.utils.analytics.FirebaseEvent.REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED
import com.lorrenex.app.utils.analytics.FirebaseEvent.RESULTS_BAEVSKY_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.RESULTS_GOT_IT_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.RESULTS_INDICATOR_PRESSED
import com.lorrenex.app.utils.analytics.FirebaseEvent.RESULTS_SCREEN_OPENED

/**
 * The Context is used only to look up the library instance at construction; it is not kept in a
 * field.
 */
class FirebaseAnalytics(context: Context) {
    /**
     * Written with the fully qualified name because this class shares the simple name
     * FirebaseAnalytics. getInstance hands back the library's shared per-app instance, so several
     * of these wrappers all log through the same one.
     */
    private val firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    /**
     * Each branch ends in exactly one logEvent call, so a matched event is logged once. Parameter
     * values always go in as strings: Booleans become yes or no, and numbers pass through
     * toString.
     */
    fun track(event: Event) {
        // A new Bundle is made for every call, so keys set for one event never carry over into the
        // next; branches that add nothing log it empty.
        val params = Bundle()

        // Matching is by subtype, and the smart cast lets each branch read that subtype's own
        // fields, such as event.chartType.
        when (event) {
            is Event.LaunchFirstTime -> {
                // The launch, EngyBeat and registration events carry no parameters, so each logs
                // only its name with the empty Bundle.
                firebaseAnalytics.logEvent(LAUNCH_FIRST_TIME, params)
            }
            is Event.LaunchSessionStart -> {
                firebaseAnalytics.logEvent(LAUNCH_SESSION_START, params)
            }
            is Event.EngyBeatYesPressed -> {
                firebaseAnalytics.logEvent(ENGY_BEAT_YES_PRESSED, params)
            }
            is Event.EngyBeatNoPressed -> {
                firebaseAnalytics.logEvent(ENGY_BEAT_NO_PRESSED, params)
            }
            is Event.EngyBeatBuyPressed -> {
                firebaseAnalytics.logEvent(ENGY_BEAT_BUY_PRESSED, params)
            }
            is Event.RegistrationPhoneEntered -> {
                firebaseAnalytics.logEvent(REGISTRATION_PHONE_ENTERED, params)
            }
            is Event.RegistrationCodeEntered -> {
                firebaseAnalytics.logEvent(REGISTRATION_CODE_ENTERED, params)
            }
            is Event.RegistrationNameEntered -> {
                firebaseAnalytics.logEvent(REGISTRATION_NAME_ENTERED, params)
            }
            is Event.RegistrationSexAndBirthdayEntered -> {
                firebaseAnalytics.logEvent(REGISTRATION_SEX_AND_BIRTHDAY_ENTERED, params)
            }
            is Event.RegistrationWeightPressureAndHeightEntered -> {
                firebaseAnalytics.logEvent(REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED, params)
            }
            is Event.MainBaevskyPressed -> {
                // This is an expression when with no else branch, so it compiles only while it
                // covers every case of the status type. A new status case therefore needs an entry
                // here and in each of the four other copies of this mapping below.
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> FirebaseParams.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> FirebaseParams.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> FirebaseParams.IndicatorStatus.NOT_GOOD
                    IndicatorStatus.BADLY -> FirebaseParams.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> FirebaseParams.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> FirebaseParams.IndicatorStatus.FINE
                }

                // Example: a status of NOT_GOOD is sent as baevsky_status = not_good under the
                // event name Main_Baevsky_Pressed.
                params.putString(FirebaseParams.IndicatorStatus.PARAM_BAEVSKY_STATUS, baevskyStatus)
                firebaseAnalytics.logEvent(MAIN_BAEVSKY_PRESSED, params)
            }
            is Event.MainNewMeasurementPressed -> {
                firebaseAnalytics.logEvent(MAIN_NEW_MEASUREMENT_PRESSED, params)
            }
            is Event.MainChartPressed -> {
                // Maps the chart enum onto its analytics code. For example, STRESS_INDEX becomes
                // stress, so pressing that chart logs Main_Chart_Pressed with chart_type = stress.
                // As with the status mapping, a new chart case stops compilation until it gets an
                // entry here.
                val chartType = when (event.chartType) {
                    ChartType.TOTAL_POWER -> FirebaseParams.ChartType.TOTAL_POWER
                    ChartType.PARS -> FirebaseParams.ChartType.PARS
                    ChartType.STRESS_INDEX -> FirebaseParams.ChartType.STRESS_INDEXES
                    ChartType.LNRMSSD -> FirebaseParams.ChartType.LNRMSSD
                }

                params.putString(FirebaseParams.ChartType.PARAM_CHART_TYPE, chartType)
                firebaseAnalytics.logEvent(MAIN_CHART_PRESSED, params)
            }
            is Event.MainPushPopupPressed -> {
                // The popup answer is a Boolean sent as text: turnedOn true gives answer = yes,
                // and false gives answer = no.
                params.putString(
                    FirebaseParams.TurnOnNotifications.PARAM_ANSWER,
                    if (event.turnedOn) FirebaseParams.YES else FirebaseParams.NO
                )
                firebaseAnalytics.logEvent(MAIN_PUSH_POPUP_PRESSED, params)
            }
            is Event.MainArticlePressed -> {
                // The article title and tags are copied unchanged under name and hashtag, with no
                // trimming or checks here. The read event below uses the same two keys, so the two
                // differ only by event name.
                params.putString(FirebaseParams.Article.PARAM_NAME, event.title)
                params.putString(FirebaseParams.Article.PARAM_HASHTAG, event.tags)
                firebaseAnalytics.logEvent(MAIN_ARTICLE_PRESSED, params)
            }
            is Event.MainArticleScreenRead -> {
                params.putString(FirebaseParams.Article.PARAM_NAME, event.title)
                params.putString(FirebaseParams.Article.PARAM_HASHTAG, event.tags)
                firebaseAnalytics.logEvent(MAIN_ARTICLE_SCREEN_READ, params)
            }
            is Event.HistoryScreenOpened -> {
                firebaseAnalytics.logEvent(HISTORY_SCREEN_OPENED, params)
            }
            is Event.MeasurementScreenOpened -> {
                // Sends three parameters: the Baevsky status mapped the same way as above, the
                // measurement date under datetime, and has_spikes as yes or no.
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> FirebaseParams.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> FirebaseParams.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> FirebaseParams.IndicatorStatus.NOT_GOOD
                    IndicatorStatus.BADLY -> FirebaseParams.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> FirebaseParams.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> FirebaseParams.IndicatorStatus.FINE
                }

                val hasSpikes = if (event.hasSpikes) FirebaseParams.YES else FirebaseParams.NO

                params.putString(
                    FirebaseParams.IndicatorStatus.PARAM_BAEVSKY_STATUS,
                    baevskyStatus
                )
                // The date goes in exactly as the event holds it; no formatting happens here.
                params.putString(FirebaseParams.PARAM_DATE_TIME, event.date)
                params.putString(FirebaseParams.Spikes.PARAM_HAS_SPIKES, hasSpikes)
                firebaseAnalytics.logEvent(MEASUREMENT_SCREEN_OPENED, params)
            }
            is Event.BlogScreenOpened -> {
                // The blog, more, profile and login events carry no parameters.
                firebaseAnalytics.logEvent(BLOG_SCREEN_OPENED, params)
            }
            is Event.MoreScreenOpened -> {
                firebaseAnalytics.logEvent(MORE_SCREEN_OPENED, params)
            }
            is Event.ProfileLogOutPressed -> {
                firebaseAnalytics.logEvent(PROFILE_LOG_OUT_PRESSED, params)
            }
            is Event.MoreLogInPressed -> {
                firebaseAnalytics.logEvent(MORE_LOG_IN_PRESSED, params)
            }
            is Event.ResultsScreenOpened -> {
                firebaseAnalytics.logEvent(RESULTS_SCREEN_OPENED, params)
            }
            is Event.ResultsBaevskyPressed -> {
                // Uses the same baevsky_status key as the main-screen event, so reports tell the
                // two apart only by the event name Results_Baevsky_Pressed.
                val baevskyStatus = when (event.baevskyStatus) {
                    IndicatorStatus.GOOD -> FirebaseParams.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> FirebaseParams.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> FirebaseParams.IndicatorStatus.NOT_GOOD
                    IndicatorStatus.BADLY -> FirebaseParams.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> FirebaseParams.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> FirebaseParams.IndicatorStatus.FINE
                }
                params.putString(
                    FirebaseParams.IndicatorStatus.PARAM_BAEVSKY_STATUS,
                    baevskyStatus
                )
                firebaseAnalytics.logEvent(RESULTS_BAEVSKY_PRESSED, params)
            }
            is Event.ResultsIndicatorPressed -> {
                // Indicator names map onto short codes: DEGRADATION_RATE becomes aging and
                // FUNCTIONAL_CHANGES_INDEX becomes ifi. The see-more branch below repeats this
                // mapping, so the two must be changed together.
                val indicator = when (event.indicatorType) {
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX -> FirebaseParams.Indicator.IFI
                    IndicatorType.DEGRADATION_RATE -> FirebaseParams.Indicator.AGING
                    IndicatorType.LNRMSSD -> FirebaseParams.Indicator.LNRMSSD
                    IndicatorType.STRESS_INDEX -> FirebaseParams.Indicator.STRESS_INDEXES
                    IndicatorType.TOTAL_POWER -> FirebaseParams.Indicator.TOTAL_POWER
                    IndicatorType.PARS -> FirebaseParams.Indicator.PARS
                    IndicatorType.HR -> FirebaseParams.Indicator.HR
                }

                // The result goes under indicator_status rather than baevsky_status, though it
                // draws on the same six status strings.
                val indicatorStatus = when (event.indicatorStatus) {
                    IndicatorStatus.GOOD -> FirebaseParams.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> FirebaseParams.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> FirebaseParams.IndicatorStatus.NOT_GOOD
                    IndicatorStatus.BADLY -> FirebaseParams.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> FirebaseParams.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> FirebaseParams.IndicatorStatus.FINE
                }

                // Example: an HR indicator with status CRITICAL logs Results_Indicator_Pressed
                // with indicator = hr and indicator_status = critical.
                params.putString(FirebaseParams.Indicator.PARAM_INDICATOR, indicator)
                params.putString(FirebaseParams.IndicatorStatus.PARAM_INDICATOR_STATUS, indicatorStatus)
                firebaseAnalytics.logEvent(RESULTS_INDICATOR_PRESSED, params)
            }
            is Event.ResultsIndicatorDetailsSeeMorePressed -> {
                val indicator = when (event.indicatorType) {
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX -> FirebaseParams.Indicator.IFI
                    IndicatorType.DEGRADATION_RATE -> FirebaseParams.Indicator.AGING
                    IndicatorType.LNRMSSD -> FirebaseParams.Indicator.LNRMSSD
                    IndicatorType.STRESS_INDEX -> FirebaseParams.Indicator.STRESS_INDEXES
                    IndicatorType.TOTAL_POWER -> FirebaseParams.Indicator.TOTAL_POWER
                    IndicatorType.PARS -> FirebaseParams.Indicator.PARS
                    IndicatorType.HR -> FirebaseParams.Indicator.HR
                }

                val indicatorStatus = when (event.indicatorStatus) {
                    IndicatorStatus.GOOD -> FirebaseParams.IndicatorStatus.GOOD
                    IndicatorStatus.OK -> FirebaseParams.IndicatorStatus.OK
                    IndicatorStatus.NOT_GOOD -> FirebaseParams.IndicatorStatus.NOT_GOOD
                    IndicatorStatus.BADLY -> FirebaseParams.IndicatorStatus.BADLY
                    IndicatorStatus.CRITICAL -> FirebaseParams.IndicatorStatus.CRITICAL
                    IndicatorStatus.FINE -> FirebaseParams.IndicatorStatus.FINE
                }

                // Uses the same two keys as Results_Indicator_Pressed, so only the event name
                // tells these apart.
                params.putString(FirebaseParams.Indicator.PARAM_INDICATOR, indicator)
                params.putString(
                    FirebaseParams.IndicatorStatus.PARAM_INDICATOR_STATUS,
                    indicatorStatus
                )
                firebaseAnalytics.logEvent(RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED, params)
            }
            is Event.ResultsGotItPressed -> {
                // hasSpikes true gives has_spikes = yes, which is the same key the measurement
                // screen event uses.
                params.putString(
                    FirebaseParams.Spikes.PARAM_HAS_SPIKES,
                    if (event.hasSpikes) FirebaseParams.YES else FirebaseParams.NO
                )
                firebaseAnalytics.logEvent(RESULTS_GOT_IT_PRESSED, params)
            }
            is Event.OnboardingSkipPressed -> {
                // The step key comes from the Measurement group even though the value is an
                // onboarding step. For example, stepNumber 3 is sent as the text "3".
                params.putString(FirebaseParams.Measurement.PARAM_STEP, event.stepNumber.toString())
                firebaseAnalytics.logEvent(ONBOARDING_SKIP_PRESSED, params)
            }
            is Event.OnboardingNextPressed -> {
                // Uses the same step key as the skip event, so Skip and Next differ only by event
                // name.
                params.putString(FirebaseParams.Measurement.PARAM_STEP, event.stepNumber.toString())
                firebaseAnalytics.logEvent(ONBOARDING_NEXT_PRESSED, params)
            }
            is Event.OnboardingReadInstructionPressed -> {
                // The onboarding instruction, instruction-to-onboarding and measuring screen
                // events carry no parameters.
                firebaseAnalytics.logEvent(ONBOARDING_READ_INSTRUCTION_PRESSED, params)
            }
            is Event.InstructionSeeOnboardingPressed -> {
                firebaseAnalytics.logEvent(INSTRUCTION_SEE_ONBOARDING_PRESSED, params)
            }
            is Event.MeasuringScreenOpened -> {
                firebaseAnalytics.logEvent(MEASURING_SCREEN_OPENED, params)
            }
            is Event.CorrectWeightAndPressureScreenOpened -> {
                // The fail count is sent as text, so failsCount 2 becomes fails_count = "2".
                params.putString(
                    FirebaseParams.Measurement.PARAM_FAILS_COUNT,
                    event.failsCount.toString()
                )
                firebaseAnalytics.logEvent(CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED, params)
            }
            is Event.CorrectWeightAndPressureShowResultPressed -> {
                // These are two independent yes/no flags. For example, weightChanged true with
                // pressureChanged false gives weight = yes and pressure = no.
                params.putString(
                    FirebaseParams.Measurement.PARAM_WEIGHT_CHANGED,
                    if (event.weightChanged) FirebaseParams.YES else FirebaseParams.NO
                )

                params.putString(
                    FirebaseParams.Measurement.PARAM_PRESSURE_CHANGED,
                    if (event.pressureChanged) FirebaseParams.YES else FirebaseParams.NO
                )

                firebaseAnalytics.logEvent(CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED, params)
            }
        }
    }
}
