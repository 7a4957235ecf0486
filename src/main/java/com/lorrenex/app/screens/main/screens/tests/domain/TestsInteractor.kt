/*
 * Sends a test cardio measurement to the server and returns the result through callbacks, and
 * forwards logout to AuthHelper. The request body combines the stored profile's body fields with
 * fixed device and sample values, a fresh UUID and the current date. The Single from
 * TestsRepository is composed with RxWorkers, and its subscription is registered through
 * addSubscription from RxInteractor.
 */
package com.lorrenex.app.screens.main.screens.tests.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.common.util.toReadableDateWithTimezone
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.models.CardioBodyParameters
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.main.screens.tests.data.TestsRepository
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.auth.AuthHelper
import java.util.Date
import java.util.UUID

class TestsInteractor(
        private val serverRepository: TestsRepository,
        private val localRepository: LocalRepository,
        private val authHelper: AuthHelper,
        private val workers: RxWorkers
) : RxInteractor() {

    fun sendTestMeasurement(
            type: MeasurementType,
            onSuccess: (MeasurementResult) -> Unit,
            onError: (Throwable) -> Unit) {
        // If no profile is stored, the method returns before building a request, so neither
        // onSuccess nor onError is ever called.
        val profile = localRepository.getProfile() ?: return
        // Units are copied beside their values, so weight and height keep whatever unit the
        // profile stores.
        val params = CardioBodyParameters(
                weight = profile.weight,
                weightUnit = profile.weightUnit,
                bloodPressure = profile.bloodPressure,
                height = profile.height,
                heightUnit = profile.heightUnit,
                birthday = profile.birthday
        )
        // Device and sample fields are fixed for every test send. Only measurementId, date and
        // the profile-derived bodyParameters vary between calls.
        val body = CardioDataBody(
                measurementId = UUID.randomUUID().toString(),
                deviceId = "50:65:83:8C:40:F1",
                deviceName = "WeCardio STD",
                deviceType = DeviceType.ECG,
                condition = null,
                frequency = 200,
                measurementDate = Date().toReadableDateWithTimezone(),
                bodyParameters = params,
                rr = emptyList(),
                nn = emptyList(),
                sdnn = 0.0,
                rmssd = 0.0
        )
        // composeWith attaches the RxWorkers before subscribing. Passing the disposable to
        // addSubscription leaves its lifetime to RxInteractor rather than to this method.
        addSubscription(
                serverRepository.sendCardioData(body)
                        .composeWith(workers)
                        .subscribe(onSuccess, onError)
        )
    }

    /**
     * Logout is handed to AuthHelper, because the interactor keeps no session state of its own to
     * clear.
     */
    fun doLogout(){
        authHelper.doLogout()
    }
}
