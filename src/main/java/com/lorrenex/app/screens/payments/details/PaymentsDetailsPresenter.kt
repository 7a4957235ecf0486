/*
 * Drives a payment details screen: it loads product details through the interactor, shows a free
 * or regular layout, and then runs either a paid purchase with server validation or a trial
 * validation, opening chat on success. The product cached by onProductDetailsReceived is the one
 * arrangePayment and startTrial send, so loadData has to finish first, either with fetched details
 * or with its fallback. Every failure goes through onError, which hides loading and maps the error
 * to a view message, logging out on unauthorized responses.
 */
package com.lorrenex.app.screens.payments.details

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.payments.details.data.Transaction
import com.lorrenex.app.screens.payments.details.domain.PaymentsDetailsInteractor
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsRouter
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import retrofit2.HttpException
import timber.log.Timber

class PaymentsDetailsPresenter(
        private val interactor: PaymentsDetailsInteractor,
        private val router: PaymentDetailsRouter
) : Presenter<PaymentsDetailsView>() {

    private var product: ProductInfo? = null

    private var paymentProcessing: Boolean = false

    fun loadData(product: ProductInfo?) {
        view?.showLoading()
        product?.let {
            interactor.fetchProductDescription(product,
                    {
                        view?.hideLoading()
                        onProductDetailsReceived(it)
                    },
                    {
                        // Fall back to the basic product info when details cannot be fetched
                        onProductDetailsReceived(product)
                        onError(it)
                    })
        }
    }

    /**
     * The product is cached for later payment calls even when its type is neither FREE nor
     * REGULAR, but such a product renders nothing.
     */
    private fun onProductDetailsReceived(product: ProductInfo) {
        this.product = product
        when (product.type) {
            ProductInfo.Type.FREE -> view?.showFreeSubscription(product)
            ProductInfo.Type.REGULAR -> view?.showRegularSubscription(product)
            else -> {
            }
        }
    }

    fun setOfferConfirmed(confirmed: Boolean) {
        when (confirmed) {
            true -> view?.enablePaymentButton()
            false -> view?.disablePaymentButton()
        }
    }

    fun onOfferClicked() {
        router.openOffer()
    }

    fun arrangePayment() {
        view?.showLoading()
        // Takes three callbacks: the first gets the purchase result, the second only hides loading
        // with no message or navigation, and the third reports an error.
        interactor.purchase(product?.id,
                {
                    val id = it.purchaseData.productId
                    val signature = it.purchaseData.purchaseToken

                    // The purchase's productId and purchaseToken go to validation, and only a
                    // successful validation marks the first consulting as ordered and opens chat.
                    interactor.validateTransaction(id, signature, {
                        view?.hideLoading()
                        interactor.setFirstConsultingOrdered()
                        router.startChatting()
                    }, { error -> onError(error) })
                },
                {
                    view?.hideLoading()
                },
                { error -> onError(error) }
        )
    }

    fun startTrial() {
        view?.showLoading()
        // Skips the purchase step and validates with the fixed free-product token; if no product
        // is cached, the id sent is an empty string.
        interactor.validateTransaction(product?.id ?: "", Transaction.FREE_PRODUCT_TRANSACTION_TOKEN, {
            view?.hideLoading()
            router.startChatting()
        }, { error -> onError(error) })
    }

    private fun onError(error: Throwable) {
        view?.hideLoading()
        Timber.e(error, "Cannot fetch subscriptions")
        when (error) {
            is ServerException -> parseServerException(error)
            is HttpException -> parseHttpException(error)
            else -> {
                Timber.d("Error on fetch subscriptions: ${error.message}")
                view?.showUnexpectedError()
            }
        }
    }

    /**
     * Messages are handled in order, so logout runs once for each unauthorized message while the
     * others still show their text; messages without localized text are skipped.
     */
    private fun parseServerException(e: ServerException) {
        e.meta.messages.forEach { message ->
            if (message.isUnauthorized()) {
                logout()
            } else {
                message.localizedMessage?.let {
                    view?.showErrorMessage(it)
                }
            }
        }
    }

    private fun parseHttpException(e: HttpException) {
        if (e.isUnauthorized()) {
            logout()
        } else {
            Timber.d("Error on fetch subscriptions: ${e.message}")
            view?.showServerError()
        }
    }

    /**
     * Clears the session through the interactor before telling the view, so the screen reports an
     * already ended session.
     */
    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
    }
}
