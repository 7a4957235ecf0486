/*
 * Supplies the process screen's interactor and presenter, each one instance per ScreenScope
 * component; Dagger passes the provided ProcessInteractor into the ProcessPresenter it builds.
 */
package com.lorrenex.app.screens.measurement.screens.process.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.measurement.screens.process.ProcessPresenter
import com.lorrenex.app.screens.measurement.screens.process.domain.ProcessInteractor
import dagger.Module
import dagger.Provides

@Module
class ProcessModule {

    @ScreenScope
    @Provides
    fun interactor(): ProcessInteractor = ProcessInteractor()

    @ScreenScope
    @Provides
    fun presenter(interactor: ProcessInteractor) = ProcessPresenter(interactor)
}
