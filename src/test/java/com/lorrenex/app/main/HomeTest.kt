/*
 * Exercises the home tab of MainActivity against the local test server, each test starting from
 * reset(). Signed out, the dashboard shows a description and a fixed sample series in its charts.
 * After signing in, posting measurements and pulling to refresh, it shows the article, Baevsky
 * values and chart values taken from the server's own history. Turning reminders on goes through a
 * confirmation dialog and ends with a stored flag and a logged topic subscription. Tapping the
 * list header opens the Baevsky history, whose learn-more link opens a web page in
 * FragmentContainerActivity.
 */
package com.lorrenex.app.main

import android.app.AlertDialog
import android.content.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.ScatterChart
import com.lorrenex.app.R
import com.lorrenex.app.chat.timberLog
import com.lorrenex.app.common.util.getCurrentTimeZone
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryFragment
import com.lorrenex.app.support.StandInPlayServices
import com.lorrenex.app.support.waitUntil
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

/** Home tab: dashboard, reminders, Baevsky history. A tall screen lays out the whole list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class HomeTest {
    // Expected only once a signed-in refresh has loaded articles.
    private val title = "What heart rate variability tells about your body"

    @Before
    fun fresh() = reset()

    @Test
    fun dashboardShowsServerDataAfterRefreshAndPlaceholdersWhenSignedOut() {
        val main = startMain()
        // The description shows only while nothing has been measured, so it is the signal that the
        // signed-out dashboard is drawn.
        waitUntil { string(R.string.screen_description) in main.texts() }
        assertFalse(string(R.string.indicators_in_dynamics) in main.texts())
        assertFalse(title in main.texts())
        // The first ten values of the vitality chart in the signed-out state; take(10) ignores any
        // entries beyond them.
        assertEquals(listOf(500f, 1000f, 1200f, 800f, 1400f, 1500f, 2000f, 1800f, 2200f, 0f),
            main.chartValues(R.string.vitality).take(10))

        val token = signedIn("+15550001601")
        // One measurement three days back and one now.
        measure(token, daysAgo(3))
        measure(token)
        // The activity was started signed out, so only this refresh loads the new user's data.
        main.view<SwipeRefreshLayout>(R.id.swipeRefreshContainer).pull()
        waitUntil { title in main.texts() && "1 measurement" in main.texts() }

        // The server's history for the device time zone is the reference that the rendered values
        // are compared with.
        val history = data(call("GET", "data/rr?timeZone=${getCurrentTimeZone()}", token)).asJsonObject["history"].asJsonArray
        val last = history.last().asJsonObject["baevskyIndexes"].asJsonObject
        val shown = main.texts()
        // The two Baevsky indexes are expected rounded to one decimal, as formatted here.
        for (text in listOf("Good", "%.1f".format(last["functionalReserve"].asDouble),
                "%.1f".format(last["strainRate"].asDouble), string(R.string.indicators_in_dynamics), "12.02.24", "HRV"))
            // The message lists every shown text, so a failure shows what was on screen.
            assertTrue("$text in $shown", text in shown)
        assertFalse(string(R.string.screen_description) in shown)
        for ((chart, key) in listOf(R.string.vitality to "totalPower", R.string.functional_state to "pars",
                R.string.stress_level to "stressIndex", R.string.normalized_rmssd to "lnrmssd"))
            // containsAll only requires each server value to appear in the chart, which may hold
            // more entries than the history.
            assertTrue(key, main.chartValues(chart).containsAll(history.map { item -> item.asJsonObject[key].asFloat }))
    }

    @Test
    fun remindersTurnedOnAfterConfirmation() = timberLog { log ->
        signedIn("+15550001701")
        // Installed before the activity starts, so it is in place when the reminder flow uses it.
        StandInPlayServices.install()
        val main = startMain()
        waitUntil { string(R.string.turn_on_remainder) in main.texts() }
        main.viewWithText(string(R.string.turn_on_remainder)).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(string(R.string.turn_on_reminders_confirmation), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmation title appears and then goes away, so both waits are needed before the
        // stored flag is checked.
        waitUntil { string(R.string.reminder_on_title) in main.texts() }
        waitUntil { string(R.string.reminder_on_title) !in main.texts() }
        assertTrue(app().component.localRepository().isMeasurementReminderOn())
        // firebase-messaging retries a topic sync that failed after 30 s
        waitUntil(45_000) { log.any { it.startsWith("Subscribe to measurement_reminder is success") } }
    }

    @Test
    fun headerOpensBaevskyHistoryWithChartTableAndDetails() {
        val token = signedIn("+15550001801")
        // Two measurements on different days feed the history chart and table checked below.
        measure(token, daysAgo(1))
        measure(token)
        val main = startMain()
        val list = main.view<RecyclerView>(R.id.rvMainItems)
        waitUntil { "Good" in main.texts() }
        // The first bound row is the header, and tapping it opens the health-state history.
        list.rows().first().performClick()
        waitUntil { main.shown is HealthStateHistoryFragment }

        assertEquals(2, main.view<ScatterChart>(R.id.chartHealthState).data.dataSetCount)
        assertEquals(3, main.view<RecyclerView>(R.id.rvBaevskyHistory).adapter!!.itemCount)
        assertTrue(string(R.string.state_of_health_label) in main.texts())
        main.view<android.view.View>(R.id.textLearnDetails).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, next.component!!.className)
        // Builds the activity from the captured intent, so its fragment's WebView and last loaded
        // URL can be inspected.
        val web = Robolectric.buildActivity(FragmentContainerActivity::class.java, next).setup().get()
        waitUntil { web.shown?.view != null }
        val url = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webContent)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://app-vendor.example/measurement/baevsky?mobilewv=true"))
    }
}
