/*
 * Navigation targets the has-device presenter can request, kept apart from how those screens are
 * launched.
 */
package com.lorrenex.app.screens.hasdevice.router

interface HasDeviceRouter {

    fun openMain()

    fun openRegistration()

    fun openBuyEngyScreen()
}
