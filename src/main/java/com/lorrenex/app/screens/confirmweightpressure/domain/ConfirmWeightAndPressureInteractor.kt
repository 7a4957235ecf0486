/*
 * Connects the screen to local storage and the server. It reads and updates the stored profile and
 * measurement. It uploads measurement data, adding an ECG upload alongside when heartbeat samples
 * exist, and reports the outcome through callbacks. When sending fails, the caller can queue the
 * body for offline sync. Each upload subscription is registered with the RxInteractor base through
 * addSubscription.
 */
package com.lorrenex.app.screens.confirmweightpressure.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.confirmweightpressure.rest.model.Ecg
import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService
import com.lorrenex.app.utils.auth.AuthHelper

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ConfirmWeightAndPressureInteractor(
    private val serverRepository: MeasurementRepository,
    private val localRepository: LocalRepository,
    private val authHelper: AuthHelper,
    private val workers: RxWorkers,
    private val activity: ConfirmWeightAndPressureActivity
) : RxInteractor() {

    fun setWeightAndPressure(weight: Int, weightUnit: WeightUnit, systolic: Int, diastolic: Int) {
        // Apply is skipped when there is no profile, so null is written back. Assigning back goes
        // through setProfile instead of relying only on the in-place change.
        localRepository.setProfile(localRepository.getProfile()?.apply {
            this.weight = weight
            this.weightUnit = weightUnit
            // Argument order matters: systolic first, then diastolic.
            this.bloodPressure = BloodPressure(systolic, diastolic)
        })
    }


    fun getProfile(): Profile? = localRepository.getProfile()

    fun getMeasurement(): CardioData? = localRepository.getMeasurement()

    /**
     * The upload goes through sendRr; the repository's sendCardioData is not called here.
     */
    fun sendCardioData(
        data: CardioDataBody,
        heartbeat: List<Int>,
        onSuccess: (MeasurementResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // An empty heartbeat list sends only RR data. With samples, zip runs both requests and
        // emits the RR result, dropping the ECG Boolean. If either request fails, the zipped
        // Single fails, so onError fires even when the RR upload succeeded.
        val single = if (heartbeat.isNotEmpty()) {
            // The ECG carries the same measurementId as the RR body, which links the two uploads.
            val ecg = Ecg(heartbeat, data.measurementId)
            Single.zip(
                serverRepository.sendRr(data),
                serverRepository.sendEcg(ecg),
                BiFunction<MeasurementResult, Boolean, MeasurementResult> { result, _ -> result }
            )
        } else {
            serverRepository.sendRr(data)
        }

        single
            .composeWith(workers)
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    onError(it)
                }
            )
            .also { addSubscription(it) }
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    /**
     * Only queues the body and schedules MeasurementSynchService with the activity. It does not
     * retry the send itself.
     */
    fun onCardioDataNotSent(data: CardioDataBody) {
        localRepository.addOfflineMeasurement(data)
        MeasurementSynchService.schedule(activity)
    }
}
