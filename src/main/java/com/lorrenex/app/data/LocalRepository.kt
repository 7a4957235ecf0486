/*
 * Declares the locally stored app state: one-way flags for first launch, onboarding and first
 * consultation, on/off settings, the current profile and latest measurement, a queue of
 * measurements saved offline, the last measurement device, the push token and the chat visitor
 * record. It also declares logOut to clear the signed-in state.
 */
package com.lorrenex.app.data

import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.chat.WebimVisitorDto

/**
 * Persistent app state kept across restarts. In PaperLocalRepository, passing null to setProfile
 * or setMeasurement, or null to pushToken or webimVisitorDto, deletes the stored value.
 */
interface LocalRepository {
    fun setAppLaunchedFirstTime()
    /**
     * In PaperLocalRepository this returns true until setAppLaunchedFirstTime has been called
     * once, and logOut does not reset it.
     */
    fun isAppFirstLaunch():Boolean
    fun setAuthenticated(authenticated: Boolean)
    fun isAuthenticated(): Boolean
    fun setOnBoardingShown()
    val isOnBoardingShown: Boolean
    fun setProfile(value: Profile?)
    fun getProfile(): Profile?
    fun setMeasurement(value: CardioData?)
    fun getMeasurement(): CardioData?
    fun addOfflineMeasurement(value: CardioDataBody)
    fun removeOfflineMeasurement(value: CardioDataBody)
    fun getOfflineMeasurements() : List<CardioDataBody>
    fun isOfflineMeasurementAvailable() : Boolean
    fun setMeasurementReminderOn(enabled: Boolean)
    fun isMeasurementReminderOn(): Boolean
    fun setShowChatItemOnHistory(show: Boolean)
    fun isShowChatItemOnHistory(): Boolean
    fun isFirstConsultingOrdered(): Boolean
    fun setFirstConsultingOrdered()
    var lastMeasurementDevice: DeviceType
    var pushToken: String?
    fun logOut()

    var webimVisitorDto: WebimVisitorDto?
}
