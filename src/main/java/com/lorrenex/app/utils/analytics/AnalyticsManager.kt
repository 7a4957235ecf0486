/*
 * Sends each analytics event to the Facebook, Firebase and Amplitude trackers, in that order; init
 * asks the app's component to inject the three lateinit fields before any track call.
 */
package com.lorrenex.app.utils.analytics

import com.lorrenex.app.App

import javax.inject.Inject

class AnalyticsManager(
    app: App
) {

    @Inject
    lateinit var amplitudeAnalytics: AmplitudeAnalytics

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        app.component.inject(this)
    }

    fun track(event: Event) {
        facebookAnalytics.track(event)
        firebaseAnalytics.track(event)
        amplitudeAnalytics.track(event)
    }
}
