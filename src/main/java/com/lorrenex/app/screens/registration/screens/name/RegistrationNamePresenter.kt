/*
 * Checks the name again on each click, then has the view clear the input, store the name and move
 * on. Only the next button path is tracked in analytics. Invalid names and clicks with no bound
 * view do nothing.
 */
package com.lorrenex.app.screens.registration.screens.name

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.utils.ValidationUtils
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class RegistrationNamePresenter(
    private val analyticsManager: AnalyticsManager
) : Presenter<RegistrationNameView>() {

    fun onBtnNextClick(name: String) {
        if (ValidationUtils.isNameValid(name)) {
            analyticsManager.track(Event.RegistrationNameEntered)
            view?.apply {
                clearNameInput()
                setName(name)
                goToBirthScreen()
            }
        }
    }

    /**
     * Goes straight to the weight and pressure screen without recording an analytics event.
     */
    fun onPageThreeClick(name: String) {
        if (ValidationUtils.isNameValid(name)) {
            view?.apply {
                clearNameInput()
                setName(name)
                goToWeightAndPreasureScreen()
            }
        }
    }
}
