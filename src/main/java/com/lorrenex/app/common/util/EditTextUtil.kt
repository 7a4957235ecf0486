/*
 * Reads an EditText's text without leading or trailing whitespace.
 */
package com.lorrenex.app.common.util

import android.widget.EditText

fun EditText.trimmedString(): String {
    return text.toString().trim()
}
