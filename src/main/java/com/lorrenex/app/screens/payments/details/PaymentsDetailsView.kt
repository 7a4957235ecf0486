/*
 * Screen contract that PaymentsDetailsPresenter drives: the loading state, free or regular product
 * layouts, enabling the payment button, and four distinct kinds of error display.
 */
package com.lorrenex.app.screens.payments.details

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.payments.main.data.ProductInfo

interface PaymentsDetailsView : View {

    fun showSessionError()

    fun showServerError()

    fun showUnexpectedError()

    fun showErrorMessage(message: String)

    fun showFreeSubscription(product: ProductInfo)

    fun showRegularSubscription(product: ProductInfo)

    fun disablePaymentButton()

    fun enablePaymentButton()

    fun showLoading()

    fun hideLoading()
}
