/*
 * Drives MainActivity's history tab in a Russian, tall-screen configuration against the local test
 * server. It waits for the empty placeholder, then posts 33 measurements and refreshes. It then
 * checks paging, day-header decoration, dismissing the chat row, swipe-to-delete and opening a
 * result. Each step's expected counts build on the one before, so the order of steps is fixed.
 */
package com.lorrenex.app.main

import android.content.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryAdapter
import com.lorrenex.app.screens.result.MeasurementResultFragment
import com.lorrenex.app.support.waitUntil
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.util.Date

/** The history tab against the server stand-in. Russian shows the chat row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w360dp-h1000dp")
class HistoryTest {
    @Before
    fun fresh() = reset()

    @Test
    fun pagesUnderDayHeadersOpenAndDeleteWithPlaceholderAndChatRow() {
        val token = signedIn("+15550002001")
        val main = startMain()
        main.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.history
        // With no measurements yet, the switcher's visible child is the placeholder.
        waitUntil { main.findViewById<ViewSwitcher>(R.id.switcherMeasurementsPlaceholder)?.currentView?.id == R.id.placeholder }

        // Three measurements a second apart now, then thirty a minute apart two days back, giving
        // 33 in total across two days.
        repeat(3) { measure(token, Date(System.currentTimeMillis() - it * 1000L)) }
        repeat(30) { measure(token, Date(daysAgo(2).time - it * 60_000L)) }
        val list = main.view<RecyclerView>(R.id.rvMeasurements)
        val adapter = list.adapter as MeasurementHistoryAdapter
        main.view<SwipeRefreshLayout>(R.id.swipeRefreshContainer).pull()
        // The first page holds 30 of the 33, so the last three wait for scrolling.
        waitUntil { adapter.measurementsCount == 30 }
        assertEquals(R.id.rvMeasurements, main.view<ViewSwitcher>(R.id.switcherMeasurementsPlaceholder).currentView.id)
        // title, chat row, 3 of today, then 2 days ago: day headers sit above positions 2 and 5 only
        val headers = (1..6).map { list.layoutManager!!.getTopDecorationHeight(list.findViewHolderForAdapterPosition(it)!!.itemView) > 0 }
        assertEquals(listOf(false, true, false, false, true, false), headers)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btnClose).performClick()
        // 31 is the title plus 30 measurements once the chat row is gone, and the dismissal is
        // also kept in local storage.
        waitUntil { adapter.itemCount == 31 }
        assertFalse(app().component.localRepository().isShowChatItemOnHistory())
        list.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row loads the next page: 30 + 3 = 33.
        waitUntil { adapter.measurementsCount == 33 }

        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Opening the swipe layout brings up the delete confirmation, read next as the latest
        // dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwipeLayout>(R.id.swipeLayoutContainer).open(false)
        val delete = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Delete for good", delete.text.toString())
        delete.performClick()
        // Polls the server until its total drops from 33 to 32, so the adapter is checked only
        // after the delete reached it.
        waitUntil { data(call("GET", "data/rr/history?offset=0&count=1", token)).asJsonObject["totalCount"].asInt == 32 }
        assertEquals(32, adapter.measurementsCount)

        // Position 1 now holds the newest remaining measurement, and tapping it opens its result
        // screen.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { main.shown is MeasurementResultFragment }
    }
}
