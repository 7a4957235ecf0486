/*
 * Implements LocalRepository on Paper's default book, with each value under its own key from the
 * companion. Booleans and the device name are written directly and read back with a default when
 * absent. Profile, CardioData and the offline list are stored as JSON strings through
 * kotlinx.serialization, while the push token and chat visitor go to Paper as objects. The offline
 * measurement key is built from the stored profile, so which list is read or changed depends on
 * the profile stored at call time.
 */
package com.lorrenex.app.data

import com.lorrenex.app.common.util.removeAllNonDigits
import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.chat.WebimVisitorDto

import io.paperdb.Paper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PaperLocalRepository : LocalRepository {


    companion object {
        private const val APP_FIRST_LAUNCH = "com.lorrenex.app_APP_FIRST_LAUNCH"
        private const val AUTHENTICATED = "com.lorrenex.app_AUTHENTICATED"
        private const val ON_BOARDING_SHOWN = "com.lorrenex.app_ON_BOARDING_SHOWN"
        private const val PROFILE = "com.lorrenex.app__PROFILE"
        private const val CARDIO_DATA = "com.lorrenex.app_CARDIO_DATA"
        /**
         * Prefix only; getOfflineMeasurementKey appends a per-profile suffix to it.
         */
        private const val OFFLINE_MEASUREMENTS = "com.lorrenex.app_OFFLINE_MEASUREMENTS_"
        private const val SHOW_MEASUREMENT_REMINDERS = "com.lorrenex.app_SHOW_MEASUREMENT_REMINDERS"
        private const val SHOW_CHAT_ITEM_ON_HISTORY = "com.lorrenex.app_SHOW_CHAT_ITEM_ON_HISTORY"
        private const val FIRST_CONSULTING_ORDERED = "com.lorrenex.app_FIRST_CONSULTING_ORDERED"
        private const val LAST_MEASUREMENT_DEVICE = "com.lorrenex.app_LAST_MEASUREMENT_DEVICE"
        private const val KEY_PUSH_TOKEN = "com.lorrenex.app_KEY_PUSH_TOKEN"
        private const val WEBIM_VISITOR = "com.lorrenex.app_WEBIM_VISITOR"
    }

    override fun setAppLaunchedFirstTime() {
        Paper.book().write(APP_FIRST_LAUNCH, false)
    }
    override fun isAppFirstLaunch(): Boolean {
        // A missing key reads as true, so this stays true until setAppLaunchedFirstTime writes
        // false.
        return Paper.book().read(APP_FIRST_LAUNCH, true)!!
    }
    override fun setAuthenticated(authenticated: Boolean) {
        Paper.book().write(AUTHENTICATED, authenticated)
    }

    override fun isAuthenticated(): Boolean {
        return Paper.book().read(AUTHENTICATED, false)!!
    }

    override fun setOnBoardingShown() {
        Paper.book().write(ON_BOARDING_SHOWN, true)
    }

    override val isOnBoardingShown: Boolean
        get() = Paper.book().read(ON_BOARDING_SHOWN, false)!!

    override fun setProfile(value: Profile?) {
        if (value == null) {
            Paper.book().delete(PROFILE)
        } else {
            // Stored as JSON text that getProfile decodes. getOfflineMeasurementKey also reads it,
            // so replacing the profile switches which offline list is used.
            Paper.book().write(PROFILE, Json.encodeToString(value))
        }
    }

    override fun getProfile(): Profile? {
        if (Paper.book().contains(PROFILE)) {
            val profile = Paper.book().read<String>(PROFILE)
            return Json.decodeFromString<Profile>(profile ?: "")
        }
        return null
    }
    override fun setMeasurement(value: CardioData?) {
        if (value == null) {
            Paper.book().delete(CARDIO_DATA)
        } else {
            val stringValue: String = Json.encodeToString(value)
            Paper.book().write(CARDIO_DATA, stringValue)
        }
    }

    override fun getMeasurement(): CardioData? {
        if (Paper.book().contains(CARDIO_DATA)) {
            val cardioData = Paper.book().read<String>(CARDIO_DATA)
            return Json.decodeFromString<CardioData>(cardioData ?: "")
        }
        return null
    }
    override fun addOfflineMeasurement(value: CardioDataBody) {
        // Reads, appends and rewrites the whole list, with no duplicate check. The list written
        // here is never empty, which isOfflineMeasurementAvailable relies on.
        val items = getOfflineMeasurements() + value
        Paper.book().write(getOfflineMeasurementKey(), Json.encodeToString(items))
    }

    override fun removeOfflineMeasurement(value: CardioDataBody) {
        val items = getOfflineMeasurements().toMutableList()
        // List.remove drops only the first element equal to value. If nothing matches, storage is
        // left untouched.
        if (items.remove(value)) {
            val stringValue: String = Json.encodeToString(items)
            val key = getOfflineMeasurementKey()
            if (items.isEmpty()) {
                Paper.book().delete(key)
            } else {
                Paper.book().write(key, stringValue)
            }
        }
    }

    override fun getOfflineMeasurements(): List<CardioDataBody> {
        // A missing key yields an empty list rather than null.
        val stored = Paper.book().read<String>(getOfflineMeasurementKey()) ?: return emptyList()
        return Json.decodeFromString<List<CardioDataBody>>(stored)
    }

    override fun isOfflineMeasurementAvailable(): Boolean {
        // removeOfflineMeasurement deletes the key once the list is empty.
        return Paper.book().contains(getOfflineMeasurementKey())
    }

    // The key is suffixed with the profile's phone digits, or its e-mail without '@' and '.'.
    private fun getOfflineMeasurementKey(): String {
        val profile = getProfile()
        val suffix = profile?.phone?.removeAllNonDigits()
            ?: profile?.email?.let { Regex("[@.]").replace(it, "") }
        return "$OFFLINE_MEASUREMENTS$suffix"
    }

    override fun setMeasurementReminderOn(enabled: Boolean) {
        Paper.book().write(SHOW_MEASUREMENT_REMINDERS, enabled)
    }

    override fun isMeasurementReminderOn(): Boolean {
        return Paper.book().read(SHOW_MEASUREMENT_REMINDERS, false)!!
    }

    override fun setShowChatItemOnHistory(show: Boolean) {
        Paper.book().write(SHOW_CHAT_ITEM_ON_HISTORY, show)
    }

    override fun isShowChatItemOnHistory(): Boolean {
        // Unlike the other flags, this one defaults to true when it has never been set.
        return Paper.book().read(SHOW_CHAT_ITEM_ON_HISTORY, true)!!
    }

    override fun isFirstConsultingOrdered(): Boolean {
       return Paper.book().read(FIRST_CONSULTING_ORDERED, false)!!
    }

    override fun setFirstConsultingOrdered() {
        Paper.book().write(FIRST_CONSULTING_ORDERED, true)
    }

    /**
     * Stored as the enum constant name and defaults to ECG. DeviceType.valueOf throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    override var lastMeasurementDevice: DeviceType
        get() = DeviceType.valueOf(Paper.book().read(LAST_MEASUREMENT_DEVICE, DeviceType.ECG.name)!!)
        set(deviceType) {
            Paper.book().write(LAST_MEASUREMENT_DEVICE, deviceType.name)
        }

    /**
     * Read without a default, so a token that was never stored comes back as null.
     */
    override var pushToken: String?
        get() = Paper.book().read(KEY_PUSH_TOKEN)
        set(token) {
            if (token == null) Paper.book().delete(KEY_PUSH_TOKEN) else Paper.book().write(KEY_PUSH_TOKEN, token)
        }

    /**
     * Written through Paper as the object itself, not as JSON text like Profile and CardioData.
     */
    override var webimVisitorDto: WebimVisitorDto?
        get() = Paper.book().read(WEBIM_VISITOR)
        set(webimVisitorDto) {
            if (webimVisitorDto == null) Paper.book().delete(WEBIM_VISITOR) else Paper.book().write(WEBIM_VISITOR, webimVisitorDto)
        }

    /**
     * The offline lists, APP_FIRST_LAUNCH and ON_BOARDING_SHOWN are not deleted. Queued
     * measurements therefore survive and return once the same profile is stored again.
     */
    override fun logOut() {
        with(Paper.book()) {
            delete(AUTHENTICATED)
            delete(PROFILE)
            delete(CARDIO_DATA)
            delete(SHOW_MEASUREMENT_REMINDERS)
            delete(SHOW_CHAT_ITEM_ON_HISTORY)
            delete(FIRST_CONSULTING_ORDERED)
            delete(LAST_MEASUREMENT_DEVICE)
            delete(KEY_PUSH_TOKEN)
            delete(WEBIM_VISITOR)
        }
    }
}
