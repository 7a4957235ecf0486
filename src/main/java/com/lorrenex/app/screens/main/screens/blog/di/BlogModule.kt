/*
 * Dagger module that supplies BlogPresenter, scoped so each component returns a single presenter
 * instance.
 */
package com.lorrenex.app.screens.main.screens.blog.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.screens.blog.BlogPresenter
import dagger.Module
import dagger.Provides

@Module
class BlogModule {

    @Provides
    @ScreenScope
    fun presenter() = BlogPresenter()
}
