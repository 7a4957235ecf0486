/*
 * Carries out navigation for the payment details screen on its activity. startChatting closes the
 * screen with RESULT_OK, so the caller's onActivityResult sees a completed payment. openOffer
 * opens the offer page in a web fragment hosted by FragmentContainerActivity.
 */
package com.lorrenex.app.screens.payments.details.router

import android.app.Activity
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity

class PaymentDetailsLocalRouter(
    private val activity: PaymentsDetailsActivity
): PaymentDetailsRouter {

    override fun startChatting() {
        // The result has to be set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun openOffer() {
        FragmentContainerActivity.launch(
            activity,
            WebFragment.create(
                "https://app.example/legal/oferta/",
                "",
                true,
                ScreenType.INDICATOR_DETAILS
            )
        )
    }
}
