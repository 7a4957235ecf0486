/*
 * Fetches the device list from MoreApi and passes the call through composeToData to yield a Single
 * of devices.
 */
package com.lorrenex.app.screens.main.screens.more.main.data

import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.screens.main.screens.more.main.rest.MoreApi
import io.reactivex.Single

class MoreServerRepository(
    private val api: MoreApi
) : MoreRepository {
    override fun getMyDevices(): Single<List<Device>> {
        return api.getMyDevices().composeToData()
    }
}
