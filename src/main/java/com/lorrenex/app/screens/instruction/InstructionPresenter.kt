/*
 * Turns instruction-screen taps into router navigation and records an analytics event for the
 * onboarding tap only.
 */
package com.lorrenex.app.screens.instruction

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.instruction.router.InstructionRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class InstructionPresenter(
    private val router: InstructionRouter,
    private val analyticsManager: AnalyticsManager
) : Presenter<InstructionView>() {

    fun openOnBoarding() {
        // The event is recorded before navigation starts.
        analyticsManager.track(Event.InstructionSeeOnboardingPressed)
        router.openOnBoarding()
    }

    fun close() {
        router.close()
    }
}
