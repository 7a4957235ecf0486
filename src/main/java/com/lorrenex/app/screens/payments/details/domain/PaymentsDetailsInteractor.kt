/*
 * Loads product details and runs a Google Play purchase for the payment details screen, then has
 * the server validate the payment before the purchase is consumed. Each product fetch and
 * validation is an Rx chain that is handed to addSubscription. The purchase flow starts in
 * purchase(), which builds a billing processor and reports each billing outcome through callbacks.
 * validateTransaction then consumes the product through that same stored processor, so purchase
 * has to run first on this instance.
 */
package com.lorrenex.app.screens.payments.details.domain

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity
import com.lorrenex.app.screens.payments.details.data.PaymentDetailsRepository
import com.lorrenex.app.screens.payments.details.data.Transaction
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import com.lorrenex.app.utils.auth.AuthHelper
import timber.log.Timber

class PaymentsDetailsInteractor(
    private val repository: PaymentDetailsRepository,
    private val workers: RxWorkers,
    private val authHelper: AuthHelper,
    private val localRepository: LocalRepository,
    private val activity: PaymentsDetailsActivity
) : RxInteractor() {

    /**
     * Holds the processor from the latest purchase call and stays null until then;
     * validateTransaction consumes through it.
     */
    private var billingProcessor: BillingProcessor? = null

    fun fetchProductDescription(
        product: ProductInfo,
        onSuccess: (ProductInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The server supplies only the name and description; the id, type and price are copied
        // from the product passed in.
        val subscription = repository.fetchProductInfo(product.id)
            .composeWith(workers)
            .map { ProductInfo(product.id, product.type, it.name, it.description, product.price) }
            .subscribe({ onSuccess(it) }, onError)
        addSubscription(subscription)
    }

    fun purchase(
        productId: String?,
        onSuccess: (PurchaseInfo) -> Unit,
        onCancel: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // An earlier processor is released before it is replaced, so each purchase call starts its
        // own billing connection.
        billingProcessor?.release()
        billingProcessor = BillingProcessor.newBillingProcessor(activity, null, object : BillingProcessor.IBillingHandler {
            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                // A purchase reported with no details goes to onError rather than onSuccess.
                if (details != null) {
                    Timber.d("Billing: product purchased: $details")
                    onSuccess(details)
                } else {
                    onError(Error("Billing: transaction details is null"))
                }
            }

            override fun onPurchaseHistoryRestored() {
                Timber.d("Billing: purchase history restored")
            }

            override fun onBillingInitialized() {
                Timber.d("Billing: initialization successful")
                // The purchase starts only after billing has initialized; a false result, or a
                // null one when no processor is stored, is reported as an error.
                if (billingProcessor?.purchase(activity, productId) != true) {
                    onError(Error("Purchase was failed"))
                }
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
                // Billing reports some errors on its own threads; the screen hears of them on the main one
                workers.observeWorker.scheduleDirect {
                    // Error codes 1 and 4 are treated as a cancellation
                    if (errorCode != 1 &&
                        errorCode != 4) {
                        onError(error ?: Error("Billing: error code=$errorCode"))
                    } else {
                        onCancel()
                    }
                }
            }
        })
        // This only starts the connection; the purchase itself begins in onBillingInitialized
        // above.
        billingProcessor?.initialize()
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    fun setFirstConsultingOrdered() {
        localRepository.setFirstConsultingOrdered()
    }

    fun validateTransaction(
        productId: String,
        purchaseToken: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A missing token is sent to the server as an empty string.
        val subscription = repository.validatePayment(Transaction(productId, purchaseToken ?: ""))
            .composeWith(workers)
            .subscribe({
                // The product is consumed only after the server accepts the payment. A free product
                // has no Play purchase to consume, so it completes at once.
                if (purchaseToken == Transaction.FREE_PRODUCT_TRANSACTION_TOKEN) onSuccess()
                else billingProcessor?.consumePurchaseAsync(productId, object : BillingProcessor.IPurchasesResponseListener {

                    override fun onPurchasesSuccess() {
                        onSuccess()
                    }

                    override fun onPurchasesError() {
                        onError(Error("Something went wrong! Product cannot be consumed"))
                    }
                })
            }, onError)

        addSubscription(subscription)
    }
}
