/*
 * Drives the splash flow. On start it logs a launch analytics event, keeps the launch extras, and
 * after 200 ms asks the view to animate. Once the view reports the animation is done, it waits
 * another second, then sends authenticated users to the main screen with those extras and everyone
 * else to the choice screen.
 */
package com.lorrenex.app.screens.splash

import android.os.Bundle
import android.os.Handler
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.splash.router.SplashActivityRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.auth.AuthHelper

class SplashPresenter(
    private val authHelper: AuthHelper,
    private val localRepository: LocalRepository,
    private val router: SplashActivityRouter,
    private val analyticsManager: AnalyticsManager
) : Presenter<SplashView>() {
    var pendingParams: Bundle? = null

    fun doOnStart(extras: Bundle?) {
        pendingParams = extras
        trackSessionStarted()
        // Handler() binds to the calling thread's looper, so when doOnStart is called from
        // onCreate this callback runs on the main thread.
        Handler().postDelayed({ view?.startAnimation() } , START_ANIMATION_TIME)
    }

    fun onAnimationEnd() {
        Handler().postDelayed({
            // Skips navigation if the view was unbound during the one-second wait.
            if (view == null) return@postDelayed
            if (authHelper.isAuthenticated()) {
                router.openMain(pendingParams)
            } else {
                router.openChoice()
            }
        }, SPLASH_DISPLAY_TIME)
    }

    private fun trackSessionStarted() {
        // A first launch is counted only for unauthenticated users. The flag is written before
        // tracking, so later launches log LaunchSessionStart.
        if (!authHelper.isAuthenticated() && localRepository.isAppFirstLaunch()) {
            localRepository.setAppLaunchedFirstTime()
            analyticsManager.track(Event.LaunchFirstTime)
        } else {
            analyticsManager.track(Event.LaunchSessionStart)
        }
    }

    companion object {
        private const val START_ANIMATION_TIME = 200L
        private const val SPLASH_DISPLAY_TIME = 1000L
    }
}
