/*
 * Opens the details screen for the chosen product by passing the held MainPaymentsActivity, the
 * product and the request code to PaymentsDetailsActivity.launchForResult.
 */
package com.lorrenex.app.screens.payments.main.router

import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.payments.main.data.ProductInfo

class MainPaymentsLocalRouter(val activity: MainPaymentsActivity) : MainPaymentsRouter {

    override fun openPaymentsDetails(subscription: ProductInfo, requestCode: Int) {
        PaymentsDetailsActivity.launchForResult(activity, subscription, requestCode)
    }

}
