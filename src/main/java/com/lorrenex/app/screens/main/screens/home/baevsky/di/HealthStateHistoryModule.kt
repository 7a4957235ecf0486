/*
 * Dagger module that supplies the health state history presenter; ScreenScope keeps one instance
 * per component.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryPresenter
import dagger.Module
import dagger.Provides

@Module
class HealthStateHistoryModule {

    @ScreenScope
    @Provides
    fun presenter() = HealthStateHistoryPresenter()
}
