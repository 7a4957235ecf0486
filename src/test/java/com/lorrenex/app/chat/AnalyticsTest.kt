/*
 * Every Event subtype nested in Event is built by reflection, passed to the app's
 * AnalyticsManager, and checked against the debug logs that Robolectric captured for the Facebook,
 * Firebase and Amplitude SDKs. The expected names are read by reflection from the FacebookEvent,
 * FirebaseEvent and AmplitudeEvent constants objects. Each tracker's logged names are then
 * compared with its own list, so each name must show up exactly once. Amplitude logs on its own
 * thread, so the test waits for those lines before it asserts.
 */
package com.lorrenex.app.chat

import android.util.Log
import com.amplitude.api.Amplitude
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.lorrenex.app.utils.analytics.Event
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** AnalyticsManager hands every Event to Facebook, Firebase (stand-in) and Amplitude. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun everyEventReachesTheThreeTrackers() {
        // The trackers' own debug logs are what can be observed of them here
        FacebookSdk.setIsDebugEnabled(true)
        // Without APP_EVENTS logging, Facebook prints no "Created app event" lines and the
        // Facebook list would be empty.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        Amplitude.getInstance().setLogLevel(Log.DEBUG)
        // declaredClasses can include nested classes that are not Events, so the filter keeps only
        // Event subtypes; sample makes one instance of each.
        val events = Event::class.java.declaredClasses.filter { Event::class.java.isAssignableFrom(it) }.map(::sample)
        val manager = component().analyticsManager()
        events.forEach(manager::track)

        fun logged(tag: String, prefix: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
            .filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
        // The facebook and amplitude lambdas read the logs again on each call, which settle needs
        // when it polls. The firebase list is read once, straight after tracking.
        val facebook = { logged("FacebookSDK.AppEvents", "Created app event '").mapNotNull { NAME.find(it)?.groupValues?.get(1) } }
        val firebase = logged("FirebaseAnalytics", "").map { it.substringBefore(" Bundle") }
        val amplitude = { logged("com.amplitude.api.AmplitudeClient", "Logged event to Amplitude: ") }
        // Sorting ignores order. Filtering drops unrelated log lines. A name logged twice still
        // fails the check: names [a, b] against logged [b, a, a] compares [a, b] with [a, a, b].
        fun assertEachOnce(names: List<String>, logged: List<String>) = assertEquals(names.sorted(), logged.filter { it in names }.sorted())
        settle { amplitude().containsAll(names("AmplitudeEvent")) }
        assertTrue(events.isNotEmpty())
        // There must be one Facebook name for each Event subtype.
        assertEquals(events.size, names("FacebookEvent").size)
        assertEachOnce(names("FacebookEvent"), facebook())
        assertEachOnce(names("FirebaseEvent"), firebase)
        assertEachOnce(names("AmplitudeEvent"), amplitude())
    }

    /** One instance of an Event subtype: the object, or a data class with sample values. */
    private fun sample(type: Class<*>): Event = (type.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
        ?: type.constructors.first { c -> c.parameterTypes.none { it.name.endsWith("DefaultConstructorMarker") } }.let { c ->
            c.newInstance(*c.parameterTypes.map { p ->
                when {
                    // Constructors that take DefaultConstructorMarker are skipped. Each parameter
                    // of the remaining constructor gets a value by its type: the first enum
                    // constant, "sample", 2, or true for any other type.
                    p.isEnum -> p.enumConstants.first()
                    p == String::class.java -> "sample"
                    p == Int::class.javaPrimitiveType -> 2
                    else -> true
                }
            }.toTypedArray())
        }) as Event

    /** The event names a tracker's constants object holds (FacebookEvent, FirebaseEvent, AmplitudeEvent). */
    private fun names(holder: String) = Class.forName("com.lorrenex.app.utils.analytics.$holder").declaredFields
        .filter { it.type == String::class.java && java.lang.reflect.Modifier.isStatic(it.modifiers) }
        .map { it.isAccessible = true; it.get(null) as String }

    private companion object {
        /**
         * This captures the _eventName value in the JSON that Facebook logs, so
         * {"_eventName":"open"} yields open.
         */
        val NAME = Regex("\"_eventName\":\"([^\"]+)\"")
    }
}
