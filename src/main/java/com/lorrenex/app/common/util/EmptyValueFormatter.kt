/*
 * Chart value formatter that returns an empty label for every value.
 */
package com.lorrenex.app.common.util

import com.github.mikephil.charting.formatter.ValueFormatter

class EmptyValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
