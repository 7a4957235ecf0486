/*
 * Turns onboarding taps into routing, analytics events and page scrolls. A non-null type string, a
 * MeasurementType name, means onboarding leads into a measurement, so finishing or skipping marks
 * onboarding shown and opens that measurement; a null type only closes.
 */
package com.lorrenex.app.screens.onboarding

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.onboarding.domain.OnBoardingInteractor
import com.lorrenex.app.screens.onboarding.router.OnBoardingRouter
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class OnBoardingPresenter(
    private val interactor: OnBoardingInteractor,
    private val analyticsManager: AnalyticsManager,
    private val router: OnBoardingRouter
) : Presenter<OnBoardingView>() {

    fun onSkipClicked(type: String?) {
        // With a null type, skip does nothing; the activity hides skip in that case.
        type?.let {
            interactor.setOnBoardingShown()
            router.openMeasurement(MeasurementType.valueOf(it))
        }

    }

    fun onBtnNextClicked(lastPage: Boolean, type: String?) {

        if (lastPage) {
            if (type == null) {
                router.close()
            } else {
                interactor.setOnBoardingShown()
                // valueOf throws if the string names no MeasurementType; the activity passes the
                // name set by launch.
                router.openMeasurement(
                    MeasurementType.valueOf(type)
                )
            }
        } else {
            // When view is null, nothing scrolls.
            view?.nextPageScroll()
        }
    }

    fun onArrowBackClicked() {
        router.close()
    }

    fun trackSkippedFormPage(step: Int) {
        analyticsManager.track(Event.OnboardingSkipPressed(step))
    }

    fun trackNextFormPage(step: Int) {
        analyticsManager.track(Event.OnboardingNextPressed(step))
    }
}
