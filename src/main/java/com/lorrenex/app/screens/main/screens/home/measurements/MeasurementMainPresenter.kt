/*
 * Drives the home measurements screen. When the user is authenticated, loadData requests
 * measurement history and articles through the interactor; otherwise it feeds the view null
 * history and no articles directly. History results fill four charts, the reminder trigger, the
 * header and the count of measurements still needed today, and an empty history starts a second
 * request asking whether a first measurement exists. Every interactor failure goes through
 * onError, which sends unauthorized responses to logout, and logout redraws the screen with null
 * history. Each view call goes through a nullable or early-returning view reference, so results
 * that arrive while no view is attached change nothing on screen.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.getCurrentTimeZone
import com.lorrenex.app.common.util.getDayOffset
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.main.BaevskyHistoryScreen
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistoryIndicators
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.analytics.IndicatorStatus
import retrofit2.HttpException
import timber.log.Timber
import java.util.Date

class MeasurementMainPresenter(
    private val interactor: MeasurementMainInteractor,
    private val analyticsManager: AnalyticsManager
) : Presenter<MeasurementMainView>() {

    companion object {

        /**
         * Time the reminder placeholder stays visible before the trigger is hidden after the user
         * confirms.
         */
        private const val HIDE_REMINDER_TRIGGER_DELAY_MILLIS = 2000L
        /**
         * Daily target behind measurementsLeft: with one measurement today, one is left.
         */
        private const val MIN_MEASUREMENTS_PER_DAY = 2
    }

    /**
     * The placeholder is shown at once and the hide is scheduled for later; the delayed block
     * reads view when it runs, so nothing is hidden if the view has detached by then.
     */
    fun onTurnOnReminderConfirmed() {
        trackReminderTurnedOn(true)
        view?.showMeasurementReminderTriggerPlaceholder()
        interactor.performWithDelay(HIDE_REMINDER_TRIGGER_DELAY_MILLIS) {
            view?.hideMeasurementReminderTrigger()
        }
        interactor.setMeasurementReminderOn(true)
        interactor.turnOnMeasurementReminder()
    }

    fun onTurnOnReminderDeclined() {
        trackReminderTurnedOn(false)
    }

    /**
     * Both requests are issued back to back and the presenter does not coordinate their callbacks;
     * in the guest branch, onHistoryReceived(null) produces the same empty state that logout
     * produces.
     */
    fun loadData() {
        if (interactor.isAuthenticated()) {
            view?.showLoading()
            view?.showIndicatorsInDynamics()

            interactor.getMeasurementHistory(
                timeZoneOffset = getCurrentTimeZone(),
                onSuccess = this::onHistoryReceived,
                onError = { onError(it, "load measurement history") }
            )
            interactor.loadArticles(
                onSuccess = this::onArticlesReceived,
                onError = { onError(it, "load articles") }
            )
        }
        else {
            view?.hideIndicatorsInDynamics()
            onHistoryReceived(null)
            onArticlesReceived(emptyList())
        }
    }

    fun onNewMeasurementClick() {
        analyticsManager.track(Event.MainNewMeasurementPressed)

        // Users who are not authenticated are sent to openHasDevice instead of the measurement
        // flow.
        if (interactor.isAuthenticated()) {
            view?.openMeasurement()
        }
        else view?.openHasDevice()
    }

    /**
     * A long press on the new measurement button opens the list of measurement types.
     */
    fun onNewMeasurementLongClick() {
        if (interactor.isAuthenticated()) view?.openTests() else view?.openHasDevice()
    }

    /**
     * baevsky.values must not be empty, because the tracking step reads its last element.
     */
    fun onHealthStateClick(baevsky: BaevskyMeasurementHistory) {
        trackBaevskyClickEvent(baevsky)
        view?.openScreen(BaevskyHistoryScreen(baevsky))
    }

    fun onChartClick(chartType: ChartType) {
        trackChartClickEvent(chartType)
    }

    fun onIndicatorsDynamicsClick() {
        view?.openIndicatorsInDynamics()
    }

    fun trackArticleClick(article: Article) {
        // Tags are sent in their toString() form rather than as separate values.
        analyticsManager.track(Event.MainArticlePressed(article.title, article.tags.toString()))
    }

    fun trackReminderTurnedOn(turnedOn: Boolean) {
        analyticsManager.track(Event.MainPushPopupPressed(turnedOn))
    }

    /**
     * Null history gives the no-data state with the charts description shown and zero measurements
     * left; non-empty history fills the header and today's count; empty but non-null history
     * defers to checkIsFirstMeasurementMade and leaves loading visible until that result arrives.
     */
    private fun onHistoryReceived(history: MeasurementHistoryIndicators?) {
        // Nothing is updated or requested while no view is attached
        val currentView = view ?: return

        // Each chart receives null whenever history or its arrows are null.
        currentView.updateLivePowerChart(
            totalPower = history?.totalPower,
            arrowState = history?.arrows?.totalPower
        )
        currentView.updateFunctionalStateChart(
            pars = history?.pars,
            arrowState = history?.arrows?.pars
        )
        currentView.updateStressLevelChart(
            stressIndexes = history?.stressIndexes,
            arrowState = history?.arrows?.stressIndex
        )
        currentView.updateLnRmssdChart(
            stressIndexes = history?.lnrmssd,
            arrowState = history?.arrows?.lnrmssd
        )

        // Trigger visibility is re-decided on every history delivery, including the null one.
        if (interactor.isRemindersTriggerNeeded()) {
            currentView.showMeasurementReminderTrigger()
        }
        else currentView.hideMeasurementReminderTrigger()

        if (history == null) {
            currentView.showChartsDescription(show = true)

            currentView.updateMeasurementReminder(measurementsLeft = 0)
            currentView.updateHeader(null, firstMeasurementMade = false)
            currentView.hideLoading()
        }
        else if (history.isNotEmpty()) {
            currentView.updateHeader(
                baevskyIndexes = history.baevskyIndexes,
                firstMeasurementMade = true
            )
            currentView.showChartsDescription(show = false)

            // Only indexes whose date has a day offset of 0 from the current moment are counted.
            val todayIndexesCount = history.baevskyIndexes.values
                .filter { it.date.getDayOffset(Date()) == 0 }
                .size
            // With 0 measurements today, 2 are left; with 1, 1 is left; with 3, the result 2 - 3 =
            // -1 is clamped to 0.
            val measurementsLeft = maxOf(0, MIN_MEASUREMENTS_PER_DAY - todayIndexesCount)

            currentView.updateMeasurementReminder(measurementsLeft = measurementsLeft)
            currentView.hideLoading()
        }
        else checkIsFirstMeasurementMade()
    }

    /**
     * Loading is shown again because the header and reminder wait for this second answer.
     */
    private fun checkIsFirstMeasurementMade() {
        view?.showLoading()
        interactor.isFirstMeasurementMade(
            timeZoneOffset = getCurrentTimeZone(),
            onSuccess = this::onFirstMeasurementsChecked,
            onError = { onError(it, "check is first measurement made") }
        )
    }

    /**
     * A user who has measured before but has nothing in this history is told 2 measurements are
     * left, while a user with no measurement gets 0 and the charts description.
     */
    private fun onFirstMeasurementsChecked(firstMeasurementMade: Boolean) {
        view?.updateHeader(baevskyIndexes = null, firstMeasurementMade = firstMeasurementMade)
        view?.showChartsDescription(show = !firstMeasurementMade)

        view?.updateMeasurementReminder(
            measurementsLeft = if (firstMeasurementMade) {
                MIN_MEASUREMENTS_PER_DAY
            } else 0
        )
        view?.hideLoading()
    }

    private fun onArticlesReceived(articles: List<Article>) {
        view?.showArticles(articles)
    }

    /**
     * Loading is hidden before dispatching; ServerException is checked first, then HttpException,
     * and anything else is shown as an unexpected error.
     */
    private fun onError(error: Throwable, processName: String) {
        Timber.e(error, "Cannot $processName")

        view?.hideLoading()

        if (error is ServerException) {
            parseServerException(error)
        }
        else if (error is HttpException) {
            parseHttpException(error, processName)
        }
        else {
            Timber.d("Error on $processName: ${error.message}")
            view?.showUnexpectedError()
        }
    }

    private fun parseServerException(e: ServerException) {
        // Messages are handled in order: those before an unauthorized one are already displayed,
        // and the first unauthorized message logs out and stops the loop.
        e.meta.messages.forEach {
            if (it.isUnauthorized()) {
                logout()
                return
            }

            it.localizedMessage?.also {
                view?.showErrorMessage(it)
            }
        }
    }

    private fun parseHttpException(e: HttpException, processName: String) {
        if (e.isUnauthorized()) logout()
        else {
            Timber.d("Error on $processName: ${e.message}")
            view?.showServerError()
        }
    }

    /**
     * The interactor logs out first, so the following onHistoryReceived(null) queries reminder
     * state after logout before the session error appears.
     */
    private fun logout() {
        interactor.doLogout()

        onHistoryReceived(null)
        view?.showSessionError()
    }

    private fun trackBaevskyClickEvent(baevsky: BaevskyMeasurementHistory) {
        // The last history value is treated as current, and toInt() drops its fractional part
        // before the status lookup.
        val currentBaevsky = baevsky.values.last().baevsky.toInt()
        analyticsManager.track(Event.MainBaevskyPressed(IndicatorStatus.getBaevskyStatus(currentBaevsky)))
    }

    private fun trackChartClickEvent(chartType: ChartType) {
        analyticsManager.track(Event.MainChartPressed(chartType))
    }
}
