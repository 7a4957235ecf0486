/*
 * Holds the Bundle keys, named with a PARAM_ prefix, and the fixed values that
 * FirebaseAnalytics.track writes into events, grouped by topic in nested objects. YES and NO stand
 * in for every Boolean field. Keys such as has_spikes and step are shared by more than one event,
 * so editing one changes every event that uses it.
 */
package com.lorrenex.app.utils.analytics

internal object FirebaseParams {
    // Common
    const val YES = "yes"
    const val NO = "no"
    const val PARAM_DATE_TIME = "datetime"

    // ChartType
    object ChartType {
        const val PARAM_CHART_TYPE = "chart_type"

        const val TOTAL_POWER = "tp"
        const val PARS = "pars"
        const val STRESS_INDEXES = "stress"
        const val LNRMSSD = "lnrmssd"
    }

    // BaevskyStatus
    object IndicatorStatus {
        const val PARAM_BAEVSKY_STATUS = "baevsky_status"

        const val GOOD = "good"
        const val OK = "ok"
        const val NOT_GOOD = "not_good"
        const val BADLY = "badly"
        const val CRITICAL = "critical"

        const val FINE = "fine"

        const val PARAM_INDICATOR_STATUS = "indicator_status"
    }

    // Indicator
    object Indicator {
        const val PARAM_INDICATOR = "indicator"

        /**
         * These first four codes equal those in ChartType, so a chart and an indicator of the same
         * kind report the same code.
         */
        const val TOTAL_POWER = "tp"
        const val PARS = "pars"
        const val STRESS_INDEXES = "stress"
        const val LNRMSSD = "lnrmssd"
        const val IFI = "ifi"
        const val AGING = "aging"

        const val HR = "hr"
    }

    // Article
    object Article {
        const val PARAM_NAME = "name"
        const val PARAM_HASHTAG = "hashtag"
    }

    // TurnOnNotifications
    object TurnOnNotifications {
        const val PARAM_ANSWER = "answer"
    }

    // Spikes
    object Spikes {
        const val PARAM_HAS_SPIKES = "has_spikes"
    }

    // Measurement
    object Measurement {
        const val PARAM_PRESSURE_CHANGED = "pressure"
        const val PARAM_WEIGHT_CHANGED = "weight"
        const val PARAM_FAILS_COUNT = "fails_count"
        /**
         * Holds the onboarding step number, not a measurement value.
         */
        const val PARAM_STEP = "step"
    }
}
