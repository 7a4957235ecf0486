/*
 * Runs the payments screen: it shows a loading state, gets products from the interactor, then asks
 * for promo product details through one call and for the other products from the market through
 * another, and passes each result to the view. Errors from either fetch are sorted by type into
 * logout, server messages or a generic error. A flag blocks a second details screen from opening
 * until handlePaymentResult sees the matching request code.
 */
package com.lorrenex.app.screens.payments.main

import android.app.Activity
import android.text.TextUtils
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.payments.main.data.Product
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import com.lorrenex.app.screens.payments.main.domain.MainPaymentsInteractor
import com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter
import retrofit2.HttpException
import timber.log.Timber

class MainPaymentsPresenter(
    private val router: MainPaymentsRouter,
    private val interactor: MainPaymentsInteractor
) : Presenter<MainPaymentsView>() {

    private var onPaymentDetailsOpened = false
    /**
     * Read once at construction; onProductsReceived sets it to true and persists it when no promo
     * product comes back.
     */
    private var firstConsultingOrdered = interactor.isFirstConsultingOrdered()

    fun fetchSubscriptions() {
        view?.showLoading()
        view?.showFirstConsultingOrdered(firstConsultingOrdered)
        interactor.fetchProducts(::onProductsReceived, ::onError)
    }

    private fun onProductsReceived(products: List<Product>) {
        // Only the first promo product counts; with none, the id is null, which TextUtils.isEmpty
        // treats as empty.
        val promoProductId = products.find { it.isPromo }?.productId
        if (!TextUtils.isEmpty(promoProductId)) {
            interactor.fetchFreeProductsInfo(promoProductId!!, ::onDetailedProductsReceived)
        } else if (!firstConsultingOrdered) {
            // No promo product left, so the first consulting has already been used
            firstConsultingOrdered = true
            interactor.setFirstConsultingOrdered()
            view?.showFirstConsultingOrdered(firstConsultingOrdered)
        }
        // Runs after either branch, so the view can get showProducts twice, once for the promo
        // item and once for the market list; promo items are left out of the SKU list.
        interactor.fetchProductInfoFromMarket(
            skuList = ArrayList(products.filter { !it.isPromo }.map { it.productId }),
            onSuccess = { productsInfo -> onDetailedProductsReceived(*productsInfo.toTypedArray()) },
            onError = ::onError
        )
    }

    /**
     * Each batch reaches the view on its own and hides the loading state.
     */
    private fun onDetailedProductsReceived(vararg productsInfo: ProductInfo) {
        view?.showProducts(*productsInfo)
        view?.hideLoading()
    }

    fun onItemClicked(subscription: ProductInfo) {
        // Later taps are ignored while a details screen is open, so rapid taps open only one.
        if (!onPaymentDetailsOpened) {
            onPaymentDetailsOpened = true
            router.openPaymentsDetails(subscription, PAYMENT_REQUEST_CODE)
        }
    }

    fun doOnDestroy() {
        interactor.releaseBillingProcessor()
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

    private fun parseServerException(e: ServerException) {
        // Each message is handled separately: an unauthorized one triggers logout, and others that
        // have text are still shown.
        e.meta.messages.forEach {
            when {
                it.isUnauthorized() -> logout()
                else -> it.localizedMessage?.let { message ->  view?.showErrorMessage(message) }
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

    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
    }

    fun handlePaymentResult(requestCode: Int, resultCode: Int): Boolean {
        // The flag resets whenever the code matches, even on cancel, so (1000, RESULT_CANCELED)
        // returns false but allows clicks again; true needs both the matching code and RESULT_OK.
        return (requestCode == PAYMENT_REQUEST_CODE).also {
            if (it) {
                onPaymentDetailsOpened = false
            }
        } && resultCode == Activity.RESULT_OK
    }

    companion object {
        private const val PAYMENT_REQUEST_CODE = 1000
    }
}
