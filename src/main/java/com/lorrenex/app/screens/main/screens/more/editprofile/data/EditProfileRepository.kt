/*
 * Declares the one repository call that sends an edited profile and reports only completion or
 * failure.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.data

import com.lorrenex.app.screens.registration.rest.model.Profile

import io.reactivex.Completable

interface EditProfileRepository {
    fun updateProfile(profile: Profile): Completable
}
