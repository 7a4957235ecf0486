// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// told how a purchase flow ended (purchases is null when none was made).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
