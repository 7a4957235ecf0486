package com.lorrenex.app

import android.app.Activity
import android.os.Looper
import com.lorrenex.app.support.StandInDevice
import com.lorrenex.app.support.TestBackend
import com.lorrenex.app.support.visibleTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way its host does, under Robolectric: the server stand-in on a free local port, a phone with
 * Bluetooth and location on and the app's permissions granted, the stand-in ECG sensor switched on, then the launcher Activity of the manifest. It runs
 * the main looper until the splash has moved on and prints what the next screen shows.
 * Not part of the test run (surefire excludes it); see the README for the command.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class Launcher {
    @Test
    fun launch() {
        val server = TestBackend.use()
        val app = RuntimeEnvironment.getApplication()
        StandInDevice.phoneReady(app)
        StandInDevice.ecg(app).register()

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(activityClass(intent.component!!.className), intent).setup().get()
        println("Server stand-in: http://127.0.0.1:${server.port}/api/")
        println("Started ${activity.javaClass.simpleName}")
        for (step in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity ?: continue
            intent = next
            activity = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            break
        }
        println("Now showing ${activity.javaClass.simpleName}:")
        visibleTexts(activity).forEach { println("  $it") }
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>
}
