/*
 * Callbacks the presenter uses to drive the measurement countdown screen.
 */
package com.lorrenex.app.screens.measurement.screens.process

import com.lorrenex.app.common.arch.View

interface ProcessView : View {

    fun showProgress()
    fun onTimerUpdate(value: Pair<String, String>)
    fun onTestComplete()
}
