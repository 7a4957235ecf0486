/*
 * Callbacks that screens hosted by the main activity use to ask it to navigate or act.
 * MainActivity implements them, passing most calls to its presenter and handling chat by switching
 * tabs itself.
 */
package com.lorrenex.app.screens.main

import com.lorrenex.app.screens.main.screens.home.measurements.data.Article

interface MainListener {
    /** Открывает экран с чатом*/
    fun openChat()
    fun openMeasurement()
    fun openScreen(screen: MainFrgScreen)
    fun openArticle(article: Article)
    fun writeFeedback()
    fun openIndicatorDetails(url: String)
    fun openIndicatorsInDynamicsScreen()
    fun openPrivacyPolicy()
    fun openTermsOfUse()
    fun openPurchaseForResult(requestCode: Int)
    fun openHasDevice()
    fun openLogin()
    fun openTests()
}
