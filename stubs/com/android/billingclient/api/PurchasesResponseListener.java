// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// receives the purchases queryPurchasesAsync found.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
