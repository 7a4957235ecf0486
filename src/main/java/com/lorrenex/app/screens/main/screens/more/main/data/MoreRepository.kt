/*
 * Source of the user's device list, delivered as one Rx result.
 */
package com.lorrenex.app.screens.main.screens.more.main.data

import io.reactivex.Single

interface MoreRepository {
    fun getMyDevices(): Single<List<Device>>
}
