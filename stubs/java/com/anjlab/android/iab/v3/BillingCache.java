package com.anjlab.android.iab.v3;

/** Stand-in for the billing library's cache of owned products. */
public class BillingCache {
    public boolean includesProduct(String productId) {
        return BillingProcessor.owned.contains(productId);
    }
}
