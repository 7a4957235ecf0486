/*
 * Presenter for the main screen that passes navigation requests to MainRouter and handles
 * push-token setup. It holds no state of its own: the stored token and the onboarding and chat
 * state live in MainInteractor. The push-token flow runs in order. doOnStart asks the view for a
 * token only when none is stored. The view then hands the token back to onReceiveToken, which
 * stores it and starts the chat session, first fetching visitor info when the interactor has none.
 * Tab selection from the navigation menu maps each item to a MainFrgScreen, and three of the tabs
 * also send an analytics event.
 */
package com.lorrenex.app.screens.main

import android.view.MenuItem

import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.main.domain.MainInteractor
import com.lorrenex.app.screens.main.router.MainRouter
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

import timber.log.Timber

class MainPresenter(
        private val router: MainRouter,
        private val interactor: MainInteractor,
        private val analyticsManager: AnalyticsManager
) : Presenter<MainView>() {

    fun doOnStart() {
        // A null or empty stored token triggers a request to the view. The call is skipped if no
        // view is attached.
        if (interactor.pushToken.isNullOrEmpty()) {
            view?.getPushToken()
        }
    }

    fun openHasDevice() {
        router.openHasDevice()
    }

    fun openLogin() {
        router.openLogin()
    }

    fun openTests() {
        router.openTests()
    }

    /**
     * Until onboarding has been shown, the user goes to onboarding instead, and the requested type
     * is passed along with them.
     */
    fun openMeasurement(measurementType: MeasurementType = MeasurementType.HEART_RATE_VARIABILITY_5_MIN) {
        if (interactor.isOnBoardingShown()) router.openMeasurement(measurementType)
        else router.openOnBoarding(measurementType)
    }

    fun openScreen(screen: MainFrgScreen) {
        router.openScreen(screen)
    }

    fun openArticle(article: Article) {
        router.openArticle(article)
    }

    fun writeFeedback() {
        // The router runs this callback when no email app is available.
        router.writeFeedback { view?.showNoEmailAppError() }
    }

    /**
     * Only the history, blog and more tabs are tracked. Every id, including one that matches no
     * branch, returns true.
     */
    fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.main -> openScreen(MeasurementMainScreen)
            R.id.history -> {
                analyticsManager.track(Event.HistoryScreenOpened)
                openScreen(MeasurementHistoryScreen)
            }
            R.id.conversation -> openScreen(ChatScreen)
            R.id.blog -> {
                analyticsManager.track(Event.BlogScreenOpened)
                openScreen(BlogScreen)
            }
            R.id.more -> {
                analyticsManager.track(Event.MoreScreenOpened)
                openScreen(MoreScreen)
            }
        }
        return true
    }

    fun openIndicatorDetails(url: String) {
        router.openIndicatorDetails(url)
    }

    fun openIndicatorsInDynamicsScreen() {
        router.openIndicatorsInDynamicsScreen()
    }

    fun openPrivacyPolicy() {
        router.openPrivacyPolicy()
    }

    fun openTermsOfUse() {
        router.openTermsOfUse()
    }

    fun openPurchaseForResult(requestCode: Int) {
        router.openPurchaseForResult(requestCode)
    }

    fun onReceiveToken(token: String) {
        Timber.d("onReceiveToken")
        // The token is stored before the chat session starts, so a later doOnStart no longer asks
        // the view for it.
        interactor.pushToken = token
        if (interactor.isContainsWebimVisitorInfo()) {
            interactor.initChatSession()
        } else {
            // If fetching visitor info fails, the error is only logged and no chat session is
            // started.
            interactor.getWebimVisitorInfo(onSuccess = { interactor.initChatSession() }, onError = Timber::e)
        }
    }
}
