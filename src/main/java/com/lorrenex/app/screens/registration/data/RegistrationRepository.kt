/*
 * Declares the registration profile operations: checking whether a profile exists, creating one
 * and fetching it, as RxJava Single or Completable streams.
 */
package com.lorrenex.app.screens.registration.data

import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.ProfileExistsResponse
import io.reactivex.Completable
import io.reactivex.Single

interface RegistrationRepository {

    fun isProfileExists(): Single<ProfileExistsResponse>

    fun createProfile(profile: Profile): Completable

    fun fetchProfile(): Single<Profile>

}
