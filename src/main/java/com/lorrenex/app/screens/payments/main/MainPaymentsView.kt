/*
 * Lists the display calls the payments presenter makes: loading state, products, first-consulting
 * status, error messages and session errors.
 */
package com.lorrenex.app.screens.payments.main

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.payments.main.data.ProductInfo

interface MainPaymentsView : View {
    fun showLoading()
    fun hideLoading()
    fun showProducts(vararg products: ProductInfo)
    fun showFirstConsultingOrdered(used: Boolean)
    fun showUnexpectedError()
    fun showServerError()
    fun showErrorMessage(message: String)
    fun showSessionError()
}
