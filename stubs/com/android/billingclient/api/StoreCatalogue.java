// Stand-in for Google Play Billing Library 4.x (com.android.billingclient:billing), which no registry here serves:
// the store's product listings (what the Play Console holds). Empty at first; the host or a test lists products
// with put(), and querySkuDetailsAsync answers from here. Listing a product makes it priced, never bought.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreCatalogue {
    private static final Map<String, SkuDetails> listings = new LinkedHashMap<>();

    private StoreCatalogue() {
    }

    /** Lists a product; type is BillingClient.SkuType.INAPP or SUBS, priceMicros the price times 1,000,000. */
    public static synchronized void put(String sku, String type, String title, String description,
                                       long priceMicros, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        try {
            listings.put(sku, new SkuDetails(new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("title", title)
                    .put("description", description)
                    .put("price", format.format(priceMicros / 1_000_000.0))
                    .put("price_amount_micros", priceMicros)
                    .put("price_currency_code", currencyCode)
                    .toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static synchronized void clear() {
        listings.clear();
    }

    static synchronized List<SkuDetails> find(List<String> skus, String type) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = listings.get(sku);
            if (details != null && details.getType().equals(type)) found.add(details);
        }
        return found;
    }
}
