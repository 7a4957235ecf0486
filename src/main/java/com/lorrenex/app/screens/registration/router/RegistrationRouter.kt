/*
 * Navigation a registration screen can request: a step, the main screen or the privacy policy.
 */
package com.lorrenex.app.screens.registration.router

import com.lorrenex.app.screens.registration.RegistrationFrgScreen

interface RegistrationRouter {

    fun openScreen(screen: RegistrationFrgScreen)

    fun openMain()

    fun openPrivacyPolicy()
}
