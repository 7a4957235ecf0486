/*
 * Drives the measurement history screen. It asks the interactor for history pages, single results
 * and deletions, and turns each success or error callback into calls on the attached view. The
 * view may be absent, so every view call is null-guarded. Each load that shows loading hides it
 * again on both success and error. Unauthenticated users get an empty list or the device prompt
 * instead of a request, and unauthorized errors log the user out.
 */
package com.lorrenex.app.screens.main.screens.measurements

import androidx.annotation.VisibleForTesting
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.common.util.getCurrentTimeZone
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.MeasurementHistoryShortItem
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.analytics.IndicatorStatus
import retrofit2.HttpException
import timber.log.Timber

class MeasurementHistoryPresenter(
    private val interactor: MeasurementHistoryInteractor,
    private val analyticsManager: AnalyticsManager,
) : Presenter<MeasurementHistoryView>() {

    companion object {
        /**
         * Page size for history requests. A page shorter than this is taken to mean the end of the
         * history.
         */
        const val DEFAULT_PAGE_COUNT = 30
    }

    fun onItemSwipedToRemove(measurement: MeasurementHistoryShortItem) {
        view?.confirmItemRemove(measurement)
    }

    fun getMeasurementsHistory(offset: Int = 0) {
        view?.showLoading()

        // Unauthenticated users skip the request and get an empty result. Because 0 is below the
        // page size, that result also marks the list as fully loaded.
        if (interactor.isAuthenticated()) {
            interactor.loadMeasurementHistory(
                offset = offset,
                count = DEFAULT_PAGE_COUNT,
                timeZone = getCurrentTimeZone(),
                onSuccess = { onMeasurementHistoryReceived(it) },
                onError = { onError(it) }
            )
        } else {
            view?.hideLoading()

            onMeasurementHistoryReceived(emptyList())
        }
    }

    fun onItemClicked(measurement: MeasurementHistoryShortItem) {
        view?.showLoading()

        interactor.loadMeasurementResult(
            measurementId = measurement.id,
            timeZone = getCurrentTimeZone(),
            onSuccess = { onMeasurementResultLoaded(it) },
            onError = { onError(it) }
        )
    }

    /**
     * No view update follows a successful delete here. Only failures reach the view, through
     * onError.
     */
    fun removeMeasurementItem(measurement: MeasurementHistoryShortItem) {
        interactor.deleteMeasurementResult(
            measurementId = measurement.id,
            onSuccess = {},
            onError = { onError(it) }
        )
    }

    fun onNewMeasurementClick() {
        if (interactor.isAuthenticated()) {
            view?.openMeasurement()
        } else {
            view?.openHasDevice()
        }
    }

    /**
     * A long press on the new measurement button opens the list of measurement types.
     */
    fun onNewMeasurementLongClick() {
        if (interactor.isAuthenticated()) view?.openTests() else view?.openHasDevice()
    }

    fun onAllMeasurementsRemoved() {
        view?.showMeasurements(emptyList())
    }

    @VisibleForTesting
    internal fun onMeasurementHistoryReceived(measurements: List<MeasurementHistoryShortItem>) {
        view?.hideLoading()
        view?.showMeasurements(measurements)

        // A short page ends paging. With 30 per page, receiving 30 items leaves more to load,
        // while receiving 12 tells the view that nothing more follows.
        if (measurements.size < DEFAULT_PAGE_COUNT) {
            view?.onAllMeasurementsLoaded()
        }
    }

    @VisibleForTesting
    internal fun onError(error: Throwable) {
        view?.hideLoading()

        Timber.e(error, "Cannot load measurement history")

        // Errors are sorted by type. Server errors get per-message handling, HTTP errors are
        // checked for unauthorized status, and anything else shows a generic error.
        if (error is ServerException) {
            parseServerException(error)
        } else if (error is HttpException) {
            parseHttpException(error)
        } else {
            Timber.d("Error on getting measurement history: ${error.message}")

            view?.showUnknownError()
        }
    }

    private fun parseServerException(error: ServerException) {
        // Each message is handled on its own, so one error can both log out and show text. An
        // unauthorized message also resets the screen to an empty, fully loaded list. Messages
        // without localized text are skipped silently.
        error.meta.messages.forEach {
            if (it.isUnauthorized()) {
                interactor.doLogout()
                onMeasurementHistoryReceived(emptyList())
            } else {
                val localizedMessage = it.localizedMessage
                if (localizedMessage != null) {
                    view?.showErrorMessage(localizedMessage)
                }
            }
        }
    }

    private fun parseHttpException(error: HttpException) {
        // An unauthorized response only logs out. Unlike the server-error path, it leaves the
        // shown list as it is.
        if (error.isUnauthorized()) {
            interactor.doLogout()
        } else {
            Timber.d("Error on getting measurement history: ${error.message}")

            view?.showServerError()
        }
    }

    @VisibleForTesting
    internal fun onMeasurementResultLoaded(measurementResult: MeasurementResult) {
        view?.apply {
            hideLoading()
            openMeasurementDetails(measurementResult)
            trackMeasurementHistoryOpened(measurementResult)
        }
    }

    private fun trackMeasurementHistoryOpened(measurementResult: MeasurementResult) {
        // A missing Baevsky value is reported as 0, so the event still gets a status. A value such
        // as 120.7 is truncated to 120 by toInt before the status lookup.
        analyticsManager.track(
            Event.MeasurementScreenOpened(
                baevskyStatus = IndicatorStatus
                    .getBaevskyStatus(measurementResult.healthIndexes.baevsky?.value?.toInt() ?: 0),
                date = measurementResult.date,
                hasSpikes = measurementResult.hasSpikes,
            )
        )
    }

    fun removeChatItem() {
        interactor.removeChatItem()
        view?.hideChatItem()
    }

    fun checkChatItemVisibility() {
        // The chat item shows only when the interactor allows it and the current locale supports
        // extensions. Otherwise it is hidden explicitly, which undoes any earlier show.
        if (interactor.isShowChatItem() && LocaleUtils.isCurrentLocaleAvailableForExtensions()) {
            view?.showChatItem()
        } else {
            view?.hideChatItem()
        }
    }
}
