/*
 * Declares a Retrofit GET of profile/customer/webim that yields the Webim visitor info wrapped in
 * BaseObj.
 */
package com.lorrenex.app.utils.chat.rest

import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.utils.chat.WebimVisitorInfo
import io.reactivex.Single
import retrofit2.http.GET

interface WebimVisitorInfoApi {

    @get:GET(value = "profile/customer/webim")
    val webimVisitorInfo: Single<BaseObj<WebimVisitorInfo>>
}
