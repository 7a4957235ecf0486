// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// told how acknowledgePurchase ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
