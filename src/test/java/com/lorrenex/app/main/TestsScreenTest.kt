/*
 * Long-presses the new-measurement row on the main screen and checks that TestsActivity starts.
 * That screen is then built from the captured intent, lists two measurement types, and tapping the
 * 5-minute one starts OnBoardingActivity. Robolectric only records started intents, so each next
 * screen has to be built by hand from the intent the screen before it started.
 */
package com.lorrenex.app.main

import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.tests.TestsActivity
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import com.lorrenex.app.support.waitUntil
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** A long press on "new measurement" opens the list of measurement types, which starts one. */
@RunWith(RobolectricTestRunner::class)
class TestsScreenTest {
    @Before
    fun fresh() = reset()

    @Test
    fun longPressOpensMeasurementTypesAndOneStarts() {
        signedIn("+15550002401")
        val main = startMain()
        val home = main.view<RecyclerView>(R.id.rvMainItems)
        // The row is found by its view id rather than by position, and only once the list has
        // bound it.
        waitUntil { home.rows().any { it.id == R.id.btnNewMeasurement } }
        home.rows().first { it.id == R.id.btnNewMeasurement }.performLongClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TestsActivity::class.java.name, next.component!!.className)

        val tests = Robolectric.buildActivity(TestsActivity::class.java, next).setup().get()
        val list = tests.findViewById<RecyclerView>(R.id.rvTests)
        // Two rows must be bound before texts are read, or the lookup for the 5-minute row could
        // miss it.
        waitUntil { list.rows().size == 2 }
        assertTrue(string(R.string.text_duration_2_min) in tests.texts())
        list.rows().first { string(R.string.text_duration_5_min) in it.textsBelow() }.performClick()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(tests).nextStartedActivity.component!!.className)
    }
}
