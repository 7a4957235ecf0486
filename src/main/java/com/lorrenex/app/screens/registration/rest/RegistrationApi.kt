/*
 * Retrofit endpoint declarations for the customer profile, each returning an RxJava Single that
 * emits one response or an error.
 */
package com.lorrenex.app.screens.registration.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.ProfileExistsRequest
import com.lorrenex.app.screens.registration.rest.model.ProfileExistsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RegistrationApi {

    @POST("profile/customer")
    fun createProfile(@Body profile: Profile): Single<BaseObj<Unit>>

    @GET("profile/customer")
    fun fetchProfile(): Single<BaseObj<Profile>>

    /**
     * Shares its Kotlin name with the overload below, but sends a GET with no body.
     */
    @GET("profile/customer/exists")
    fun isProfileExists(): Single<ProfileExistsResponse>

    /**
     * Overload that POSTs a request body to the internal path, returning the same response type as
     * the GET.
     */
    @POST("profile/internal/customer/exists")
    fun isProfileExists(@Body body: ProfileExistsRequest): Single<ProfileExistsResponse>

}
