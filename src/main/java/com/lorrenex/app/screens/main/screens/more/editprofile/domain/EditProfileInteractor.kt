/*
 * Business logic behind the edit-profile screen: it reads the cached profile from LocalRepository
 * and the login state from AuthHelper. On save it builds a new Profile from the form values and
 * sends it through EditProfileRepository. It writes the profile to LocalRepository only once that
 * call completes. The subscription is registered through addSubscription from RxInteractor, and
 * results reach the caller only through the onSuccess and onError callbacks.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.domain

import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.common.util.toReadableDate
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository
import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.utils.auth.AuthHelper

import java.util.Date

class EditProfileInteractor(
    private val authHelper: AuthHelper,
    private val localRepository: LocalRepository,
    private val repository: EditProfileRepository,
    private val workers: RxWorkers
) : RxInteractor() {

    fun getProfile(): Profile? = localRepository.getProfile()

    fun isAuthenticated(): Boolean = authHelper.isAuthenticated()

    fun updateProfile(
        phone: String?,
        email: String?,
        name: String,
        birthday: Date,
        gender: String,
        weight: Int,
        weightUnit: WeightUnit,
        systolic: Int,
        diastolic: Int,
        height: Int,
        heightUnit: HeightUnit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The profile is rebuilt whole from the arguments rather than patched, so a null phone or
        // email stays null in the new Profile; the two pressure readings are packed into one
        // BloodPressure.
        val updatedProfile = Profile(
            phone,
            email,
            name,
            birthday.toReadableDate(),
            gender,
            weight,
            weightUnit,
            BloodPressure(systolic, diastolic),
            height,
            heightUnit
        )

        repository.updateProfile(updatedProfile).composeWith(workers)
            .subscribe(
                {
                    // The cache is written before onSuccess runs, so the success handler already
                    // sees the new profile through getProfile; on error the cached profile is left
                    // unchanged.
                    localRepository.setProfile(updatedProfile)
                    onSuccess()
                },
                onError
            )
            .let { addSubscription(it) }

    }

    fun doLogout() {
        authHelper.doLogout()
    }

}
