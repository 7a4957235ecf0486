/*
 * Collects the string keys and values for analytics events, grouped by topic: each nested object
 * holds a PARAM_ key plus the values that key can take, while YES and NO serve every boolean
 * answer. FacebookAnalytics reuses the value constants but not the keys, and writes its own
 * underscored key literals instead. Keys and values may contain spaces, for example "fails count"
 * and "not good".
 */
package com.lorrenex.app.utils.analytics

internal object AmplitudeParams {

    const val PARAM_DATE_TIME = "datetime"

    const val YES = "yes"
    const val NO = "no"

    object Measurement {

        const val PARAM_PRESSURE_CHANGED = "pressure"
        const val PARAM_WEIGHT_CHANGED = "weight"
        const val PARAM_FAILS_COUNT = "fails count"
        const val PARAM_STEP = "step"

    }

    object IndicatorStatus {

        const val PARAM_BAEVSKY_STATUS = "baevsky status"
        const val PARAM_INDICATOR_STATUS = "indicator status"

        const val GOOD = "good"
        const val OK = "ok"
        const val NOT_GOOD = "not good"
        const val BADLY = "badly"
        const val CRITICAL = "critical"
        const val FINE = "fine"

    }

    object TurnOnNotifications {

        const val PARAM_ANSWER = "answer"

    }

    object Indicator {
        const val PARAM_INDICATOR = "indicator"

        const val IFI = "ifi"
        const val AGING = "aging"
        const val STRESS_INDEXES = "stress"
        const val TOTAL_POWER = "tp"
        const val PARS = "pars"
        const val LNRMSSD = "lnrmssd"
        const val HR = "hr"
    }

    object ChartType {
        const val PARAM_CHART_TYPE = "chart type"

        /**
         * Indicator repeats these four values and adds "ifi", "aging" and "hr"; the two sets are
         * separate constants, so editing one does not change the other.
         */
        const val STRESS_INDEXES = "stress"
        const val TOTAL_POWER = "tp"
        const val PARS = "pars"
        const val LNRMSSD = "lnrmssd"
    }

    object Spikes {
        const val PARAM_HAS_SPIKES = "has spikes"
    }

    object Article {
        const val PARAM_NAME = "name"
        const val PARAM_HASHTAG = "hashtag"
    }
}
