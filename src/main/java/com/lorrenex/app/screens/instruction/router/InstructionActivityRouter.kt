/*
 * Carries out instruction-screen navigation directly on the activity: closing finishes it and
 * onboarding is started from it.
 */
package com.lorrenex.app.screens.instruction.router

import com.lorrenex.app.screens.instruction.InstructionActivity
import com.lorrenex.app.screens.onboarding.OnBoardingActivity

class InstructionActivityRouter(private val activity: InstructionActivity) : InstructionRouter {

    override fun close() {
        activity.finish()
    }

    override fun openOnBoarding() {
        // Passes null as the second argument to the onboarding launch.
        OnBoardingActivity.launch(activity, null)
    }
}
