/*
 * Lists the navigation actions the payment details screen can request, apart from how they are
 * carried out.
 */
package com.lorrenex.app.screens.payments.details.router

interface PaymentDetailsRouter {

    fun startChatting()

    fun openOffer()
}
