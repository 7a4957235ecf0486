/*
 * Screen contract the presenter drives: one of two initial layouts, the device list shown or
 * hidden, and four kinds of error display.
 */
package com.lorrenex.app.screens.main.screens.more.main

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import com.lorrenex.app.screens.registration.rest.model.Profile

interface MoreView : View {
    fun initLoggedOutScreen()
    fun initLoggedInScreen(profile: Profile?)
    fun showErrorMessage(message: String)
    fun showServerError()
    fun showSessionError()
    fun showUnexpectedError()
    fun showMyDevices(devices: List<Device>)
    fun hideMyDevices()
}
