/*
 * Screen-level use cases for the measurement home screen. The repository supplies history,
 * articles and first-measurement status; the code reshapes them and reports each result through
 * success and error callbacks. Each load goes through composeWith(workers), and its Disposable is
 * handed to addSubscription from RxInteractor. Server history is cut to recent items, then split
 * into five per-indicator series. Reminder state is kept in LocalRepository and a
 * FirebaseMessaging topic, and auth checks go to AuthHelper.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.common.util.getDayOffset
import com.lorrenex.app.common.util.parseApiDate
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.models.ArticleDto
import com.lorrenex.app.data.models.CardioHistoryDto
import com.lorrenex.app.data.models.CardioHistoryItem
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyHistoryItem
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistoryIndicators
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistoryItem
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementMainRepository
import com.lorrenex.app.utils.auth.AuthHelper
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Single

import timber.log.Timber

import java.util.Date
import java.util.concurrent.TimeUnit

class MeasurementMainInteractor(
        private val localRepository: LocalRepository,
        private val authHelper: AuthHelper,
        private val repository: MeasurementMainRepository,
        private val workers: RxWorkers
) : RxInteractor() {

    /**
     * Nothing is returned; the caller gets the result only through onSuccess or onError. Filtering
     * and conversion happen inside map, so a parsing exception there reaches onError.
     */
    fun getMeasurementHistory(timeZoneOffset: Int, onSuccess: (MeasurementHistoryIndicators) -> Unit, onError: (Throwable) -> Unit) {
        repository.loadMeasurementHistory(timeZoneOffset)
            .map { response ->
                val history = mutableListOf<CardioHistoryItem>()

                // Keep items without a date or from the last 10 days
                response.history.forEach {
                    val date = it.date.parseApiDate()
                    // Items whose date fails to parse are kept and later get Date(0). Otherwise an
                    // offset of 3 keeps the item, and an offset of 12 drops it.
                    if (date == null || date.getDayOffset(Date()) < 10) {
                        history += it
                    }
                }

                // A new DTO is built so that states, descriptions and arrows pass through
                // unchanged and only history is narrowed.
                val updated = CardioHistoryDto(
                        history = history,
                        states = response.states,
                        descriptions = response.descriptions,
                        arrows = response.arrows
                )

                updated.toMeasurementHistoryIndicators()
            }
            .composeWith(workers)
            .subscribe({
                onSuccess(it)
            }, {
                onError(it)
            }).also {
                addSubscription(it)
            }
    }

    fun isFirstMeasurementMade(timeZoneOffset: Int, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
            repository.isFirstMeasurementMade(timeZoneOffset)
                    .composeWith(workers)
                    .subscribe({
                        onSuccess(it)
                    }, {
                        onError(it)
                    }).also {
                        addSubscription(it)
                    }
    }

    fun loadArticles(onSuccess: (List<Article>) -> Unit, onError: (Throwable) -> Unit) {
            repository.loadArticles()
                    .map { it.map { dto -> dto.toArticle() } }
                    .composeWith(workers)
                    .subscribe({
                        onSuccess(it)
                    }, {
                        onError(it)
                    }).also {
                        addSubscription(it)
                    }
    }

    /**
     * The action travels as the Single's value and is called in the subscriber after the delay;
     * the lambda parameter shadows the outer action but is the same function. No error handler is
     * supplied.
     */
    fun performWithDelay(delayInMillis: Long, action: () -> Unit) {
        Single.just(action).delay(delayInMillis, TimeUnit.MILLISECONDS)
            .composeWith(workers)
            .subscribe { action ->
                action()
            }
            .also {
                addSubscription(it)
            }
    }

    /**
     * The subscription result is only logged, and the local flag is not touched here, so callers
     * must also call setMeasurementReminderOn.
     */
    fun turnOnMeasurementReminder() {
        FirebaseMessaging.getInstance()
            .subscribeToTopic("measurement_reminder")
            .addOnCompleteListener { task ->
                if (task.isSuccessful)
                    Timber.d("Subscribe to measurement_reminder is success: ${task.result}")
                else
                    Timber.d("Subscribe to measurement_reminder is failed: ${task.exception}")
            }
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    /**
     * True only for a logged-in user whose local reminder flag is off; a logged-in user with the
     * flag on gets false, as does any logged-out user.
     */
    fun isRemindersTriggerNeeded() =
            authHelper.isAuthenticated() && !localRepository.isMeasurementReminderOn()

    fun setMeasurementReminderOn(isOn: Boolean) {
            localRepository.setMeasurementReminderOn(isOn)
    }

    fun isAuthenticated() = authHelper.isAuthenticated()

    /**
     * Turns every history item into one entry in each of five series that share the item's date;
     * the series named min is filled from totalPower. The lnrmssd states and description may be
     * null and fall back to an empty list and an empty string.
     */
    private fun CardioHistoryDto.toMeasurementHistoryIndicators(): MeasurementHistoryIndicators {
        val min = MeasurementHistory(mutableListOf(), states.totalPowerStates, descriptions.totalPowerDescription)
        val pars = MeasurementHistory(mutableListOf(), states.parsStates, descriptions.parsDescription)
        val stress = MeasurementHistory(mutableListOf(), states.stressIndexStates, descriptions.stressIndexDescription)
        val lnRmssd = MeasurementHistory(mutableListOf(), states.lnrmssdStates
                ?: listOf(), descriptions.lnrmssdDescription
                ?: "")
        val baevsky = BaevskyMeasurementHistory(mutableListOf(), states.baevskyStates, descriptions.baevskyDescription)
        for (item in history) {
            // An unparseable date becomes Date(0) instead of dropping the item, so every series
            // keeps one entry per history item.
            val date = item.date.parseApiDate() ?: Date(0)

            // Non-numeric text becomes 0.0 instead of failing the load: "42.5" gives 42.5, and
            // "abc" gives 0.0.
            min.values.add(MeasurementHistoryItem(item.totalPower.toDoubleOrNull() ?: 0.0, date))
            stress.values.add(MeasurementHistoryItem(item.stressIndex.toDoubleOrNull() ?: 0.0, date))
            pars.values.add(MeasurementHistoryItem(item.pars.toDoubleOrNull() ?: 0.0, date))
            lnRmssd.values.add(MeasurementHistoryItem(item.lnrmssd.toDoubleOrNull() ?: 0.0, date))
            baevsky.values.add(BaevskyHistoryItem(
                    baevsky = item.baevskyIndexes.baevsky.toDoubleOrNull() ?: 0.0,
                    functionalReserve = item.baevskyIndexes.functionalReserve.toDoubleOrNull() ?: 0.0,
                    strainRate = item.baevskyIndexes.strainRate.toDoubleOrNull() ?: 0.0,
                    date = date))
        }
        // Each series is sorted on its own by its item type's natural ordering.
        min.values.sort()
        pars.values.sort()
        stress.values.sort()
        lnRmssd.values.sort()
        baevsky.values.sort()

        // The arrows are passed through from the DTO unchanged.
        return MeasurementHistoryIndicators(min, pars, stress, lnRmssd, baevsky, arrows)
    }

    /**
     * Copies the fields one to one, without filtering or conversion.
     */
    private fun ArticleDto.toArticle() = Article(title, date, image, url, tags)

}
