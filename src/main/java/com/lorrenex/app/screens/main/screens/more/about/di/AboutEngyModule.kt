/*
 * Dagger module that provides AboutEngyPresenter under ScreenScope, so one component instance
 * hands every injection the same presenter.
 */
package com.lorrenex.app.screens.main.screens.more.about.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyPresenter
import dagger.Module
import dagger.Provides

@Module
class AboutEngyModule {
    @ScreenScope
    @Provides
    fun presenter() = AboutEngyPresenter()
}
