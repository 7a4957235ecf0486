/*
 * Lists every navigation action the main screen may request, so callers can trigger screens, flows
 * and external apps without touching an activity.
 */
package com.lorrenex.app.screens.main.router

import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.measurement.MeasurementType

interface MainRouter {

    fun openHasDevice()

    fun openLogin()

    fun openTests()

    fun openMeasurement(type: MeasurementType)

    fun openOnBoarding(type: MeasurementType)

    fun openScreen(screen: MainFrgScreen)

    fun openArticle(article: Article)

    fun openIndicatorDetails(url: String)

    fun openIndicatorsInDynamicsScreen()

    /**
     * The callback runs only when no app can take the feedback email.
     */
    fun writeFeedback(onNoEmailAppFound: () -> Unit)

    fun openPrivacyPolicy()

    fun openTermsOfUse()

    fun openPurchaseForResult(requestCode: Int)
}
