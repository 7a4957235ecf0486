/*
 * Provides the phone screen's PhoneFormat, interactor and presenter to Dagger. Each is
 * ScreenScope, so one component shares one instance. The presenter gets the interactor, and the
 * interactor gets the PhoneFormat.
 */
package com.lorrenex.app.screens.registration.screens.phone.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhonePresenter
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.terrakokupdate.phonematter.PhoneFormat
import dagger.Module
import dagger.Provides

@Module
class RegistrationPhoneModule {

    /**
     * Uses the RegistrationActivity from the graph as the context passed to
     * PhoneFormat.getInstance.
     */
    @ScreenScope
    @Provides
    fun phoneFormat(context: RegistrationActivity): PhoneFormat {
        return PhoneFormat.getInstance(context)
    }

    @ScreenScope
    @Provides
    fun interactor(
        phoneFormat: PhoneFormat,
        workers: RxWorkers
    ): RegistrationPhoneInteractor = RegistrationPhoneInteractor(phoneFormat, workers)

    /**
     * AnalyticsManager and RxWorkers are not provided in this module, so they must come from
     * outside it.
     */
    @ScreenScope
    @Provides
    fun presenter(
        analyticsManager: AnalyticsManager,
        interactor: RegistrationPhoneInteractor
    ): RegistrationPhonePresenter = RegistrationPhonePresenter(analyticsManager, interactor)
}
