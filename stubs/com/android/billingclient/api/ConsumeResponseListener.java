// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// told how consumeAsync ended, with the purchase token it was given.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
