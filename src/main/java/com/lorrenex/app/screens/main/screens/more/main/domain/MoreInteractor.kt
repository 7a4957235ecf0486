/*
 * Gives the presenter one place to reach the stored profile, the auth helper and the device
 * repository. Profile and auth lookups are plain synchronous pass-throughs. getMyDevices
 * subscribes to the repository's Single after composeWith(workers) and forwards either the list or
 * the error to the caller's callbacks. It then registers the resulting Disposable with the
 * RxInteractor base through addSubscription.
 */
package com.lorrenex.app.screens.main.screens.more.main.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.auth.AuthHelper

class MoreInteractor(
    private val localRepository: LocalRepository,
    private val authHelper: AuthHelper,
    private val repository: MoreRepository,
    private val workers: RxWorkers
) : RxInteractor() {
    fun getProfile(): Profile? {
        return localRepository.getProfile()
    }

    fun isAuthenticated(): Boolean {
        return authHelper.isAuthenticated()
    }

    fun getMyDevices(onSuccess: (List<Device>) -> Unit, onError: (Throwable) -> Unit) {
        val disposable = repository
            .getMyDevices()
            .composeWith(workers)
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    onError(it)
                }
            )
        addSubscription(disposable)
    }

    fun doLogout() {
        authHelper.doLogout()
    }
}
