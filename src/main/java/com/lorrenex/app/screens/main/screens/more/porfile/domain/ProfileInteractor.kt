/*
 * Gives the profile presenter logout, auth-state checks and the stored profile by passing each
 * call straight to AuthHelper or LocalRepository.
 */
package com.lorrenex.app.screens.main.screens.more.porfile.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.auth.AuthHelper

class ProfileInteractor(
    private val authHelper: AuthHelper,
    private val localRepository: LocalRepository,
) : RxInteractor() {

    fun doLogout() = authHelper.doLogout()

    /**
     * Fetched from LocalRepository on every access rather than held, so it reflects the latest
     * stored profile or null.
     */
    val profile: Profile?
        get() = localRepository.getProfile()

    fun isAuthenticated() = authHelper.isAuthenticated()
}
