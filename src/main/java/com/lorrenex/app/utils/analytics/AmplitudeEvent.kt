/*
 * Holds the event names that AmplitudeAnalytics.track passes to logEvent, as compile-time string
 * constants grouped by screen. The string value, not the constant name, is what Amplitude records.
 * Editing a value makes later events arrive under a new name, while past events keep the old one.
 * internal keeps these names inside this module.
 */
package com.lorrenex.app.utils.analytics

internal object AmplitudeEvent {
    /**
     * Values are readable phrases with spaces, and spelling and case count: "Main Chart Pressed"
     * and "main chart pressed" would be two different events.
     */
    const val LAUNCH_FIRST_TIME                                 = "Launch First Time"
    const val LAUNCH_SESSION_START                              = "Launch Session Start"

    const val ENGY_BEAT_YES_PRESSED                             = "EngyBeat Yes Pressed"
    const val ENGY_BEAT_NO_PRESSED                              = "EngyBeat No Pressed"
    const val ENGY_BEAT_BUY_PRESSED                             = "EngyBeat Buy Pressed"

    const val REGISTRATION_PHONE_ENTERED                        = "Registration Phone Entered"
    const val REGISTRATION_CODE_ENTERED                         = "Registration Code Entered"
    const val REGISTRATION_NAME_ENTERED                         = "Registration Name Entered"
    /**
     * Case is mixed within a value, as in the lowercase "and birthday", and the next value
     * contains a comma; both are part of the recorded name.
     */
    const val REGISTRATION_SEX_AND_BIRTHDAY_ENTERED             = "Registration Sex and birthday Entered"
    const val REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED   = "Registration Weight, pressure and height Entered"

    const val MAIN_BAEVSKY_PRESSED                              = "Main Baevsky Pressed"
    const val MAIN_NEW_MEASUREMENT_PRESSED                      = "Main New Measurement Pressed"
    const val MAIN_CHART_PRESSED                                = "Main Chart Pressed"
    const val MAIN_PUSH_POPUP_PRESSED                           = "Main Push popup Pressed"
    const val MAIN_ARTICLE_PRESSED                              = "Main Article Pressed"
    /**
     * The constant has a Main prefix but the value does not, so searches for this event must use
     * "Article Screen Read".
     */
    const val MAIN_ARTICLE_SCREEN_READ                          = "Article Screen Read"

    const val HISTORY_SCREEN_OPENED                             = "History Screen Opened"
    const val MEASUREMENT_SCREEN_OPENED                         = "Measurement Screen Opened"

    const val BLOG_SCREEN_OPENED                                = "Blog Screen Opened"

    const val MORE_SCREEN_OPENED                                = "More Screen Opened"
    const val PROFILE_LOG_OUT_PRESSED                           = "Profile Log out Pressed"
    const val MORE_LOG_IN_PRESSED                               = "More Log in Pressed"

    const val RESULTS_SCREEN_OPENED                             = "Results Screen Opened"
    const val RESULTS_BAEVSKY_PRESSED                           = "Results Baevsky Pressed"
    const val RESULTS_INDICATOR_PRESSED                         = "Results Indicator Pressed"
    /**
     * Likewise, the value drops the Results prefix.
     */
    const val RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED        = "Indicator details See more Pressed"
    const val RESULTS_GOT_IT_PRESSED                            = "Results Got it Pressed"

    const val ONBOARDING_SKIP_PRESSED                           = "Onboarding Skip Pressed"
    const val ONBOARDING_NEXT_PRESSED                           = "Onboarding Next Pressed"
    const val ONBOARDING_READ_INSTRUCTION_PRESSED               = "Onboarding Read Instruction Pressed"
    const val INSTRUCTION_SEE_ONBOARDING_PRESSED                = "Instruction See Onboarding Pressed"

    const val MEASURING_SCREEN_OPENED                           = "Measuring Screen Opened"
    /**
     * Both correct-weight names continue in lowercase after "Correct", as "weight and pressure".
     */
    const val CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED         = "Correct weight and pressure Screen Opened"
    const val CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED   = "Correct weight and pressure Show result Pressed"
}
