/*
 * Navigation contract from the main payments screen to one product's details.
 */
package com.lorrenex.app.screens.payments.main.router

import com.lorrenex.app.screens.payments.main.data.ProductInfo

interface MainPaymentsRouter {

    fun openPaymentsDetails(subscription: ProductInfo, requestCode: Int)

}
