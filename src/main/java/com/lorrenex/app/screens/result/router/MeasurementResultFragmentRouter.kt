/*
 * Carries out navigation for the measurement result screen by launching other activities from the
 * Activity it wraps. Most methods only start a new screen and leave this one in place. openMain
 * also finishes the activity, and close only finishes it. Chat is reached by opening MainActivity
 * with an extra that names ChatScreen as the start screen.
 */
package com.lorrenex.app.screens.result.router

import android.app.Activity
import android.os.Bundle
import com.lorrenex.app.data.models.HealthItem
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.healthstate.HealthStateFragment
import com.lorrenex.app.screens.indicators.IndicatorsActivity
import com.lorrenex.app.screens.main.ChatScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.tests.TestsActivity
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.result.data.MeasurementIndicator

class MeasurementResultFragmentRouter(private val activity: Activity) : MeasurementResultRouter {

    override fun openMain() {
        // Finishing right after the launch removes the result screen, so going back does not
        // return to it.
        MainActivity.launch(activity)
        activity.finish()
    }

    override fun openChat() {
        MainActivity.launch(activity, Bundle().apply {
            // Unlike openMain, this keeps the current activity alive. ChatScreen is passed as a
            // Serializable under this key.
            putSerializable("com.lorrenex.app.STARTED_SCREEN", ChatScreen)
        })
    }

    override fun openIndicators(value: MeasurementIndicator) {
        IndicatorsActivity.launch(activity, value)
    }

    override fun openHealthStateDetails(baevsky: HealthItem?, functionalReserve: HealthItem?, strainRate: HealthItem?) {
        // Any of the three items may be null. They are passed unchanged to
        // HealthStateFragment.create, and the fragment is hosted in a generic container activity.
        FragmentContainerActivity.launch(activity, HealthStateFragment.create(baevsky, functionalReserve, strainRate))
    }

    override fun openTests() {
        TestsActivity.launch(activity)
    }

    override fun openMeasurement(type: MeasurementType) {
        MeasurementActivity.launch(activity, type)
    }

    override fun openLogin() {
        // Login goes through HasDeviceActivity, and the result screen is not finished here.
        HasDeviceActivity.launch(activity)
    }

    override fun close() {
        activity.finish()
    }
}
