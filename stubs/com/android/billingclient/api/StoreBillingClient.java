// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// the store end of the client. It answers unpaid, like a store account that never bought anything and cannot pay:
//  - startConnection: onBillingSetupFinished(OK) on the main looper;
//  - queryPurchasesAsync: OK with an empty list;
//  - querySkuDetailsAsync: OK with the StoreCatalogue listings of the asked type and skus (absent skus are left out);
//  - launchBillingFlow: returns OK (the flow opens), then the flow ends with onPurchasesUpdated(ERROR = 6, null):
//    no payment is taken. 6 is not one of the codes the app treats as a cancel (1, 4). Note anjlab 2.0.0 itself
//    only acts on OK and ITEM_ALREADY_OWNED here, so it passes no error on for this step;
//  - consumeAsync / acknowledgePurchase: ITEM_NOT_OWNED (8).
// Every callback runs on the main looper, as with the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

final class StoreBillingClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private volatile boolean ready;
    private volatile boolean ended;

    StoreBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            if (ended) return;
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void endConnection() {
        ended = true;
        ready = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
                StoreCatalogue.find(params.getSkusList(), params.getSkuType())));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                Collections.emptyList()));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        main.post(() -> purchasesListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.ERROR, "No payment could be taken for " + sku), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user"),
                params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user")));
    }
}
