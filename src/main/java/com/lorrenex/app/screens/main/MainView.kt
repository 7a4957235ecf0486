/*
 * Callbacks the main presenter invokes on its attached screen.
 */
package com.lorrenex.app.screens.main

import com.lorrenex.app.common.arch.View

interface MainView : View {
    fun getPushToken()
    fun showNoEmailAppError()
}
