package com.lorrenex.app.data

import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.chat.WebimVisitorDto

/**
 * Persistent app state kept across restarts. In PaperLocalRepository, passing null to setProfile
 * or setMeasurement deletes the stored value.
 */
interface LocalRepository {
    /**
     * After this call, isAppFirstLaunch returns false.
     */
    fun setAppLaunchedFirstTime()
    fun isAppFirstLaunch():Boolean
    fun setAuthenticated(authenticated: Boolean)
    fun isAuthenticated(): Boolean
    fun setOnBoardingShown()
    fun isOnBoardingShown(): Boolean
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
    fun setLastMeasurementDevice(deviceType: DeviceType)
    /**
     * Never null: PaperLocalRepository falls back to DeviceType.ECG when nothing has been stored.
     */
    fun getLastMeasurementDevice(): DeviceType
    fun setPushToken(token: String)
    fun getPushToken(): String?
    fun logOut()

    fun setWebimVisitorDto(webimVisitorDto: WebimVisitorDto)
    fun getWebimVisitorDto(): WebimVisitorDto?
}
