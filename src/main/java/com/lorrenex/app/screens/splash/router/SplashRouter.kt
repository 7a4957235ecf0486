/*
 * Two exits from the splash screen; extra parameters for main may be null.
 */
package com.lorrenex.app.screens.splash.router

import android.os.Bundle

interface SplashRouter {

    fun openChoice()

    fun openMain(extraParams: Bundle?)

}
