// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// what launchBillingFlow is asked to sell: a listing, and for a subscription change the old purchase's token.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;
    final SubscriptionUpdateParams subscriptionUpdateParams;

    private BillingFlowParams(SkuDetails skuDetails, SubscriptionUpdateParams subscriptionUpdateParams) {
        this.skuDetails = skuDetails;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, subscriptionUpdateParams);
        }
    }

    public static class SubscriptionUpdateParams {
        final String oldSkuPurchaseToken;

        private SubscriptionUpdateParams(String oldSkuPurchaseToken) {
            this.oldSkuPurchaseToken = oldSkuPurchaseToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String oldSkuPurchaseToken;

            private Builder() {
            }

            public Builder setOldSkuPurchaseToken(String purchaseToken) {
                this.oldSkuPurchaseToken = purchaseToken;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldSkuPurchaseToken);
            }
        }
    }
}
