/*
 * Implements RegistrationRepository by delegating every call to RegistrationApi; isProfileExists
 * returns the API Single unchanged, while the other two pass the API result through shared compose
 * helpers.
 */
package com.lorrenex.app.screens.registration.data

import com.lorrenex.app.common.util.composeToCompletable
import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.screens.registration.rest.RegistrationApi
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.ProfileExistsResponse
import io.reactivex.Completable
import io.reactivex.Single

class RegistrationLocalRepository(private val api: RegistrationApi) : RegistrationRepository {

    override fun isProfileExists(): Single<ProfileExistsResponse> {
        return api.isProfileExists()
    }

    override fun createProfile(profile: Profile): Completable {
        // composeToCompletable reduces the API response to a Completable, so callers get only
        // success or error.
        return api.createProfile(profile).composeToCompletable()
    }

    override fun fetchProfile(): Single<Profile> {
        // composeToData converts the API response into a Single that emits the Profile.
        return api.fetchProfile().composeToData()
    }

}
