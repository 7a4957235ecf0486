/*
 * Holds the event names that FirebaseAnalytics.track passes to logEvent, and each constant is
 * logged by exactly one branch there. Reports show the string values, not the constant names.
 * Changing a value therefore changes the name under which later events are recorded.
 */
package com.lorrenex.app.utils.analytics

/**
 * The values mix casing and underscores, as in Main_Push_popup_Pressed, and must be copied exactly
 * because Firebase treats event names as case-sensitive.
 */
internal object FirebaseEvent {
    // Launch
    const val LAUNCH_FIRST_TIME = "Launch_First_Time"
    const val LAUNCH_SESSION_START = "Launch_Session_Start"
    const val ENGY_BEAT_YES_PRESSED = "EngyBeat_Yes_Pressed"
    const val ENGY_BEAT_NO_PRESSED = "EngyBeat_No_Pressed"
    const val ENGY_BEAT_BUY_PRESSED = "EngyBeat_Buy_Pressed"

    // Registration
    const val REGISTRATION_PHONE_ENTERED = "Registration_Phone_Entered"
    const val REGISTRATION_CODE_ENTERED = "Registration_Code_Entered"
    const val REGISTRATION_NAME_ENTERED = "Registration_Name_Entered"
    const val REGISTRATION_SEX_AND_BIRTHDAY_ENTERED = "Registration_Sex_and_birthday_Entered"
    /**
     * The logged value is shorter than the constant name, so search reports for
     * Registration_WPH_Entered. Any value must stay within the 40-character limit Firebase
     * Analytics places on event names.
     */
    const val REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED =
        "Registration_WPH_Entered"

    // Main
    const val MAIN_BAEVSKY_PRESSED = "Main_Baevsky_Pressed"
    const val MAIN_NEW_MEASUREMENT_PRESSED = "Main_New_Measurement_Pressed"
    const val MAIN_CHART_PRESSED = "Main_Chart_Pressed"
    const val MAIN_PUSH_POPUP_PRESSED = "Main_Push_popup_Pressed"
    const val MAIN_ARTICLE_PRESSED = "Main_Article_Pressed"
    /**
     * This is grouped under Main, yet its value has no Main_ prefix.
     */
    const val MAIN_ARTICLE_SCREEN_READ = "Article_Screen_Read"

    // History
    const val HISTORY_SCREEN_OPENED = "History_Screen_Opened"

    // Measurement
    const val MEASUREMENT_SCREEN_OPENED = "Measurement_Screen_Opened"

    // Blog
    const val BLOG_SCREEN_OPENED = "Blog_Screen_Opened"

    // More
    const val MORE_SCREEN_OPENED = "More_Screen_Opened"

    // Profile
    const val PROFILE_LOG_OUT_PRESSED = "Profile_Log_out_Pressed"

    // More
    const val MORE_LOG_IN_PRESSED = "More_Log_in_Pressed"

    // Results
    const val RESULTS_SCREEN_OPENED = "Results_Screen_Opened"
    const val RESULTS_BAEVSKY_PRESSED = "Results_Baevsky_Pressed"
    const val RESULTS_INDICATOR_PRESSED = "Results_Indicator_Pressed"
    /**
     * The value drops the Results_ prefix that the other results events carry.
     */
    const val RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED =
        "Indicator_details_See_more_Pressed"
    const val RESULTS_GOT_IT_PRESSED = "Results_Got_it_Pressed"

    // Onboarding
    const val ONBOARDING_SKIP_PRESSED = "Onboarding_Skip_Pressed"
    const val ONBOARDING_NEXT_PRESSED = "Onboarding_Next_Pressed"
    const val ONBOARDING_READ_INSTRUCTION_PRESSED = "Onboarding_Read_Instruction_Pressed"

    // Instruction
    const val INSTRUCTION_SEE_ONBOARDING_PRESSED = "Instruction_See_Onboarding_Pressed"

    // Measuring
    const val MEASURING_SCREEN_OPENED = "Measuring_Screen_Opened"

    // Pressure and weight
    const val CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED = "Correct_WP_Screen_Opened"
    /**
     * Like the screen-opened event above, the value uses the shorter Correct_WP prefix rather than
     * the words in the constant name.
     */
    const val CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED =
        "Correct_WP_Show_result_Pressed"
}
