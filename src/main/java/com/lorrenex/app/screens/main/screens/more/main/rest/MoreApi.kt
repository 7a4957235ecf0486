/*
 * Retrofit interface with a single GET call that emits the customer's devices, wrapped in BaseObj,
 * as an RxJava Single.
 */
package com.lorrenex.app.screens.main.screens.more.main.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import io.reactivex.Single
import retrofit2.http.GET

interface MoreApi {

    @GET("profile/customer/device")
    fun getMyDevices(): Single<BaseObj<List<Device>>>

}
