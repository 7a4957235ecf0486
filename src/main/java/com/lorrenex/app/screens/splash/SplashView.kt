/*
 * Lets SplashPresenter tell the splash screen to begin its entrance animations.
 */
package com.lorrenex.app.screens.splash

import com.lorrenex.app.common.arch.View

interface SplashView : View {
    fun startAnimation()
}
