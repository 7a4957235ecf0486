/*
 * Turns each device question answer into an analytics event followed by a navigation step. Every
 * handler tracks first and then routes, so the event is recorded even if the opened screen changes
 * the current one.
 */
package com.lorrenex.app.screens.hasdevice

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.hasdevice.router.HasDeviceRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class HasDevicePresenter(
    private val analyticsManager: AnalyticsManager,
    private val router: HasDeviceRouter
) : Presenter<HasDeviceView>() {

    fun onNoDeviceClick() {
        analyticsManager.track(Event.EngyBeatNoPressed)
        router.openMain()
    }

    fun onHasDeviceClick() {
        analyticsManager.track(Event.EngyBeatYesPressed)
        router.openRegistration()
    }

    fun onBuyEngyClick() {
        analyticsManager.track(Event.EngyBeatBuyPressed)
        router.openBuyEngyScreen()
    }
}
