/*
 * Implements the edit-profile repository by forwarding the profile to the PUT call of
 * EditProfileApi. composeToCompletable turns the returned Single into a Completable, so callers
 * never see the response body, only success or an error.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.data

import com.lorrenex.app.common.util.composeToCompletable
import com.lorrenex.app.screens.main.screens.more.editprofile.rest.EditProfileApi
import com.lorrenex.app.screens.registration.rest.model.Profile

import io.reactivex.Completable

class EditProfileRepositoryImpl(private val api: EditProfileApi) : EditProfileRepository {

    override fun updateProfile(profile: Profile): Completable =
        api.updateProfile(profile).composeToCompletable()

}
