/*
 * Uploads one measurement through the app's own repository and opens the result screen for what
 * the server returns. That screen, and the screens it leads to, are then checked against the same
 * result. The 60 RR intervals contain one short artefact that is kept in RR but dropped from NN,
 * so the result reports spikes. Detail and health-state screens are followed from captured
 * intents, and learn-more links are checked as the URL handed to a WebFragment.
 */
package com.lorrenex.app.measurement

import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.ScatterChart
import com.lorrenex.app.R
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementLocalRepository
import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi
import com.lorrenex.app.screens.indicators.IndicatorsActivity
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.result.MeasurementResultFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class ResultTest {

    /** A measurement with one artefact (dropped from NN) sent by the app's upload call; its result on screen. */
    private fun resultScreen(phone: String): Pair<MeasurementResult, FragmentContainerActivity> {
        signedInUser(phone)
        // Index 30 holds 800 ms in the calm pattern (30 % 5 = 0); 420 ms is far shorter, and the
        // NN list omits it by filtering out that index.
        val rr = RR.toMutableList().apply { this[30] = 420 }
        // blockingGet on an io thread waits for the server's answer, so the result exists before
        // any screen is built.
        val result = MeasurementLocalRepository(createService(MeasurementApi::class.java, app.component.authHelper()))
            .sendRr(cardioBody(rr, rr.filterIndexed { i, _ -> i != 30 })).subscribeOn(Schedulers.io()).blockingGet()
        // launched captures the intent the app's launch call starts and builds the activity from
        // it, so the screen receives the result exactly as the app passes it.
        return result to launched(FragmentContainerActivity::class.java) {
            FragmentContainerActivity.launch(it, MeasurementResultFragment.create(result, true))
        }.get()
    }

    /** The page a WebFragment opened from [screen] shows. */
    private fun webUrl(screen: android.app.Activity): String? = shadowOf(screen).nextStartedActivity
        .takeIf { it.getStringExtra("com.lorrenex.app.FRAGMENT_NAME") == WebFragment::class.java.name }
        ?.getBundleExtra("com.lorrenex.app.FRAGMENT_PARAMS")?.getString("com.lorrenex.app.URL")

    /** Header, spikes banner, indicator grid; an indicator's details; next → main; repeat → a new measurement. */
    @Test
    fun resultShowsIndexesAndNavigates() {
        val (result, screen) = resultScreen("+4915110000013")
        val indexes = result.healthIndexes
        // hasSpikes comes from the artefact at index 30, and it is why the spike banner and the
        // repeat button show.
        assertTrue(result.hasSpikes)
        assertFalse(screen.text(R.id.textDate).isNullOrBlank())
        assertEquals(indexes.functionalReserve!!.value!!.doubleValueAsString(), screen.text(R.id.textReserves))
        assertEquals(indexes.strainRate.value!!.doubleValueAsString(), screen.text(R.id.textVoltage))
        assertEquals(indexes.baevsky!!.state, screen.text(R.id.baevskyStateBtn))
        assertTrue(screen.shows(R.id.layoutMushIndicator) && screen.shows(R.id.btnRepeatMeasurement))
        assertEquals(str(R.string.mush_identified_repeat_measurement), screen.text(R.id.textMushDescription))

        val grid = screen.findViewById<RecyclerView>(R.id.recyclerIndicators)
        fun item(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the !!
        // in item fails the test if the grid does not bind every row.
        val titles = (0 until grid.adapter!!.itemCount).map { item(it).text(R.id.textIndicatorTitle) }
        assertEquals(listOf(R.string.vitality, R.string.stress_level, R.string.pulse, R.string.normalized_rmssd,
            R.string.aging_rate, R.string.circulatory_state).map(::str), titles)
        val pulse = item(2)
        // Pulse is at position 2, and its value is shown rounded to a whole number.
        assertEquals(indexes.hr.value!!.roundToInt().toString(), pulse.text(R.id.textIndicatorValue))
        assertEquals(indexes.hr.state, pulse.text(R.id.btnIndicator))

        pulse.click(R.id.clickArea)
        val details = follow(screen, IndicatorsActivity::class.java)
        assertEquals(str(R.string.pulse), details.text(R.id.indicatorToolbarTitle))
        assertEquals(indexes.hr.value!!.roundToInt().toString(), details.text(R.id.txtIndicatorValue))
        assertEquals(indexes.hr.state, details.text(R.id.txtIndicatorConclusion))
        assertEquals(indexes.hr.recommendations, details.text(R.id.indicatorRecommendation))
        assertEquals(indexes.hr.stateDescription, details.text(R.id.indicatorDescription))
        details.click(R.id.txtLearnMore)
        assertEquals("https://vendor.example/measurement/hr", webUrl(details))

        screen.click(R.id.btnNextStep)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // The result screen is already finishing but still takes the repeat click, which starts a
        // 5-minute measurement.
        screen.click(R.id.btnRepeatMeasurement)
        val repeat = shadowOf(screen).nextStartedActivity
        assertEquals(MeasurementActivity::class.java.name, repeat.component!!.className)
        assertEquals(MeasurementType.HEART_RATE_VARIABILITY_5_MIN.name, repeat.getStringExtra("com.lorrenex.app.MEASUREMENT_TYPE"))
    }

    /** The health state (reserves, voltage, state, recommendations) and its point on the scatter chart. */
    @Test
    fun healthStateShowsReservesVoltageAndChart() {
        val (result, screen) = resultScreen("+4915110000014")
        val indexes = result.healthIndexes
        screen.click(R.id.cardReservesVoltage)
        val state = follow(screen, FragmentContainerActivity::class.java)
        val reserve = indexes.functionalReserve!!.value!!
        val strain = indexes.strainRate.value!!
        assertEquals(reserve.doubleValueAsString(), state.text(R.id.textReservesValue))
        assertEquals(strain.doubleValueAsString(), state.text(R.id.textVoltageValue))
        assertEquals(indexes.baevsky!!.state, state.text(R.id.textState))
        assertEquals(indexes.baevsky!!.recommendations, state.text(R.id.textRecommendation))
        assertEquals(indexes.baevsky!!.stateDescription, state.text(R.id.textStateDescription))
        val chart = state.findViewById<ScatterChart>(R.id.chartHealthState)
        // The health-state point is plotted with reserve on x and strain on y, read back as the
        // data's minimum values.
        assertEquals(reserve.toFloat(), chart.data.xMin, 1e-3f)
        assertEquals(strain.toFloat(), chart.data.yMin, 1e-3f)
        // Axis maxima are compared with absolute values, so the check also holds when reserve or
        // strain is negative.
        assertTrue(chart.xAxis.axisMaximum >= Math.abs(reserve) && chart.axisLeft.axisMaximum >= Math.abs(strain))
        state.click(R.id.textLearnDetails)
        assertEquals("https://vitals.example/measurement/baevsky", webUrl(state))
    }
}
