/*
 * Sends app usage events to Amplitude. The constructor initializes the SDK's shared default
 * instance and turns on foreground and session tracking. track then fetches that same instance,
 * maps each Event subtype to a name from AmplitudeEvent, and logs it with a fresh JSONObject of
 * properties. Enum and Boolean fields are turned into fixed lowercase strings before they are
 * added. A JSONException from adding a property is only logged, so the event is sent anyway. The
 * constructor has to run before track, since track does no initialization of its own.
 */
package com.lorrenex.app.utils.analytics

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.result.data.IndicatorType
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds no fields: all state lives in the Amplitude singleton, so constructing a second instance
 * calls initialize again on that same singleton.
 */
class AmplitudeAnalytics(context: Context) {

    init {
        // initialize returns the configured client, which is kept only long enough to enable
        // foreground tracking on it.
        val config: AmplitudeClient = Amplitude.getInstance().initialize(context, "YOUR_AMPLITUDE_API_KEY")
        // Foreground tracking needs the Application, so the application context is cast; a context
        // whose applicationContext is not an Application would throw ClassCastException here.
        val app: Application = context.applicationContext as Application
        config.enableForegroundTracking(app)
        // Session events are switched on through getInstance(), the same default instance that
        // initialize configured above.
        Amplitude.getInstance().trackSessionEvents(true)
    }


    /**
     * Each branch logs one event under its AmplitudeEvent name, and branches without fields send
     * the empty params object.
     */
    fun track(event: Event) {
        // Fetched on each call rather than stored; it is the instance the constructor initialized.
        val amplitudeInstance = Amplitude.getInstance()
        // A new JSONObject is built on each call, so properties from one event never carry over
        // into the next.
        val params = JSONObject()

        when (event) {
            is Event.LaunchFirstTime        -> amplitudeInstance.logEvent(AmplitudeEvent.LAUNCH_FIRST_TIME, params)
            is Event.LaunchSessionStart     -> amplitudeInstance.logEvent(AmplitudeEvent.LAUNCH_SESSION_START, params)

            is Event.EngyBeatYesPressed     -> amplitudeInstance.logEvent(AmplitudeEvent.ENGY_BEAT_YES_PRESSED, params)
            is Event.EngyBeatNoPressed      -> amplitudeInstance.logEvent(AmplitudeEvent.ENGY_BEAT_NO_PRESSED, params)
            is Event.EngyBeatBuyPressed     -> amplitudeInstance.logEvent(AmplitudeEvent.ENGY_BEAT_BUY_PRESSED, params)

            is Event.RegistrationPhoneEntered
                    -> amplitudeInstance.logEvent(AmplitudeEvent.REGISTRATION_PHONE_ENTERED, params)
            is Event.RegistrationCodeEntered
                    -> amplitudeInstance.logEvent(AmplitudeEvent.REGISTRATION_CODE_ENTERED, params)
            is Event.RegistrationNameEntered
                    -> amplitudeInstance.logEvent(AmplitudeEvent.REGISTRATION_NAME_ENTERED, params)
            is Event.RegistrationSexAndBirthdayEntered
                    -> amplitudeInstance.logEvent(AmplitudeEvent.REGISTRATION_SEX_AND_BIRTHDAY_ENTERED, params)
            is Event.RegistrationWeightPressureAndHeightEntered
                    -> amplitudeInstance.logEvent(AmplitudeEvent.REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED, params)

            is Event.MainBaevskyPressed     -> {
                // This must stay exhaustive because it is an expression: adding a constant to
                // IndicatorStatus stops compilation until it gets a label here and in the three
                // other copies below. NOT_GOOD, for example, is sent as "not good".
                val status = when (event.baevskyStatus) {
                    IndicatorStatus.FINE        -> "fine"
                    IndicatorStatus.GOOD        -> "good"
                    IndicatorStatus.OK          -> "ok"
                    IndicatorStatus.NOT_GOOD    -> "not good"
                    IndicatorStatus.BADLY       -> "badly"
                    IndicatorStatus.CRITICAL    -> "critical"
                }
                // JSONException is caught so a failed put never stops the event; it is logged at
                // debug level and the event goes out without that property.
                try {
                    params.put("baevsky status", status)
                } catch (exception: JSONException) {
                    Timber.d("Params for MAIN_BAEVSKY_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                // Logged even when the put failed, in which case the params object is empty.
                amplitudeInstance.logEvent(AmplitudeEvent.MAIN_BAEVSKY_PRESSED, params)
            }
            is Event.MainNewMeasurementPressed
                    -> amplitudeInstance.logEvent(AmplitudeEvent.MAIN_NEW_MEASUREMENT_PRESSED, params)
            is Event.MainChartPressed       -> {
                // Chart types are sent as short labels, for example TOTAL_POWER as "tp" and
                // STRESS_INDEX as "stress"; like the status maps, this expression must cover every
                // ChartType.
                val chartTyp = when (event.chartType) {
                    ChartType.LNRMSSD       -> "lnrmssd"
                    ChartType.TOTAL_POWER   -> "tp"
                    ChartType.PARS          -> "pars"
                    ChartType.STRESS_INDEX  -> "stress"
                }
                try {
                    // Key names contain spaces, as in "chart type", and that exact string is the
                    // property name sent.
                    params.put("chart type", chartTyp)
                } catch (exception: JSONException) {
                    Timber.d("Params for MAIN_CHART_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.MAIN_CHART_PRESSED, params)
            }
            is Event.MainPushPopupPressed   -> {
                // The Boolean becomes "yes" or "no", the same encoding used below for has spikes,
                // weight and pressure.
                val answer = if (event.turnedOn) "yes" else "no"
                try {
                    // Sent under the key "answer", so a turned-on result appears as answer "yes".
                    params.put("answer", answer)
                } catch (exception: JSONException) {
                    Timber.d("Params for MAIN_PUSH_POPUP_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.MAIN_PUSH_POPUP_PRESSED, params)
            }
            is Event.MainArticlePressed     -> {
                // Both puts share one try, so if the second fails, the event is still sent with
                // "name" only.
                try {
                    params.put("name", event.title)
                    // event.tags is added as-is, with no conversion, so its JSON form depends on
                    // how JSONObject.put treats its type.
                    params.put("hashtag", event.tags)
                } catch (exception: JSONException) {
                    Timber.d("Params for MAIN_ARTICLE_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.MAIN_ARTICLE_PRESSED, params)
            }
            is Event.MainArticleScreenRead  -> {
                // Carries the same two properties as MainArticlePressed, but under the read event
                // name.
                try {
                    params.put("name", event.title)
                    params.put("hashtag", event.tags)
                } catch (exception: JSONException) {
                    Timber.d("Params for MAIN_ARTICLE_SCREEN_READ cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.MAIN_ARTICLE_SCREEN_READ, params)
            }

            is Event.HistoryScreenOpened
                    -> amplitudeInstance.logEvent(AmplitudeEvent.HISTORY_SCREEN_OPENED, params)
            is Event.MeasurementScreenOpened    -> {
                // Uses the same six status labels as MainBaevskyPressed; keep the copies identical
                // so one status reads the same in every event.
                val status = when (event.baevskyStatus) {
                    IndicatorStatus.FINE        -> "fine"
                    IndicatorStatus.GOOD        -> "good"
                    IndicatorStatus.OK          -> "ok"
                    IndicatorStatus.NOT_GOOD    -> "not good"
                    IndicatorStatus.BADLY       -> "badly"
                    IndicatorStatus.CRITICAL    -> "critical"
                }
                val spikes = if (event.hasSpikes) "yes" else "no"
                try {
                    // The three puts share one try, so a failure at datetime drops both datetime
                    // and has spikes but keeps baevsky status.
                    params.put("baevsky status", status)
                    // event.date is put unconverted, unlike the Boolean and enum fields, which
                    // become strings first.
                    params.put("datetime", event.date)
                    params.put("has spikes", spikes)
                } catch (exception: JSONException) {
                    Timber.d("Params for MEASUREMENT_SCREEN_OPENED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.MEASUREMENT_SCREEN_OPENED, params)
            }

            is Event.BlogScreenOpened
                    -> amplitudeInstance.logEvent(AmplitudeEvent.BLOG_SCREEN_OPENED, params)

            is Event.MoreScreenOpened
                    -> amplitudeInstance.logEvent(AmplitudeEvent.MORE_SCREEN_OPENED, params)
            is Event.ProfileLogOutPressed
                    -> amplitudeInstance.logEvent(AmplitudeEvent.PROFILE_LOG_OUT_PRESSED, params)
            is Event.MoreLogInPressed
                    -> amplitudeInstance.logEvent(AmplitudeEvent.MORE_LOG_IN_PRESSED, params)

            is Event.ResultsScreenOpened
                    -> amplitudeInstance.logEvent(AmplitudeEvent.RESULTS_SCREEN_OPENED, params)
            is Event.ResultsBaevskyPressed
                    -> {
                // Third copy of the status mapping, sending the result under the same "baevsky
                // status" key as the main-screen event.
                val status = when (event.baevskyStatus) {
                    IndicatorStatus.FINE -> "fine"
                    IndicatorStatus.GOOD -> "good"
                    IndicatorStatus.OK -> "ok"
                    IndicatorStatus.NOT_GOOD -> "not good"
                    IndicatorStatus.BADLY -> "badly"
                    IndicatorStatus.CRITICAL -> "critical"
                }
                try {
                    params.put("baevsky status", status)
                } catch (exception: JSONException) {
                    Timber.d("Params for RESULTS_BAEVSKY_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.RESULTS_BAEVSKY_PRESSED, params)
            }
            is Event.ResultsIndicatorPressed        -> {
                // Indicator types map to short labels, for example DEGRADATION_RATE to "aging";
                // the expression must name every IndicatorType.
                val indicator = when (event.indicatorType) {
                    IndicatorType.HR                        -> "hr"
                    IndicatorType.LNRMSSD                   -> "lnrmssd"
                    IndicatorType.TOTAL_POWER               -> "tp"
                    IndicatorType.PARS                      -> "pars"
                    IndicatorType.STRESS_INDEX              -> "stress"
                    IndicatorType.DEGRADATION_RATE          -> "aging"
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX  -> "ifi"
                }
                // Here the status comes from indicatorStatus, not baevskyStatus, and is sent under
                // "indicator status".
                val status = when (event.indicatorStatus) {
                    IndicatorStatus.FINE        -> "fine"
                    IndicatorStatus.GOOD        -> "good"
                    IndicatorStatus.OK          -> "ok"
                    IndicatorStatus.NOT_GOOD    -> "not good"
                    IndicatorStatus.BADLY       -> "badly"
                    IndicatorStatus.CRITICAL    -> "critical"
                }
                try {
                    // These two keys differ from the Baevsky events, which use "baevsky status"
                    // alone.
                    params.put("indicator", indicator)
                    params.put("indicator status", status)
                } catch (exception: JSONException) {
                    Timber.d("Params for RESULTS_INDICATOR_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.RESULTS_INDICATOR_PRESSED, params)
            }
            is Event.ResultsIndicatorDetailsSeeMorePressed
                    -> {
                // Uses the same indicator and status mappings as ResultsIndicatorPressed, so both
                // events carry matching property values for the same indicator.
                val indicator = when (event.indicatorType) {
                    IndicatorType.HR                        -> "hr"
                    IndicatorType.LNRMSSD                   -> "lnrmssd"
                    IndicatorType.TOTAL_POWER               -> "tp"
                    IndicatorType.PARS                      -> "pars"
                    IndicatorType.STRESS_INDEX              -> "stress"
                    IndicatorType.DEGRADATION_RATE          -> "aging"
                    IndicatorType.FUNCTIONAL_CHANGES_INDEX  -> "ifi"
                }
                val status = when (event.indicatorStatus) {
                    IndicatorStatus.FINE        -> "fine"
                    IndicatorStatus.GOOD        -> "good"
                    IndicatorStatus.OK          -> "ok"
                    IndicatorStatus.NOT_GOOD    -> "not good"
                    IndicatorStatus.BADLY       -> "badly"
                    IndicatorStatus.CRITICAL    -> "critical"
                }
                try {
                    params.put("indicator", indicator)
                    params.put("indicator status", status)
                } catch (exception: JSONException) {
                    Timber.d("Params for RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED, params)
            }
            is Event.ResultsGotItPressed            -> {
                // Only the spikes flag is sent, as "yes" or "no".
                val hasSpikes = if (event.hasSpikes) "yes" else "no"
                try {
                    params.put("has spikes", hasSpikes)
                } catch (exception: JSONException) {
                    Timber.d("Params for RESULTS_GOT_IT_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.RESULTS_GOT_IT_PRESSED, params)
            }

            is Event.OnboardingSkipPressed          -> {
                try {
                    // The step number is stringified, so step 2 arrives as "2", not as the number
                    // 2.
                    params.put("step", event.stepNumber.toString())
                } catch (exception: JSONException) {
                    Timber.d("Params for ONBOARDING_SKIP_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.ONBOARDING_SKIP_PRESSED, params)
            }
            is Event.OnboardingNextPressed          -> {
                try {
                    // Uses the same "step" key and string form as the skip event.
                    params.put("step", event.stepNumber.toString())
                } catch (exception: JSONException) {
                    Timber.d("Params for ONBOARDING_NEXT_PRESSED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.ONBOARDING_NEXT_PRESSED, params)
            }
            is Event.OnboardingReadInstructionPressed
                    -> amplitudeInstance.logEvent(AmplitudeEvent.ONBOARDING_READ_INSTRUCTION_PRESSED, params)
            is Event.InstructionSeeOnboardingPressed
                    -> amplitudeInstance.logEvent(AmplitudeEvent.INSTRUCTION_SEE_ONBOARDING_PRESSED, params)

            is Event.MeasuringScreenOpened
                    -> amplitudeInstance.logEvent(AmplitudeEvent.MEASURING_SCREEN_OPENED, params)
            is Event.CorrectWeightAndPressureScreenOpened
                    -> {
                try {
                    // The fails count is sent as text too, so 3 becomes "3".
                    params.put("fails count", event.failsCount.toString())
                } catch (exception: JSONException) {
                    Timber.d("Params for CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED cannot be parsed to JSONObject: ${exception.message}")
                }
                amplitudeInstance.logEvent(AmplitudeEvent.CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED, params)
            }
            is Event.CorrectWeightAndPressureShowResultPressed
                    -> {
                // Each flag becomes "yes" or "no" on its own key, so a change to weight alone
                // sends weight "yes" and pressure "no".
                val weight = if (event.weightChanged) "yes" else "no"
                val pressure = if (event.pressureChanged) "yes" else "no"
                // Both flags share one try, so a failure on pressure still leaves weight in the
                // params.
                try {
                    params.put("weight", weight)
                    params.put("pressure", pressure)
                } catch (exception: JSONException) {
                    Timber.d("Weight and Pressure cannot be parsed to JSONObject: ${exception.message}")
                }
                // Logged whether or not the puts succeeded.
                amplitudeInstance.logEvent(AmplitudeEvent.CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED, params)
            }
        }
    }
}
