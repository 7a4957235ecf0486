/*
 * Loads the products the payments screen offers and their store details, and owns the billing
 * connection used to look those details up. Server products come from the repository. Store
 * details come from a BillingProcessor that is created lazily, cached in a field and reused once
 * initialized, and releaseBillingProcessor frees it. Rx work passes through composeWith(workers)
 * and ends in the caller's callbacks, with each disposable handed to addSubscription from the
 * RxInteractor base. The free-trial entry is built locally from a string resource, and the logout
 * and first-consultation flags are forwarded to AuthHelper and LocalRepository.
 */
package com.lorrenex.app.screens.payments.main.domain

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.lorrenex.app.R
import com.lorrenex.app.common.arch.RxInteractor
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.payments.main.data.MainPaymentRepository
import com.lorrenex.app.screens.payments.main.data.Product
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import com.lorrenex.app.utils.auth.AuthHelper

import io.reactivex.Single

import timber.log.Timber

class MainPaymentsInteractor(
    private val repository: MainPaymentRepository,
    private val workers: RxWorkers,
    private val activity: MainPaymentsActivity,
    private val authHelper: AuthHelper,
    private val localRepository: LocalRepository
) : RxInteractor() {

    /**
     * Null until the first store lookup; it is assigned before initialize() runs, and reused only
     * after isInitialized reports true.
     */
    private var billingProcessor: BillingProcessor? = null

    fun fetchProducts(onSuccess: (List<Product>) -> Unit, onError: (Throwable) -> Unit) {
        val dispo = repository
            .fetchAvailableProducts()
            .composeWith(workers)
            .subscribe(
                { onSuccess(it) },
                { onError(it) }
            )
        // The disposable is kept by the base class rather than returned, so the caller has no
        // handle to cancel this request itself.
        addSubscription(dispo)
    }

    fun fetchProductInfoFromMarket(
        skuList: ArrayList<String>,
        onSuccess: (List<ProductInfo>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Delegates to the private overload that returns a Single; this public version adds only
        // scheduling and callback wiring.
        val subs = fetchProductInfoFromMarket(skuList)
            .composeWith(workers)
            .subscribe(
                { onSuccess(it) },
                { onError(it) }
            )
        addSubscription(subs)
    }

    fun releaseBillingProcessor() {
        billingProcessor?.release()
    }

    fun doLogout() {
        authHelper.doLogout()
    }

    private fun fetchProductInfoFromMarket(skuList: ArrayList<String>): Single<List<ProductInfo>> {
        // An empty SKU list returns an empty result at once, so no BillingProcessor is created or
        // initialized.
        if (skuList.isEmpty()) return Single.just(listOf())
        return Single
            .create<List<ProductInfo>> { emitter ->
                getBillingProcessor()
                    .composeWith(workers)
                    .subscribe(
                        { billingProcessor ->
                            val isOneTimePurchaseSupported =
                                billingProcessor.isOneTimePurchaseSupported
                            // Without one-time purchase support the Single fails instead of
                            // querying details.
                            if (isOneTimePurchaseSupported) {
                                billingProcessor.getPurchaseListingDetailsAsync(
                                    skuList,
                                    object : BillingProcessor.ISkuDetailsResponseListener {
                                        override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                                            if (products.isNullOrEmpty()) emitter.onSuccess(
                                                listOf()
                                            )
                                            else {
                                                // Sorted ascending by priceLong, e.g. products with
                                                // priceLong 300 and 100 come out as 100 then 300, so
                                                // the cheapest is listed first.
                                                val response = products
                                                    .sortedBy { it.priceLong }
                                                    .map { it.toProductInfo() }
                                                emitter.onSuccess(response)
                                            }
                                        }

                                        override fun onSkuDetailsError(error: String?) {
                                            // tryOnError does nothing once the Single is disposed
                                            // or already finished, so a late error is dropped
                                            // rather than sent to the global Rx error handler.
                                            emitter.tryOnError(Error(error))
                                        }
                                    })
                            } else {
                                emitter.tryOnError(Error("One time purchase is not supported"))
                            }
                        },
                        { emitter.tryOnError(it) }
                    )

            }
    }

    private fun getBillingProcessor(): Single<BillingProcessor> {
        val billingProcessor = this.billingProcessor
        // A processor that exists but has not finished initializing is not reused; a new one is
        // created and replaces it in the field.
        if (billingProcessor != null && billingProcessor.isInitialized) {
            return Single.just(billingProcessor)
        } else {
            return Single
                .create<BillingProcessor> { emitter ->
                    val available = BillingProcessor.isIabServiceAvailable(activity)
                    if (available) {
                        val billingProcessor = BillingProcessor.newBillingProcessor(
                            activity,
                            null,
                            object : BillingProcessor.IBillingHandler {
                                override fun onBillingInitialized() {
                                    Timber.d("Billing: initialization successful")
                                    // Reads the field rather than a local; it was assigned before
                                    // initialize() was called, so it is non-null when this fires.
                                    emitter.onSuccess(this@MainPaymentsInteractor.billingProcessor!!)
                                }

                                override fun onPurchaseHistoryRestored() {
                                    Timber.d("Billing: purchase history restored")
                                }

                                override fun onProductPurchased(
                                    productId: String,
                                    details: PurchaseInfo?
                                ) {
                                    val purchaseState = details?.purchaseData?.purchaseState
                                    Timber.d("Billing: product purchased: ${details.toString()}")
                                }


                                override fun onBillingError(
                                    errorCode: Int,
                                    error: Throwable?
                                ) {
                                    // Prefers the library's Throwable and otherwise wraps the
                                    // numeric code, e.g. code 3 yields "Billing: error code=3".
                                    emitter.tryOnError(
                                        error ?: Error(
                                            "Billing: error code=$errorCode"
                                        )
                                    )
                                }

                            })
                        // Stored before initialize() so that onBillingInitialized can read it back
                        // from the field.
                        this.billingProcessor = billingProcessor
                        this.billingProcessor?.initialize()
                    } else {
                        emitter.tryOnError(Error("Play Market is not installed"))
                    }
                }
        }
    }

    /**
     * Maps store details to a REGULAR ProductInfo, carrying the formatted priceText rather than
     * the numeric price.
     */
    private fun SkuDetails.toProductInfo() = ProductInfo(
        productId,
        ProductInfo.Type.REGULAR,
        title,
        description,
        priceText
    )


    fun fetchFreeProductsInfo(
        freeProductId: String,
        onSuccess: (ProductInfo) -> Unit
    ) {
        // No network or billing call is made: the free entry is built synchronously, and onSuccess
        // runs on the caller's thread before this method returns.
        val freeProductDescription = activity.getString(R.string.chat_payment_first_week_free)
        val productInfo = ProductInfo(
            freeProductId,
            ProductInfo.Type.FREE,
            freeProductDescription
        )
        onSuccess.invoke(productInfo)
    }

    /**
     * The flag is read from LocalRepository, and setFirstConsultingOrdered below writes it there
     * too.
     */
    fun isFirstConsultingOrdered(): Boolean {
        return localRepository.isFirstConsultingOrdered()
    }

    fun setFirstConsultingOrdered() {
        localRepository.setFirstConsultingOrdered()
    }

}
