package com.lorrenex.app.common.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Callers may ask before their input takes focus, so the keyboard is shown for the view focused
 * once the current work on the main thread is done.
 */
fun Activity.showKeyboard() {
    window.decorView.post {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(currentFocus ?: window.decorView, InputMethodManager.SHOW_IMPLICIT)
    }
}
