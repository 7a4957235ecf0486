/*
 * Drives the More screen: loadData picks the logged-in or logged-out layout from the interactor's
 * auth flag and stored profile, and requests the device list only in the logged-in case. Device
 * results come back through callbacks given to the interactor, and failures go to onError, which
 * sorts them into server-message, HTTP and unexpected cases and logs the user out on an
 * unauthorized answer. Every view call goes through the nullable view, so a result that arrives
 * with no view attached reaches no screen.
 */
package com.lorrenex.app.screens.main.screens.more.main

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import retrofit2.HttpException
import timber.log.Timber

class MorePresenter(
    private val interactor: MoreInteractor,
    private val analyticsManager: AnalyticsManager
) : Presenter<MoreView>() {
    fun loadData() {
        val profile = interactor.getProfile()
        // Both checks must pass, so an authenticated session with no stored profile still gets the
        // logged-out screen.
        if (interactor.isAuthenticated() && profile != null) {
            view?.initLoggedInScreen(profile = profile)
            getMyDevices()
        } else view?.initLoggedOutScreen()
    }

    fun trackLogInPressed() {
        analyticsManager.track(Event.MoreLogInPressed)
    }

    private fun getMyDevices() {
        // An empty list hides the devices section instead of showing it empty.
        interactor.getMyDevices(
            { devices ->
                if (devices.isNotEmpty()) {
                    view?.showMyDevices(devices = devices)
                } else {
                    view?.hideMyDevices()
                }
            },
            ::onError
        )
    }

    fun onError(error: Throwable) {
        Timber.e(error, "Cannot get my devices")
        when (error) {
            is ServerException -> parseServerException(error)
            is HttpException -> parseHttpException(error)
            else -> {
                Timber.d("Error on get my devices: ${error.message}")
                view?.showUnexpectedError()
            }
        }
    }

    private fun parseServerException(e: ServerException) {
        // Messages are handled in order; unauthorized ones log out, and others are shown only when
        // they carry localized text.
        e.meta.messages.forEach { message ->
            if (message.isUnauthorized()) {
                logout()
            } else {
                message.localizedMessage?.let {
                    view?.showErrorMessage(message = it)
                }
            }
        }
    }

    private fun parseHttpException(e: HttpException) {
        if (e.isUnauthorized()) logout()
        else {
            Timber.d("Error on get my devices: ${e.message}")
            view?.showServerError()
        }
    }

    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
    }
}
