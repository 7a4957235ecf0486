// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// receives the listings querySkuDetailsAsync found.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
