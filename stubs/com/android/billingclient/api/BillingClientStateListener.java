// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// told when the connection to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
