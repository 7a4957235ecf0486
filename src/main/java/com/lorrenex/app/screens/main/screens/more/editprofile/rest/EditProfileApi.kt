/*
 * Retrofit interface for saving the customer profile: a PUT to profile/customer with the Profile
 * as request body, answered by a BaseObj wrapper.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.registration.rest.model.Profile

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.PUT

interface EditProfileApi {

    @PUT("profile/customer")
    fun updateProfile(@Body profile: Profile): Single<BaseObj<Any?>>

}
