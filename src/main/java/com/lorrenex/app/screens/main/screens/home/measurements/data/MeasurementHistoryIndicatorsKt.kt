/*
 * Finds the State whose border range contains a numeric value, and falls back to the outermost
 * state when the value lies past all of them.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.data.models.State

fun List<State>.getState(value: Double): State? {
    var state: State? = null
    var minBeginState: State? = null
    var maxEndState: State? = null
    forEach {
        // The lowest minBegin and highest maxEnd are tracked before the empty-borders skip, so
        // states without borders still count for the fallback.
        if (minBeginState == null || it.minBegin < minBeginState!!.minBegin) {
            minBeginState = it
        }
        if (maxEndState == null || it.maxEnd > maxEndState!!.maxEnd) {
            maxEndState = it
        }
        if (it.borders.isEmpty()) {
            return@forEach
        }
        it.borders.forEach { border ->
            if (value >= border.begin && value < border.end) {
                state = it
                return@forEach
            }
        }
    }
    // Values outside every border fall back to the lowest or highest state
    if (state == null) {
        when {
            // For example, with a lowest minBegin of 0 and a value of -3, the lowest state is
            // returned. An empty list, or a value in a gap between borders, gives null.
            minBeginState != null && value <= minBeginState!!.minBegin -> state = minBeginState
            maxEndState != null && value >= maxEndState!!.maxEnd -> state = maxEndState
        }
    }
    return state
}
