/*
 * Holds the event names that FacebookAnalytics passes to the Facebook logger, one constant for
 * each Event branch it handles. Each value is the name exactly as sent, in the mixed case written
 * here. Editing a string changes the name the event is recorded under, while the constant name
 * that FacebookAnalytics refers to stays the same. Several values are shortened or lose the prefix
 * their constant name suggests. The object is internal, so only code in this module can use it.
 */
package com.lorrenex.app.utils.analytics

internal object FacebookEvent {

    const val LAUNCH_FIRST_TIME = "Launch_First_Time"
    const val LAUNCH_SESSION_START = "Launch_Session_Start"

    const val ENGY_BEAT_YES_PRESSED = "EngyBeat_Yes_Pressed"
    const val ENGY_BEAT_NO_PRESSED = "EngyBeat_No_Pressed"
    const val ENGY_BEAT_BUY_PRESSED = "EngyBeat_Buy_Pressed"

    const val REGISTRATION_PHONE_ENTERED = "Registration_Phone_Entered"
    const val REGISTRATION_CODE_ENTERED = "Registration_Code_Entered"
    const val REGISTRATION_NAME_ENTERED = "Registration_Name_Entered"
    const val REGISTRATION_SEX_AND_BIRTHDAY_ENTERED = "Registration_Sex_and_birthday_Entered"
    /**
     * Weight, pressure and height are shortened to WPH in the sent name.
     */
    const val REGISTRATION_WEIGHT_PRESSURE_AND_HEIGHT_ENTERED = "Registration_WPH_Entered"

    const val MAIN_BAEVSKY_PRESSED = "Main_Baevsky_Pressed"
    const val MAIN_NEW_MEASUREMENT_PRESSED = "Main_New_Measurement_Pressed"
    const val MAIN_CHART_PRESSED = "Main_Chart_Pressed"
    const val MAIN_PUSH_POPUP_PRESSED = "Main_Push_popup_Pressed"
    const val MAIN_ARTICLE_PRESSED = "Main_Article_Pressed"
    /**
     * The sent name lacks the Main_ prefix of the constant name and starts with Article.
     */
    const val MAIN_ARTICLE_SCREEN_READ = "Article_Screen_Read"

    const val HISTORY_SCREEN_OPENED = "History_Screen_Opened"
    const val MEASUREMENT_SCREEN_OPENED = "Measurement_Screen_Opened"

    const val BLOG_SCREEN_OPENED = "Blog_Screen_Opened"

    const val MORE_SCREEN_OPENED = "More_Screen_Opened"
    const val PROFILE_LOG_OUT_PRESSED = "Profile_Log_out_Pressed"
    const val MORE_LOG_IN_PRESSED = "More_Log_in_Pressed"

    const val RESULTS_SCREEN_OPENED = "Results_Screen_Opened"
    const val RESULTS_BAEVSKY_PRESSED = "Results_Baevsky_Pressed"
    const val RESULTS_INDICATOR_PRESSED = "Results_Indicator_Pressed"
    /**
     * The sent name also drops the Results_ prefix and begins with Indicator_details.
     */
    const val RESULTS_INDICATOR_DETAILS_SEE_MORE_PRESSED = "Indicator_details_See_more_Pressed"
    const val RESULTS_GOT_IT_PRESSED = "Results_Got_it_Pressed"

    const val ONBOARDING_SKIP_PRESSED = "Onboarding_Skip_Pressed"
    const val ONBOARDING_NEXT_PRESSED = "Onboarding_Next_Pressed"
    const val ONBOARDING_READ_INSTRUCTION_PRESSED = "Onboarding_Read_Instruction_Pressed"

    const val INSTRUCTION_SEE_ONBOARDING_PRESSED = "Instruction_See_Onboarding_Pressed"

    const val MEASURING_SCREEN_OPENED = "Measuring_Screen_Opened"
    /**
     * Weight and pressure are shortened to WP in both correct-weight-and-pressure names.
     */
    const val CORRECT_WEIGHT_AND_PRESSURE_SCREEN_OPENED = "Correct_WP_Screen_Opened"
    const val CORRECT_WEIGHT_AND_PRESSURE_SHOW_RESULT_PRESSED = "Correct_WP_Show_result_Pressed"

}
